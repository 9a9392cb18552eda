package com.meltarix.portal.android.onlinestorage.shares.link

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the open share-link screens that a share's content changed elsewhere (an upload into one of its
 * folders, a change of the connected share), so they reload. One instance is shared through the component;
 * subscribers get only what is posted after they subscribe.
 */
@Singleton
class ExternalShareAlteredEventBus @Inject constructor() {

    enum class EventType {
        FILE_UPLOADED,
        CONNECTED_SHARE_MODIFIED
    }

    /**
     * @param resourceId the folder that changed, null when the change is not about one folder
     */
    data class Event(val type: EventType, val resourceId: String? = null)

    private val events = PublishSubject.create<Event>().toSerialized()

    fun post(event: Event) = events.onNext(event)

    fun getEvents(): Observable<Event> = events.hide()
}
