package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI

/**
 * @param draftHandler draftsync module entrypoint
 * @param restMailEntityCreator to generate the mail to be queued
 * @param outboxRepo entry point to the outboxsync module database
 * @param outboxRepresentationConverter to convert the compose models to outbox representation
 * @param outboxSyncWorkerEnqueuer to trigger a sync
 */
internal class MailSender(
    private val draftHandler: DraftHandler,
    private val restMailEntityCreator: RestMailEntityCreator,
    private val outboxRepo: OutboxRepo,
    private val outboxRepresentationConverter: OutboxRepresentationConverter,
    private val outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer
) {

    /**
     * Sends a new mail. This includes the following steps:
     * 1. Get the last versions of the draft attachments.
     * 2. Construct the mail representations.
     * 3. Save the new mail representations to local storage.
     * 4. Delete the draft.
     * 5. Trigger the outbox synchronization.
     */
    suspend fun sendMail(
        composeMailRepresentation: ComposeMailRepresentation,
        attachments: List<ComposeAttachmentRepresentation>,
        quotedMail: QuotedMail? = null
    ) {
        // Runs on the IO dispatcher because the draft, outbox repo and conversion calls below are
        // made as plain calls inside it.
        withContext(Dispatchers.IO) {
            // This step comes first so the outbox attachments are built from the latest draft
            // versions rather than from the list the caller passed in.
            val updatedDraftAttachments = draftHandler.getUpdatedAttachments(composeMailRepresentation, attachments)

            val restOutbox =
                restMailEntityCreator.createOutboxRepresentation(composeMailRepresentation, quotedMail)

            val restOutboxAttachments = updatedDraftAttachments.map { attachment ->
                outboxRepresentationConverter.convertToAttachmentRepresentation(attachment)
            }

            // The outbox copy is saved before the draft is deleted. If saving throws, the rest of
            // the block is skipped and the draft is kept.
            outboxRepo.saveMail(restOutbox, restOutboxAttachments)

            /**
             * After successfully saving a new mail to the outboxsync module
             * the last draft version is removed.
             */
            draftHandler.deleteDraft(
                composeMailRepresentation,
                attachments,
                resetRefId = false
            )

            // Enqueued only after the mail is saved, so the sync worker can find it for this
            // account.
            outboxSyncWorkerEnqueuer.enqueue(restOutbox.accountId)
        }
    }

    /**
     * @param encryptedFileUri where the encrypted "message content" of the MIME mail have been written.
     */
    suspend fun sendPgpMail(
        encryptedFileUri: URI,
        composeMailRepresentation: ComposeMailRepresentation,
        quotedMail: QuotedMail? = null
    ) {
        withContext(Dispatchers.IO) {
            val restOutbox =
                restMailEntityCreator.createPgpOutboxRepresentation(composeMailRepresentation, encryptedFileUri, quotedMail)

            // No attachment list is passed here. The encrypted file named by encryptedFileUri
            // carries the message content.
            outboxRepo.saveMail(restOutbox, emptyList())

            outboxSyncWorkerEnqueuer.enqueue(restOutbox.accountId)
        }
    }
}
