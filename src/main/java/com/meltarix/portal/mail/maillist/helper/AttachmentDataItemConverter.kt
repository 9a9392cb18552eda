package com.meltarix.portal.mail.maillist.helper

import android.content.Context
import android.webkit.MimeTypeMap
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import de.web.mobile.android.mail.R

/**
 * The attachment as the list row shows it: a nameless part gets a readable placeholder name, and
 * a part without a stored type takes the one its file extension implies.
 */
fun AttachmentEntity.convertToMailListAttachmentViewDataItem(context: Context): MailListAttachmentView.DataItem {
    val fileName = name.ifBlank { context.getString(R.string.maillist_attachment_without_name) }
    val type = contentType?.takeIf { it.isNotBlank() }
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
        ?: "application/octet-stream"
    return MailListAttachmentView.DataItem(
        attachmentId = id,
        mailId = mailId,
        fileName = fileName,
        contentType = type
    )
}
