/*
 * Wraps the platform and compat notification managers so that every notification posted or
 * cancelled here carries a tag beginning with cloud. This prefix lets the bulk cancel methods find
 * these notifications among the app's active notifications. Posting and single cancels go through
 * the compat manager, while listing uses the platform manager's active notifications.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import dagger.Reusable

@Reusable
class NotificationManagerProxy(
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationManager: NotificationManager) {

    constructor(context: Context) : this(NotificationManagerCompat.from(context),
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * JvmOverloads gives Java callers a notify(id, notification) overload, which posts under the
     * bare cloud tag.
     */
    @JvmOverloads
    fun notify(label: String? = null, id: Int, notification: Notification) {
        notificationManagerCompat.notify(getQualifiedNotificationTag(label), id, notification)
    }

    @JvmOverloads
    fun cancel(label: String? = null, id: Int) {
        notificationManagerCompat.cancel(getQualifiedNotificationTag(label), id)
    }

    fun cancelCloudNotificationsContainingLabel(label: String) {
        // The label is matched as a substring anywhere in the tag, so the label up matches both
        // cloud_upload and cloud_backup.
        val activeNotifications = notificationManager.activeNotifications
                .filter { it.tag != null && it.tag.startsWith(getQualifiedNotificationTag()) }
                .filter { it.tag.contains(label) }

        for (activeNotification in activeNotifications) {
            notificationManagerCompat.cancel(activeNotification.tag, activeNotification.id)
        }
    }

    fun cancelAllCloudNotifications() {
        val activeNotifications = notificationManager.activeNotifications
                .filter { it.tag != null && it.tag.startsWith(getQualifiedNotificationTag()) }

        for (activeNotification in activeNotifications) {
            notificationManagerCompat.cancel(activeNotification.tag, activeNotification.id)
        }
    }

    fun createNotificationChannel(notificationChannel: NotificationChannel) {
        notificationManagerCompat.createNotificationChannel(notificationChannel)
    }

    fun deleteNotificationChannel(channelId: String) {
        notificationManagerCompat.deleteNotificationChannel(channelId)
    }

    /**
     * A null or empty label gives cloud, and the label sync gives cloud_sync. Tag plus id
     * identifies a notification, so cancel must be given the same label that notify used.
     */
    private fun getQualifiedNotificationTag(label: String? = null): String = if (label.isNullOrEmpty()) "cloud" else "cloud_$label"
}
