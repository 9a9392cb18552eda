package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A discount code that a trusted sender (trusted dialog) offers with a stored mail; [validUntil] in
 * milliseconds. The rows go with their mail.
 */
@Entity(
    tableName = "trusted_dialog_discount_offer_entity",
    indices = [Index("mailId")],
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class,
            parentColumns = ["id"],
            childColumns = ["mailId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class TrustedDialogDiscountOfferEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val mailId: Long,
    val description: String,
    val discountCode: String,
    val validUntil: Long
)
