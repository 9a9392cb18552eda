package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An attachment of a stored mail. [uri] is the server's reference, [localPathUri] the downloaded
 * copy once there is one; [status] is the download state (1 not downloaded, 2 downloaded, 3 in
 * progress); [type] says how the part is shown: 0 a regular attachment, 1 inline in the body.
 */
@Entity(
    tableName = "attachment_entity",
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
data class AttachmentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val mailId: Long,
    val name: String,
    val contentType: String?,
    val size: Long,
    val uri: String,
    val localPathUri: String? = null,
    val status: Int = 1,
    val type: Int = 0
)
