package com.meltarix.portal.android.securityverification.notification.data.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity

/**
 * The security notifications shown for each account (clientId is the account's uuid).
 */
@Dao
interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSecurityNotification(notification: SecurityNotificationEntity)

    /**
     * The newest notification of the account shown at or after [since], or null.
     */
    @Query("SELECT * FROM security_notifications WHERE clientId = :clientId AND timestamp >= :since ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastNotificationByClientIdSince(clientId: String, since: Long): SecurityNotificationEntity?

    @Query("DELETE FROM security_notifications WHERE clientId = :clientId")
    suspend fun deleteNotificationsByClientId(clientId: String)
}
