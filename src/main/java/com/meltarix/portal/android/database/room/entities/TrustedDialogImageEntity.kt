package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An image url of a stored mail's trusted dialog (verified sender); the rows go with their mail.
 */
@Entity(
    tableName = "trusted_dialog_image_entity",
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
data class TrustedDialogImageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val mailId: Long,
    val trustedDialogImageUrl: String
)
