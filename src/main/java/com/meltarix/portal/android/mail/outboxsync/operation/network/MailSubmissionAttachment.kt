package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

/**
 * An attachment of the submission request: [attachmentRef] is a file uri for local files, the
 * cloud uri for cloud files and the part reference for forwarded attachments.
 */
internal class MailSubmissionAttachment(
    val contentType: String,
    val filename: String,
    val attachmentSourceType: OutboxAttachmentSourceType,
    val attachmentRef: String?
)
