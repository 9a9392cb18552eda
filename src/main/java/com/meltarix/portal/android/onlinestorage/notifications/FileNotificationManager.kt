/*
 * Creates the low-importance "cloud_files" channel and cancels an account's active notifications
 * by finding the account id inside each notification's tag.
 */
package com.meltarix.portal.android.onlinestorage.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * The cloud's own notifications (transfers and storage quota): their channel, and removing an account's
 * notifications, which carry the account id in their tag.
 */
class FileNotificationManager(private val context: Context) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createChannel() {
        // Android keeps one channel per id, so creating it again does not add a second channel.
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.cloud_notification_channel_files), NotificationManager.IMPORTANCE_LOW)
        )
    }

    fun cancelNotifications(accountId: AccountId) {
        // Matching is a substring test: tag "upload_42_a" matches account id "42", and a null tag
        // never matches. Each match is cancelled by its tag and id pair, which is how Android
        // identifies a posted notification.
        notificationManager.activeNotifications
            .filter { notification: StatusBarNotification -> notification.tag?.contains(accountId.value) == true }
            .forEach { notificationManager.cancel(it.tag, it.id) }
    }

    companion object {
        const val CHANNEL_ID = "cloud_files"
    }
}
