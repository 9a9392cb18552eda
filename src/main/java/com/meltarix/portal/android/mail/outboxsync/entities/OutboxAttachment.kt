package com.meltarix.portal.android.mail.outboxsync.entities

import android.net.Uri
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

/**
 * An attachment of a queued mail; deleting the mail row deletes its attachments.
 */
@Entity(
    tableName = "outbox_attachment",
    foreignKeys = [ForeignKey(
        entity = OutboxMail::class,
        parentColumns = ["id"],
        childColumns = ["mailId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("mailId")]
)
data class OutboxAttachment(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val mailId: Long,
    val name: String,
    val attachmentUri: String,
    val thumbnailUri: String?,
    val size: Long,
    val contentType: String,
    val attachmentSourceType: OutboxAttachmentSourceType
) {
    fun isLocalAttachment(): Boolean = attachmentSourceType == OutboxAttachmentSourceType.LOCAL_FILESYSTEM

    fun toUri(): Uri = Uri.parse(attachmentUri)
}
