package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Puts the uploads that stopped because the storage was full back into the queue, once space may be free
 * again: after the trash was emptied or items were deleted from it, or after more storage was bought.
 */
class PendingUploadRestarterWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var tracker: Tracker

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        if (onlineStorageAccountManager.accountsCount == 0) {
            return Result.success()
        }
        val restarted = transferQueueHelper.restartUploadsStoppedByQuota()
        Timber.i("%d uploads stopped by the quota are queued again", restarted)
        return Result.success()
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() = enqueue(0L)

        /** After a purchase, once the storage service has taken in the new quota. */
        fun enqueueWithDelay() = enqueue(DELAY_SECONDS)

        private fun enqueue(delaySeconds: Long) {
            val request = OneTimeWorkRequestBuilder<PendingUploadRestarterWorker>()
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val TAG = "PendingUploadRestarterWorker"
        const val DELAY_SECONDS = 60L
    }
}
