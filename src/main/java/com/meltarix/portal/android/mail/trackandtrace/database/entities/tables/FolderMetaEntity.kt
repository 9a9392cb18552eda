package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * When the orders of an account were last synced.
 */
@Entity(tableName = "FolderMeta")
data class FolderMetaEntity(
    @PrimaryKey val accountUid: String,
    val lastSyncedTime: Date? = Date(),
)
