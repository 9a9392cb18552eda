/*
 * Turns a stored attachment entity into the representation the compose screen works with. The
 * entity's URI strings are parsed and its numeric status is mapped to an AttachmentStatus. The
 * MIME type and the Base64 size come from AttachmentHelper, and only images get a thumbnail from
 * ThumbnailGenerator.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

import java.util.UUID

class AttachmentEntityConverter(
    private val attachmentHelper: AttachmentHelper,
    private val thumbnailGenerator: ThumbnailGenerator
) {

    fun convertFromAttachmentEntity(
        attachmentEntity: AttachmentEntity,
        attachmentSource: AttachmentSource
    ): ComposeAttachmentRepresentation {
        val entityUri = Uri.parse(attachmentEntity.uri) ?: Uri.parse("")
        val localUri = attachmentEntity.localPathUri?.let { Uri.parse(it) } ?: Uri.parse("")

        // Status 1 maps to NOT_DOWNLOADED and status 3 maps to IN_PROGRESS. Every other value,
        // including an unknown code, counts as DOWNLOADED.
        val attachmentStatus = when (attachmentEntity.status) {
            1 -> AttachmentStatus.NOT_DOWNLOADED
            3 -> AttachmentStatus.IN_PROGRESS
            else -> AttachmentStatus.DOWNLOADED
        }

        // The MIME type comes from the file name, not from the entity's contentType, so the image
        // check depends only on the extension.
        val mimeType = attachmentHelper.getMimeTypeFromFileName(attachmentEntity.name.orEmpty())
        val isImage = mimeType.startsWith("image/")
        val encodedSize = attachmentHelper.calculateBase64Size(attachmentEntity.size)

        // The thumbnail is built from the local URI, not the entity URI. Non-images get Uri.EMPTY.
        val uri = if (isImage) {
            thumbnailGenerator.generateImageThumbnail(localUri)
        } else {
            Uri.EMPTY
        }

        return ComposeAttachmentRepresentation(
            name = attachmentEntity.name,
            contentType = attachmentEntity.contentType,
            size = attachmentEntity.size,
            encodedSize = encodedSize,
            uri = entityUri,
            localUri = localUri,
            thumbnailUri = uri,
            id = attachmentEntity.id,
            uuid = UUID.randomUUID().toString(),
            attachmentSource = attachmentSource,
            status = attachmentStatus
        )
    }
}
