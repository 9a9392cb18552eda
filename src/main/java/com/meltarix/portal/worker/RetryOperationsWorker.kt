package com.meltarix.portal.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackingcrashes.CrashManager
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs the mail operation queue again once the device is online: operations that asked for a
 * retry (or that could not run offline) are executed. Parked until ComponentProvider compiles.
 */
class RetryOperationsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var operationQueue: OperationQueue

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        crashManager.addBreadcrumb(GenericBreadcrumb(description = "Running the: $TAG", eventType = "Worker"))
        return try {
            operationQueue.triggerQueueWork()
            // Operations still waiting asked for a retry: this work runs again after its backoff.
            if (operationQueue.pendingCount() > 0) Result.retry() else Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Retrying queued mail operations failed")
            Result.retry()
        }
    }

    @Reusable
    class Enqueuer @Inject constructor(private val context: Context) {

        /**
         * One pending run at a time; it waits for a connection and backs off from 30 s.
         */
        fun enqueue() {
            val workRequest = OneTimeWorkRequest.Builder(RetryOperationsWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_DELAY_SECONDS, TimeUnit.SECONDS)
                .build()
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, workRequest)
        }
    }

    companion object {
        private const val TAG = "RetryOperationsWorker"
        private const val BACKOFF_DELAY_SECONDS = 30L
    }
}
