/*
 * Posts a notification, per account, that opens EnterPasswordActivity for that account.
 * showNotification returns quietly when notifications are turned off. On Android O and later it
 * makes sure the channel exists, then builds an immutable PendingIntent and the notification. The
 * notification is posted under TAG and the account id, so a repeat for the same account replaces
 * the earlier one. The tracker is told only after the post succeeds.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import de.web.mobile.android.mail.R

/**
 * Tells the user, outside the app, that an account was logged out and needs its password again;
 * the notification opens [EnterPasswordActivity].
 */
class EnterPasswordNotificationManager(
    private val context: Context,
    private val trackerHelper: Tracker,
) {
    fun showNotification(account: Account) {
        val manager = NotificationManagerCompat.from(context)
        // Returning here also skips the tracking call, so only notifications that are actually
        // posted get counted.
        if (!manager.areNotificationsEnabled()) return
        // Channels exist only from API 26. Creating a channel whose id already exists keeps the
        // user's settings for it, so this runs before every show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.reenter_password_channel), NotificationManager.IMPORTANCE_HIGH),
            )
        }
        // The account id is the request code, keeping each account's PendingIntent apart.
        // FLAG_UPDATE_CURRENT puts the latest intent into an existing one with the same code, and
        // FLAG_IMMUTABLE stops other apps from changing it.
        val contentIntent = PendingIntent.getActivity(
            context,
            account.id.toInt(),
            EnterPasswordActivity.createIntent(context, account),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // setAutoCancel removes the notification once the user taps it.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(context.getString(R.string.reenter_password_dialog_title))
            .setContentText(account.email)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // notify can throw SecurityException if the permission was withdrawn after the check
        // above. In that case neither the notification nor the tracking event happens.
        try {
            manager.notify(TAG, account.id.toInt(), notification)
            trackerHelper.callTracker(account.id, NOTIFICATION_SHOWN)
        } catch (e: SecurityException) {
            // notification permission revoked meanwhile
        }
    }

    private companion object {
        const val CHANNEL_ID = "login_reenter_password"
        const val TAG = "EnterPasswordNotification"
        /**
         * The event that callTracker reports once a notification has been posted.
         */
        val NOTIFICATION_SHOWN = TrackerSection("pi.loginfailed.notification")
    }
}
