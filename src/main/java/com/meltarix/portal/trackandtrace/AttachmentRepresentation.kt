package com.meltarix.portal.trackandtrace

import androidx.annotation.AttrRes

/**
 * Representation of an attachment.
 *
 * @property id id of the attachment
 * @property fileName name of the attachment
 * @property mailId id of the mail the attachment is part of
 * @property iconAttrRes attribute resource of the attachment's icon
 */
data class AttachmentRepresentation(
    val id: Long,
    val fileName: String,
    val mailId: Long,
    @AttrRes val iconAttrRes: Int,
    val contentType: String
)
