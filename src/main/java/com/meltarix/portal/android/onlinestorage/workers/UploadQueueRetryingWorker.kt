/*
 * Retries failed uploads after a delay. schedule enqueues one delayed request, which needs a
 * connection, under a unique name with KEEP. When the request runs, doWork puts the failed uploads
 * back into the queue through TransferQueueHelper. It then starts UploadWorker if any uploads were
 * requeued, or if auto upload is on and not paused. doWork returns success on its normal path, so
 * no retry happens by itself; another round needs another schedule call.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Some time after uploads failed for a passing reason (no connection, server trouble), puts them back into the
 * queue and starts the upload again; a paused auto upload stays paused.
 */
class UploadQueueRetryingWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: UploadQueueRetryingWorker", "jobs"))
        val restarted = transferQueueHelper.restartFailedUploads()
        Timber.i("%d failed uploads queued again", restarted)
        // With 3 uploads restarted, UploadWorker starts. With 0 restarted and auto upload on and
        // unpaused, it still starts. With 0 restarted and auto upload paused, nothing starts, so
        // the pause is kept.
        if (restarted > 0 || (autoUploadManager.isAutoUploadEnabled() && !autoUploadManager.isAutoUploadPaused())) {
            UploadWorker.start(applicationContext)
        }
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "UploadQueueRetryingWorker"
        private const val DELAY_MINUTES = 15L

        /** Retries the failed uploads in [DELAY_MINUTES], with a connection; a retry already planned is kept. */
        @JvmStatic
        fun schedule(context: Context) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs"))
            val request = OneTimeWorkRequestBuilder<UploadQueueRetryingWorker>()
                .setInitialDelay(DELAY_MINUTES, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // With KEEP, a request already enqueued or running under WORK_NAME makes this one be
            // dropped, so the earlier delay stands.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }
}
