package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import dagger.Reusable
import javax.inject.Inject

/**
 * The notifications telling that an account's storage is (nearly) full. They carry the account id in their tag,
 * so all of one account's can be withdrawn at once.
 */
@Reusable
class QuotaNotificationBuilder @Inject constructor(
    private val context: Context,
    private val fileNotificationManager: FileNotificationManager,
    private val notificationManagerProxy: NotificationManagerProxy,
    private val tracker: Tracker,
    private val upsellingLabelBuilder: UpsellingLabelBuilder,
) {

    /**
     * Withdraws the account's quota notifications (and its other file notifications, whose tags name it too),
     * once the user went on to the upgrade offer.
     */
    fun cancelNotifications(accountId: AccountId) {
        notificationManagerProxy.cancelCloudNotificationsContainingLabel(accountId.value)
        fileNotificationManager.cancelNotifications(accountId)
    }
}
