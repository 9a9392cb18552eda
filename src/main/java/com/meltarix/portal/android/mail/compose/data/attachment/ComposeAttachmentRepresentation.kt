package com.meltarix.portal.android.mail.compose.data.attachment

import android.net.Uri

/**
 * An attachment of the mail being written. [uri] is where it came from (a picked file, the cloud
 * or the quoted mail), [localUri] the copy in the app's storage that is sent; [encodedSize] is its
 * size in base64, which counts against the mail size limit. [id] is set for attachments of a
 * stored mail.
 */
data class ComposeAttachmentRepresentation(
    val name: String,
    val id: Long? = null,
    val contentType: String?,
    val size: Long,
    val encodedSize: Long,
    val uri: Uri,
    val localUri: Uri,
    val thumbnailUri: Uri,
    val uuid: String,
    val attachmentSource: AttachmentSource,
    val status: AttachmentStatus
)
