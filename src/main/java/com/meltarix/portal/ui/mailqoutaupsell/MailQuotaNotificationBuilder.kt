/*
 * Builds and posts the mail-storage upsell notification, whose tap opens HostActivity's upselling
 * screen for the given account. Every post uses one fixed tag and ID, so a new call replaces an
 * earlier quota notification instead of adding another.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.NotificationSettings
import com.meltarix.portal.ui.HostActivity
import dagger.Reusable
import de.web.mobile.android.mail.R

@Reusable
class MailQuotaNotificationBuilder internal constructor(private val context: Context) {
    companion object {
        private const val NOTIFICATION_ID = 6711
    }

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Show when quota is 80% near full
     * @param account account to show notification for mail storage full
     */
    internal fun showMailStorageNearlyFull(account: Account, percentageOfSpaceLeft: Int) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras, so the tap follows the account of the latest call.
        val intent = PendingIntent.getActivity(
            context,
            0,
            HostActivity.getUpsellingLaunchIntent(context, account.id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The value 0, which the caller passes once usage reaches 100 percent, selects the title
        // without a number; otherwise the value is formatted, for example as 17%.
        val notificationTitle = if (percentageOfSpaceLeft > 0) {
            context.resources.getString(R.string.quota_notification_upsell_title_nearly_full, "$percentageOfSpaceLeft%")
        } else {
            context.resources.getString(R.string.quota_notification_upsell_title_full)
        }

        val notifyMessage = context.getText(R.string.quota_notification_upsell_message)
        // The channel is looked up from the account's UUID.
        val notificationSettings = NotificationSettings.init(account.uuid)
        val builder = NotificationCompat.Builder(context, notificationSettings.channelId)
            .setSmallIcon(R.drawable.ic_notification_single)
            .setContentTitle(notificationTitle)
            .setContentText(notifyMessage)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notifyMessage))

        notificationManager.notify("mail_quota_full", NOTIFICATION_ID, builder.build())
    }
}
