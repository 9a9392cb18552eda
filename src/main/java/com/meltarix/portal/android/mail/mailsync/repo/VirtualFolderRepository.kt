/*
 * Stores and reads virtual folders, their sync bookkeeping and the links between mails and virtual
 * folders, all in the mail Room database. Every method reaches the database through the lazily
 * provided MailDatabase and delegates to one of its DAOs. Most methods are thin pass-throughs
 * keyed by a folder's folderId. Only the sync-related steps combine calls: merging server folder
 * lists with stored rows, clearing a folder's new-mail marks, and pruning mails beyond a keep
 * limit. The blocking variants wrap the suspend reads in runBlocking for callers that cannot
 * suspend.
 */
package com.meltarix.portal.android.mail.mailsync.repo

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailIdStarred
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.attachmentStates
import com.meltarix.portal.ui.maillist.viewmodel.favoriteStates
import com.meltarix.portal.ui.maillist.viewmodel.unreadStates
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Nothing touches the database until the first DAO call, because each helper calls Lazy.get() only
 * at that point.
 */
class VirtualFolderRepository(private val mailDatabase: Lazy<MailDatabase>) {

    private fun dao() = mailDatabase.get().virtualFolderDao()
    private fun folderDao() = mailDatabase.get().folderDao()
    private fun mailDao() = mailDatabase.get().mailDao()
    private fun mailVirtualFolderXRefDao() = mailDatabase.get().mailVirtualFolderXRefDao()

    /**
     * Groups several DAO writes into one Room transaction, so that they are stored together or not
     * at all.
     */
    private fun runInTransaction(body: Runnable) = mailDatabase.get().runInTransaction(body)

    fun insertOrUpdateFolders(list: List<VirtualFolderEntity>) = dao().insertOrUpdateList(list)

    /**
     * Only folders that already exist locally are updated; entries whose remoteUid is not stored
     * for the account are dropped here, not inserted.
     */
    fun updateFolders(accountUUid: String, list: List<VirtualFolderEntity>) {
        val currents = dao().getVirtualFolders(accountUUid).associateBy { it.remoteUid }
        val toBeUpdated = mutableListOf<VirtualFolderEntity>()

        list.forEach {
            val current = currents[it.remoteUid]
            // The incoming entity keeps its server-side fields but takes id, lastSynced, lastVisit
            // and etag from the stored row. For example, a renamed folder keeps its local id and
            // its last sync time.
            val new = current?.let { current ->
                it.copy(
                    id = current.id,
                    lastSynced = current.lastSynced,
                    lastVisit = current.lastVisit,
                    etag = current.etag
                )
            }
            new?.let { new -> toBeUpdated.add(new) }
        }
        dao().updateList(toBeUpdated)
    }

    suspend fun deleteAllFoldersForAccount(uuid: String) {
        dao().deleteByAccountUuid(uuid)
    }

    suspend fun getVirtualFolder(accountId: Long, folderType: FolderType.VirtualFolder): Folder.VirtualFolder? =
        dao().getVirtualFolderFor(accountId, folderType.name)?.toVirtualFolder()

    /**
     * Blocks the calling thread until the suspend lookup finishes.
     */
    fun getVirtualFolderBlocking(accountId: Long, folderType: FolderType.VirtualFolder): Folder.VirtualFolder? =
        runBlocking { getVirtualFolder(accountId, folderType) }

    /**
     * Passes the type string unchanged, while the overload above passes folderType.name.
     */
    fun getVirtualFolderBlocking(accountId: Long, folderType: String): Folder.VirtualFolder? =
        runBlocking { dao().getVirtualFolderFor(accountId, folderType)?.toVirtualFolder() }

    /**
     * If the DAO returns several matching rows, only the first is used.
     */
    suspend fun getVirtualFolder(accountUuid: String, folderType: FolderType.VirtualFolder): VirtualFolderEntity? =
        dao().getVirtualFolderFor(accountUuid, folderType.name).firstOrNull()

