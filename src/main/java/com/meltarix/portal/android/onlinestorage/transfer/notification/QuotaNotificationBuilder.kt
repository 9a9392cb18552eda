package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import dagger.Reusable
import javax.inject.Inject

/**
 * The notifications telling that an account's storage is (nearly) full. They carry the account id in their tag,
 * so all of one account's can be withdrawn at once.
 */
@Reusable
class QuotaNotificationBuilder @Inject constructor(
    private val context: Context,
    private val fileNotificationManager: FileNotificationManager,
    private val notificationManagerProxy: NotificationManagerProxy,
    private val tracker: Tracker,
    private val upsellingLabelBuilder: UpsellingLabelBuilder,
) {

    /**
     * Withdraws the account's quota notifications (and its other file notifications, whose tags name it too),
     * once the user went on to the upgrade offer.
     */
    fun cancelNotifications(accountId: AccountId) {
        notificationManagerProxy.cancelCloudNotificationsContainingLabel(accountId.value)
        fileNotificationManager.cancelNotifications(accountId)
    }

    /**
     * Tells that the storage of the account [accountName] is full, so uploads wait; [contentIntent] opens the app
     * (for the upload engine's QuotaHelper).
     */
    fun showQuotaExceededNotification(accountId: AccountId, accountName: String, contentIntent: PendingIntent) {
        fileNotificationManager.createChannel()
        val notification = NotificationCompat.Builder(context, FileNotificationManager.CHANNEL_ID)
            .setSmallIcon(R.drawable.cloud_ic_autoupload_failed)
            .setContentTitle(context.getString(R.string.cloud_quota_full_notification_title))
            .setContentText(context.getString(R.string.cloud_quota_full_notification_text, accountName))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.cloud_quota_full_notification_text, accountName)))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        notificationManagerProxy.notify(QUOTA_LABEL + accountId.value, QUOTA_NOTIFICATION_ID, notification)
    }

    private companion object {
        const val QUOTA_LABEL = "quota_"
        const val QUOTA_NOTIFICATION_ID = 4101
    }
}
