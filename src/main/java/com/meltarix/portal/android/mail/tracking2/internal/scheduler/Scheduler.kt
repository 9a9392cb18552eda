package com.meltarix.portal.android.mail.tracking2.internal.scheduler

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import dagger.Lazy
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Decides when stored events are sent: as soon as an account has a full batch, or when the send
 * interval has passed since the last send. Events are sent in batches of the adapter's batch size
 * and removed only once the backend accepted them.
 */
internal class Scheduler(
    private val sender: Sender,
    private val eventStorage: Lazy<EventStorage>,
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider
) {
    private val mutex = Mutex()

    suspend fun onEventStored(accountUid: String) {
        val batchSize = moduleAdapter.getBatchSize()
        val intervalPassed = timeProvider.getCurrentTimeMillis() - moduleAdapter.getLastTrackingTime() >=
            moduleAdapter.getSendInterval().inWholeMilliseconds
        if (intervalPassed || eventStorage.get().countEvents(accountUid) >= batchSize) {
            send(accountUid)
        }
    }

    /**
     * Sends every stored event of the account, batch by batch; stops at the first batch the
     * backend does not take, which stays stored for the next try.
     */
    suspend fun send(accountUid: String) = mutex.withLock {
        val batchSize = moduleAdapter.getBatchSize().coerceAtLeast(1)
        while (true) {
            val batch = eventStorage.get().getBatch(accountUid, batchSize)
            if (batch.isEmpty()) break
            if (!sender.send(accountUid, batch, batch.size == batchSize)) {
                Timber.w("Tracking2 batch of %d events not sent", batch.size)
                break
            }
            eventStorage.get().remove(batch)
            moduleAdapter.saveLastTrackingTime(timeProvider.getCurrentTimeMillis())
            if (batch.size < batchSize) break
        }
    }
}
