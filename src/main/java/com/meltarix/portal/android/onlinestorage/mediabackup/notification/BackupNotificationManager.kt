/*
 * Posts and removes the auto upload notifications through NotificationManagerProxy. Every
 * notification carries the tag LABEL and one fixed id per kind, so a new post replaces the earlier
 * one of that kind, and each kind can be cancelled alone or all together. Both show methods go
 * through notify, which first requests the channel and then builds an auto-cancelling notification
 * that shows the full text when expanded. Each PendingIntent uses the notification id as its
 * request code.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity
import javax.inject.Inject

/**
 * The auto upload's notifications: new media folders to choose from and a pause for want of the storage
 * permission. Taps open the
 * screen concerned; the other actions go to [NotificationIntentHandlingService].
 */
class BackupNotificationManager @Inject constructor(
    private val context: Context,
    private val notificationManagerProxy: NotificationManagerProxy,
) {

    /**
     * The plural title takes folderCount both as the quantity and as the format argument, so in
     * English a count of 1 picks the singular string and a count of 3 the plural one with 3 filled
     * in. The single action has icon 0, which means no icon, and it sends
     * ACTION_IGNORE_NEW_FOLDERS to the service.
     */
    fun showNewFoldersNotification(folderCount: Int) {
        notify(
            NOTIFICATION_ID_NEW_FOLDERS,
            context.resources.getQuantityString(R.plurals.cloud_autobackup_new_folders_title, folderCount, folderCount),
            context.getString(R.string.cloud_autobackup_new_folders_text),
            activityIntent(NOTIFICATION_ID_NEW_FOLDERS, BackupFolderListActivity.getIntent(context)),
            NotificationCompat.Action(0, context.getString(R.string.cloud_autobackup_new_folders_ignore),
                serviceIntent(NOTIFICATION_ID_NEW_FOLDERS, NotificationIntentHandlingService.ACTION_IGNORE_NEW_FOLDERS))
        )
    }

    fun cancelNewFoldersNotification() {
        // The tag must match the one notify used, because notifications are cancelled by the pair
        // of tag and id.
        notificationManagerProxy.cancel(LABEL, NOTIFICATION_ID_NEW_FOLDERS)
    }

    fun showPermissionRevokedNotification() {
        notify(
            NOTIFICATION_ID_PERMISSION,
            context.getString(R.string.cloud_autobackup_storage_permission_revoked_title),
            context.getString(R.string.cloud_autobackup_storage_permission_revoked_description),
            activityIntent(NOTIFICATION_ID_PERMISSION, AutouploadPreferencesActivity.getIntent(context, null))
        )
    }

    /** Removes every auto upload notification, for instance when auto upload is switched off. */
    fun cancelAll() {
        notificationManagerProxy.cancelCloudNotificationsContainingLabel(LABEL)
    }

    /**
     * IMPORTANCE_LOW lets these notifications appear without sound. notify calls this before every
     * post, so the channel is requested before anything posts to CHANNEL_ID.
     */
    fun createNotificationChannel() {
        notificationManagerProxy.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.cloud_autobackup_notification_channel), NotificationManager.IMPORTANCE_LOW)
        )
    }

    /**
     * FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new intent's extras.
     * FLAG_IMMUTABLE states the mutability that newer Android versions require. The activity
     * intent and the service intent of one notification share a request code, but they differ in
     * kind and target, so they stay distinct.
     */
    private fun activityIntent(id: Int, intent: Intent): PendingIntent =
        PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    private fun serviceIntent(id: Int, action: String): PendingIntent =
        PendingIntent.getService(
            context, id, NotificationIntentHandlingService.getIntent(context, action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * actions is empty for the permission notification and holds the ignore action for the new
     * folders one. setAutoCancel removes the notification once its content is tapped.
     */
    private fun notify(id: Int, title: String, text: String, contentIntent: PendingIntent, vararg actions: NotificationCompat.Action) {
        createNotificationChannel()
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.cloud_ic_notification_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
        actions.forEach { builder.addAction(it) }
        notificationManagerProxy.notify(LABEL, id, builder.build())
    }

    companion object {
        const val CHANNEL_ID = "cloud_autobackup"
        const val LABEL = "autobackup"
        const val NOTIFICATION_ID_NEW_FOLDERS = 4201
        const val NOTIFICATION_ID_PERMISSION = 4203
    }
}
