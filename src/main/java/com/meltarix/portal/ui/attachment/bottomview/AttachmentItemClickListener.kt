package com.meltarix.portal.ui.attachment.bottomview

/**
 * Clicks on a row of the attachment list: the row itself (open), its save-to-file and its
 * save-to-cloud button; [position] is the row's index in the list.
 */
interface AttachmentItemClickListener {

    fun onItemClicked(attachmentId: Long, accountId: Long, mailId: Long, filename: String?, contentType: String)

    fun onSaveToFileClicked(attachmentId: Long, position: Int)

    fun onSaveToCloudClicked(attachmentId: Long, attachmentUri: String?, filename: String?, temporaryUri: String?, position: Int)
}
