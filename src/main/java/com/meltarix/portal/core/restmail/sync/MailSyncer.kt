/*
 * Routes sync requests for an account and folder to the FolderSync that handles that kind of
 * folder. The constructor builds a base sync, a draft sync and a smart-folder sync and stores them
 * in folderSyncs under string keys. It then merges in the injected virtualFolderSyncs map. Each
 * public entry point turns the Account into a MailSyncAccount and looks up IMAP folders through
 * folderRepository. Virtual folders go to the VIRTUAL_FOLDER entry. preSync, sync and loadMore are
 * then passed on to the chosen FolderSync.
 */
package com.meltarix.portal.core.restmail.sync

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.mailsync.sync.SmartFolderSync
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.trackingcrashes.CrashManager
import dagger.Lazy
import kotlin.jvm.JvmSuppressWildcards
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Rest support for sync.
 */
@JvmSuppressWildcards
class MailSyncer(
        private val folderRepository: FolderRepository,
        mailRepository: MailRepository,
        mailSyncRepository: MailSyncRepository,
        applicationContext: Context,
        trackerHelper: Tracker,
        mailSyncExceptionHandler: MailSyncExceptionHandler,
        inboxAdDeleter: InboxAdDeleter,
        draftOperationEnqueuer: DraftOperationEnqueuer,
        searchRequestExecutor: SearchRequestExecutor,
        private val featureManager: FeatureManager,
        draftRepo: DraftRepo,
        private val crashManager: CrashManager,
        messageNotificationManager: MessageNotificationManager,
        virtualFolderSyncs: MutableMap<String, BaseVirtualFolderSync>,
        mailQuotaRepo: MailQuotaRepo,
        commandFactory: CommandFactory,
        textBodyDownloader: TextBodyDownloader,
        private val mailDatabase: MailDatabase,
        problemTracker: PushProblemTracker,
        syncChangeSetCalculator: SyncChangeSetCalculator,
        restMessageHeaderPersister: RestMessageHeaderPersister,
        private val virtualFolderRepository: VirtualFolderRepository,
        preferences: Preferences,
        mailSyncModuleAdapter: Lazy<MailSyncModuleAdapter>,
        downloadSmartFolderMessagesHeadersCommand: Lazy<DownloadSmartFolderMessagesHeadersCommand>,
        getSmartFolderMessageIdsCommand: Lazy<GetSmartFolderMessageIdsCommand>
) {

    /**
     * Keyed by the companion constants, filled only in init and shared by every entry point.
     * Lookups use !!, so syncing a folder type whose key has no entry throws NullPointerException.
     */
    internal val folderSyncs = mutableMapOf<String, FolderSync>()

    init {

        // Handles every folder type that provideSuitableFolderSync does not map to a dedicated
        // key.
        val sync = BaseFolderSync.createBaseFolderSync(
                applicationContext,
                folderRepository,
                mailRepository,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                searchRequestExecutor,
                messageNotificationManager,
                commandFactory,
                syncChangeSetCalculator,
                trackerHelper,
                featureManager,
                textBodyDownloader,
                restMessageHeaderPersister,
                problemTracker,
                crashManager,
                preferences,
                mailSyncModuleAdapter.get())
        folderSyncs[BASE_FOLDER] = sync

        val draftSync = DraftSync.createDraftSync(
                applicationContext,
                mailRepository,
                folderRepository,
                trackerHelper,
                syncChangeSetCalculator,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                draftOperationEnqueuer,
                searchRequestExecutor,
                featureManager,
                draftRepo,
                crashManager,
                messageNotificationManager,
                mailQuotaRepo,
                commandFactory,
                textBodyDownloader,
                restMessageHeaderPersister,
                problemTracker,
                preferences,
                mailSyncModuleAdapter.get())
        folderSyncs[DRAFT_FOLDER] = draftSync

        // Serves all Folder.VirtualFolder requests; the two lazy commands are resolved here, at
        // construction, not on first use.
        folderSyncs[VIRTUAL_FOLDER] = SmartFolderSync.create(
                applicationContext,
                mailSyncRepository,
                syncChangeSetCalculator,
                trackerHelper,
                virtualFolderRepository,
                restMessageHeaderPersister,
                mailSyncModuleAdapter.get(),
                downloadSmartFolderMessagesHeadersCommand.get(),
                getSmartFolderMessageIdsCommand.get()
        )

        // Runs last, so an injected entry with a matching key replaces one built above. The
        // Newsletter, General, Social, Orders and Favorites keys exist only if this map supplies
        // them.
        folderSyncs.putAll(virtualFolderSyncs)
    }

    /**
     * Returns false when an IMAP folder has no stored mail folder; virtual folders skip that
     * lookup and go straight to the smart-folder sync.
     */
    fun preSync(account: Account, folder: Folder): Boolean {
        Timber.v("preSync started for folder %s", folder)
        val mailSyncAccount = account.toMailSyncAccount()
        return when (folder) {
            is Folder.VirtualFolder -> folderSyncs[VIRTUAL_FOLDER]!!.preSync(mailSyncAccount, folder)
            is Folder.ImapFolder ->
                folderRepository.getMailFolder(folder)?.let { mailFolder ->
                    provideSuitableFolderSync(mailFolder.type)!!.preSync(mailSyncAccount, folder)
                } ?: false
        }
    }

    fun sync(account: Account, folder: Folder) {
        val mailSyncAccount = account.toMailSyncAccount()

        // A virtual folder with no stored entity is ignored.
        if (folder is Folder.VirtualFolder) {
            val virtualFolderEntity = virtualFolderRepository.getVirtualFolder(folder)
            virtualFolderEntity?.let {
                // With ONE_INBOX on for this account, opening the General smart folder syncs every
                // smart folder of the account, not just this one.
                if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX) &&
                        virtualFolderEntity.virtualFolderType is FolderType.SmartFolder.General) {
                    // Blocks the calling thread until all of those syncs finish, because sync
                    // itself is not a suspend function.
                    runBlocking {
                        loadOneInboxFolders(mailSyncAccount)
                    }
                } else {
                    folderSyncs[VIRTUAL_FOLDER]!!.sync(mailSyncAccount, folder)
                }
            }
        } else if (folder is Folder.ImapFolder) {
            // An IMAP folder with no stored mail folder is skipped without error; the account
            // check runs before any folder sync is started.
            folderRepository.getMailFolder(folder)?.let { mailFolder ->
                FolderNotFoundResponseHelper.verifyFolderMatchesAccount(crashManager, mailSyncAccount, mailFolder)
                // Any type for which "is Favorites" holds is replaced by the Favorites object
                // itself, because the when in provideSuitableFolderSync matches by equality.
                provideSuitableFolderSync(if (mailFolder.type is FolderType.Filter.Favorites) FolderType.Filter.Favorites else mailFolder.type)!!.sync(mailSyncAccount, folder)
            }
        }
    }

    /**
     * Carries only the account's id and uuid into the sync layer.
     */
    private fun Account.toMailSyncAccount() = MailSyncAccount(id, uuid)

    /**
     * Reads only the first emission of the flow, which is the folder list at call time, and syncs
     * each folder in turn on the caller's coroutine. For example, folders General, Social and
     * UndefinedSmartFolder lead to two syncs, because the undefined one and any non-smart type are
     * filtered out.
     */
    internal suspend fun loadOneInboxFolders(account: MailSyncAccount) {
        val smartFolders = virtualFolderRepository.getVirtualFoldersFlow(account.accountUuid)
                .first().filter { it.virtualFolderType is FolderType.SmartFolder
                        && it.virtualFolderType !=  FolderType.SmartFolder.UndefinedSmartFolder }
        smartFolders.forEach {
            folderSyncs[VIRTUAL_FOLDER]!!.sync(account, it.toVirtualFolder())
        }
    }

    /**
     * Uses the same routing as sync, but without the One Inbox fan-out, the account check or the
     * Favorites normalisation; unknown IMAP folders are ignored.
     */
    fun loadMore(account: Account, folder: Folder) {
        val mailSyncAccount = account.toMailSyncAccount()
        if (folder is Folder.VirtualFolder) {
            folderSyncs[VIRTUAL_FOLDER]!!.loadMore(mailSyncAccount, folder)
        } else if (folder is Folder.ImapFolder) {
            folderRepository.getMailFolder(folder)?.let { mailFolder ->
                provideSuitableFolderSync(mailFolder.type)!!.loadMore(mailSyncAccount, folder)
            }
        }
    }

    /**
     * For example, Drafts returns the draft sync built in init. Orders returns whatever the
     * injected map stored under ORDERS_FOLDER, or null if nothing was stored. Any unlisted type
     * falls back to the base sync.
     */
    fun provideSuitableFolderSync(folderType: FolderType): FolderSync? {
        Timber.v("provideSuitableFolderSync %s", folderType)
        return when (folderType) {
            FolderType.Filter.Favorites -> folderSyncs[FAVORITES_FOLDER]
            FolderType.SmartFolder.Newsletter -> folderSyncs[NEWSLETTER_FOLDER]
            FolderType.SmartFolder.General -> folderSyncs[GENERAL_FOLDER]
            FolderType.SmartFolder.Social -> folderSyncs[SOCIAL_MEDIA_FOLDER]
            FolderType.ImapFolder.Drafts -> folderSyncs[DRAFT_FOLDER]
            FolderType.SmartFolder.Orders -> folderSyncs[ORDERS_FOLDER]
            else -> folderSyncs[BASE_FOLDER]
        }
    }

    /**
     * BASE and DRAFT are private because only init stores them; the other keys are public, so the
     * injected map can be keyed with the same strings.
     */
    companion object {
        private const val BASE_FOLDER = "base_folder"
        private const val DRAFT_FOLDER = "draft_folder"
        const val VIRTUAL_FOLDER = "virtual_folder"
        const val NEWSLETTER_FOLDER = "newsletter_folder"
        const val FAVORITES_FOLDER = "favorites_folder"
        const val SOCIAL_MEDIA_FOLDER = "social_media_folder"
        const val GENERAL_FOLDER = "general_folder"
        const val ORDERS_FOLDER = "orders_folder"
    }
}
