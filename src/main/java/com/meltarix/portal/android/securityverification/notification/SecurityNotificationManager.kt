package com.meltarix.portal.android.securityverification.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source

/**
 * The security notifications shown for the accounts.
 */
class SecurityNotificationManager(
    private val context: Context,
    private val accountManager: AccountManager,
    private val tracker: Tracker,
    private val repository: SecurityNotificationRepository,
) {

    /**
     * Removes the account's security notification from the status bar once its verification has
     * started, and forgets it, so it is not offered again as a pending obligation.
     */
    suspend fun cancelNotificationsForAccount(accountId: AccountId, securitySubtype: SecuritySubtype) {
        val notificationManager = NotificationManagerCompat.from(context)
        if (securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN) {
            val source = repository.getLastAccountNotificationSince(accountId, 0L)?.source
            if (source is Source.PushNotification) {
                notificationManager.cancel(accountId.uuid, source.notificationId)
            }
            repository.deleteNotificationsForAccount(accountId)
        } else {
            notificationManager.cancel(accountId.uuid, securitySubtype.ordinal)
        }
    }
}
