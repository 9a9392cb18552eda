package com.meltarix.portal.notifications

import android.app.NotificationManager
import android.content.Context

/**
 * Removes the app's notifications from the status bar when the user looks at the mail list.
 */
class NotificationCanceler(private val context: Context) {

    /**
     * Cancels every shown notification of the app except those whose tag contains one of
     * [keptTags] (for example the outbox sending state or a full mailbox).
     */
    fun cancelAllNotificationExceptContainingTag(vararg keptTags: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        manager.activeNotifications
            .filter { notification -> keptTags.none { notification.tag?.contains(it) == true } }
            .forEach { manager.cancel(it.tag, it.id) }
    }
}
