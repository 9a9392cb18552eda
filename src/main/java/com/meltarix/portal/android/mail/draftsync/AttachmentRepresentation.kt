package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType

/**
 * An attachment of a draft as other modules see it; [attachmentUri] is a local file, a cloud
 * reference or the forwarded mail's attachment, depending on [draftSourceType].
 */
data class AttachmentRepresentation(
    val id: Long? = null,
    val attachmentUri: String,
    val name: String,
    val thumbnailUri: String?,
    val size: Long,
    val contentType: String?,
    val draftSourceType: DraftAttachmentSourceType?
)
