package com.meltarix.portal.account

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.mail.account.data.NotificationSettings

/**
 * Whether the system shows an account's new-mail notifications: the app's notifications and the
 * account's mail channel must both be on. A channel not made yet counts as on.
 */
class AccountNotificationSetting(private val context: Context, private val accountUuid: String) {

    val isMailNotificationEnabled: Boolean
        get() {
            val manager = NotificationManagerCompat.from(context)
            if (!manager.areNotificationsEnabled()) return false
            val channel = manager.getNotificationChannelCompat(NotificationSettings.init(accountUuid).channelId) ?: return true
            return channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
        }
}
