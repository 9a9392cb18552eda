/*
 * Reads mail lists, folders and per-mail extras from the Room database, exposing most mail and
 * folder lists as Flows that pass a list on only when it differs from the previous one. Callers
 * pass a Folder, which is split into virtual and IMAP cases; the unified inbox and folders of the
 * favorites type are sent to their own DAO queries. A set of MailFilter values is turned by the
 * companion helpers into lists of allowed boolean values, which every filtered query receives.
 * Batch lookups by mail id run in chunks of 950 ids and merge the per-chunk maps into one result.
 */
package com.meltarix.portal.repository

import android.content.Context
import android.database.sqlite.SQLiteException

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.dao.handleUnknownFolder
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.flow.mapIterable
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.toFolderRepresentation
import com.meltarix.portal.mail.maillist.helper.convertToMailListAttachmentViewDataItem
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

import dagger.Lazy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Holds only the lazy database handle, the context for attachment conversion and a dispatcher. The
 * database is not obtained at construction; the first DAO call does that. backgroundDispatcher
 * defaults to Dispatchers.IO and is only used by getAccountIdOfFolder.
 */
@StabilityInferred(parameters = 0)
open class MailListRepository(
    private val mailDatabase: Lazy<MailDatabase>,
    private val context: Context,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(mailDatabase) {
    /**
     * In the IMAP branch, filterNotNull drops emissions where the folder row is absent, so
     * collectors only see existing folders. distinctUntilChanged runs after mapping, so a row
     * change that leaves the FolderRepresentation equal emits nothing.
     */
    fun getFolderFlow(folder: Folder): Flow<FolderRepresentation> = when (folder) {
        is Folder.VirtualFolder -> virtualFolderDao().getVirtualFolderFlow(folder.folderId)
            .map { it.toFolderRepresentation() }
        is Folder.ImapFolder -> folderDao().getFolderFlow(folder.folderId).filterNotNull().map { it.toFolderRepresentation() }
    }.distinctUntilChanged()

    /**
     * Every DAO accessor goes through the Lazy on each call, so no DAO is kept in a field.
     */
    private fun mailDao(): MailDao {
        return mailDatabase.get().mailDao()
    }

    private fun folderDao(): FolderDao {
        return mailDatabase.get().folderDao()
    }

    private fun virtualFolderDao(): VirtualFolderDao {
        return mailDatabase.get().virtualFolderDao()
    }

    private fun virtualFolderXRefDao(): MailVirtualFolderXRefDao {
        return mailDatabase.get().mailVirtualFolderXRefDao()
    }

    private fun attachmentDao(): AttachmentDao {
        return mailDatabase.get().attachmentDao()
    }

    private fun trustedDialogImageDao(): TrustedDialogImageDao {
        return mailDatabase.get().trustedDialogImageDao()
    }

    private fun trustedDialogDiscountOfferDao(): TrustedDialogDiscountOfferDao {
        return mailDatabase.get().trustedDialogDiscountOfferDao()
    }

    private fun schemaOrgMailIdDao(): SchemaOrgMailIdDao {
        return mailDatabase.get().schemaOrgMailIdDao()
    }

    /**
     * This method returns a flow of mails based on the folder's id
     * using the default visibility criteria.
     */
    fun getVisibleMailsFlowByFolder(
        folder: Folder.ImapFolder,
        filterFlags: Set<MailFilter> = emptySet()
    ): Flow<List<MailListEntity>> =
        if (folder == Folder.UnifiedInbox) {
            // The unified inbox is matched by equality before any folder row is read and goes to
            // its own query with the same filter flags.
            getVisibleUnifiedInboxMailsFlow(filterFlags)
        } else {
            // The folder row decides which query runs. flatMapLatest cancels the running mail
            // query whenever a new row arrives, and distinctUntilChanged keeps an equal row from
            // restarting it. A null row (unknown folder id) takes the else branch and queries by
            // the folder id.
            folderDao().getFolderFlow(folder.folderId)
                .distinctUntilChanged()
                .flatMapLatest { folderEntity ->
                    if (folderEntity?.folderType is FolderType.Filter.Favorites) {
                        // A favorites-type folder is queried by its account id rather than by its
                        // folder id.
                        mailDao().getFavoritesFolderMailFlow(
                            accountId = folderEntity.accountId,
                            isUnread = getIsUnreadFlags(filterFlags),
                            hasAttachments = getHasAttachmentsFlags(filterFlags),
                            isStarred = getIsFavoriteFlags(filterFlags)
                        ).distinctUntilChanged()
                    } else {
                        mailDao().getVisibleMailsByFolderIdFlow(
                            folderId = folder.folderId,
                            isUnread = getIsUnreadFlags(filterFlags),
                            hasAttachments = getHasAttachmentsFlags(filterFlags),
                            isStarred = getIsFavoriteFlags(filterFlags)
                        ).distinctUntilChanged().handleUnknownFolder()
                    }
                }
        }

    fun getVisibleMailsFlowByRemoteMailUids(remoteMailUids: List<String>): Flow<List<MailListEntity>> =
        mailDao().getVisibleMailsFlowByRemoteMailUids(remoteMailUids = remoteMailUids).distinctUntilChanged()

    suspend fun getMailsByUuid(remoteMailUids: List<String>): List<MailListEntity> =
        mailDao().getMailsByUuid(remoteMailUids)

    /**
     * To use the Unified Inbox, please use this method.
     */
    fun getVisibleUnifiedInboxMailsFlow(filterFlags: Set<MailFilter>): Flow<List<MailListEntity>> =
        mailDao().getUnifiedInboxMailFlow(
            isUnread = getIsUnreadFlags(filterFlags),
            hasAttachments = getHasAttachmentsFlags(filterFlags),
            isStarred = getIsFavoriteFlags(filterFlags)
        ).distinctUntilChanged()

    /**
     * This method returns mails for a specific account that have
     * favorite folder type
     */
    fun getVisibleMailsFlowForFavoritesFolder(
        accountId: Long,
        filterFlags: Set<MailFilter>
    ): Flow<List<MailListEntity>> = mailDao().getFavoritesFolderMailFlow(
        accountId = accountId,
        isUnread = getIsUnreadFlags(filterFlags),
        hasAttachments = getHasAttachmentsFlags(filterFlags),
        isStarred = getIsFavoriteFlags(filterFlags)
    ).distinctUntilChanged()

    /**
     * Selects folders whose stored type value is one of the unified inbox folder types, drops null
     * emissions and maps each entity to its representation.
     */
    fun getUnifiedFolderFlow(): Flow<List<FolderRepresentation>> = folderDao().getByTypesFlow(
        FolderType.ImapFolder.unifiedInboxFolders.map { it.value }.toSet()
    ).filterNotNull()
        .mapIterable { folderEntity -> folderEntity.toFolderRepresentation() }
        .distinctUntilChanged()

    /**
     * Using the accountID, all mails matching the given searchQuery in the Subject,
     * from, reply-to, to and cc third will be gathered in a list and returned in the
     * DB-related Entity form.
     *
     * Pass -100 as accountID to receive the mails from all accounts.
     */
    fun getVisibleMailsFlowForSearchQuery(
        accountId: Long,
        searchQuery: String
    ): Flow<List<MailListEntity>> =
        if (searchQuery.isNotEmpty()) {
            // -100 selects the overload without an account id, covering all accounts; any other
            // value restricts results to that account.
            if (accountId == -100L) {
                // The query is wrapped in % on both sides so it matches anywhere inside a field,
                // e.g. "inv" becomes "%inv%".
                mailDao().getVisibleMailsFlowForSearchQuery(
                    searchQuery = "%$searchQuery%"
                ).distinctUntilChanged()
            } else {
                mailDao().getVisibleMailsFlowForSearchQuery(
                    accountId = accountId,
                    searchQuery = "%$searchQuery%"
                ).distinctUntilChanged()
            }
        } else {
            // An empty query runs no database query; it emits one empty list and completes.
            flowOf(emptyList())
        }

    /**
     * Using the accountID, all mails matching the given searchQuery with special search in
     * MATCH for FTS query will be gathered in a list and returned in the DB-related Entity form.
     */
    fun getVisibleMailsFlowForFullTextSearch(
        accountId: Long,
        searchQuery: String
    ): Flow<List<MailListEntity>> = mailDao()
        .getMailIdsFlow()
        .flatMapLatest {
            // getMailIdsFlow is only a trigger: each time it emits, the search is rerun with the
            // same arguments, so results follow changes to the stored mails.
            mailDao().getVisibleMailsFlowForFullTextSearch(
                accountId = accountId,
                searchQuery = searchQuery
            ).catch { throwable ->
                val message = throwable.message
                // Text typed by the user can be invalid MATCH syntax, which SQLite rejects with
                // this message. That case yields an empty list, and because catch sits inside
                // flatMapLatest, the outer flow keeps running and the next trigger retries. Any
                // other error is rethrown.
                if (throwable is SQLiteException && message != null && message.contains("malformed MATCH expression")) {
                    emit(emptyList())
                } else {
                    throw throwable
                }
            }
        }

    /**
     * Marks the loading status of the folder.
     */
    fun updateFolderIsRefreshing(folder: Folder, isRefreshing: Boolean) {
        // Not suspending, so the DAO update runs on the caller's thread. The unified inbox has no
        // single folder id and uses a dedicated update.
        when (folder) {
            is Folder.VirtualFolder ->
                virtualFolderDao().updateFolderIsRefreshing(folder.folderId, isRefreshing)
            is Folder.ImapFolder ->
                if (folder == Folder.UnifiedInbox) {
                    folderDao().updateUnifiedInboxRefreshing(isRefreshing)
                } else {
                    folderDao().updateFolderIsRefreshing(folder.folderId, isRefreshing)
                }
        }
    }

    suspend fun getNonInlineAttachmentsForMail(mailId: Long): List<MailListAttachmentView.DataItem> {
        // A mail with no non-inline attachments has no key in the map and yields an empty list.
        return getNonInlineAttachmentsForMails(listOf(mailId))[mailId] ?: emptyList()
    }

    @Suppress("SpreadOperator")
    suspend fun getNonInlineAttachmentsForMails(mailIds: List<Long>): Map<Long, List<MailListAttachmentView.DataItem>> {
        // Each chunk's map is merged with plus, which replaces existing keys. With distinct ids,
        // every mail's list comes from exactly one chunk. For example, 2000 ids give chunks of
        // 950, 950 and 100, so three queries run.
        var result = emptyMap<Long, List<MailListAttachmentView.DataItem>>()
        // queried in chunks to stay below the SQLite limit of bound parameters
        mailIds.chunked(950).forEach {
            val attachments = attachmentDao().getAttachments(
                mailIds = it,
                contentTypes = setOf(0)
            )
            val attachmentDataItems = attachments.map { attachmentData ->
                attachmentData.convertToMailListAttachmentViewDataItem(context)
            }
            // Grouping by mailId gives keys only to mails that have at least one matching
            // attachment.
            result = result.plus(attachmentDataItems.groupBy { attachmentDataItem -> attachmentDataItem.mailId })
        }
        return result
    }

    fun getFolder(accountId: Long, folderType: FolderType.ImapFolder) =
        folderDao().getFolder(accountId, folderType.value)

    /**
     * True when the DAO query for the folder's kind returns at least one row.
     */
    suspend fun hasInboxAdsInFolder(folder: Folder) = when (folder) {
        is Folder.VirtualFolder -> virtualFolderDao().getInboxAdsInVirtualFolder(folder.folderId, 1)
        is Folder.ImapFolder -> mailDao().getInboxAdsInImapFolder(folder.folderId, 1)
    }.isNotEmpty()

    /**
     * Mails of the virtual folder, filtered by the account's trash and spam folders.
     */
    fun getVisibleMailsFlowForSmartFolder(
        accountId: Long,
        virtualFolder: Folder.VirtualFolder,
        filterFlags: Set<MailFilter> = emptySet()
    ): Flow<List<MailListEntity>> {
        // Trash and spam ids are read once, when the flow is built, so later changes to these
        // folders do not affect an already returned flow. A missing folder yields null.
        val trashFolderId = getFolder(accountId, FolderType.ImapFolder.Trash)?.id
        val spamFolderId = getFolder(accountId, FolderType.ImapFolder.Spam)?.id

        return virtualFolderXRefDao()
            .getVisibleMailsForVirtualFolder(
                virtualFolderId = virtualFolder.folderId,
                isUnreadFlags = getIsUnreadFlags(filterFlags),
                hasAttachmentsFlags = getHasAttachmentsFlags(filterFlags),
                isFavoriteFlags = getIsFavoriteFlags(filterFlags)
            )
            .filterIterable { it.folderId != trashFolderId && it.folderId != spamFolderId }
            .distinctUntilChanged()
    }

    fun getVisibleMailsFlowForGeneral(
        accountId: Long,
        virtualFolder: Folder.VirtualFolder,
        filterFlags: Set<MailFilter> = emptySet()
    ): Flow<List<MailListEntity>> {
        // Read once when the flow is built; null when the account has no inbox folder.
        val inboxFolderId = getFolder(accountId, FolderType.ImapFolder.Inbox)?.id

        // Keeps a mail if it lies in the inbox or its type is not plain email. Without an inbox,
        // only mails of other message types remain.
        return getVisibleMailsFlowForSmartFolder(accountId, virtualFolder, filterFlags)
            .filterIterable {
                (inboxFolderId != null && it.folderId == inboxFolderId) || it.mailType != MessageType.EMAIL.text
            }
    }

    /**
     * Looks the virtual folder up by account id and the type's name. The overload below looks it
     * up by folder id without suspending.
     */
    suspend fun getVirtualFolder(accountId: Long, folderType: FolderType.VirtualFolder): VirtualFolderEntity? =
        virtualFolderDao().getVirtualFolderFor(accountId, folderType.name)

    fun getVirtualFolder(virtualFolder: Folder.VirtualFolder): VirtualFolderEntity? =
        virtualFolderDao().getVirtualFolder(virtualFolder.folderId)

    suspend fun getTrustedDialogImageUrls(mailId: Long): List<String> =
        getTrustedDialogImageUrls(listOf(mailId))[mailId] ?: emptyList()

    /**
     * Same chunked merge as for attachments, but only the image URLs are kept as values, grouped
     * per mail id.
     */
    @Suppress("SpreadOperator")
    suspend fun getTrustedDialogImageUrls(mailIds: List<Long>): Map<Long, List<String>> {
        var result = emptyMap<Long, List<String>>()
        mailIds.chunked(950).forEach {
            result = result.plus(
                trustedDialogImageDao().getTrustedDialogImages(it)
                    .groupBy(
                        keySelector = { trustedDialogImageEntity -> trustedDialogImageEntity.mailId },
                        valueTransform = { trustedDialogImageEntity ->
                            trustedDialogImageEntity.trustedDialogImageUrl
                        }
                    )
            )
        }
        return result
    }

    suspend fun getTrustedDialogDiscountOffers(
        mailIds: List<Long>
    ): Map<Long, List<TrustedDialogDiscountOfferEntity>> {
        var result = emptyMap<Long, List<TrustedDialogDiscountOfferEntity>>()
        // Same chunked merge; the whole offer entities are kept per mail id.
        mailIds.chunked(950).forEach {
            result = result.plus(
                trustedDialogDiscountOfferDao()
                    .getTrustedDialogDiscountOffers(it)
                    .groupBy { trustedDialogDiscountOfferEntity -> trustedDialogDiscountOfferEntity.mailId }
            )
        }
        return result
    }

    suspend fun getAllMailIdsWithTrustedImages(): List<Long> =
        trustedDialogImageDao().getMailIdsWithTrustedImages()

    /**
     * Uses only the first type the DAO returns. An empty result falls back to
     * FolderType.ImapFolder.Undefined.
     */
    fun getFolderTypeForMailId(mailId: Long): FolderType =
        mailDao().getFolderTypesForMailIds(listOf(mailId))
            .map(FolderType.Companion::fromValue)
            .firstOrNull() ?: FolderType.ImapFolder.Undefined

    /**
     * Concatenates the per-chunk results in chunk order; orEmpty turns a null DAO result into no
     * entries.
     */
    suspend fun getSchemaOrgMails(mailIds: List<Long>): List<Long> =
        mailIds.chunked(950).fold(listOf()) { result, schemas ->
            result + schemaOrgMailIdDao().getSchemaOrgMailId(schemas).orEmpty()
        }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getAccountIdOfFolder(folder: Folder): Long? = withContext(backgroundDispatcher) {
        when (folder) {
            is Folder.VirtualFolder -> getVirtualFolder(folder)?.accountId
            is Folder.ImapFolder -> folderDao().getFolderFlow(folder.folderId).first()?.accountId
        }
    }

    companion object {
        /**
         * Returns the isUnread values that pass. {READ} gives [false], {UNREAD} gives [true], and
         * both or neither give [false, true], so no read-state filtering happens.
         */
        fun getIsUnreadFlags(filters: Set<MailFilter>): List<Boolean> {
            val isUnreadFlags = mutableListOf<Boolean>()

            if (filters.contains(MailFilter.READ)) {
                isUnreadFlags.add(false)
            }

            if (filters.contains(MailFilter.UNREAD)) {
                isUnreadFlags.add(true)
            }

            if (isUnreadFlags.isEmpty()) {
                isUnreadFlags.addAll(listOf(false, true))
            }

            return isUnreadFlags
        }

        /**
         * Only ATTACHMENTS narrows the result, to [true]; without it the result is [true, false],
         * so mails without attachments cannot be selected on their own.
         */
        fun getHasAttachmentsFlags(filters: Set<MailFilter>): List<Boolean> {
            val hasAttachmentsFlags = mutableListOf<Boolean>()

            if (filters.contains(MailFilter.ATTACHMENTS)) {
                hasAttachmentsFlags.add(true)
            }

            if (hasAttachmentsFlags.isEmpty()) {
                hasAttachmentsFlags.addAll(listOf(true, false))
            }

            return hasAttachmentsFlags
        }

        /**
         * FAVORITE gives [true]; without it the result is [true, false] and starred state does not
         * restrict the list.
         */
        fun getIsFavoriteFlags(filters: Set<MailFilter>): List<Boolean> {
            val hasFavoriteFlags = mutableListOf<Boolean>()

            if (filters.contains(MailFilter.FAVORITE)) {
                hasFavoriteFlags.add(true)
            }

            if (hasFavoriteFlags.isEmpty()) {
                hasFavoriteFlags.addAll(listOf(true, false))
            }

            return hasFavoriteFlags
        }
    }
}
