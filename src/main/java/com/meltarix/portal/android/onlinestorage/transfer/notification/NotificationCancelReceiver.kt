package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject

/**
 * The cancel action of a running transfer's notification: removes the waiting and running uploads (or
 * downloads) from the queue, which the transfer engine notices and stops, and withdraws the notification.
 */
class NotificationCancelReceiver : BroadcastReceiver() {

    @Inject
    lateinit var tracker: Tracker

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_CANCEL) {
            return
        }
        val component = ComponentProvider.getApplicationComponent()
        component.inject(this)
        val upload = intent.getBooleanExtra(EXTRA_UPLOAD, true)
        tracker.callTracker(
            if (upload) TrackerSection.TRANSFER_NOTIFICATION_CANCEL_UPLOADS else TrackerSection.TRANSFER_NOTIFICATION_CANCEL_DOWNLOADS
        )
        val queueHelper = component.transferQueueHelper
        val pending = goAsync()
        Thread {
            try {
                context.contentResolver.delete(
                    if (upload) queueHelper.uploadQueueUri else queueHelper.downloadQueueUri,
                    "${TransferQueueHelper.COLUMN_STATE} IN (?, ?)",
                    arrayOf(TransferQueueHelper.STATE_WAITING, TransferQueueHelper.STATE_RUNNING)
                )
            } finally {
                pending.finish()
            }
        }.start()
        val notificationId = if (upload) TransferNotificationManager.UPLOAD_PROGRESS_ID else TransferNotificationManager.DOWNLOAD_PROGRESS_ID
        NotificationManagerProxy(context).cancel(
            if (upload) TransferNotificationBuilder.LABEL_UPLOAD else TransferNotificationBuilder.LABEL_DOWNLOAD, notificationId
        )
    }

    companion object {
        const val ACTION_CANCEL = "com.meltarix.portal.android.onlinestorage.CANCEL_TRANSFERS"
        private const val EXTRA_UPLOAD = "upload"

        /** The broadcast that cancels the uploads, or with [upload] false the downloads. */
        @JvmStatic
        fun createIntent(context: Context, upload: Boolean): Intent =
            Intent(context, NotificationCancelReceiver::class.java)
                .setAction(ACTION_CANCEL)
                .putExtra(EXTRA_UPLOAD, upload)
    }
}
