/*
 * Declares the folder-level reads and writes for virtual folders, and the mail queries that reach
 * mails through their folder links; the implementing class supplies the SQL for each abstract
 * member. Non-suspend members block the caller, suspend members run through coroutines, and Flow
 * members re-emit when the tables they read change. insertOrUpdateList builds an upsert out of the
 * single insert and update calls.
 */
package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.MailStarredEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the virtual folders and the mails linked to them. The flag lists (seen, new,
 * attachments, favorite) hold the values a mail may have.
 */
abstract class VirtualFolderDao : BaseDao<VirtualFolderEntity>() {

    /**
     * Inserts each folder, or updates the row of the same id.
     */
    open fun insertOrUpdateList(list: List<VirtualFolderEntity>) {
        list.forEach { folder ->
            if (insert(folder) == -1L) {
                update(folder)
            }
        }
    }

    /**
     * Forwards to the list update, which overwrites every listed folder by id.
     */
    fun updateList(list: List<VirtualFolderEntity>) = update(list)

    abstract fun getVirtualFolders(accountUuid: String): List<VirtualFolderEntity>

    abstract fun getVirtualFoldersFlow(accountUuid: String): Flow<List<VirtualFolderEntity>>

    abstract fun getVirtualFolder(folderId: Long): VirtualFolderEntity?

    abstract fun getVirtualFolderFlow(folderId: Long): Flow<VirtualFolderEntity>

    /**
     * Returns at most one folder; the uuid overload below returns all matches.
     */
    abstract suspend fun getVirtualFolderFor(accountId: Long, folderType: String): VirtualFolderEntity?

    abstract suspend fun getVirtualFolderFor(accountUuid: String, folderType: String): List<VirtualFolderEntity>

    abstract suspend fun deleteByAccountUuid(accountUuid: String)

    /**
     * Matches folders by remote uid, not by local id.
     */
    abstract fun deleteByVirtualFolderId(remoteUids: List<String>)

    abstract fun updateFolderData(folderId: Long, totalCount: Int, lastSynced: Long, etag: String?)

    abstract fun updateFolderEtag(folderId: Long, etag: String?)

    abstract fun resetFoldersEtag(folderIds: List<Long>)

    abstract fun updateFolderIsRefreshing(folderId: Long, isRefreshing: Boolean)

    abstract fun updateFolderLastSync(folderId: Long, lastSynced: Long)

    abstract fun updateFolderLastVisitDate(folderId: Long, lastVisit: Long): Int

    abstract fun updateFolderUnreadCount(folderId: Long, unreadCount: Int)

    abstract fun updateTotalMailCount(folderId: Long, totalMailCount: Int)

    abstract fun updateFolderNewCount(folderId: Long, newCount: Int)

    abstract fun getSyncPointDateMillis(folderId: Long): Long?

    abstract fun setSyncPointForFolder(folderId: Long, syncPoint: Long)

    abstract fun getMailsSendersFlow(folderId: Long, seen: List<Boolean>, new: List<Boolean>, limit: Int): Flow<List<String>>

    abstract fun getMailsFlow(
        folderId: Long,
        seen: List<Boolean>,
        attachments: List<Boolean>,
        favorite: List<Boolean>
    ): Flow<List<MailListEntity>>

    /**
     * Null when the folder has no mail of that account.
     */
    abstract fun getMostRecentMailTimeStampForFolder(accountId: Long, folderId: Long): Long?

    abstract suspend fun getMailIds(folderId: Long, new: List<Boolean>): List<Long>

    /**
     * The folder's mails after the newest offset ones.
     */
    abstract suspend fun getRedundantMailIdsAndStarred(folderId: Long, offset: Int): List<MailStarredEntity>

    abstract suspend fun getInboxAdsInVirtualFolder(folderId: Long, limit: Int): List<MailEntity>
}
