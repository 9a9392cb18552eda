/*
 * Adapts the shared folder sync to the drafts folder through two hooks of BaseFolderSync. Both
 * hooks read the account's drafts from DraftRepo. protectedRemoteUids hands the base class the
 * converted remote uids of each draft that is not yet SYNCED and has a uid. onSynced first runs
 * the base class's work and then asks DraftOperationEnqueuer to upload each PENDING draft that has
 * an id. All other constructor arguments go straight to BaseFolderSync, and createDraftSync builds
 * an instance from a wider set of dependencies than the constructor takes.
 */
package com.meltarix.portal.core.restmail.sync

import android.content.Context
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.trackingcrashes.CrashManager

/**
 * Sync of the drafts folder: like any folder, except that a draft the user still edits on this
 * device (a local draft not yet saved on the service) keeps its row, and local drafts waiting for
 * their upload are queued again once the service answered.
 */
class DraftSync(
    folderRepository: FolderRepository,
    mailRepository: MailRepository,
    mailCommunicatorProvider: () -> MailCommunicatorProvider,
    syncChangeSetCalculator: SyncChangeSetCalculator,
    restMessageHeaderPersister: RestMessageHeaderPersister,
    mailSyncExceptionHandler: MailSyncExceptionHandler,
    messageNotificationManager: MessageNotificationManager,
    inboxAdDeleter: InboxAdDeleter,
    problemTracker: PushProblemTracker,
    preferences: Preferences,
    mailSyncModuleAdapter: MailSyncModuleAdapter,
    private val draftRepo: DraftRepo,
    private val draftOperationEnqueuer: DraftOperationEnqueuer,
) : BaseFolderSync(
    folderRepository,
    mailRepository,
    mailCommunicatorProvider,
    syncChangeSetCalculator,
    restMessageHeaderPersister,
    mailSyncExceptionHandler,
    messageNotificationManager,
    inboxAdDeleter,
    problemTracker,
    preferences,
    mailSyncModuleAdapter
) {

    /**
     * Reads the account's drafts anew on each call and keeps those whose pendingSyncState is
     * anything but SYNCED. mapNotNull then drops drafts without a uid. Each kept uid is parsed by
     * parseMailId and then passed through addBackPathsToMailId, and the base class decides how the
     * list is used. Example: drafts (SYNCED, "a"), (PENDING, "b") and (PENDING, null) give a
     * one-entry list holding the converted "b". An account with no drafts gives an empty list.
     */
    override fun protectedRemoteUids(account: MailSyncAccount): List<String> =
        draftRepo.getDrafts(account.accountId)
            .filter { it.pendingSyncState != DraftSyncState.SYNCED }
            .mapNotNull { draft -> draft.uid?.let { MailUriHelper.addBackPathsToMailId(MailUriHelper.parseMailId(it)) } }

    /**
     * Called once a folder sync has gone through. The draft work happens only after the base step,
     * so a failure in super.onSynced means no upload is queued in that run.
     */
    override fun onSynced(account: MailSyncAccount, folder: Folder.ImapFolder, mailFolder: MailFolder, hasNewMails: Boolean) {
        // Keeps the base class's handling of the synced folder, such as new-mail handling driven
        // by hasNewMails. Dropping this call would skip it for the drafts folder.
        super.onSynced(account, folder, mailFolder, hasNewMails)
        // Queues only PENDING drafts, which is a narrower set than the one protectedRemoteUids
        // keeps (anything not SYNCED). Drafts in another unsynced state therefore stay in the
        // protected list but are not uploaded here. Drafts without a draftId are skipped. There is
        // no deduplication, so each PENDING draft gives one enqueueUpload call per sync. Example:
        // PENDING drafts with ids 7 and null lead to a single enqueueUpload(accountId, 7).
        draftRepo.getDrafts(account.accountId)
            .filter { it.pendingSyncState == DraftSyncState.PENDING }
            .forEach { draft -> draft.draftId?.let { draftOperationEnqueuer.enqueueUpload(account.accountId, it) } }
    }

    /**
     * The communicator provider is passed as a lambda that reads the application component each
     * time it is invoked. The lookup therefore happens when the sync calls it, not when DraftSync
     * is built.
     */
    companion object {
        /**
         * Only the arguments named in the DraftSync call below reach the instance. The suppression
         * silences the warnings about the other parameters and about the length of the list.
         */
        @Suppress("UNUSED_PARAMETER", "LongParameterList")
        fun createDraftSync(
            applicationContext: Context,
            mailRepository: MailRepository,
            folderRepository: FolderRepository,
            trackerHelper: Tracker,
            syncChangeSetCalculator: SyncChangeSetCalculator,
            inboxAdDeleter: InboxAdDeleter,
            mailSyncExceptionHandler: MailSyncExceptionHandler,
            draftOperationEnqueuer: DraftOperationEnqueuer,
            searchRequestExecutor: SearchRequestExecutor,
            featureManager: FeatureManager,
            draftRepo: DraftRepo,
            crashManager: CrashManager,
            messageNotificationManager: MessageNotificationManager,
            mailQuotaRepo: MailQuotaRepo,
            commandFactory: CommandFactory,
            textBodyDownloader: TextBodyDownloader,
            restMessageHeaderPersister: RestMessageHeaderPersister,
            problemTracker: PushProblemTracker,
            preferences: Preferences,
            mailSyncModuleAdapter: MailSyncModuleAdapter
        ) = DraftSync(
            folderRepository,
            mailRepository,
            { ComponentProvider.getApplicationComponent().mailCommunicatorProvider },
            syncChangeSetCalculator,
            restMessageHeaderPersister,
            mailSyncExceptionHandler,
            messageNotificationManager,
            inboxAdDeleter,
            problemTracker,
            preferences,
            mailSyncModuleAdapter,
            draftRepo,
            draftOperationEnqueuer
        )
    }
}
