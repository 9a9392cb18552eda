/*
 * Shows and dismisses Android notifications telling the user that files were added to a writable
 * share. Every notification is posted under one fixed id, so its tag, built from the account id
 * and the share resource id, is what tells them apart; dismissNotification rebuilds that same tag
 * to cancel one entry. Notifications are grouped per account and open the launcher activity on the
 * shares screen. createChannel has to run before showNotification, since on Android 8 and later a
 * notification posted to a channel that does not exist is not shown.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

import timber.log.Timber

class ShareNotificationsManager(
    private val context: Context,
    private val tracker: Tracker,
    private val notificationManagerProxy: NotificationManagerProxy
) {

    companion object {
        const val SHARES_PUSH_NOTIFICATION_ID = 65134
        const val SHARES_CHANNEL_ID = "OnlineStorage.SharesPush"
    }

    fun showNotification(message: WritableShareChangeInfo) {
        val notification = buildNotification(message)
        // Posting again for the same account and share reuses the same tag and id, so Android
        // replaces the earlier notification instead of adding another.
        val tag = getTagForNotification(message.accountId, message.resourceId)
        Timber.d("adding notification, tag: $tag")

        tracker.callTracker(TrackerSection.ACTION_NOTIFICATION_SHARE_UPDATE_SHOW)
        notificationManagerProxy.notify(tag, SHARES_PUSH_NOTIFICATION_ID, notification)
    }

    private fun buildNotification(message: WritableShareChangeInfo): Notification {
        // The group key is per account, e.g. "a1_shares_pushes" for account a1, so one account's
        // notifications bundle together.
        val group = getNotificationGroupId(message.accountId)

        return NotificationCompat.Builder(context, SHARES_CHANNEL_ID).apply {
            setColor(ContextCompat.getColor(context, R.color.cloud_default_notification_color))
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setContentTitle(getMessageTitle(message))
            setContentText(getMessageBody(message))
            setSmallIcon(R.drawable.cloud_ic_notification_icon)
            setAutoCancel(true)
            setContentIntent(getShareIntent(message))
        }
            .setGroup(group)
            .build()
    }

    private fun getMessageBody(message: WritableShareChangeInfo): String {
        // Counts above one use the multiple-files text with the count passed as a string, e.g. 3
        // gives "3"; a count of 0 or 1 falls to the single-file text.
        return if (message.changedFilesCount() > 1) {
            context.resources.getString(
                R.string.cloud_push_shares_multiple_files_added,
                message.changedFilesCount().toString(), message.resourceName
            )
        } else {
            context.resources.getString(R.string.cloud_push_shares_one_file_added, message.resourceName)
        }
    }

    private fun getMessageTitle(message: WritableShareChangeInfo): String {
        // The plural resource chooses its form from the same count, so the title matches the
        // number used in the body.
        return context.resources.getQuantityString(
            R.plurals.cloud_push_shares_new_file_title,
            message.changedFilesCount()
        )
    }

    private fun getNotificationGroupId(accountId: String): String {
        return "${accountId}_shares_pushes"
    }

    private fun getShareIntent(message: WritableShareChangeInfo): PendingIntent {
        val intent = ComponentProvider.getApplicationComponent().hostApi.launcherActivityIntent.apply {
            action = "SWITCH_TO_ONLINE_STORAGE_TAB"
            putExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET", "TARGET_SHARES_FRAGMENT")
            // Extras do not make PendingIntents distinct, but data does; with the fixed request
            // code 125, this per-share URI keeps each share's intent separate, and
            // FLAG_UPDATE_CURRENT only refreshes extras when account and share match.
            data = Uri.parse("${message.accountId}/${message.resourceId}")
            putExtra("SHARES_FRAGMENT_LAUNCH_PARAMS",
                SharesFragmentLaunchParams(
                    false, message.resourceId,
                    message.resourceName, message.accountId, true
                )
            )
        }

        // FLAG_IMMUTABLE stops the receiving side from filling in or changing the wrapped intent.
        return PendingIntent.getActivity(
            context, 125, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Uses the same SHARES_CHANNEL_ID as buildNotification; the channel name is formatted with the
     * branded app name.
     */
    fun createChannel() {
        NotificationChannel(
            SHARES_CHANNEL_ID,
            context.getString(R.string.cloud_push_shares_channel_name, context.getString(R.string.cloud_app_name_branded)),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            setShowBadge(true)
        }.also(notificationManagerProxy::createNotificationChannel)
    }

    @SuppressLint("NewApi")
    fun dismissNotifications(accountId: AccountId) {
        Timber.d("canceling notifications for: ${accountId.value}")
        // The account id passed as the label is also the leading part of every tag built by
        // getTagForNotification.
        notificationManagerProxy.cancelCloudNotificationsContainingLabel(accountId.value)
    }

    @SuppressLint("NewApi")
    fun dismissNotification(accountId: AccountId, shareResourceId: String) {
        Timber.d("canceling notification for: $shareResourceId")

        // Tag and id are rebuilt exactly as in showNotification, so this matches the notification
        // posted for that share.
        notificationManagerProxy.cancel(
            getTagForNotification(accountId.value, shareResourceId),
            SHARES_PUSH_NOTIFICATION_ID
        )
    }

    /**
     * Account and share ids joined by one space, e.g. account a1 and share s9 give "a1 s9".
     */
    private fun getTagForNotification(
        accountId: String,
        shareId: String
    ) = "$accountId $shareId"
}
