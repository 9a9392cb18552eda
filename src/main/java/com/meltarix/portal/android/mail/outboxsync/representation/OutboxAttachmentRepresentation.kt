package com.meltarix.portal.android.mail.outboxsync.representation

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

/**
 * An attachment of a queued mail: a local file uri, a cloud uri or a reference to a forwarded
 * mail's part, as [attachmentSourceType] says.
 */
data class OutboxAttachmentRepresentation(
    val name: String,
    val attachmentUri: String,
    val thumbnailUri: String? = null,
    val size: Long,
    val contentType: String,
    val attachmentSourceType: OutboxAttachmentSourceType
)
