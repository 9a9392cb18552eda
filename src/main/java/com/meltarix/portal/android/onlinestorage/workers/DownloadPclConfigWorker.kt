/*
 * Runs the in-app message download as one WorkManager job. Enqueuer.enqueueOneTime queues a single
 * request that needs a network connection. doWork then builds a CocosPCLController from the two
 * injected fields and downloads on the IO dispatcher. Any Exception becomes Result.retry, so
 * WorkManager runs the request again later.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.controller.CocosPCLController
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Downloads the cloud module's in-app messages (PCL) from the config service, for instance after a purchase
 * changed which messages fit the account. A failed download is retried with back-off.
 */
class DownloadPclConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var pclConfiguration: CocosPCLConfiguration

    @Inject
    lateinit var okHttpClient: OkHttpClient

    init {
        // Fills both lateinit fields during construction, before WorkManager can call doWork.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * withContext(Dispatchers.IO) keeps the blocking network download off the CoroutineWorker's
     * default dispatcher.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            CocosPCLController(applicationContext, pclConfiguration, okHttpClient).downloadMessages()
            Result.success()
        } catch (exception: Exception) {
            Timber.w(exception, "Cloud in-app messages could not be downloaded")
            Result.retry()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueueOneTime() {
            val request = OneTimeWorkRequestBuilder<DownloadPclConfigWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels any queued or running request under TAG before enqueuing this one,
            // so repeated calls leave only the newest download waiting.
            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val TAG = "CloudDownloadPclConfigWorker"
    }
}