    fun getVirtualFolder(virtualFolder: Folder.VirtualFolder): VirtualFolderEntity? =
        dao().getVirtualFolder(virtualFolder.folderId)

    fun updateFolderData(virtualFolder: Folder.VirtualFolder, totalCount: Int, eTag: String?, lastSynced: Long = System.currentTimeMillis()) =
        dao().updateFolderData(virtualFolder.folderId, totalCount, lastSynced, eTag)

    fun updateFolderEtag(virtualFolder: Folder.VirtualFolder, eTag: String?) =
        dao().updateFolderEtag(virtualFolder.folderId, eTag)

    /**
     * @param updateFolderLastSync updateLastSync parameter value will be used to decide if should update the folder lastSync field or not
     */
    fun updateBaseFolderSyncState(virtualFolder: Folder.VirtualFolder, updateFolderLastSync: Boolean, lastSynced: Long = System.currentTimeMillis()) {
        // Clearing the refreshing flag and writing the sync time share one transaction, so a
        // reader sees either both changes or neither.
        runInTransaction {
            dao().updateFolderIsRefreshing(virtualFolder.folderId, false)
            if (updateFolderLastSync) {
                dao().updateFolderLastSync(virtualFolder.folderId, lastSynced)
            }
        }
    }

    fun getVirtualFoldersFlow(accountUuid: String): Flow<List<VirtualFolderEntity>> =
        dao().getVirtualFoldersFlow(accountUuid)

    fun getMailFolder(accountUuid: String, remoteFolderId: String): FolderEntity? =
        folderDao().getByAccountAndRemoteUid(accountUuid, remoteFolderId)

    fun getRemoteMailUuids(accountUuid: String): List<String> =
        mailDatabase.get().mailDao().getAllRemoteMailUuids(accountUuid)

    fun getNumberOfSyncedMails(virtualFolder: Folder.VirtualFolder) =
        mailVirtualFolderXRefDao().getNumberOfSyncedMails(virtualFolder.folderId) ?: 0

    fun updateFolderIsRefreshing(virtualFolder: Folder.VirtualFolder, isRefreshing: Boolean) {
        dao().updateFolderIsRefreshing(virtualFolder.folderId, isRefreshing)
    }

    /**
     * The senders of the folder's mails, newest first: with [isUnreadScope] of the unread mails
     * only, and with [newMessages] above 0 of the mails still marked new. A virtual folder's mails
     * come from all folders of the account, so spam is always included ([includesSpam]).
     */
    @Suppress("UNUSED_PARAMETER")
    fun getMailsSenders(
        folder: Folder.VirtualFolder,
        isUnreadScope: Boolean = false,
        includesSpam: Boolean = true,
        newMessages: Int = 0,
    ): Flow<List<String>> = dao().getMailsSendersFlow(
        folderId = folder.folderId,
        seen = if (isUnreadScope) listOf(true) else listOf(true, false),
        new = if (newMessages > 0) listOf(true) else listOf(true, false),
        limit = Int.MAX_VALUE
    )

    /**
     * Takes only the first emission of the flow, so the result is a one-time snapshot filtered by
     * the unread, attachment and favorite states built from mailFilters.
     */
    suspend fun getMails(virtualFolder: Folder.VirtualFolder, mailFilters: Set<MailFilter>) = dao().getMailsFlow(
        folderId = virtualFolder.folderId,
        seen = unreadStates(mailFilters),
        attachments = attachmentStates(mailFilters),
        favorite = favoriteStates(mailFilters),
    ).first()

    fun getMostRecentMailTimeStampForFolder(accountId: Long, folder: Folder.VirtualFolder) =
        dao().getMostRecentMailTimeStampForFolder(accountId, folder.folderId)

    fun updateFolderLastVisitDate(folder: Folder.VirtualFolder, lastVisit: Long) =
        dao().updateFolderLastVisitDate(folder.folderId, lastVisit)

    fun getXrefsForMail(mailId: Long) =
        mailVirtualFolderXRefDao().getXrefsForMail(mailId)

