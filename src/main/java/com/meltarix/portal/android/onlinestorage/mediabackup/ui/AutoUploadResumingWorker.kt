/*
 * Schedules and runs a delayed one-shot background job that asks AutoUploadManager to resume auto
 * upload. Enqueuer builds WorkManager requests under the fixed unique name WORK_NAME, so
 * scheduling and cancelling address the same job. When the delay elapses, WorkManager creates the
 * worker. Its init injects the manager before doWork calls it on the IO dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AutoUploadResumingWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    /**
     * Injection has to happen at construction, because doWork reads the lateinit manager and would
     * throw if it were still unset.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    class Enqueuer(private val context: Context) {

        fun enqueue(runInMillis: Long) {
            val request = OneTimeWorkRequest.Builder(AutoUploadResumingWorker::class.java)
                .setInitialDelay(runInMillis, TimeUnit.MILLISECONDS)
                .build()

            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs")
            )

            // REPLACE drops any pending job with this name, so calling enqueue again restarts the
            // delay from now instead of keeping the earlier run time.
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        fun cancel() {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("Canceling: UploadQueueRetryingWorker", "jobs")
            )

            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }

    /**
     * Always reports success, so WorkManager never retries this run by itself.
     */
    override suspend fun doWork(): Result =
        withContext(CDispatchers.IO) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("Running the: AutoUploadResumingWorker", "jobs")
            )
            autoUploadManager.resumeAutoUpload()
            Result.success()
        }

    companion object {
        const val WORK_NAME = "AutoUploadResumingWorker"
    }
}
