package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.mapper.objectMapper
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import javax.inject.Inject
import timber.log.Timber

/**
 * Sends a batch of stored events through the account's communicator.
 */
internal class Sender @Inject constructor(
    private val moduleAdapter: Tracking2ModuleAdapter
) {
    /**
     * @return true when the batch was accepted; false when the account has no communicator or
     * sending failed.
     */
    suspend fun send(accountUid: String, events: List<TrackingEventEntity>, isFullBatch: Boolean): Boolean {
        val communicator = moduleAdapter.getTracking2Communicator(accountUid) ?: return false
        val batch = AppEventBatchRepresentationV1(events.map { objectMapper.readTree(it.payload) }, isFullBatch)
        return try {
            communicator.sendEvents(batch)
        } catch (exception: Exception) {
            Timber.w(exception, "Sending tracking2 events failed")
            false
        }
    }
}
