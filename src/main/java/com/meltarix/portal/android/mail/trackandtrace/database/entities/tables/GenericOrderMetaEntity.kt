package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the orders list: a mail, an order, a shipment or an ad placeholder ([type]). [referenceId] is
 * the mail's or order's id for the first three, [sortTime] orders the list newest first, and a row the user
 * deleted stays hidden ([isMarkedToDelete]) until the deletion is final.
 */
@Entity(tableName = "GenericOrderMeta")
data class GenericOrderMetaEntity(
    @PrimaryKey val genericOrderId: String,
    val accountUid: String,
    val type: String,
    val referenceId: String,
    val sortTime: Long,
    val isMarkedToDelete: Boolean = false,
)
