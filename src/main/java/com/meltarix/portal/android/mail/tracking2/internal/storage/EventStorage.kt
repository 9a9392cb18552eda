/*
 * Implements Storage on TrackingDao: store prunes expired rows, then the oldest beyond the cap,
 * inserts the payload serialized by toDto and lets Scheduler decide on sending. Scheduler calls
 * back into countEvents, getBatch and remove; each side holds the other through Lazy, so Dagger
 * can build the pair.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.mapper.toDto
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stores events as JSON in the tracking database. Expired events are dropped, and the store never
 * holds more than the adapter's maximum: the oldest events make room for new ones. After each
 * store the scheduler decides whether the account's events are sent.
 */
internal class EventStorage @Inject constructor(
    private val trackingDao: TrackingDao,
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider,
    private val scheduler: Lazy<Scheduler>
) : Storage {

    override val eventsPerAccount: Flow<Map<String, List<TrackingEventEntity>>>
        get() = trackingDao.getAllEvents().map { events -> events.groupBy { it.accountUid } }

    override suspend fun store(accountUid: String, payload: Payload) {
        val now = timeProvider.getCurrentTimeMillis()
        // Expired rows go first so the cap below does not count them; with a one-day threshold at
        // now = 90,000,000 ms, rows stamped before 3,600,000 are deleted.
        trackingDao.deleteOlderThan(now - moduleAdapter.getExpireThreshold().inWholeMilliseconds)

        // The +1 makes room for the row inserted next: 100 stored with a maximum of 100 gives
        // overflow 1, and after the insert the count is 100 again; 50 stored gives -49 and nothing
        // is deleted.
        val overflow = trackingDao.countAllEvents() - moduleAdapter.getMaxEventsCountToStore() + 1
        if (overflow > 0) {
            trackingDao.deleteOldest(overflow)
        }
        trackingDao.insert(TrackingEventEntity(accountUid = accountUid, payload = payload.toDto(), timestamp = now))

        scheduler.get().onEventStored(accountUid)
    }

    override suspend fun flush(accountUid: String) {
        // Goes through Scheduler.send, whose mutex keeps a flush from overlapping a send triggered
        // by store.
        scheduler.get().send(accountUid)
    }

    suspend fun countEvents(accountUid: String): Int = trackingDao.countEvents(accountUid)

    suspend fun getBatch(accountUid: String, batchSize: Int): List<TrackingEventEntity> =
        trackingDao.getEvents(accountUid, batchSize)

    suspend fun remove(events: List<TrackingEventEntity>) {
        trackingDao.delete(events)
    }
}
