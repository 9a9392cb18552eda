package com.meltarix.portal.trackandtrace

import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.search.SearchRepo
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The mail app's side of the orders module: the account's orders service, the mails that orders refer to,
 * the ads placed between orders, and starring and deleting those mails through the mail operations queue.
 * The search repository stores the headers of an order's mails and finds their local ids.
 */
class TrackAndTraceAdapter @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val searchRepo: SearchRepo,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val textBodyDownloader: TextBodyDownloader,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val accountManager: Lazy<AccountManager>,
) : TrackAndTraceModuleAdapter {

    override fun getTrackAndTraceCommunicator(accountUid: String): TrackAndTraceCommunicator =
        mailCommunicatorProvider.getTrackAndTraceCommunicator(accountUid)

    override fun searchAndPersistMailsByUids(mailUids: List<String>, accountUid: String) {
        val accountId = accountManager.get().getAccount(accountUid).accountId.databaseId
        runBlocking { searchRepo.searchMailIdsOnRemote(accountId, mailUids.distinct()) }
    }

    override fun handleOrderAds(accountUid: String) {
        inboxAdDbInserter.handleOrderAds(accountUid)
    }

    override fun setFavoriteState(accountId: Long, mailId: Long, flagged: Boolean) {
        persistentCommandEnqueuer.toggleStar(accountId, mailId, flagged)
    }

    override suspend fun deleteMailsByUid(accountId: Long, mailUids: List<String>) {
        localIdsOf(accountId, mailUids).forEach { persistentCommandEnqueuer.deleteMessageById(accountId, it) }
    }

    /**
     * Moves the mails back from the trash into the account's default folder and stars again those that
     * were starred before.
     */
    override suspend fun undoMailDeletion(
        accountId: Long,
        mailUids: List<String>,
        previouslyStarredMailUids: List<String>,
    ) {
        val ids = localIdsOf(accountId, mailUids)
        persistentCommandEnqueuer.moveMessages(ids.toSet(), folderHelperWrapper.getDefaultFolder(accountId).folderId)
        persistentCommandEnqueuer.toggleStar(localIdsOf(accountId, previouslyStarredMailUids).toSet(), true)
    }

    /** The stored mails of these uids (an order names its mails by their ids on the service). */
    private fun localIdsOf(accountId: Long, mailUids: List<String>): List<Long> =
        searchRepo.localMailIds(accountId, mailUids.map { MailUriHelper.addBackPathsToMailId(MailUriHelper.parseMailId(it)) }).values.toList()
}
