/*
 * Room row for one saved state of a draft, tied to it by draftId; deleting a draft cascades to its
 * revisions and, through DraftAttachment's own cascade, to their attachments.
 */
package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import java.util.Date

/**
 * One saved state of a draft: its header fields and the file holding its body.
 */
@Entity(
    tableName = "revision",
    foreignKeys = [ForeignKey(entity = Draft::class, parentColumns = ["id"], childColumns = ["draftId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("draftId")]
)
/**
 * bodyUri and quotedMailUri are nullable, so a revision may have no body file; an id of 0 lets
 * Room pick the key on insert.
 */
data class Revision(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val draftId: Long,
    val timeSaved: Date,
    val syncState: DraftSyncState,
    val bodyUri: String?,
    val quotedMailUri: String?,
    val subject: String,
    val senderRealName: String,
    val senderMail: String,
    val searchSnippet: String,
    val to: String,
    val cc: String,
    val bcc: String,
    val priority: DraftPriority,
    val dispositionNotificationRequested: Boolean
)
