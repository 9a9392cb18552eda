package com.meltarix.portal.android.mail.tracking2.internal.storage.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored event: the account it belongs to, its JSON payload and when it was stored (epoch
 * milliseconds).
 */
@Entity(tableName = "tracking_event")
data class TrackingEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val accountUid: String,
    val payload: String,
    val timestamp: Long
)
