/*
 * Removes drafts from the draft store and keeps a snapshot of each in memory so it can be
 * restored. deleteMails stores the draft, its attachments and its body file bytes in deletedDrafts
 * before deleting it. undoDeletion takes that snapshot out, writes the bytes back and saves a copy
 * with its ids cleared. Because the map is the only shared state, undo works only on the same
 * instance that deleted.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import android.net.Uri
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.ui.maillist.DeleteAction
import java.io.File
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Deletes drafts from the drafts folder. Until the swipe's undo is gone, each deleted draft is kept
 * here with its attachments and the contents of its local body files, so that undo can store it
 * again (as a new draft that is uploaded anew).
 */
class DraftsDeletionActionHandler @Inject constructor(
    private val draftRepo: DraftRepo,
) : DeleteAction {

    private class DeletedDraft(
        val draft: DraftRepresentation,
        val attachments: List<AttachmentRepresentation>,
        val bodyFiles: Map<String, ByteArray>,
    )

    private val deletedDrafts = mutableMapOf<Long, DeletedDraft>()

    override suspend fun deleteMails(mailIds: Set<Long>, accountId: Long) {
        /**
         * A draft that belongs to another account, or that is already gone, is skipped without a
         * snapshot, so a later undo for it does nothing.
         */
        mailIds.forEach { draftId ->
            val draft = draftRepo.getDraft(draftId)?.takeIf { it.accountId == accountId } ?: return@forEach
            synchronized(deletedDrafts) {
                deletedDrafts[draftId] = DeletedDraft(draft, draftRepo.getAttachments(draftId), readBodyFiles(draft))
            }
            draftRepo.deleteDraft(draftId)
        }
    }

    override suspend fun undoDeletion(mailIds: List<Long>, folderId: Long, starredMails: List<Long>) {
        mailIds.forEach { draftId ->
            val deleted = synchronized(deletedDrafts) { deletedDrafts.remove(draftId) } ?: return@forEach
            // Files are written back before saveDraft, so the saved draft's body URIs find their
            // content again. A URI that is not a file path yields no File and is skipped.
            deleted.bodyFiles.forEach { (uri, content) -> fileOf(uri)?.writeBytes(content) }
            draftRepo.saveDraft(deleted.draft.copy(draftId = null, uid = null), deleted.attachments)
        }
    }

    private fun readBodyFiles(draft: DraftRepresentation): Map<String, ByteArray> =
        listOfNotNull(draft.bodyUri, draft.quotedMailUri).mapNotNull { uri ->
            try {
                fileOf(uri)?.takeIf { it.exists() }?.let { uri to it.readBytes() }
            } catch (e: IOException) {
                Timber.w(e, "Could not keep draft body %s for undo", uri)
                null
            }
        }.toMap()

    /**
     * Only file-scheme URIs map to a File. Content and other schemes give null, so their bodies
     * are neither kept nor restored.
     */
    private fun fileOf(uri: String): File? =
        Uri.parse(uri).takeIf { it.scheme == "file" }?.path?.let(::File)
}
