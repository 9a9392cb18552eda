/*
 * Declares the Room database that holds only the security notification table, at schema version 1
 * with no exported schema, and hands out its DAO; DATABASE_NAME names the database.
 */
package com.meltarix.portal.android.securityverification.notification.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity

@Database(
  entities = [SecurityNotificationEntity::class],
  version = 1,
  exportSchema = false,
)
abstract class SecurityNotificationDatabase : RoomDatabase() {
  abstract fun notificationDao(): NotificationDao

  companion object {
    const val DATABASE_NAME = "security_notification_database"
  }
}
