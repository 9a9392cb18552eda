package com.meltarix.portal.android.onlinestorage.transfer.service

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs the [Uploader] over the upload queue while there is a connection, in the foreground with an ongoing notification. Items
 * that failed for a passing reason are tried again by [UploadQueueRetryingWorker].
 */
class UploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var uploader: Uploader

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var notificationManagerProxy: NotificationManagerProxy

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        fileNotificationManager.createChannel()
        val foreground = runInForeground(NOTIFICATION_ID, ongoingNotification(applicationContext, R.string.cloud_upload_worker_notification_title))
        if (!foreground) {
            notificationManagerProxy.notify(NOTIFICATION_LABEL, NOTIFICATION_ID, ongoingNotification(applicationContext, R.string.cloud_upload_worker_notification_title))
        }
        val outcome = try {
            uploader.transferQueue { isStopped }
        } finally {
            if (!foreground) {
                notificationManagerProxy.cancel(NOTIFICATION_LABEL, NOTIFICATION_ID)
            }
        }
        if (ComponentProvider.getApplicationComponent().transferQueueHelper.getNumberOfFailedUploadItems() > 0) {
            UploadQueueRetryingWorker.schedule(applicationContext)
        }
        return if (outcome == TransfererBase.Outcome.DONE) Result.success() else Result.retry()
    }

    companion object {
        private const val WORK_NAME = "cloud_upload_queue"
        private const val NOTIFICATION_LABEL = "upload_queue"
        private const val NOTIFICATION_ID = 4102

        /** Works off the upload queue once there is a connection; after a running round, another one follows. */
        @JvmStatic
        fun start(context: Context) {
            val request = OneTimeWorkRequestBuilder<UploadWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }

        internal fun ongoingNotification(context: Context, title: Int) =
            NotificationCompat.Builder(context, FileNotificationManager.CHANNEL_ID)
                .setSmallIcon(R.drawable.cloud_ic_autoupload_running)
                .setContentTitle(context.getString(title))
                .setProgress(0, 0, true)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build()
    }
}

/**
 * Runs the worker as a foreground service with [notification], so a long transfer is not stopped.
 * @return false where the system does not allow it now (started from the background)
 */
internal fun Worker.runInForeground(id: Int, notification: Notification): Boolean =
    try {
        setForegroundAsync(ForegroundInfo(id, notification)).get()
        true
    } catch (e: Exception) {
        Timber.w(e, "Transfer runs without a foreground service")
        false
    }
