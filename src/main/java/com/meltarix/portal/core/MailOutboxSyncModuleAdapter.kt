/*
 * Connects the outbox sync module to the app. It reports handled crashes tagged outbox sync and
 * switches the outbox folder's refreshing state. Mails that cannot go out become drafts through
 * the converter and the lazily created DraftRepo. Submission and suggestion services are built on
 * the account's authenticated session. The outbox and drafts folders are looked up anew through
 * FolderRepository on each call, so a missing folder leaves the state or the intent unchanged.
 */
package com.meltarix.portal.core

import android.content.Context
import android.content.Intent
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.HostActivity
import dagger.Lazy
import javax.inject.Inject

/**
 * The app's side of the outbox sync module: the account's submission and suggestion services on
 * its session, the outbox folder's refreshing state in the mail list, unsendable mails kept as
 * drafts, and the drafts folder to open from the failure notification.
 * Parked: FolderRepository and HostActivity are not in the build yet.
 */
class MailOutboxSyncModuleAdapter @Inject constructor(
    private val context: Context,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val draftRepo: Lazy<DraftRepo>,
    private val outboxToDraftRepresentationConverter: OutboxToDraftRepresentationConverter,
    private val folderRepository: FolderRepository,
    private val appMonProxy: MailAppMonProxy,
    private val crashManager: CrashManager
) : OutboxSyncModuleAdapter {

    override fun reportHandledCrash(throwable: Throwable) {
        crashManager.submitHandledCrash(throwable, "outbox sync")
    }

    override fun setOutboxIsRefreshing(accountId: Long, refreshing: Boolean) {
        // When the account has no outbox folder, the update is skipped without error.
        folderRepository.getFolder(accountId, FolderType.ImapFolder.Outbox)
            ?.let { folderRepository.updateFolderIsRefreshing(it, refreshing) }
    }

    override fun saveAsDraft(
        outboxMailRepresentation: OutboxMailRepresentation,
        attachmentRepresentations: List<OutboxAttachmentRepresentation>
    ) {
        // DraftRepo is first resolved here, on the first unsendable mail; mail and attachments are
        // converted separately and saved together.
        draftRepo.get().saveDraft(
            outboxToDraftRepresentationConverter.toDraftRepresentation(outboxMailRepresentation),
            outboxToDraftRepresentationConverter.toAttachmentRepresentations(attachmentRepresentations)
        )
    }

    override fun getSuggestionCommunicator(accountId: Long) = SuggestionCommunicator(
        mailCommunicatorProvider.getAuthenticatedMailService(accountId, SuggestionCommunicator.SuggestionService::class.java)
    )

    override fun getMailSubmissionCommunicator(accountId: Long) = MailSubmissionCommunicator(
        mailCommunicatorProvider.getAuthenticatedMailService(accountId, MailSubmissionCommunicator.MailSubmissionService::class.java)
    )

    /**
     * Null when the account has no outbox folder.
     */
    override fun getOutboxFolderId(accountId: Long): Long? =
        folderRepository.getFolder(accountId, FolderType.ImapFolder.Outbox)?.folderId

    /**
     * NEW_TASK lets the intent start from a context that is not an activity, such as a
     * notification, and CLEAR_TOP reuses an existing HostActivity instead of stacking another one.
     */
    override fun getDraftFolderIntent(accountId: Long): Intent =
        Intent(context, HostActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(EXTRA_ACCOUNT_ID, accountId)
            .apply {
                // Without a drafts folder only the account id goes into the intent.
                folderRepository.getFolder(accountId, FolderType.ImapFolder.Drafts)?.let { putExtra(EXTRA_FOLDER, it) }
            }

    private companion object {
        /**
         * These key names must match what the receiving screen reads, or the drafts link from the
         * notification loses its account and folder.
         */
        const val EXTRA_ACCOUNT_ID = "MailListFragment.AccountId"
        const val EXTRA_FOLDER = "MailListFragment.Folder"
    }
}
