/*
 * Declares the folder table's operations on top of BaseDao: lookups of one folder by id, account,
 * type, path or remote uid, sorted lists and Flows for screens, unread totals, and narrow updates
 * that each change a few columns of one folder or of a group of folders. FolderDao_Impl supplies
 * the SQL for every abstract member. The four concrete helpers near the end forward to BaseDao's
 * blocking insert, update and delete, so they keep the insert-or-ignore rule: an existing key is
 * left untouched and its returned id is -1.
 */
package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the folder table. Folder types are passed as their int values (FolderType.value).
 */
abstract class FolderDao : BaseDao<FolderEntity>() {

    /**
     * Looks up by primary key; null when no row has that id.
     */
    abstract fun getFolder(folderId: Long): FolderEntity?

    abstract fun getFolder(accountUuid: String, folderType: Int): FolderEntity?

    abstract fun getFolder(accountId: Long, folderType: Int): FolderEntity?

    abstract fun getFolderId(accountId: Long, folderType: Int): Long?

    abstract fun getFolderByRemoteFolderUid(remoteFolderUid: String, folderType: Int): FolderEntity?

    abstract fun getByAccountAndPath(accountUuid: String, path: String): FolderEntity?

    abstract fun getByAccountAndRemoteUid(accountUuid: String, remoteFolderUid: String): FolderEntity?

    abstract fun getFolderFlow(folderId: Long): Flow<FolderEntity?>

    /**
     * Runs the same query as getFolderFlow; both emit null while the row is absent and emit again
     * after each change to the folder table.
     */
    abstract fun getByIdFlow(folderId: Long): Flow<FolderEntity?>

    /**
     * Declared with a nullable list, yet the implementation emits a list, empty when no folder has
     * one of the given types.
     */
    abstract fun getByTypesFlow(folderTypes: Set<Int>): Flow<List<FolderEntity>?>

    abstract fun getFolderCount(accountUuid: String): Int

    abstract fun getSyncEnabledFolderList(accountId: Long): List<FolderEntity>

    abstract fun getAllByAccountSorted(accountUuid: String): List<FolderEntity>

    /**
     * Selects only the account's folders at depth 0, ordered by sorting_path.
     */
    abstract fun getAllWithoutSubFoldersByAccountSorted(accountUuid: String): List<FolderEntity>

    abstract fun getAllFolders(): List<FolderEntity>

    abstract fun getAllFolders(accountUuid: String, folderTypes: Set<Int>): List<FolderEntity>

    abstract fun getSubFolders(parentFolderId: Long): List<FolderEntity>

    abstract fun getSubFoldersFlow(parentFolderId: Long): Flow<List<FolderEntity>>

    /**
     * Each result carries the number of folders whose parent is that folder.
     */
    abstract fun getFoldersWithCount(accountUuid: String, parentFolderId: Long, folderTypes: Set<Int>): Flow<List<FolderManagementEntity>>

    abstract fun getByIdWithSubFolderCount(folderId: Long): FolderManagementEntity?

    abstract fun getUnreadCountOfFoldersByType(folderTypes: Set<Int>): Int

    /**
     * Null when the account has no folders, because SQL SUM over no rows gives NULL.
     */
    abstract suspend fun getSumOfUnreadMailsByAccountUuid(accountUuid: String): Int?

    abstract suspend fun getOtherFolderWithTheSameName(folderId: Long, folderName: String): FolderEntity?

    abstract fun getSyncPointDateMillis(folderId: Long): Long?

    abstract fun setSyncPointForFolder(folderId: Long, syncPoint: Long)

    abstract fun updateFolder(folderId: Long, name: String, unreadCount: Int, totalMailCount: Int)

    abstract fun updateFolderExpireDate(folderId: Long, expireDays: Int)

    abstract fun updateFolderEtag(folderId: Long, etag: String)

    abstract fun updateTotalMailCount(folderId: Long, totalMailCount: Int)

    abstract fun updateUnreadCount(folderId: Long, unreadCount: Int)

    abstract fun updateFolderIsRefreshing(folderId: Long, isRefreshing: Boolean)

    abstract fun updateUnifiedInboxRefreshing(isRefreshing: Boolean)

    abstract suspend fun setFolderTypeIsRefreshing(accountId: Long, folderType: Int, isRefreshing: Boolean)

    abstract fun updateFolderLastSync(folderId: Long, lastSynced: Long)

    /**
     * Returns the number of rows changed: 1 when the folder exists, 0 otherwise.
     */
    abstract fun updateFolderLastVisitDate(folderId: Long, lastVisit: Long): Int

    abstract fun updateFolderSyncState(folderId: Long, isSyncEnabled: Boolean)

    abstract fun updateFolderNameAndPath(folderId: Long, name: String, path: String)

    abstract fun updateSortingPaths(sortingPaths: List<SortingPathUpdate>)

    /**
     * Writes only these local columns of the folder matched by account and remote uid; all other
     * columns keep their values.
     */
    abstract fun updateLocalState(accountUuid: String, remoteFolderUid: String, isSyncEnabled: Boolean, sortingPath: String, lastVisit: Long)

    /**
     * Same writes, but matched by type, so every folder of that type in the account is changed.
     */
    abstract fun updateLocalState(accountUuid: String, folderType: Int, isSyncEnabled: Boolean, sortingPath: String, lastVisit: Long)

    abstract fun resetEtagForUnifiedInbox()

    abstract fun resetEtags()

    abstract fun deleteById(folderId: Long)

    abstract fun deleteAllFolders()

    abstract fun deleteByAccountUuid(accountUuid: String)

    /**
     * Forwards to the ignore-on-conflict insert; an id already present gives -1 and the stored row
     * stays as it was.
     */
    fun insertNonSuspend(folder: FolderEntity): Long = insert(folder)

    fun updateNonSuspend(folder: FolderEntity) = update(folder)

    fun updateList(folders: List<FolderEntity>) = update(folders)

    fun deleteList(folders: List<FolderEntity>) = delete(folders)

    /**
     * Inserts the folders, replacing rows of the same id.
     */
    abstract fun insertOrReplaceList(folders: List<FolderEntity>)

    /** The type (FolderType.value) of the account's folder, or null when the account has no such folder. */
    abstract fun getFolderType(accountUuid: String, folderId: Long): Int?
}
