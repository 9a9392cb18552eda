package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Carries the timeline search that the user picked in the suggestions screen to the timeline. One instance is
 * shared through the component.
 */
class TimelineSearchEventBus @Inject constructor() {

    private val events = PublishSubject.create<TimelineSearchParams>().toSerialized()

    fun post(searchParams: TimelineSearchParams) = events.onNext(searchParams)

    fun getEvents(): Observable<TimelineSearchParams> = events
}
