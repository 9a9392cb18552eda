package com.meltarix.portal.android.mail.outboxsync.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import java.util.Date

/**
 * A queued mail. The body lives in the file behind [bodyUri]; [state] holds the server's enhanced
 * status text of the last failed attempt.
 */
@Entity(tableName = "outbox_mail")
data class OutboxMail(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val accountId: Long,
    val subject: String?,
    val sender: String,
    val from: String,
    val previewText: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val priority: OutboxMailPriority,
    val dispositionNotificationRequested: Boolean,
    val bodyUri: String,
    val creationDate: Date,
    val outboxSyncState: OutboxSyncState,
    val state: String = "",
    val forwardedQuotedMailId: String?,
    val replayedQuotedMailId: String?,
    val isHtml: Boolean,
    val pgpType: String,
    val uuid: String?
)
