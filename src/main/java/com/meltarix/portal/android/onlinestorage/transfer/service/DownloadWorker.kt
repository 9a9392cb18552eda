package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import javax.inject.Inject

/**
 * Runs the [Downloader] over the download queue while there is a connection, in the foreground with an ongoing notification;
 * the downloads that failed for a passing reason wait again at each run.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var downloader: Downloader

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var notificationManagerProxy: NotificationManagerProxy

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        fileNotificationManager.createChannel()
        val notification = UploadWorker.ongoingNotification(applicationContext, R.string.cloud_download_worker_notification_title)
        val foreground = runInForeground(NOTIFICATION_ID, notification)
        if (!foreground) {
            notificationManagerProxy.notify(NOTIFICATION_LABEL, NOTIFICATION_ID, notification)
        }
        downloader.requeueFailed()
        val outcome = try {
            downloader.transferQueue { isStopped }
        } finally {
            if (!foreground) {
                notificationManagerProxy.cancel(NOTIFICATION_LABEL, NOTIFICATION_ID)
            }
        }
        // a download that failed for a passing reason is tried again after WorkManager's back-off
        return if (outcome == TransfererBase.Outcome.DONE && !downloader.hasFailed()) Result.success() else Result.retry()
    }

    companion object {
        private const val WORK_NAME = "cloud_download_queue"
        private const val NOTIFICATION_LABEL = "download_queue"
        private const val NOTIFICATION_ID = 4103

        /** Works off the download queue once there is a connection; after a running round, another one follows. */
        @JvmStatic
        fun start(context: Context) {
            val request = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
    }
}
