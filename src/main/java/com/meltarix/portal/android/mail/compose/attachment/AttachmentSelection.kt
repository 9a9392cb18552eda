package com.meltarix.portal.android.mail.compose.attachment

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

/** A stored mail's attachments that have no copy on the device yet and must be downloaded. */
internal fun attachmentsForDownload(attachments: List<AttachmentEntity>): List<AttachmentEntity> =
    attachments.filter { it.localPathUri.isNullOrBlank() }

/** A stored mail's attachments whose copy is on the device, so they can be used as they are. */
internal fun attachmentsForLoad(attachments: List<AttachmentEntity>): List<AttachmentEntity> =
    attachments.filterNot { it.localPathUri.isNullOrBlank() }

/** A stored attachment (it has an id to ask the server with) shown without a thumbnail. */
internal fun isThumbnailMissing(attachment: ComposeAttachmentRepresentation): Boolean =
    attachment.id != null && attachment.thumbnailUri.toString().isEmpty()
