package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1

/**
 * Sends the events of one account to the Tracking2 backend.
 */
interface Tracking2NetworkCommunicator {
    /**
     * @return true when the backend accepted the batch, so its events may be removed.
     */
    suspend fun sendEvents(batch: AppEventBatchRepresentationV1): Boolean
}
