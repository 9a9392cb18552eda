package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import javax.inject.Inject

/**
 * Builds and posts the notifications of running and finished uploads and downloads, in the module's file
 * channel. A running transfer's notification offers to cancel (see [NotificationCancelReceiver]); a finished
 * upload opens the upload list, a finished download the device's folder of downloads.
 */
class TransferNotificationBuilder @Inject constructor() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var notificationManagerProxy: NotificationManagerProxy

    @Inject
    lateinit var folderManagerOpener: FolderManagerOpener

    /**
     * The notification of a running transfer: [name] is the file moving now, [index] of [count] files,
     * [bytes] of [totalBytes] moved (an unknown size shows a running bar).
     */
    fun buildProgressNotification(upload: Boolean, name: String, index: Int, count: Int, bytes: Long, totalBytes: Long): Notification {
        val title = context.getString(
            if (upload) R.string.cloud_transfer_notification_uploading else R.string.cloud_transfer_notification_downloading,
            index, count
        )
        val percent = if (totalBytes > 0) (bytes * 100 / totalBytes).toInt().coerceIn(0, 100) else 0
        return builder()
            .setContentTitle(title)
            .setContentText(name)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, percent, totalBytes <= 0)
            .addAction(0, context.getString(R.string.cloud_transfer_notification_cancel), cancelIntent(upload))
            .build()
    }

    /** The notification of a finished queue: [succeeded] files arrived, [failed] did not. */
    fun buildFinishedNotification(upload: Boolean, succeeded: Int, failed: Int): Notification {
        val title = if (upload) {
            context.resources.getQuantityString(R.plurals.cloud_transfer_notification_uploaded, succeeded, succeeded)
        } else {
            context.resources.getQuantityString(R.plurals.cloud_transfer_notification_downloaded, succeeded, succeeded)
        }
        return builder()
            .setContentTitle(title)
            .apply {
                if (failed > 0) {
                    setContentText(context.resources.getQuantityString(R.plurals.cloud_transfer_notification_failed, failed, failed))
                }
            }
            .setAutoCancel(true)
            .setContentIntent(if (upload) uploadListIntent() else downloadFolderIntent())
            .build()
    }

    fun notify(upload: Boolean, id: Int, notification: Notification) {
        notificationManagerProxy.notify(label(upload), id, notification)
    }

    fun cancel(upload: Boolean, id: Int) {
        notificationManagerProxy.cancel(label(upload), id)
    }

    private fun builder(): NotificationCompat.Builder {
        fileNotificationManager.createChannel()
        return NotificationCompat.Builder(context, FileNotificationManager.CHANNEL_ID)
            .setColor(ContextCompat.getColor(context, R.color.cloud_default_notification_color))
            .setSmallIcon(R.drawable.cloud_ic_notification_icon)
            .setPriority(NotificationCompat.PRIORITY_LOW)
    }

    private fun cancelIntent(upload: Boolean): PendingIntent =
        PendingIntent.getBroadcast(
            context, if (upload) REQUEST_CANCEL_UPLOADS else REQUEST_CANCEL_DOWNLOADS,
            NotificationCancelReceiver.createIntent(context, upload),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun uploadListIntent(): PendingIntent =
        PendingIntent.getActivity(
            context, REQUEST_UPLOAD_LIST,
            UploadQueueActivity.createIntent(context, false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** The device's file manager at the downloads; without one the notification only goes away. */
    private fun downloadFolderIntent(): PendingIntent? =
        folderManagerOpener.getFolderManagerIntent()?.let {
            PendingIntent.getActivity(
                context, REQUEST_DOWNLOAD_FOLDER, it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    private fun label(upload: Boolean) = if (upload) LABEL_UPLOAD else LABEL_DOWNLOAD

    companion object {
        const val LABEL_UPLOAD = "upload"
        const val LABEL_DOWNLOAD = "download"
        private const val REQUEST_CANCEL_UPLOADS = 301
        private const val REQUEST_CANCEL_DOWNLOADS = 302
        private const val REQUEST_UPLOAD_LIST = 303
        private const val REQUEST_DOWNLOAD_FOLDER = 304
    }
}
