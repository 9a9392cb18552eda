package com.meltarix.portal.android.mail.draftsync

import android.net.Uri
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Entry point to the drafts for other modules. Every save stores a new revision and queues its
 * upload to the account's drafts folder; once a revision is on the server the older revisions and
 * the server's older copy are removed.
 */
class DraftRepo(
    private val draftDao: DraftDao,
    private val draftAttachmentDao: DraftAttachmentDao,
    private val draftSizeCalculator: DraftSizeCalculator,
    private val draftStorageHandler: DraftStorageHandler,
    private val draftNetworkExecutor: DraftNetworkExecutor,
    private val draftOperationEnqueuer: DraftOperationEnqueuer
) {

    private val changes = MutableStateFlow(0L)

    /** Counts the saves and deletions of drafts, so that lists of drafts know when to reload. */
    val draftChanges: StateFlow<Long> = changes

    /**
     * Stores [draft] as the newest revision of its draft (a new draft when it has no stored id) and
     * returns the draft id. A draft too big for the mailbox stays local with that state.
     */
    fun saveDraft(draft: DraftRepresentation, attachments: List<AttachmentRepresentation>): Long = synchronized(this) {
        val draftId = draft.draftId?.takeIf { draftDao.getDraft(it) != null }
            ?: draftDao.insertDraft(Draft(accountId = draft.accountId, remoteUid = draft.uid))
        val draftAttachments = attachments.map(::toDraftAttachment)
        val revision = toRevision(draftId, draft)
        val state = draftSizeCalculator.getExpectedDraftSyncState(draft.accountId, revision, draftAttachments)
        draftDao.insertRevisionWithAttachments(revision.copy(syncState = state), draftAttachments)
        if (state == DraftSyncState.PENDING) {
            draftOperationEnqueuer.enqueueUpload(draft.accountId, draftId)
        }
        changes.value++
        return draftId
    }

    /** The draft's latest revision, null when the draft does not exist. */
    fun getDraft(draftId: Long): DraftRepresentation? {
        val draft = draftDao.getDraft(draftId) ?: return null
        return draftDao.getRevisions(draftId).firstOrNull()?.let { toRepresentation(draft, it) }
    }

    /** The attachments of the draft's latest revision. */
    fun getAttachments(draftId: Long): List<AttachmentRepresentation> {
        val revision = draftDao.getRevisions(draftId).firstOrNull() ?: return emptyList()
        return draftAttachmentDao.getAttachmentsForRevision(revision.id).map(::toRepresentation)
    }

    /** The account's drafts, latest saved first. */
    fun getDrafts(accountId: Long): List<DraftRepresentation> =
        draftDao.getLatestRevisions(accountId).mapNotNull { revision ->
            draftDao.getDraft(revision.draftId)?.let { toRepresentation(it, revision) }
        }

    /** Removes the draft with its files here, and its copy on the server. */
    fun deleteDraft(draftId: Long): Unit = synchronized(this) {
        val draft = draftDao.getDraft(draftId) ?: return
        draftDao.getRevisions(draftId).forEach(::deleteBodyFiles)
        draftDao.deleteDraft(draftId)
        draft.remoteUid?.let { draftOperationEnqueuer.enqueueRemoteDeletion(draft.accountId, draftId, it) }
        changes.value++
    }

    /**
     * Uploads the draft's latest revision unless it is already on the server. Network trouble asks
     * for a retry once connected; a refusal is kept as the revision's state.
     */
    internal fun uploadLatestRevision(draftId: Long): OperationResult {
        val draft = draftDao.getDraft(draftId) ?: return OperationResult.SUCCESS()
        val revisions = draftDao.getRevisions(draftId)
        val latest = revisions.firstOrNull() ?: return OperationResult.SUCCESS()
        if (latest.syncState == DraftSyncState.SYNCED) return OperationResult.SUCCESS()

        val result = try {
            draftNetworkExecutor.uploadDraft(draft.accountId, latest, draftAttachmentDao.getAttachmentsForRevision(latest.id))
        } catch (e: IOException) {
            return OperationResult.RETRY("Draft upload failed", e, scheduleForInternet = true)
        }
        if (result.state != DraftSyncState.SYNCED) {
            draftDao.updateSyncState(latest.id, result.state)
            return OperationResult.FAILED("Draft upload refused: ${result.state}")
        }

        // The server's id is stored before the state, so a SYNCED draft always carries it. A draft
        // deleted here during its upload had no id to delete on the server, so its new copy goes.
        synchronized(this) {
            if (draftDao.getDraft(draftId) == null) {
                result.remoteUid?.let { draftOperationEnqueuer.enqueueRemoteDeletion(draft.accountId, draftId, it) }
                return OperationResult.SUCCESS()
            }
            draftDao.setRemoteUid(draftId, result.remoteUid)
        }
        draftDao.updateSyncState(latest.id, result.state)
        revisions.drop(1).forEach { older ->
            deleteBodyFiles(older)
            draftDao.deleteRevision(older.id)
        }
        val previousUid = draft.remoteUid
        if (previousUid != null && previousUid != result.remoteUid) {
            draftOperationEnqueuer.enqueueRemoteDeletion(draft.accountId, draftId, previousUid)
        }
        return OperationResult.SUCCESS()
    }

    internal fun deleteRemoteDraft(accountId: Long, remoteUid: String): OperationResult =
        try {
            if (draftNetworkExecutor.deleteDraft(accountId, remoteUid)) {
                OperationResult.SUCCESS()
            } else {
                OperationResult.FAILED("Remote draft deletion refused")
            }
        } catch (e: IOException) {
            OperationResult.RETRY("Remote draft deletion failed", e, scheduleForInternet = true)
        }

    private fun deleteBodyFiles(revision: Revision) {
        listOfNotNull(revision.bodyUri, revision.quotedMailUri)
            .filter { it.startsWith("file:") }
            .forEach { uri ->
                if (!draftStorageHandler.deleteBodyFile(Uri.parse(uri)).success) {
                    Timber.w("Could not delete draft body file %s", uri)
                }
            }
    }

    private fun toRevision(draftId: Long, draft: DraftRepresentation) = Revision(
        draftId = draftId,
        timeSaved = draft.timeSaved,
        syncState = draft.pendingSyncState,
        bodyUri = draft.bodyUri,
        quotedMailUri = draft.quotedMailUri,
        subject = draft.subject,
        senderRealName = draft.senderRealName,
        senderMail = draft.senderMail,
        searchSnippet = draft.searchSnippet,
        to = draft.to,
        cc = draft.cc,
        bcc = draft.bcc,
        priority = draft.priority,
        dispositionNotificationRequested = draft.dispositionNotificationRequested
    )

    private fun toRepresentation(draft: Draft, revision: Revision) = DraftRepresentation(
        draftId = draft.id,
        accountId = draft.accountId,
        uid = draft.remoteUid,
        timeSaved = revision.timeSaved,
        pendingSyncState = revision.syncState,
        bodyUri = revision.bodyUri,
        quotedMailUri = revision.quotedMailUri,
        subject = revision.subject,
        senderRealName = revision.senderRealName,
        senderMail = revision.senderMail,
        searchSnippet = revision.searchSnippet,
        to = revision.to,
        cc = revision.cc,
        bcc = revision.bcc,
        priority = revision.priority,
        dispositionNotificationRequested = revision.dispositionNotificationRequested
    )

    private fun toDraftAttachment(attachment: AttachmentRepresentation) = DraftAttachment(
        revisionId = 0,
        attachmentUri = attachment.attachmentUri,
        name = attachment.name,
        thumbnailUri = attachment.thumbnailUri,
        size = attachment.size,
        contentType = attachment.contentType,
        sourceType = attachment.draftSourceType
    )

    private fun toRepresentation(attachment: DraftAttachment) = AttachmentRepresentation(
        id = attachment.id,
        attachmentUri = attachment.attachmentUri,
        name = attachment.name,
        thumbnailUri = attachment.thumbnailUri,
        size = attachment.size ?: 0L,
        contentType = attachment.contentType,
        draftSourceType = attachment.sourceType
    )

    /**
     * Removes the account's drafts with their files from this device only (the account leaves the
     * app); their copies on the server stay.
     */
    fun deleteLocalDrafts(accountId: Long) {
        draftDao.getLatestRevisions(accountId).map { it.draftId }.forEach { draftId ->
            draftDao.getRevisions(draftId).forEach(::deleteBodyFiles)
            draftDao.deleteDraft(draftId)
        }
        changes.value++
    }
}
