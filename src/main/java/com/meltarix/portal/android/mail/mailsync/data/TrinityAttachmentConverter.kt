package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.mailsync.response.RestAttachmentResponse
import dagger.Reusable

/**
 * Turns the attachment entries of the mail service's mail headers into the app's attachment rows.
 */
@Reusable
class TrinityAttachmentConverter {

    /** The rows of the stored mail [mailId]'s attachments, not downloaded yet; entries without an address are left out. */
    fun toAttachmentEntities(mailId: Long, attachments: List<RestAttachmentResponse>): List<AttachmentEntity> =
        attachments.filter { !it.attachmentUri.isNullOrEmpty() }.map {
            AttachmentEntity(
                mailId = mailId,
                name = it.filename ?: it.attachmentUri!!.substringAfterLast('/'),
                contentType = it.contentType,
                size = it.size,
                uri = it.attachmentUri!!,
                type = if (it.contentDisposition.equals(INLINE, ignoreCase = true)) 1 else 0,
            )
        }

    private companion object {
        const val INLINE = "inline"
    }
}
