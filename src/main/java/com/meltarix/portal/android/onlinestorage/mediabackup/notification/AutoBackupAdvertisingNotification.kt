/*
 * Posts and withdraws the auto backup offer notification. show asks BackupNotificationManager to
 * create the backup channel, builds a tap action that opens the auto upload settings with a
 * campaign label, posts the notification under a fixed tag and id, then records a tracking event;
 * cancel removes it by the same tag and id.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

/**
 * The notification that offers to switch on auto backup after new photos were taken; a tap opens the auto
 * upload settings.
 */
class AutoBackupAdvertisingNotification @Inject constructor(
    private val context: Context,
    private val tracker: Tracker,
    private val notificationManagerProxy: NotificationManagerProxy,
) {

    fun show() {
        val channelId = BackupNotificationManager.CHANNEL_ID
        // The channel is set up before posting because on Android 8 and later a notification on a
        // channel that does not exist is not shown.
        BackupNotificationManager(context, notificationManagerProxy).createNotificationChannel()
        val intent = AutouploadPreferencesActivity.getIntent(context, CAMPAIGN)
        // NOTIFICATION_ID doubles as the request code; FLAG_UPDATE_CURRENT makes a repeated show
        // update the existing pending intent instead of keeping its old extras.
        val contentIntent = PendingIntent.getActivity(
            context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val text = context.getString(R.string.cloud_pcl_auto_backup_text)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.cloud_ic_notification_icon)
            .setContentTitle(context.getString(R.string.cloud_pcl_auto_backup_title))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting again under the same tag and id replaces the shown notification rather than
        // adding a second one.
        notificationManagerProxy.notify(LABEL, NOTIFICATION_ID, notification)
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_ADVERTISING_NOTIFICATION_SHOWN)
    }

    fun cancel() {
        notificationManagerProxy.cancel(LABEL, NOTIFICATION_ID)
    }

    private companion object {
        const val LABEL = "autobackup_advertising"
        const val NOTIFICATION_ID = 4210
        const val CAMPAIGN = "autoBackupAdvertisingNotification"
    }
}
