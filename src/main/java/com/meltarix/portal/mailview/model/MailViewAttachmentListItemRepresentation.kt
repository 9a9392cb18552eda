/*
 * Converts MailViewAttachment into a read-only list-item value that keeps the ids, name, size,
 * content type and the three URIs and adds a save-to-file icon state.
 */
package com.meltarix.portal.mailview.model

import android.net.Uri

data class MailViewAttachmentListItemRepresentation(
    val attachmentId: Long,
    val accountId: Long,
    val mailId: Long,
    val fileName: String,
    val fileSize: Long,
    val contentType: String,
    val attachmentUri: String?,
    val temporaryUri: String?,
    val localPathUri: Uri?,
    val saveToFileIconState: MailViewSaveToFileIconState = MailViewSaveToFileIconState.NORMAL
) {

    companion object Converter {

        /**
         * Maps each attachment to one item in the same order, so an empty list gives an empty
         * list; status, action, cid, inline and androidStoreData are dropped, and
         * saveToFileIconState keeps its NORMAL default.
         */
        fun fromAttachmentList(attachmentList: List<MailViewAttachment>): List<MailViewAttachmentListItemRepresentation> {
            return attachmentList.map { attachment ->
                MailViewAttachmentListItemRepresentation(
                    attachmentId = attachment.id,
                    accountId = attachment.accountId,
                    mailId = attachment.mailId,
                    fileName = attachment.name,
                    fileSize = attachment.size,
                    contentType = attachment.contentType,
                    attachmentUri = attachment.attachmentUri,
                    temporaryUri = attachment.temporaryUriFactoryUri,
                    localPathUri = attachment.attachmentLocalPathUri
                )
            }
        }
    }
}
