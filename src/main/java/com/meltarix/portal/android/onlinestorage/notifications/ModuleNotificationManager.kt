package com.meltarix.portal.android.onlinestorage.notifications

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager

/**
 * All of the cloud module's notifications: its channels, created when the module starts, and an account's
 * notifications, removed when the account goes.
 */
class ModuleNotificationManager(
    private val fileNotificationManager: FileNotificationManager,
    private val shareNotificationsManager: ShareNotificationsManager,
) {

    fun createChannels() {
        fileNotificationManager.createChannel()
        shareNotificationsManager.createChannel()
    }

    fun dismissNotifications(accountId: AccountId) {
        fileNotificationManager.cancelNotifications(accountId)
        shareNotificationsManager.dismissNotifications(accountId)
    }
}
