package com.meltarix.portal.ui.attachment.bottomview

import android.net.Uri

/** The save-to-file icon of an attachment row. */
enum class SaveToFileIconState {
    NORMAL,
    DOWNLOADING,
    SUCCESS,
    ERROR,
}

/** One row of the attachment list below a mail. */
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
    val saveToFileIconState: SaveToFileIconState = SaveToFileIconState.NORMAL,
)

/** What a tap on a row or on one of its buttons does. */
interface AttachmentItemClickListener {
    fun onItemClicked(attachmentId: Long, accountId: Long, mailId: Long, filename: String?, contentType: String)

    fun onSaveToFileClicked(attachmentId: Long, position: Int)

    fun onSaveToCloudClicked(attachmentId: Long, attachmentUri: String?, filename: String?, temporaryUri: String?, position: Int)
}
