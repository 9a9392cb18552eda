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
) {
    /** The row shown while a picked file is still being copied (see AttachmentHandler.createCopyingAttachment). */
    val isPlaceHolderAttachment: Boolean
        get() = name == PLACEHOLDER_NAME && encodedSize == -1L

    /** The id of the row while the mail is written; the attachment list and the swipe handler use it. */
    val temporaryUuid: String
        get() = uuid

    private companion object {
        const val PLACEHOLDER_NAME = "placeholder_attachment"
    }
}