    fun updateFolderUnreadCount(virtualFolder: Folder.VirtualFolder, unreadCount: Int) =
        dao().updateFolderUnreadCount(virtualFolder.folderId, unreadCount)

    fun updateTotalMailCount(virtualFolder: Folder.VirtualFolder, totalMailCount: Int) =
        dao().updateTotalMailCount(virtualFolder.folderId, totalMailCount)

    fun deleteFolders(folderRemoteUids: List<String>) =
        dao().deleteByVirtualFolderId(folderRemoteUids)

    fun getVirtualFoldersForMail(mailId: Long) =
        mailVirtualFolderXRefDao().getVirtualFolderForMail(mailId)

    fun getFirstSmartFolderForMail(mailId: Long): VirtualFolderEntity? =
        mailVirtualFolderXRefDao().getVirtualFolderForMail(mailId).firstOrNull { it.virtualFolderType is FolderType.SmartFolder }

    /**
     * The per-mail new flags are cleared before the folder's new count is set to 0.
     */
    suspend fun clearFolderNewMessagesCount(virtualFolder: Folder.VirtualFolder) {
        val folderId = virtualFolder.folderId

        // only mails still flagged as new, updated in chunks
        dao()
            .getMailIds(folderId = folderId, new = listOf(true)).chunked(CHUNK_SIZE).forEach {
                // Each call receives at most CHUNK_SIZE ids. For example, 2000 new mails are sent
                // as batches of 950, 950 and 100.
                mailVirtualFolderXRefDao().updateIsNewForMailsIn(it)
            }

        dao().updateFolderNewCount(folderId, 0)
    }

    /**
     * Maps each DAO row to a MailIdStarred value, so that callers can skip starred mails.
     */
    private suspend fun getRedundantMails(folder: Folder.VirtualFolder, offset: Int = 0): List<MailIdStarred> =
        dao().getRedundantMailIdsAndStarred(folder.folderId, offset).map {
            MailIdStarred(it.id, it.isStarred)
        }

    fun deleteMails(mailIds: Collection<Long>) {
        // Deletes in batches of CHUNK_SIZE ids. An empty collection leads to no DAO call.
        mailIds.chunked(CHUNK_SIZE) {
            mailDao().deleteByIds(it)
        }
    }

    /**
     * Passes maxMailsToKeepInSync to the DAO as the offset of the redundant-mail query, then
     * deletes only the unstarred mails among the results.
     */
    suspend fun removeRemovableMessagesOutsideOfSyncInterval(virtualFolder: Folder.VirtualFolder, maxMailsToKeepInSync: Int) {
        val redundantMails = getRedundantMails(virtualFolder, maxMailsToKeepInSync)

        // Returns early so that no transaction is opened when there is nothing to prune.
        if (redundantMails.isEmpty()) {
            return
        }

        runInTransaction {
            // Starred mails are always kept. If three mails are returned and one is starred, two
            // ids are deleted and the log shows 2.
            val list = redundantMails.filter { mail -> !mail.isStarred }.map { mail -> mail.id }
            Timber.d("Sync is removing redundant emails: %s", list.size)
            deleteMails(list)
        }
    }

    fun removeXrefsFor(mailIds: List<Long>, virtualFolder: Folder.VirtualFolder) =
        mailVirtualFolderXRefDao().removeXrefsFor(mailIds, virtualFolder.folderId)

    fun getSyncPointDateInMillis(folder: Folder.VirtualFolder): Long? =
        dao().getSyncPointDateMillis(folder.folderId)

    fun setSyncPointDate(folder: Folder.VirtualFolder, syncPointInMillis: Long) =
        dao().setSyncPointForFolder(folder.folderId, syncPointInMillis)

    fun getVirtualFolders(accountUuid: String): List<VirtualFolderEntity> = dao().getVirtualFolders(accountUuid)

    private companion object {
        // Upper bound on the number of ids passed to a single DAO call, used by both the new-flag
        // update and mail deletion.
        const val CHUNK_SIZE = 950
    }
}
