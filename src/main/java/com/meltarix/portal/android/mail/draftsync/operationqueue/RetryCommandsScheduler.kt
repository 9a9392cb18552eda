package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker
import com.meltarix.portal.android.mail.operationqueue.OperationQueue

/** Runs the draft queue again in a worker, waiting for connectivity when the queue asks for it. */
class RetryCommandsScheduler(private val enqueuer: DraftSyncWorker.Enqueuer) : OperationQueue.RetryOperationsCallback {
    override fun scheduleRetry(waitForInternet: Boolean) {
        if (waitForInternet) {
            enqueuer.enqueueWithNetworkConstraint()
        } else {
            enqueuer.enqueue()
        }
    }
}
