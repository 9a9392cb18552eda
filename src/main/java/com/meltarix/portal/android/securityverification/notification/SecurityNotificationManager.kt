package com.meltarix.portal.android.securityverification.notification

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.data.NotificationSettings
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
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
     * Shows the notification of a security push: its [KEY_TYPE] names the [SecuritySubtype], [KEY_ACCOUNT_UUID]
     * the account and [KEY_CONFIRMATION_ID] the login to verify, which a tap on it opens in the verification
     * screen. An unverified login's notification is kept as the account's pending obligation.
     *
     * @return false when the push is no security push of an account on this device
     */
    suspend fun showNotification(push: Map<String, String>): Boolean {
        val securitySubtype = SecuritySubtype.entries.firstOrNull { it.name == push[KEY_TYPE] } ?: return false
        val confirmationId = push[KEY_CONFIRMATION_ID] ?: return false
        val accountId = try {
            accountManager.getAccount(push[KEY_ACCOUNT_UUID].orEmpty()).accountId
        } catch (e: AccountUnavailableException) {
            return false
        }
        val notificationId = if (securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN) confirmationId.hashCode() else securitySubtype.ordinal
        val verification = SecurityVerificationActivity.getIntent(
            context, accountId, confirmationId, securitySubtype, SecurityInitiatingSource.PUSH_NOTIFICATION
        )
        val notification = NotificationCompat.Builder(context, NotificationSettings.init(accountId.uuid).channelId)
            .setSmallIcon(R.drawable.ic_notification_single)
            .setContentTitle(context.getString(R.string.security_actionbar))
            .setContentText(context.getString(R.string.title_warning))
            .setContentIntent(
                PendingIntent.getActivity(
                    context, notificationId, verification, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(accountId.uuid, notificationId, notification)
        if (securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN) {
            repository.saveSecurityNotification(accountId, confirmationId, notificationId)
        }
        return true
    }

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

    companion object {
        /** The keys of a security push's data. */
        const val KEY_TYPE = "type"
        const val KEY_ACCOUNT_UUID = "accountUuid"
        const val KEY_CONFIRMATION_ID = "confirmationId"
    }
}
