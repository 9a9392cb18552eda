package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import javax.inject.Inject

/**
 * Builds and posts the notifications of finished uploads and downloads, in the module's file channel: the
 * uploads' summary opens the upload list (dismissing it is told to [NotificationCancelReceiver]); a
 * downloaded file opens in an app that shows it, or else the device's file manager.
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

    /** [succeeded] files arrived in the cloud, [failed] did not and are not tried again. */
    fun buildUploadSummary(succeeded: Int, failed: Int): Notification =
        builder()
            .setContentTitle(context.resources.getQuantityString(R.plurals.cloud_transfer_notification_uploaded, succeeded, succeeded))
            .apply {
                if (failed > 0) {
                    setContentText(context.resources.getQuantityString(R.plurals.cloud_transfer_notification_failed, failed, failed))
                }
            }
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, REQUEST_UPLOAD_LIST,
                    UploadQueueActivity.createIntent(context, false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setDeleteIntent(
                PendingIntent.getBroadcast(
                    context, REQUEST_UPLOADS_DISMISSED, NotificationCancelReceiver.createIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()

    /** [name] was downloaded to [localUri] (null: the device's downloads). */
    fun buildDownloadFinished(name: String, localUri: Uri?): Notification {
        val open = localUri?.let {
            Intent(Intent.ACTION_VIEW).setDataAndType(it, context.contentResolver.getType(it))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .takeIf { intent -> intent.resolveActivity(context.packageManager) != null }
        } ?: folderManagerOpener.getFolderManagerIntent()
        return builder()
            .setContentTitle(context.getString(R.string.cloud_transfer_notification_download_finished))
            .setContentText(name)
            .setAutoCancel(true)
            .apply {
                if (open != null) {
                    setContentIntent(
                        PendingIntent.getActivity(
                            context, name.hashCode(), open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
            .build()
    }

    /** [name] could not be uploaded (or with [upload] false, downloaded) for good. */
    fun buildFailed(upload: Boolean, name: String): Notification =
        builder()
            .setContentTitle(
                context.getString(if (upload) R.string.cloud_transfer_notification_upload_failed else R.string.cloud_transfer_notification_download_failed)
            )
            .setContentText(name)
            .setAutoCancel(true)
            .build()

    /** Posts [notification] under a tag naming [label], so an account's notifications can be withdrawn. */
    fun notify(label: String, id: Int, notification: Notification) {
        notificationManagerProxy.notify(label, id, notification)
    }

    fun cancel(label: String, id: Int) {
        notificationManagerProxy.cancel(label, id)
    }

    private fun builder(): NotificationCompat.Builder {
        fileNotificationManager.createChannel()
        return NotificationCompat.Builder(context, FileNotificationManager.CHANNEL_ID)
            .setColor(ContextCompat.getColor(context, R.color.cloud_default_notification_color))
            .setSmallIcon(R.drawable.cloud_ic_notification_icon)
            .setPriority(NotificationCompat.PRIORITY_LOW)
    }

    private companion object {
        const val REQUEST_UPLOAD_LIST = 303
        const val REQUEST_UPLOADS_DISMISSED = 304
    }
}
