package com.meltarix.portal.worker

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import javax.inject.Inject

/**
 * The mail queue's retry callback: a retry run is left to [RetryOperationsWorker], which waits for
 * a connection in either case. Parked with the worker.
 */
class RetryOperationsScheduler @Inject constructor(
    private val enqueuer: RetryOperationsWorker.Enqueuer
) : OperationQueue.RetryOperationsCallback {

    override fun scheduleRetry(waitForInternet: Boolean) {
        enqueuer.enqueue()
    }
}
