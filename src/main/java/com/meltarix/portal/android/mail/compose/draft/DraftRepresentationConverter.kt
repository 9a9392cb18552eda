/*
 * Translates drafts between the compose screen's model and the draft-sync model, in both
 * directions. Saving writes the HTML body, and any quoted content, to files through
 * MailBodyPersister and keeps only their URIs plus a plain-text search snippet; loading reads the
 * body back from that file URI. Attachments are mapped one at a time. The sender identity is not
 * restored from the draft but passed in by the caller.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.UriParser
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import org.jsoup.Jsoup
import java.net.URI
import java.util.Date
import java.util.UUID
import kotlin.math.min

class DraftRepresentationConverter(
    private val addressParser: AddressParser,
    private val timeRetriever: TimeRetriever,
    private val bodyPersister: MailBodyPersister,
    private val attachmentHelper: AttachmentHelper,
    private val fileWrapper: FileWrapper,
    private val uriParser: UriParser,
) {

    /**
     * Converts an [ComposeMailRepresentation] into a [DraftRepresentation].
     */
    fun convertToDraftRepresentation(
        composeMailRepresentation: ComposeMailRepresentation,
        quotedMail: QuotedMail? = null,
    ): DraftRepresentation {
        // The body goes to a new file under the account's body directory, and the returned file:
        // URI is what hasLocalBodyUri later accepts; an IOException from the write propagates and
        // no draft is built.
        val localBodyUri = bodyPersister.saveBody(
            composeMailRepresentation.composeMailData.accountId,
            composeMailRepresentation.composeMailBody,
        )

        // A quote file is written only when a quoted mail with non-null content is given;
        // otherwise quotedMailUri stays null.
        val localQuoteUri = quotedMail?.content?.let {
            bodyPersister.saveBody(
                composeMailRepresentation.composeMailData.accountId,
                it.toString(),
            )
        }

        // Jsoup drops the markup so the snippet holds only visible text, e.g. "<p>Hi
        // <b>there</b></p>" becomes "Hi there".
        val searchSnippet = Jsoup.parse(composeMailRepresentation.composeMailBody.trim()).text()

        // Each draft built here is marked PENDING and stamped with the current time. The snippet
        // range is inclusive: a 10-character text uses 0..9 and stays whole, a 1000-character text
        // uses 0..500 and keeps 501 characters, and an empty text gives 0..-1 and an empty
        // snippet.
        return DraftRepresentation(
            draftId = composeMailRepresentation.composeMailData.draftMailId,
            accountId = composeMailRepresentation.composeMailData.accountId,
            timeSaved = Date(
                timeRetriever.currentTimeMillis,
            ),
            pendingSyncState = DraftSyncState.PENDING,
            bodyUri = localBodyUri.toString(),
            quotedMailUri = localQuoteUri?.toString(),
            subject = composeMailRepresentation.subject,
            senderRealName = composeMailRepresentation.fromIdentity.name,
            senderMail = extractMailAddress(composeMailRepresentation.fromIdentity),
            searchSnippet = searchSnippet.substring(0..min(searchSnippet.length - 1, 500)),
            to = composeMailRepresentation.toAddresses,
            cc = composeMailRepresentation.carbonCopyAddresses,
            bcc = composeMailRepresentation.blindCarbonCopyAddresses,
            priority = DraftPriority.fromInt(composeMailRepresentation.priorityCompose.priority),
            dispositionNotificationRequested = composeMailRepresentation.readReceiptEnabled,
        )
    }

    /**
     * Falls back to an empty string when the parser returns null.
     */
    private fun extractMailAddress(composeIdentity: ComposeIdentity): String {
        return addressParser.parseToString(
            composeIdentity.address,
            composeIdentity.name,
        ) ?: ""
    }

    /**
     * Converts an [ComposeAttachmentRepresentation] into a [AttachmentRepresentation].
     */
    fun convertToAttachmentRepresentation(composeAttachment: ComposeAttachmentRepresentation): AttachmentRepresentation {
        // The when has no else branch, so these cases cover every AttachmentSource; remote and
        // forwarded attachments keep their uri, locally picked files their localUri.
        val attachmentUri = when (composeAttachment.attachmentSource) {
            AttachmentSource.SMART_DRIVE, AttachmentSource.FORWARDED ->
                composeAttachment.uri
            AttachmentSource.LOCAL_FILESYSTEM -> composeAttachment.localUri
        }
        // The source type is mapped by numeric value, so both enums must use the same number for
        // the same source.
        return AttachmentRepresentation(
            attachmentUri = attachmentUri.toString(),
            name = composeAttachment.name,
            thumbnailUri = composeAttachment.thumbnailUri.toString(),
            size = composeAttachment.size,
            contentType = composeAttachment.contentType,
            draftSourceType = DraftAttachmentSourceType.fromInt(
                composeAttachment.attachmentSource.value,
            ),
        )
    }

    /**
     * Converts an [DraftRepresentation] into a [ComposeMailRepresentation].
     */
    fun convertFromDraftRepresentation(
        draftRepresentation: DraftRepresentation,
        fromIdentity: ComposeIdentity,
    ): ComposeMailRepresentation {
        // The body comes only from the local file, and messageWasForwarded is always reset to
        // false.
        val mailBodyText = loadDraftMailBodyText(draftRepresentation)
        return ComposeMailRepresentation(
            fromIdentity = fromIdentity,
            toAddresses = draftRepresentation.to,
            carbonCopyAddresses = draftRepresentation.cc,
            blindCarbonCopyAddresses = draftRepresentation.bcc,
            subject = draftRepresentation.subject,
            messageWasForwarded = false,
            priorityCompose = ComposeMailPriority.fromInt(draftRepresentation.priority.priorityInt),
            readReceiptEnabled = draftRepresentation.dispositionNotificationRequested,
            composeMailBody = mailBodyText,
            composeMailData = ComposeMailData(
                draftMailId = draftRepresentation.draftId,
                accountId = draftRepresentation.accountId,
                mailUid = draftRepresentation.uid,
            ),
        )
    }

    /**
     * Converts an [AttachmentRepresentation] into a [ComposeAttachmentRepresentation].
     */
    fun convertFromAttachmentRepresentation(attachmentRepresentation: AttachmentRepresentation): ComposeAttachmentRepresentation {
        // Both uri and localUri are parsed from the one stored attachmentUri, since only one was
        // kept on the way out. Each call makes a new random uuid, so converting the same
        // attachment twice gives different uuids. A null draftSourceType or an unmapped value
        // throws a NullPointerException; a null size counts as 0 for encodedSize.
        return with(attachmentRepresentation) {
            ComposeAttachmentRepresentation(
                name = name,
                id = id,
                contentType = contentType,
                size = size,
                encodedSize = attachmentHelper.calculateBase64Size(attachmentRepresentation.size ?: 0L),
                uri = uriParser.parseUriString(attachmentUri),
                localUri = uriParser.parseUriString(attachmentUri),
                thumbnailUri = uriParser.parseUriString(thumbnailUri),
                uuid = UUID.randomUUID().toString(),
                attachmentSource = AttachmentSource.fromInt(draftSourceType!!.value)!!,
                status = AttachmentStatus.DOWNLOADED,
            )
        }
    }

    private fun loadDraftMailBodyText(mail: DraftRepresentation): String {
        val localFileContent: String? = if (hasLocalBodyUri(mail)) readFileContent(mail) else null
        return localFileContent.orEmpty()
    }

    private fun hasLocalBodyUri(draft: DraftRepresentation): Boolean {
        // Only file: URIs, as produced by File.toURI in MailBodyPersister, count as local; a null,
        // empty or other-scheme bodyUri makes the body load as an empty string.
        return !draft.bodyUri.isNullOrEmpty() && draft.bodyUri!!.startsWith("file:")
    }

    private fun readFileContent(draft: DraftRepresentation): String? {
        // Reached only after hasLocalBodyUri, so the !! holds; URI.create still throws
        // IllegalArgumentException for a malformed string.
        val bodyFileUri = URI.create(draft.bodyUri!!)
        return fileWrapper.readFileText(bodyFileUri)
    }
}
