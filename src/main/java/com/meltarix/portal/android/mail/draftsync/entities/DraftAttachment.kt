/*
 * Room row for one attachment of a revision; deleting the revision row deletes its attachments
 * through the cascading foreign key, and the revisionId index serves lookups by revision.
 */
package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType

/**
 * An attachment of a draft revision; [size] is the decoded size, unknown for some cloud files.
 */
@Entity(
    tableName = "draft_attachment",
    foreignKeys = [ForeignKey(entity = Revision::class, parentColumns = ["id"], childColumns = ["revisionId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("revisionId")]
)
/**
 * An id of 0 lets Room assign the key on insert; size, contentType and sourceType may be null.
 */
data class DraftAttachment(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val revisionId: Long,
    val attachmentUri: String,
    val name: String,
    val thumbnailUri: String?,
    val size: Long?,
    val contentType: String?,
    val sourceType: DraftAttachmentSourceType?
)
