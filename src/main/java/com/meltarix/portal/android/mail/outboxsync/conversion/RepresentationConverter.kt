/*
 * Maps mail and attachment data between the representation objects, the outbox Room entities and
 * the general mail database entities, keeping no state between calls. A representation becomes a
 * PENDING outbox row. An outbox row becomes a representation with empty strings in place of nulls.
 * Mail-list and attachment entities from the mail database become representations, with each
 * attachment's source type worked out from its URI scheme.
 */
package com.meltarix.portal.android.mail.outboxsync.conversion

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import java.net.URI
import java.util.Date

class RepresentationConverter {

    /**
     * The representation's own state is ignored and every new outbox mail starts as PENDING. Its
     * id is not passed either, so the OutboxMail constructor default applies.
     */
    fun convertOutboxMailRepresentationToOutboxMail(representation: OutboxMailRepresentation): OutboxMail {
        representation.run {
            return OutboxMail(
                accountId = accountId,
                subject = subject,
                sender = sender,
                from = from,
                previewText = previewText,
                to = to,
                cc = cc,
                bcc = bcc,
                priority = priority,
                dispositionNotificationRequested = dispositionNotificationRequested,
                bodyUri = bodyUri,
                creationDate = date,
                outboxSyncState = OutboxSyncState.PENDING,
                forwardedQuotedMailId = forwardedQuotedMailId,
                replayedQuotedMailId = replayedQuotedMailId,
                isHtml = isHtmlContent,
                pgpType = pgpContentType,
                uuid = uuid
            )
        }
    }

    /**
     * hasAttachments comes from the caller rather than from the mail. Null subject, preview,
     * recipients and forwarded id become empty strings, while replayedQuotedMailId is passed
     * through and may stay null.
     */
    fun convertOutboxMailToOutboxMailRepresentation(
        outboxMail: OutboxMail,
        hasAttachments: Boolean
    ): OutboxMailRepresentation {
        outboxMail.run {
            return OutboxMailRepresentation(
                id = id,
                accountId = accountId,
                date = creationDate,
                state = outboxSyncState,
                bodyUri = bodyUri,
                subject = subject ?: "",
                sender = sender,
                from = from,
                previewText = previewText ?: "",
                to = to ?: "",
                cc = cc ?: "",
                bcc = bcc ?: "",
                priority = priority,
                dispositionNotificationRequested = dispositionNotificationRequested,
                hasAttachments = hasAttachments,
                forwardedQuotedMailId = forwardedQuotedMailId ?: "",
                replayedQuotedMailId = replayedQuotedMailId,
                isHtmlContent = isHtml,
                pgpContentType = pgpType,
                uuid = uuid
            )
        }
    }

    /**
     * Each attachment gets mailId 0 as a placeholder. OutboxDao.insertMailWithAttachments replaces
     * it with the real row id, so the result must be inserted through that method. Input order is
     * kept.
     */
    fun convertAttachmentRepresentationsToOutboxAttachments(attachmentRepresentations: List<OutboxAttachmentRepresentation>): List<OutboxAttachment> {
        val outboxAttachments = mutableListOf<OutboxAttachment>()
        attachmentRepresentations.forEach { attachmentRepresentation ->
            outboxAttachments.add(convertAttachmentRepresentationToOutboxAttachment(0, attachmentRepresentation))
        }
        return outboxAttachments
    }

    /**
     * The caller chooses mailId, and the mail with that id is expected to exist already.
     */
    fun convertAttachmentRepresentationToOutboxAttachment(
        mailId: Long,
        attachmentRepresentation: OutboxAttachmentRepresentation
    ): OutboxAttachment {
        attachmentRepresentation.run {
            return OutboxAttachment(
                mailId = mailId,
                name = name,
                attachmentUri = attachmentUri,
                thumbnailUri = thumbnailUri,
                size = size,
                contentType = contentType,
                attachmentSourceType = attachmentSourceType
            )
        }
    }

    /**
     * mailId is dropped, so the representations no longer record which mail they belonged to.
     */
    fun convertOutboxAttachmentsToAttachmentRepresentations(list: List<OutboxAttachment>): List<OutboxAttachmentRepresentation> {
        val attachmentRepresentations = mutableListOf<OutboxAttachmentRepresentation>()
        list.forEach { outboxAttachment ->
            outboxAttachment.run {
                attachmentRepresentations.add(
                    OutboxAttachmentRepresentation(
                        name = name,
                        attachmentUri = attachmentUri,
                        thumbnailUri = thumbnailUri,
                        size = size,
                        contentType = contentType,
                        attachmentSourceType = attachmentSourceType
                    )
                )
            }
        }
        return attachmentRepresentations
    }

    /**
     * Missing fields get fixed defaults: a null date becomes Date(0), the epoch, and null strings
     * become empty. Quoted-mail ids are null, content is always treated as HTML, and the numeric
     * priority goes through OutboxMailPriority.fromInt.
     */
    fun convertMailEntityToOutboxMailRepresentation(
        accountId: Long,
        mailEntity: MailListEntity
    ): OutboxMailRepresentation {
        mailEntity.run {
            return OutboxMailRepresentation(
                accountId = accountId,
                date = Date(date ?: 0),
                state = OutboxSyncState.PENDING,
                bodyUri = bodyUri ?: "",
                subject = subject ?: "",
                sender = sender ?: "",
                from = from ?: "",
                previewText = preview ?: "",
                to = to ?: "",
                cc = cc ?: "",
                bcc = bcc ?: "",
                priority = OutboxMailPriority.fromInt(priority),
                hasAttachments = hasAttachments,
                forwardedQuotedMailId = null,
                replayedQuotedMailId = null,
                isHtmlContent = true,
                pgpContentType = pgpType ?: ""
            )
        }
    }

    /**
     * The source type is derived from the URI alone, and no thumbnail is set.
     */
    fun convertAttachmentEntityToOutboxAttachmentRepresentation(attachmentEntity: AttachmentEntity): OutboxAttachmentRepresentation {
        attachmentEntity.run {
            return OutboxAttachmentRepresentation(
                name = name,
                attachmentUri = uri,
                size = size,
                contentType = contentType,
                attachmentSourceType = mapUriSchemeToOutboxAttachmentSourceType(uri)
            )
        }
    }

    /**
     * URI.create throws IllegalArgumentException for a string that is not a valid URI. A null uri
     * has a null scheme and so falls to LOCAL_FILESYSTEM.
     */
    private fun mapUriSchemeToOutboxAttachmentSourceType(uri: String?): OutboxAttachmentSourceType {
        val uriScheme = uri?.let { URI.create(it) }?.scheme
        return when {
            uriScheme == "file" || uriScheme == "content" ->
                OutboxAttachmentSourceType.LOCAL_FILESYSTEM

            uriScheme == "smartdrive" ->
                OutboxAttachmentSourceType.SMART_DRIVE

            // A relative path such as "../../a/1" has no scheme, so only the prefix check catches
            // it and marks it FORWARDED. Scheme matching is case-sensitive, and unknown schemes
            // end in the else branch.
            uriScheme == "trinity" || uri?.startsWith("../../") == true ->
                OutboxAttachmentSourceType.FORWARDED

            else ->
                OutboxAttachmentSourceType.LOCAL_FILESYSTEM
        }
    }
}
