package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An order of the account, found by the server in the account's mails.
 */
@Entity(tableName = "GenericOrder")
data class GenericOrderEntity(
    @PrimaryKey val genericOrderId: String,
    val accountUid: String,
    val source: String?,
    val creationTime: Date?,
    val modificationTime: Date?,
    val description: String?,
    val unreadMailCounts: Int,
    val brandAvatarUri: String?,
    val sealUri: String?,
    val isTrustedSender: Boolean,
    val mailUids: List<String>,
    val shipmentIds: List<String>,
)
