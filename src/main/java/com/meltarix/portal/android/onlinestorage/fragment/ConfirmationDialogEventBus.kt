package com.meltarix.portal.android.onlinestorage.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Carries the answers of the confirmation dialogs to the screens that opened them, by the tag each dialog was
 * opened with. One instance is shared through the component.
 */
class ConfirmationDialogEventBus @Inject constructor() {
    private val events = PublishSubject.create<Pair<String, ConfirmationDialogFragment.ConfirmationDialogEvent>>().toSerialized()

    fun post(tag: String, event: ConfirmationDialogFragment.ConfirmationDialogEvent) = events.onNext(tag to event)

    fun getEvents(tag: String): Observable<ConfirmationDialogFragment.ConfirmationDialogEvent> =
        events.filter { (eventTag, _) -> eventTag == tag }.map { (_, event) -> event }
}
