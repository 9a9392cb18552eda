package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.requests.Condition
import javax.inject.Inject

/**
 * Sync of the Favorites folder: the account's starred mails, searched on the service with
 * FavoritesFolder's condition. A mail starred here but not on the service any more (unstarred
 * elsewhere) loses its star; the text bodies of the favorites are loaded for the full-text search.
 * Parked: FolderRepository, MailRepository, TextBodyDownloader and SearchRequestExecutor (searchForCondition) are
 * not in the build yet.
 */
class FavoritesSync @Inject constructor(
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    @Suppress("unused") private val syncPreferences: SyncPreferences,
    private val textBodyDownloader: TextBodyDownloader,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    @Suppress("unused") private val conversionHelper: ConversionHelper,
    private val searchRequestExecutor: SearchRequestExecutor,
    favoritesFolder: FavoritesFolder
) : BaseVirtualFolderSync(favoritesFolder) {

    override fun isStoredFolder(folder: Folder.ImapFolder): Boolean = folderRepository.getMailFolder(folder) != null

    override fun setRefreshing(folder: Folder.ImapFolder, isRefreshing: Boolean) =
        folderRepository.updateFolderIsRefreshing(folder, isRefreshing)

    override fun mailIdsMatching(whereClause: String): List<Long> = mailRepository.getMailIdsWhere(whereClause)

    override fun searchAndStore(account: MailSyncAccount, condition: Condition): List<Long>? =
        searchRequestExecutor.searchForCondition(account.accountUuid, condition)
            ?.let { hitsByFolderPath -> restMessageHeaderPersister.persist(account.accountUuid, hitsByFolderPath) }

    override fun onMailsLeftFolder(mailIds: List<Long>) {
        if (mailIds.isNotEmpty()) {
            mailRepository.updateMailStarredState(mailIds, false)
        }
    }

    override fun onSynced(account: MailSyncAccount, folder: Folder.ImapFolder, mailCount: Int) {
        folderRepository.updateFolderMessagesCount(folder, mailCount)
        folderRepository.updateFolderLastSync(folder, System.currentTimeMillis())
        textBodyDownloader.download(account.accountUuid, account.accountId, folder)
    }
}
