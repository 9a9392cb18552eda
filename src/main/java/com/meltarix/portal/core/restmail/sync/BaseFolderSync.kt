package com.meltarix.portal.core.restmail.sync

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.trackingcrashes.CrashManager
import java.net.HttpURLConnection
import timber.log.Timber

/**
 * Sync of a stored mail folder: the folder's newest mails (as many as are shown, at least a
 * page) are loaded from the service, new ones stored, known ones updated, and stored ones the
 * service no longer lists within that window removed. The folder's ETag makes an unchanged folder
 * answer 304, and nothing is stored then. New unread inbox mails are notified; the text bodies of
 * the newest mails are loaded for the full-text search. Loading more widens the window by a page.
 */
open class BaseFolderSync(
    protected val folderRepository: FolderRepository,
    protected val mailRepository: MailRepository,
    private val mailCommunicatorProvider: () -> MailCommunicatorProvider,
    private val syncChangeSetCalculator: SyncChangeSetCalculator,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val mailSyncExceptionHandler: MailSyncExceptionHandler,
    private val messageNotificationManager: MessageNotificationManager,
    private val inboxAdDeleter: InboxAdDeleter,
    private val problemTracker: PushProblemTracker,
    protected val preferences: Preferences,
    private val mailSyncModuleAdapter: MailSyncModuleAdapter,
) : FolderSync {

    override fun preSync(account: MailSyncAccount, folder: Folder): Boolean =
        folder is Folder.ImapFolder && folderRepository.getMailFolder(folder) != null

    override fun sync(account: MailSyncAccount, folder: Folder) {
        val imapFolder = folder as? Folder.ImapFolder ?: return
        val mailFolder = folderRepository.getMailFolder(imapFolder) ?: return
        val stored = mailRepository.getMailsByFolderIdAndAccountUid(imapFolder, account.accountUuid).size
        load(account, imapFolder, mailFolder, maxOf(mailFolder.visibleLimit, stored, PAGE_SIZE), mailFolder.etag)
    }

    override fun loadMore(account: MailSyncAccount, folder: Folder) {
        val imapFolder = folder as? Folder.ImapFolder ?: return
        val mailFolder = folderRepository.getMailFolder(imapFolder) ?: return
        val stored = mailRepository.getMailsByFolderIdAndAccountUid(imapFolder, account.accountUuid).size
        // A wider window than the last one: the ETag of the last answer would make it answer 304.
        load(account, imapFolder, mailFolder, stored + PAGE_SIZE, null)
    }

    private fun load(account: MailSyncAccount, folder: Folder.ImapFolder, mailFolder: MailFolder, amount: Int, eTag: String?) {
        val messagesUri = messagesUri(mailFolder)
        folderRepository.updateFolderIsRefreshing(folder, true)
        try {
            val response = mailCommunicatorProvider().getMailCommunicator(account.accountUuid)
                .getMessagesHeaders(messagesUri, amount, null, eTag)
            if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                Timber.v("folder %s unchanged", folder)
                return
            }
            if (!response.isSuccessful) {
                throw ResponseCodeException(SYNC_REQUEST, response.code())
            }
            val headers = response.body()?.mails.orEmpty()
            // Ads the app placed in the folder itself are no mails of the service.
            val localMails = mailRepository.getMailsByFolderIdAndAccountUid(folder, account.accountUuid)
                .filter { it.mailType in SERVICE_MAIL_TYPES }
            val isComplete = headers.size < amount
            val changeSet = syncChangeSetCalculator.calculate(localMails, headers, isComplete)
            val protectedUids = protectedRemoteUids(account).toSet()
            mailRepository.deleteMailsByIds(changeSet.removedMails.filterNot { it.remoteMailUid in protectedUids }.map { it.id })
            restMessageHeaderPersister.persistInFolder(account.accountUuid, account.accountId, folder.folderId, headers)
            // Only a list of the whole folder tells its size.
            if (isComplete) {
                folderRepository.updateFolderMessagesCount(folder, headers.size)
            }
            response.headers()[ETAG_HEADER]?.let { folderRepository.updateFolderEtag(folder, it) }
            folderRepository.updateFolderLastSync(folder, System.currentTimeMillis())
            onSynced(account, folder, mailFolder, changeSet.newRemoteUids.isNotEmpty())
        } catch (e: Exception) {
            mailSyncExceptionHandler.handleFolderSyncException(account.accountUuid, e, messagesUri, "Sync of a folder failed")
        } finally {
            folderRepository.updateFolderIsRefreshing(folder, false)
        }
    }

    /** Stored mails of the folder a sync must not remove though the service does not list them. */
    protected open fun protectedRemoteUids(account: MailSyncAccount): List<String> = emptyList()

    /** Runs after a sync the service answered: notifications, inbox ads, text bodies. */
    protected open fun onSynced(account: MailSyncAccount, folder: Folder.ImapFolder, mailFolder: MailFolder, hasNewMails: Boolean) {
        problemTracker.onFolderRefreshed(mailFolder.uid)
        val appAccount = preferences.getAccount(account.accountUuid)
        if (mailFolder.type == FolderType.ImapFolder.Inbox && appAccount != null) {
            if (hasNewMails) {
                messageNotificationManager.showNewMailNotifications(appAccount)
            }
            inboxAdDeleter.deleteExpiredInboxAdsBlocking(appAccount, folder)
            mailSyncModuleAdapter.updateInboxAds(account.accountUuid, folder)
        }
        try {
            mailSyncModuleAdapter.downloadTextBodies(account.accountUuid, account.accountId, folder)
        } catch (e: QueueException) {
            Timber.w(e, "Text bodies of %s not loaded", folder)
        }
    }

    companion object {
        const val PAGE_SIZE = 30
        private const val SYNC_REQUEST = "sync"
        private const val ETAG_HEADER = "ETag"
        private val SERVICE_MAIL_TYPES = setOf(MessageType.EMAIL.text, MessageType.EMAIL_AD.text, MessageType.EMAIL_NEWS.text)

        /** The folder's mails on the service, below the mail service's base address. */
        fun messagesUri(mailFolder: MailFolder): String = "MailFolder/${mailFolder.uid}/Mail"

        /** The sync of plain mail folders MailSyncer uses for every type without its own. */
        @Suppress("UNUSED_PARAMETER", "LongParameterList")
        fun createBaseFolderSync(
            applicationContext: Context,
            folderRepository: FolderRepository,
            mailRepository: MailRepository,
            inboxAdDeleter: InboxAdDeleter,
            mailSyncExceptionHandler: MailSyncExceptionHandler,
            searchRequestExecutor: SearchRequestExecutor,
            messageNotificationManager: MessageNotificationManager,
            commandFactory: CommandFactory,
            syncChangeSetCalculator: SyncChangeSetCalculator,
            trackerHelper: Tracker,
            featureManager: FeatureManager,
            textBodyDownloader: TextBodyDownloader,
            restMessageHeaderPersister: RestMessageHeaderPersister,
            problemTracker: PushProblemTracker,
            crashManager: CrashManager,
            preferences: Preferences,
            mailSyncModuleAdapter: MailSyncModuleAdapter
        ) = BaseFolderSync(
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
            mailSyncModuleAdapter
        )
    }
}
