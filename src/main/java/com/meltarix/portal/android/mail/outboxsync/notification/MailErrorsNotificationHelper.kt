/*
 * Posts and cancels status-bar notifications for mails that failed to send. Each notification
 * carries one shared tag and the ID 6700 plus the mail's id, so a later error for the same mail
 * replaces its notification. Removal can then target a single mail or every tagged notification.
 * Tapping opens the intent the module adapter builds for the mail's account, and the notification
 * clears itself.
 */
package com.meltarix.portal.android.mail.outboxsync.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.R
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import dagger.Reusable

@Reusable
class MailErrorsNotificationHelper(private val context: Context, private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter) {

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    internal fun showErrorNotification(outboxMail: OutboxMail, errorType: MailSentErrorType, failedMailsCount: Int = 0) {
        val notificationTitle = context.getString(R.string.message_sent_failed_notification_title)
        // failedMailsCount defaults to 0 and is handed to the error type, which builds the text
        // shown.
        val notificationDescription = errorType.getErrorDescription(context, failedMailsCount)

        val intent = outboxSyncModuleAdapter.getDraftFolderIntent(outboxMail.accountId)

        // Request code per mail with FLAG_UPDATE_CURRENT: each notification keeps its own
        // PendingIntent, and only a repeat for the same mail replaces its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            NOTIFICATION_ID_RANGE + outboxMail.id.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Posted on the "misc_channel" channel; BigTextStyle lets a long description expand beyond
        // one line.
        val notificationBuilder = NotificationCompat.Builder(context, "misc_channel")
            .setSmallIcon(R.drawable.notification_icon_outbox_sync)
            .setContentTitle(notificationTitle)
            .setContentText(notificationDescription)
            .setTicker(notificationTitle)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(notificationDescription)
            )

        notificationManager.notify(MAIL_SEND_ERROR_NOTIFICATION_TAG, NOTIFICATION_ID_RANGE + outboxMail.id.toInt(), notificationBuilder.build())
    }

    internal fun removeAllMailSendErrorNotifications() {
        // Only notifications with this helper's tag are cancelled, so other notifications of the
        // app stay.
        notificationManager.activeNotifications.apply {
            this
                .filter { MAIL_SEND_ERROR_NOTIFICATION_TAG == it.tag }
                .forEach { notificationManager.cancel(it.tag, it.id) }
        }
    }

    internal fun removeMailSendErrorNotifications(outboxMail: OutboxMail) {
        // Must use the same tag and ID formula as showErrorNotification, or the notification is
        // not found.
        notificationManager.cancel(MAIL_SEND_ERROR_NOTIFICATION_TAG, NOTIFICATION_ID_RANGE + outboxMail.id.toInt())
    }

    companion object {
        private const val MAIL_SEND_ERROR_NOTIFICATION_TAG = "outbox_sync"
        /**
         * Offset added to mail ids, e.g. mail 42 gets notification ID 6742.
         */
        private const val NOTIFICATION_ID_RANGE = 6700
    }
}
