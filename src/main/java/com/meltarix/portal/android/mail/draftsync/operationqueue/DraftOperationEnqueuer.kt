package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker
import com.meltarix.portal.android.mail.operationqueue.OperationQueue

/**
 * Queues draft operations and starts the worker that drains the queue, so the work also finishes
 * when the app goes to the background.
 */
class DraftOperationEnqueuer(
    private val draftOperationFactory: DraftOperationFactory,
    private val queue: OperationQueue,
    private val enqueuer: DraftSyncWorker.Enqueuer
) {

    fun enqueueUpload(accountId: Long, draftId: Long) {
        queue.addToQueue(draftOperationFactory.createUploadOperation(UploadDraftOperationData(accountId, draftId)))
        enqueuer.enqueue()
    }

    fun enqueueRemoteDeletion(accountId: Long, draftId: Long, remoteUid: String) {
        queue.addToQueue(
            draftOperationFactory.createDeleteRemoteOperation(DeleteRemoteDraftOperationData(accountId, draftId, remoteUid))
        )
        enqueuer.enqueue()
    }
}
