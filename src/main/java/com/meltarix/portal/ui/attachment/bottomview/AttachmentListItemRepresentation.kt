package com.meltarix.portal.ui.attachment.bottomview

import android.net.Uri

/**
 * One row of a mail's attachment list.
 */
data class AttachmentListItemRepresentation(
    val attachmentId: Long,
    val accountId: Long,
    val mailId: Long,
    val fileName: String,
    val fileSize: Long,
    val contentType: String,
    val attachmentUri: String?,
    val temporaryUri: String?,
    val localPathUri: Uri?,
    val saveToFileIconState: SaveToFileIconState = SaveToFileIconState.NORMAL
)
