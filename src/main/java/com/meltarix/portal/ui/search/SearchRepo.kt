package com.meltarix.portal.ui.search

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.restmail.sync.SearchByMailIdTermBuilder
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.debug.AppSettingsModule
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.model.Folder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Server side of the mail search: the hits of a query, or of a list of mail ids, are stored as
 * mail headers, so the search screen's mail list (which reads the local database) shows them.
 */
class SearchRepo @Inject constructor(
    private val preferences: Preferences,
    private val mailProviderClient: MailProviderClient,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val ioDispatcher: CoroutineDispatcher,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val textBodyDownloader: TextBodyDownloader,
    private val featureManager: FeatureManager
) {

    /** Full-text search (bodies searched locally) is switched on in the app settings' debug module. */
    fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean =
        preferences.getAccount(accountId) != null &&
            preferences.preferences.getBoolean(AppSettingsModule.PREF_DEBUG_FULL_TEXT_SEARCH, false)

    /**
     * Runs the query for the account, or for every account when the unified id is given. With
     * full-text search the text bodies of the hit folders are downloaded too.
     */
    suspend fun searchOnRemote(accountId: Long, query: String) = withContext(ioDispatcher) {
        accountsFor(accountId).forEach { account ->
            val hitsByFolderPath = searchRequestExecutor.searchForQuery(account.uuid, query) ?: return@forEach
            restMessageHeaderPersister.persist(account.uuid, hitsByFolderPath)
            if (isFullTextSearchFeatureEnabled(account.id)) {
                hitsByFolderPath.keys.mapNotNull { folderRepository.getMailFolderByPath(account.uuid, it)?.id }
                    .forEach { textBodyDownloader.download(account.uuid, account.id, Folder.ImapFolder(it)) }
            }
        }
    }

    /** Fetches the headers of the given mails (an order's mails), at most 100 ids a request. */
    suspend fun searchMailIdsOnRemote(accountId: Long, mailUuids: List<String>) = withContext(ioDispatcher) {
        if (mailUuids.isEmpty()) {
            return@withContext
        }
        accountsFor(accountId).forEach { account ->
            val term = SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(mailUuids, MAX_IDS_PER_REQUEST)
            searchRequestExecutor.searchForMessages(account.uuid, term)
                ?.let { restMessageHeaderPersister.persist(account.uuid, it) }
        }
    }

    /** The local ids of the account's stored mails with these uids, by uid. */
    fun localMailIds(accountId: Long, mailUids: List<String>): Map<String, Long> =
        mailProviderClient.getMails(accountId, mailUids).associate { it.uid to it.id }

    private fun accountsFor(accountId: Long): List<Account> =
        if (accountId == UNIFIED_ACCOUNT_ID) {
            preferences.accounts.toList()
        } else {
            listOfNotNull(preferences.getAccount(accountId))
        }

    private companion object {
        const val UNIFIED_ACCOUNT_ID = -100L
        const val MAX_IDS_PER_REQUEST = 100
    }
}
