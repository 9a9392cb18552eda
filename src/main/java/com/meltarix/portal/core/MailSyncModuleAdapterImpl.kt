/*
 * Serves the mail sync module by turning account UUIDs into stored accounts and passing them, or
 * values drawn from them, to the network communicator, the folder database, the preference store,
 * commands and inbox ad helpers. Every account lookup goes through getAccount, so a UUID with no
 * stored account ends in AccountUnavailableException in any method that uses it. The two methods
 * that change account fields lock on the Preferences class around their read, change and save. The
 * folder etag handed out depends on state that saveFoldersEtag writes, namely the etag itself and
 * the device language at that moment.
 */
package com.meltarix.portal.core

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler
import com.meltarix.portal.core.restmail.sync.SearchByMailIdTermBuilder
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.TrustedIconUtils
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import de.web.mobile.android.mail.R
import timber.log.Timber
import java.util.Locale

/**
 * Implementation of a {[MailSyncModuleAdapter]}.
 */
class MailSyncModuleAdapterImpl(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val mailDatabase: MailDatabase,
    private val restUiController: RestUiController,
    private val commandsProvider: CommandsProvider,
    private val context: Context,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val featureManager: FeatureManager,
    private val mailSyncExceptionHandler: MailSyncExceptionHandler,
    private val textBodyDownloader: TextBodyDownloader,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val uimInboxAdLoader: UimInboxAdLoader,
    private val inboxAdsRetriever: InboxAdsRetriever
) : MailSyncModuleAdapter {

    override fun getMailSyncServiceCommunicator(accountUuid: String): MailSyncNetworkCommunicator {
        // The account is resolved first, so an unknown UUID throws before any communicator is
        // asked for.
        val accountId = getAccount(accountUuid).toAccountId()
        return mailCommunicatorProvider.getMailSyncNetworkCommunicator(accountId)
    }

    override fun getFoldersEtag(accountUuid: String): String? {
        val account = getAccount(accountUuid)
        // Counted as Long only to compare with 0L below; a count of zero means no local folders
        // exist for this account.
        val folderCount = mailDatabase.folderDao().getFolderCount(accountUuid).toLong()

        // Compares the current device language with the one stored by saveFoldersEtag, e.g. stored
        // "de" and current "en" gives true.
        val existsDifferentLocaleSinceLastSync = Locale.getDefault().language != account.foldersLanguage
        // Null is returned, as if no etag were stored, when there are no local folders or the
        // language changed, even if an etag is still saved; otherwise the stored etag is returned,
        // which may itself be null.
        return if (folderCount == 0L || existsDifferentLocaleSinceLastSync) null else account.foldersEtag
    }

    /**
     * The language is stored next to the etag so that getFoldersEtag can later tell whether the
     * device language changed since this save.
     */
    override fun saveFoldersEtag(accountUuid: String, eTag: String?) = synchronized(Preferences::class.java) {
        val account = getAccount(accountUuid)
        account.foldersEtag = eTag
        account.foldersLanguage = Locale.getDefault().language
        account.save(preferences, false)
    }

    override fun getAccountId(accountUUid: String): Long {
        val account = getAccount(accountUUid)
        return account.id
    }

    override fun persistNonVirtualFolders(accountUUid: String, nonVirtualFolders: List<Folders>) {
        restUiController.updateFoldersStructure(getAccount(accountUUid), nonVirtualFolders)
    }

    // read and stored in one step with the account's other updates (see MailQuotaRepo), as the account is stored
    // whole: a copy read before and stored after this would take back the names that the folders' types come from
    override fun saveSpecialFolders(accountUuid: String, specialFolderMap: Map<String, String>) = synchronized(Preferences::class.java) {
        val account = getAccount(accountUuid)
        // Each role falls back to a localized resource name when its key is absent from the map,
        // e.g. a map without "DRAFTS" gives the drafts string resource; the archive key is looked
        // up as "ARCHIV".
        account.inboxFolderName = specialFolderMap["INBOX"] ?: context.getString(R.string.special_mailbox_name_inbox)
        account.draftsFolderName = specialFolderMap["DRAFTS"] ?: context.getString(R.string.special_mailbox_name_drafts)
        account.archiveFolderName = specialFolderMap["ARCHIV"] ?: context.getString(R.string.special_mailbox_name_archive_fmt)
        account.outboxFolderName = specialFolderMap["OUTBOX"] ?: context.getString(R.string.special_mailbox_name_outbox)
        account.sentFolderName = specialFolderMap["SENT"] ?: context.getString(R.string.special_mailbox_name_sent)
        // Unlike the other roles, a missing spam entry gets the literal marker rather than a
        // string resource.
        account.spamFolderName = specialFolderMap["SPAM"] ?: "-NONE-"
        account.trashFolderName = specialFolderMap["TRASH"] ?: context.getString(R.string.special_mailbox_name_trash)
        account.save(preferences, true)
    }

    @Throws(CommandException::class)
    override fun refreshSpamSetting(accountUUid: String) {
        val account = getAccount(accountUUid)
        // The command runs from this call, and a CommandException it throws goes to the caller as
        // declared.
        commandsProvider.getSpamSettingCommand(account, false).doCommand()
    }

    override fun getTrustedMailIcon(accountUuid: String, message: RestMessageHeaderResponse): String? {
        val account = getAccount(accountUuid)
        // The icon helper is obtained for this account, and the message header is passed to it to
        // pick the icon string, which may be null.
        val trustedIconUtils = TrustedIconUtils.getInstance(account)
        return trustedIconUtils.initTrustedMailIcon(message)
    }

    override fun updateInboxAds(accountUuid: String, folder: Folder.ImapFolder) {

        // When ads are off, the method returns before any logging, database lookup or account
        // resolution.
        if (AdController.isAdfree) {
            return
        }
        Timber.d("updateInboxAds started")
        // The stored type is null when the database has no row for this folder.
        val folderType: Number? = mailDatabase.folderDao()
                .getFolderType(accountUuid, folder.folderId)

        val type: FolderType? = if (folderType != null) FolderType.fromValue(folderType.toInt()) else null

        // A missing or unknown type counts as not allowed, so only folders that FolderHelper
        // accepts lead to a refresh.
        val adsBoxAllowed: Boolean = type?.let { FolderHelper.isInboxAdAllowed(it) } ?: false

        if (adsBoxAllowed) {
            // The account is looked up only here, so an unknown UUID throws only when the folder
            // qualifies for ads.
            inboxAdDbInserter.refreshInboxAds(getAccount(accountUuid))
        }
    }

    override fun isSyncErrorTrackingActive(): Boolean =
        featureManager.isFeatureEnabled(FeatureEnum.MAIL_SYNC_ERROR_TRACKING)

    override fun handleFolderSyncException(
        accountUuid: String,
        exception: Exception,
        remoteQuery: String,
        commandExceptionErrorMessage: String
    ) = mailSyncExceptionHandler.handleFolderSyncException(
        accountUuid,
        exception,
        remoteQuery,
        commandExceptionErrorMessage
    )

    @Throws(QueueException::class)
    override fun downloadTextBodies(accountUuid: String, accountId: Long, folder: Folder) =
        textBodyDownloader.download(accountUuid, accountId, folder)

    @Throws(CommandException::class)
    override fun searchForMessages(
        accountUuid: String,
        mailUuids: List<String>
    ): Map<String, List<RestMessageHeaderResponse>>? {
        // All given mail UUIDs are built into one search term that goes to the executor in a
        // single call; its result map may be null.
        val searchTerm = SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(mailUuids, 100)
        return searchRequestExecutor.searchForMessages(accountUuid, searchTerm)
    }

    override fun retrieveInboxAdsOnSync(accountUUid: String) =
        inboxAdsRetriever.retrieveInboxAdsOnSync(getAccount(accountUUid))

    /**
     * A null from preferences is turned into AccountUnavailableException, so callers never see a
     * null account.
     */
    private fun getAccount(accountUuid: String): Account {
        val account = preferences.getAccount(accountUuid)
        return account ?: throw AccountUnavailableException()
    }
}
