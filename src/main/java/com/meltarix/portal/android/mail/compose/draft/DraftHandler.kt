package com.meltarix.portal.android.mail.compose.draft

import androidx.core.net.toFile
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import timber.log.Timber

/**
 * The compose screen's side of the draft sync module: opens a stored draft, saves the mail being written as a draft,
 * hands its stored attachments to the sender and removes the draft again.
 */
internal class DraftHandler(
    private val draftRepo: DraftRepo,
    private val draftRepresentationConverter: DraftRepresentationConverter
) {

    /** The draft being edited; null until the mail is first saved (or after a discard). */
    var draftId: Long? = null

    private fun currentDraftId(composeMailRepresentation: ComposeMailRepresentation): Long? =
        draftId ?: composeMailRepresentation.composeMailData.draftMailId

    /**
     * The stored draft [draftId] with its attachments, as the compose screen shows them ([fromIdentity]
     * its sender); from now on saving updates this draft.
     */
    fun loadDraft(draftId: Long, fromIdentity: ComposeIdentity): Pair<ComposeMailRepresentation, List<ComposeAttachmentRepresentation>> {
        val draft = draftRepo.getDraft(draftId) ?: throw IllegalArgumentException("No draft $draftId")
        this.draftId = draftId
        return draftRepresentationConverter.convertFromDraftRepresentation(draft, fromIdentity) to
            draftRepo.getAttachments(draftId).map(draftRepresentationConverter::convertFromAttachmentRepresentation)
    }

    /** Stores the mail as the newest revision of its draft and returns the draft id. */
    fun saveDraft(
        composeMailRepresentation: ComposeMailRepresentation,
        attachments: List<ComposeAttachmentRepresentation>,
        quotedMail: QuotedMail? = null
    ): Long {
        val mail = composeMailRepresentation.copy(
            composeMailData = composeMailRepresentation.composeMailData.copy(draftMailId = currentDraftId(composeMailRepresentation))
        )
        val id = draftRepo.saveDraft(
            draftRepresentationConverter.convertToDraftRepresentation(mail, quotedMail),
            attachments.map(draftRepresentationConverter::convertToAttachmentRepresentation)
        )
        draftId = id
        return id
    }

    /**
     * The attachments as the draft last stored them (matched by name and size), so the sender uses
     * the stored copies; attachments added since then are taken as given.
     */
    fun getUpdatedAttachments(
        composeMailRepresentation: ComposeMailRepresentation,
        attachments: List<ComposeAttachmentRepresentation>
    ): List<ComposeAttachmentRepresentation> {
        val id = currentDraftId(composeMailRepresentation) ?: return attachments
        val stored = draftRepo.getAttachments(id).map(draftRepresentationConverter::convertFromAttachmentRepresentation)
        return attachments.map { attachment ->
            stored.firstOrNull { it.name == attachment.name && it.size == attachment.size } ?: attachment
        }
    }

    /**
     * Removes the draft. With [resetRefId] the screen starts a new draft on its next save and the
     * local attachment copies are deleted too; without it (the mail was sent) they stay for the
     * outbox.
     */
    fun deleteDraft(
        composeMailRepresentation: ComposeMailRepresentation,
        attachments: List<ComposeAttachmentRepresentation>,
        resetRefId: Boolean = true
    ) {
        currentDraftId(composeMailRepresentation)?.let(draftRepo::deleteDraft)
        if (resetRefId) {
            draftId = null
            attachments
                .filter { it.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM && it.localUri.scheme == "file" }
                .forEach { attachment ->
                    if (!attachment.localUri.toFile().delete()) {
                        Timber.w("Could not delete the attachment copy %s", attachment.name)
                    }
                }
        }
    }
}
