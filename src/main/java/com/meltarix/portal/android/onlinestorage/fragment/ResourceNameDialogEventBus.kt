package com.meltarix.portal.android.onlinestorage.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries the answers of the name dialogs to the screen that opened them. Each dialog is opened with a tag and
 * its answer reaches only the subscribers of that tag. One instance is shared through the component.
 */
@Singleton
class ResourceNameDialogEventBus @Inject constructor() {

    private val events = PublishSubject.create<Pair<String, ResourceNameDialogResult>>().toSerialized()

    fun post(tag: String, result: ResourceNameDialogResult) = events.onNext(tag to result)

    fun getEvents(tag: String): Observable<ResourceNameDialogResult> =
        events.filter { (eventTag, _) -> eventTag == tag }.map { (_, result) -> result }
}
