package com.meltarix.portal.mailview.ui

/**
 * Pairs an attachment id with its position. Equality compares both fields.
 */
internal data class PendingAttachmentDetail(
    val attachmentId: Long,
    val position: Int
)
