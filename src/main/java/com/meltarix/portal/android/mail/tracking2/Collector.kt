package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow

/**
 * Every event belongs to an account uid, and that uid is the key by which getEventsPerAccount
 * groups stored events.
 */
interface Collector {
    suspend fun track(accountUid: String, event: TrackingEvent)

    suspend fun flush(accountUid: String)

    /**
     * Returns a flow of events grouped by account.
     *
     * @return A [Flow] containing a map of account uid-events list pairs.
     */
    fun getEventsPerAccount(): Flow<Map<String, List<TrackingEventEntity>>>

    /**
     * @return A new [Collector] instance.
     */
    fun fork(): Collector
}
