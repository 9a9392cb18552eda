package com.meltarix.portal.ui.attachment

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

/**
 * An attachment of a stored mail as the app's screens and commands use it: [uri] is its address
 * on the mail service ("../Mail/<mail>/Attachment/<id>"), [localPathUri] the downloaded file once
 * there is one. [type] tells a part shown inside the mail body ([TYPE_INLINE]) from a listed one.
 */
data class Attachment(
    val id: Long,
    val mailId: Long,
    val name: String,
    val contentType: String?,
    val size: Long,
    val uri: String,
    val localPathUri: String? = null,
    val status: Int = 1,
    val type: Int = TYPE_REGULAR
) {
    val isInline: Boolean
        get() = type == TYPE_INLINE

    /** The attachment's id on the mail service: the last segment of [uri]. */
    val remoteId: String
        get() = uri.substringAfterLast('/')

    fun toEntity() = AttachmentEntity(id, mailId, name, contentType, size, uri, localPathUri, status, type)

    companion object {
        const val TYPE_REGULAR = 0
        const val TYPE_INLINE = 1

        fun from(entity: AttachmentEntity) = Attachment(
            entity.id, entity.mailId, entity.name, entity.contentType, entity.size, entity.uri,
            entity.localPathUri, entity.status, entity.type
        )
    }
}
