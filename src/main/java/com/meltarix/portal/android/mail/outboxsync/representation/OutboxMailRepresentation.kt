package com.meltarix.portal.android.mail.outboxsync.representation

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import java.util.Date

/**
 * A queued mail as other modules hand it to, or get it from, the outbox.
 */
data class OutboxMailRepresentation(
    val id: Long = 0,
    val accountId: Long,
    val date: Date,
    val state: OutboxSyncState,
    val bodyUri: String,
    val subject: String,
    val sender: String,
    val from: String,
    val previewText: String,
    val to: String,
    val cc: String,
    val bcc: String,
    val priority: OutboxMailPriority,
    val dispositionNotificationRequested: Boolean = false,
    val hasAttachments: Boolean = false,
    val forwardedQuotedMailId: String?,
    val replayedQuotedMailId: String?,
    val isHtmlContent: Boolean,
    val pgpContentType: String,
    val uuid: String? = null
)
