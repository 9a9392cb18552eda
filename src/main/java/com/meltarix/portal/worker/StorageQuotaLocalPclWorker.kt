/*
 * Schedules and runs the daily renewal job. Scheduler registers a one-day periodic request and can
 * also start an extra immediate run. doWork hands the work to the injected
 * StorageQuotaLocalPclScheduler on the injected dispatcher.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Once a day, creates or renews each account's storage-quota message from its last known quota.
 */
class StorageQuotaLocalPclWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var storageQuotaLocalPclScheduler: StorageQuotaLocalPclScheduler

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Reports success whenever scheduleStorageQuotaPCLs returns; nothing here asks for a retry.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        storageQuotaLocalPclScheduler.scheduleStorageQuotaPCLs()
        Result.success()
    }

    class Scheduler(private val context: Context) {

        fun schedule() {
            val request = PeriodicWorkRequestBuilder<StorageQuotaLocalPclWorker>(1, TimeUnit.DAYS).build()
            // KEEP leaves an existing periodic job with this name in place, so calling schedule
            // again does not reset its one-day cycle.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        fun scheduleNow() {
            val request = OneTimeWorkRequestBuilder<StorageQuotaLocalPclWorker>().build()
            // Uses a unique name separate from the periodic job, so an immediate run never
            // replaces it; REPLACE cancels a still-pending immediate run.
            WorkManager.getInstance(context).enqueueUniqueWork(TAG_NOW, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val TAG = "StorageQuotaLocalPclWorker"
        const val TAG_NOW = "StorageQuotaLocalPclWorker_now"
    }
}
