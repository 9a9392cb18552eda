/*
 * Defines the Room row for one shown security notification; an id of 0 lets Room assign the key,
 * so one account can have many rows.
 */
package com.meltarix.portal.android.securityverification.notification.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "security_notifications")
data class SecurityNotificationEntity(
  // clientId is equal to AccountId.uuid
  @PrimaryKey(autoGenerate = true) val id: Long = 0,
  val clientId: String,
  val confirmProcessId: String,
  val notificationId: Int,
  val timestamp: Long,
)
