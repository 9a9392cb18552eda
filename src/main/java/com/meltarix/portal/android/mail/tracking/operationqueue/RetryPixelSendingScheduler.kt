package com.meltarix.portal.android.mail.tracking.operationqueue

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.tracking.worker.SendTrackingEventsWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Runs the pixel queue again later by a one-time SendTrackingEventsWorker (it triggers the queue),
 * after [RETRY_DELAY_MINUTES] and, when asked, only once a network connection is available. A
 * retry already waiting is kept.
 */
class RetryPixelSendingScheduler @Inject constructor(
    private val context: Context,
) : OperationQueue.RetryOperationsCallback {

    override fun scheduleRetry(waitForInternet: Boolean) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(if (waitForInternet) NetworkType.CONNECTED else NetworkType.NOT_REQUIRED)
            .build()
        val request = OneTimeWorkRequest.Builder(SendTrackingEventsWorker::class.java)
            .setInitialDelay(RETRY_DELAY_MINUTES, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        RemoteWorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }

    companion object {
        private const val WORK_NAME = "RetryPixelSending"
        const val RETRY_DELAY_MINUTES = 15L
    }
}
