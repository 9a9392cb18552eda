package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import org.jsoup.Jsoup
import java.net.URI
import java.util.Date
import java.util.UUID

internal class OutboxRepresentationConverter(
    private val addressParser: AddressParser,
    private val timeRetriever: TimeRetriever
) {

    /**
     * This is the upper index of the preview substring, not a length, so up to 501 characters are
     * kept.
     */
    private val CHARS_TO_KEEP = 500

    fun convertToOutboxRepresentation(
        composeMailRepresentation: ComposeMailRepresentation,
        bodyUri: URI,
        isHtmlContent: Boolean,
        quotedMail: QuotedMail? = null
    ): OutboxMailRepresentation {
        // Jsoup strips the markup and keeps only the text. A 800-character text becomes indices
        // 0..500, which is 501 characters. An empty text gives the range 0..-1 and an empty
        // preview.
        val mailTextBody = Jsoup.parse(composeMailRepresentation.composeMailBody.trim())
            .text().let { it.substring(0..minOf(it.length - 1, CHARS_TO_KEEP)) }

        // The action holds a single value, so at most one of forwardId and replyId is set. Both
        // are null when quotedMail is null.
        val forwardId = if (quotedMail?.action == QuotedMailAction.FORWARDED) {
            quotedMail.trinityMailId
        } else null

        val replyId = if (quotedMail?.action == QuotedMailAction.ANSWERED) {
            quotedMail.trinityMailId
        } else null

        // Unencrypted mails get an empty pgpType rather than null.
        val pgpType =
            if (composeMailRepresentation.isEncrypted) MailEntity.PgpType.MIME.value else ""

        // The creation date comes from timeRetriever and messageId is a fresh random UUID.
        // Converting the same mail twice therefore yields two different message ids.
        return OutboxMailRepresentation(
            accountId = composeMailRepresentation.composeMailData.accountId,
            date = Date(timeRetriever.getCurrentTimeMillis()),
            state = OutboxSyncState.PENDING,
            bodyUri = bodyUri.toString(),
            subject = composeMailRepresentation.subject,
            sender = composeMailRepresentation.fromIdentity.name,
            from = extractMailAddress(composeMailRepresentation.fromIdentity),
            previewText = mailTextBody,
            to = composeMailRepresentation.toAddresses,
            cc = composeMailRepresentation.carbonCopyAddresses,
            bcc = composeMailRepresentation.blindCarbonCopyAddresses,
            priority = OutboxMailPriority.fromInt(composeMailRepresentation.priorityCompose.priority),
            dispositionNotificationRequested = composeMailRepresentation.readReceiptEnabled,
            replayedQuotedMailId = replyId,
            forwardedQuotedMailId = forwardId,
            isHtmlContent = isHtmlContent,
            uuid = UUID.randomUUID().toString(),
            pgpContentType = pgpType
        )
    }

    private fun extractMailAddress(composeIdentity: ComposeIdentity): String {
        // A null result from the parser becomes an empty sender address.
        return addressParser.parseToString(
            composeIdentity.address,
            composeIdentity.name
        ) ?: ""
    }

    fun convertToAttachmentRepresentation(composeAttachment: ComposeAttachmentRepresentation): OutboxAttachmentRepresentation {
        // SMART_DRIVE and FORWARDED attachments are referenced by their uri, while local files use
        // localUri.
        val fileUri = when (composeAttachment.attachmentSource) {
            AttachmentSource.SMART_DRIVE, AttachmentSource.FORWARDED -> composeAttachment.uri
            AttachmentSource.LOCAL_FILESYSTEM -> composeAttachment.localUri
        }
        // If attachmentSource.value maps to no OutboxAttachmentSourceType, the source type falls
        // back to LOCAL_FILESYSTEM.
        return OutboxAttachmentRepresentation(
            attachmentUri = fileUri.toString(),
            thumbnailUri = composeAttachment.thumbnailUri.toString(),
            name = composeAttachment.name,
            contentType = composeAttachment.contentType,
            size = composeAttachment.size,
            attachmentSourceType = OutboxAttachmentSourceType.fromInt(composeAttachment.attachmentSource.value)
                ?: OutboxAttachmentSourceType.LOCAL_FILESYSTEM
        )
    }
}
