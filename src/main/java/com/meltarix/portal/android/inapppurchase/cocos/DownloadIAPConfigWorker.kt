/*
 * A CoroutineWorker that, once WorkManager runs it, gets its downloader from the in-app purchase
 * component and waits for one configuration download to finish. Enqueuer builds the request with a
 * connected-network constraint and queues it under a fixed unique name, so a request still pending
 * is swapped out instead of piling up.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import javax.inject.Inject

/**
 * Downloads the in-app purchase configuration of every module when the device is online.
 */
class DownloadIAPConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var iapConfigurationDownloader: IapConfigurationDownloader

    override suspend fun doWork(): Result {
        // WorkManager builds the worker itself through this constructor, so the lateinit field can
        // only be filled here; reading it before this line throws.
        InAppPurchaseLibInitializer.getInAppPurchaseComponent().inject(this)
        iapConfigurationDownloader.download()
        return Result.success()
    }

    class Enqueuer(private val context: Context) {
        /** A download already queued is replaced, so only one runs. */
        fun enqueue() {
            val request = OneTimeWorkRequest.Builder(DownloadIAPConfigWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        /**
         * The unique work name that every enqueue call shares.
         */
        const val TAG = "DownloadIAPConfigWorker"
    }
}
