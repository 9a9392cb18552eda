/*
 * Stores and reads shown security notifications through the Room DAO, keyed by the account's uuid.
 * Saving stamps each row with the injected clock. Reading turns the newest row since a given time
 * into an unverified login obligation whose source is a push notification. Deleting clears every
 * row of an account.
 */
package com.meltarix.portal.android.securityverification.notification.data

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.notification.data.persistence.NotificationDao
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation
import timber.log.Timber

class SecurityNotificationRepository(
  private val securityNotificationDatabase: SecurityNotificationDatabase,
  private val timeRetriever: TimeRetriever,
) {
  /**
   * Created on first use, so the DAO isn't fetched from the database until a repository method
   * runs.
   */
  private val notificationDao: NotificationDao by lazy { securityNotificationDatabase.notificationDao() }

  /**
   * @param accountId the receiving account
   * @param confirmation stored as the confirm process id of the notification
   * @param notificationId id of the shown notification
   */
  suspend fun saveSecurityNotification(
    accountId: AccountId,
    confirmation: String,
    notificationId: Int,
  ) {
    val notification = SecurityNotificationEntity(
      clientId = accountId.uuid,
      confirmProcessId = confirmation,
      notificationId = notificationId,
      timestamp = timeRetriever.currentTimeMillis,
    )

    notificationDao.saveSecurityNotification(notification)
  }

  suspend fun getLastAccountNotificationSince(accountId: AccountId, pastTime: Long): UnverifiedLoginObligation? {
    // A future pastTime is only logged, not rejected; the query below still runs with it.
    if (pastTime > timeRetriever.currentTimeMillis) {
      Timber.i("Past time is greater than current time")
    }
    // When no row for the account is at or after pastTime, the caller gets null instead of an
    // obligation.
    val lastNotification = notificationDao.getLastNotificationByClientIdSince(accountId.uuid, pastTime) ?: return null
    // The row's notification id travels inside Source.PushNotification, and its confirm process id
    // becomes the confirmation id.
    return UnverifiedLoginObligation(
      accountId = accountId,
      confirmationId = lastNotification.confirmProcessId,
      Source.PushNotification(lastNotification.notificationId),
    )
  }

  suspend fun deleteNotificationsForAccount(accountId: AccountId) {
    notificationDao.deleteNotificationsByClientId(accountId.uuid)
  }
}
