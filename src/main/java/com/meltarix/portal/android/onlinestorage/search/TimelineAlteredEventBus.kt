package com.meltarix.portal.android.onlinestorage.search

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Carries the news that the photo timeline's content changed (items moved, renamed or deleted elsewhere) to the
 * timeline screens. One instance is shared through the component.
 */
class TimelineAlteredEventBus @Inject constructor() {

    private val events = PublishSubject.create<Unit>().toSerialized()

    fun post() = events.onNext(Unit)

    fun getEvents(): Observable<Unit> = events
}
