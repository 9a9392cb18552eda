package com.meltarix.portal.notifications.launcher

import android.content.Context
import android.content.Intent
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.providers.clients.MailProviderClient

/**
 * The number on the app's launcher icon: the unread new mails of all accounts since each was last opened.
 * Launchers that read the common badge broadcast show it; newer Android versions count the notifications.
 */
class LauncherBadge(
    private val context: Context,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences,
) {

    fun updateBadgeCount() {
        val count = preferences.accounts.sumOf {
            mailProviderClient.getListOfNewMailsInSyncedFolder(it, it.lastTimeUserEnteredAccount).size
        }
        publish(count)
    }

    /** Shows the current count at start, before any new mail or opened account changed it. */
    fun showShortcutBadge() = updateBadgeCount()

    fun resetShortcutBadgeCount() {
        publish(0)
    }

    private fun publish(count: Int) {
        val launcherClass = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.component?.className ?: return
        context.sendBroadcast(
            Intent(ACTION_BADGE_COUNT_UPDATE)
                .putExtra(EXTRA_BADGE_COUNT, count)
                .putExtra(EXTRA_BADGE_PACKAGE, context.packageName)
                .putExtra(EXTRA_BADGE_CLASS, launcherClass),
        )
    }

    private companion object {
        const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
        const val EXTRA_BADGE_COUNT = "badge_count"
        const val EXTRA_BADGE_PACKAGE = "badge_count_package_name"
        const val EXTRA_BADGE_CLASS = "badge_count_class_name"
    }
}
