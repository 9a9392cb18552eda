/*
 * Stores and reads mail folder rows for the rest of the app, mostly by passing a
 * Folder.ImapFolder's folderId, an account key or a FolderType value straight to the folder DAO.
 * Row entities are turned into MailFolder objects through toMailFolder and toMailFolderList, while
 * management and widget callers get FolderEntity, FolderManagementEntity or a Flow of them. All
 * three DAOs come from the same lazily provided MailDatabase. Two updates are grouped with
 * runInTransaction from BaseRepository, and deleting a folder also notifies content observers.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.orm.toMailFolder
import com.meltarix.portal.database.orm.toMailFolderList
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.BaseRepository
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The context is used only to resolve the provider authority and content resolver when a folder is
 * deleted.
 */
class FolderRepository(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>
) : BaseRepository(mailDatabase) {

    /**
     * A getter rather than a stored field, so the database is first requested on the first DAO
     * use, not when the repository is built.
     */
    private val dao: FolderDao
        get() = mailDatabase.get().folderDao()

    private val mailVirtualFolderXRefDao: MailVirtualFolderXRefDao
        get() = mailDatabase.get().mailVirtualFolderXRefDao()

    private val virtualFolderDao: VirtualFolderDao
        get() = mailDatabase.get().virtualFolderDao()

    /**
     * Looks the row up by local folderId and returns null when no row matches.
     */
    fun getMailFolder(folder: Folder.ImapFolder): MailFolder? {
        return dao.getFolder(folder.folderId)?.toMailFolder()
    }

    fun getMailFolder(accountUuid: String, folderType: FolderType.ImapFolder): MailFolder? {
        return dao.getFolder(accountUuid, folderType.value)?.toMailFolder()
    }

    /**
     * Searches by remote uid and type without an account key, and is called only from
     * getMailFolderForWidget.
     */
    private fun getMailFolderByRemoteFolderUid(remoteFolderUid: String, folderType: FolderType.ImapFolder): MailFolder? {
        return dao.getFolderByRemoteFolderUid(remoteFolderUid, folderType.value)?.toMailFolder()
    }

    fun getMailFolderByPath(accountUuid: String, folderPath: String): MailFolder? {
        return dao.getByAccountAndPath(accountUuid, folderPath)?.toMailFolder()
    }

    /**
     * Keyed by the numeric account id, while newer callers use the account uuid overloads.
     */
    @Deprecated("Use the version with accountUid")
    fun getMailFolder(accountId: Long, folderType: FolderType): MailFolder? {
        return dao.getFolder(accountId, folderType.value)?.toMailFolder()
    }

    fun getMailFolder(accountUuid: String, remoteFolderUid: String): MailFolder? =
        dao.getByAccountAndRemoteUid(accountUuid, remoteFolderUid)?.toMailFolder()

    fun getSyncEnabledFolderList(accountId: Long): List<MailFolder> {
        return dao.getSyncEnabledFolderList(accountId).toMailFolderList()
    }

    /**
     * The flag picks between two DAO queries, the second of which leaves out subfolders. Both are
     * ordered by sorting path.
     */
    fun getAllFoldersSortedBySortingPath(accountUuid: String, includeSubFolders: Boolean): List<MailFolder> {
        return if (includeSubFolders) {
            dao.getAllByAccountSorted(accountUuid).toMailFolderList()
        } else {
            dao.getAllWithoutSubFoldersByAccountSorted(accountUuid).toMailFolderList()
        }
    }

    /**
     * Null when the folder row no longer exists, as well as when its remote uid is null.
     */
    fun getRemoteFolderId(folder: Folder.ImapFolder): String? {
        return dao.getFolder(folder.folderId)?.remoteFolderUid
    }

    fun updateFolderExpireDays(folder: Folder.ImapFolder, expireDays: Int) {
        dao.updateFolderExpireDate(folder.folderId, expireDays)
    }

    fun updateFolderEtag(folder: Folder.ImapFolder, responseEtag: String) {
        dao.updateFolderEtag(folder.folderId, responseEtag)
    }

    fun updateFolderMessagesCount(folder: Folder.ImapFolder, totalCount: Int) {
        dao.updateTotalMailCount(folder.folderId, totalCount)
    }

    fun updateFolderIsRefreshing(folder: Folder.ImapFolder, isRefreshing: Boolean) {
        dao.updateFolderIsRefreshing(folder.folderId, isRefreshing)
    }

    /**
     * Takes no folder, so the DAO decides which rows count as the unified inbox.
     */
    fun updateUnifiedInboxRefreshing(isRefreshing: Boolean) {
        dao.updateUnifiedInboxRefreshing(isRefreshing)
    }

    fun updateFolderLastSync(folder: Folder.ImapFolder, currentTimeMillis: Long) {
        dao.updateFolderLastSync(folder.folderId, currentTimeMillis)
    }

    fun updateFolderSyncState(folder: Folder.ImapFolder, isSyncEnabled: Boolean) {
        dao.updateFolderSyncState(folder.folderId, isSyncEnabled)
    }

    fun updateSortingPaths(sortingPathsList: List<SortingPathUpdate>) {
        dao.updateSortingPaths(sortingPathsList)
    }

    fun updateLocalState(
        accountUid: String,
        remoteFolderUid: String,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ) {
        dao.updateLocalState(accountUid, remoteFolderUid, isSyncEnabled, sortingPath, lastVisit)
    }

    fun updateLocalState(
        accountUid: String,
        folderType: FolderType.ImapFolder,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ) {
        dao.updateLocalState(accountUid, folderType.value, isSyncEnabled, sortingPath, lastVisit)
    }

    /**
     * Passes the DAO's Int result back to the caller unchanged.
     */
    fun updateFolderLastVisitDate(folder: Folder.ImapFolder, lastVisitDate: Long): Int {
        return dao.updateFolderLastVisitDate(folder.folderId, lastVisitDate)
    }

    @Deprecated("Don't use accountId!")
    fun getFolder(accountId: Long, folderType: FolderType): Folder.ImapFolder? {
        // The constructor reference wraps a found id in Folder.ImapFolder, and a missing id stays
        // null.
        return dao.getFolderId(accountId, folderType.value)?.let(Folder::ImapFolder)
    }

    fun updateFolderUnreadCount(folder: Folder.ImapFolder, unreadFlaggedMailsCount: Int) {
        dao.updateUnreadCount(folder.folderId, unreadFlaggedMailsCount)
    }

    fun updateFolderNameAndPath(folder: Folder.ImapFolder, newName: String, newPath: String) {
        dao.updateFolderNameAndPath(folder.folderId, newName, newPath)
    }

    fun getFoldersWithCountSorted(
        accountUuid: String,
        parentFolder: Folder.ImapFolder,
        folderTypes: Set<Int>
    ): Flow<List<FolderManagementEntity>> {
        return dao.getFoldersWithCount(accountUuid, parentFolder.folderId, folderTypes)
    }

    fun getByIdWithSubFolderCount(folder: Folder.ImapFolder): FolderManagementEntity? {
        return dao.getByIdWithSubFolderCount(folder.folderId)
    }

    fun getAllFolders(): List<FolderEntity> {
        return dao.getAllFolders()
    }

    fun getAllFoldersWithoutSmartInboxSorted(accountUuid: String): List<FolderEntity> {
        // Limits rows to the types listed in FolderType.ImapFolder.allValues.
        return dao.getAllFolders(accountUuid, FolderType.ImapFolder.allValues)
    }

    fun getSumOfAllUnreadCountsForImapFolders(accountUuid: String): Int {
        // Uses the same type filter, then adds unreadCount across rows. For example, counts of 3,
        // 0 and 5 give 8, and no rows gives 0.
        return dao.getAllFolders(accountUuid, FolderType.ImapFolder.allValues).sumOf { it.unreadCount }
    }

    fun getSubFolders(parentFolder: Folder.ImapFolder): List<FolderEntity> {
        return dao.getSubFolders(parentFolder.folderId)
    }

    fun getSubFoldersFlow(parentFolderId: Long): Flow<List<FolderEntity>> {
        return dao.getSubFoldersFlow(parentFolderId)
    }

    fun resetEtagForUnifiedInbox() {
        dao.resetEtagForUnifiedInbox()
    }

    fun resetAllFoldersEtags() {
        dao.resetEtags()
    }

    fun deleteFolder(folder: Folder.ImapFolder) {
        dao.deleteById(folder.folderId)
        // The row is deleted before observers are told, so an observer that queries again no
        // longer finds it.
        val authority = RoomMailProvider.getAuthority(context)
        // Appends "?deleted" to the folder URI so observers can tell a deletion from other folder
        // changes.
        val uri = Uri.parse(RoomMailProvider.getFolderUri(authority).toString() + "?deleted")
        context.contentResolver.notifyChange(uri, null)
    }

    fun deleteAllFolders() {
        dao.deleteAllFolders()
    }

    fun deleteFoldersForAccount(accountUuid: String) {
        dao.deleteByAccountUuid(accountUuid)
    }

    /**
     * Maps the typed set to raw Int values before querying. A set cannot hold duplicates, so the
     * DAO receives each type only once.
     */
    fun getUnreadCountOfFoldersByType(folderTypes: Set<FolderType.ImapFolder>): Int = dao.getUnreadCountOfFoldersByType(folderTypes.map { it.value }.toSet())

    fun updateFolderData(folder: Folder.ImapFolder, totalCount: Int, eTag: String) {
        // The count and etag are written inside one transaction block, so they are applied
        // together and not one without the other.
        runInTransaction {
            updateFolderMessagesCount(folder, totalCount)
            updateFolderEtag(folder, eTag)
        }
    }

    fun updateBaseFolderSyncState(folder: Folder.ImapFolder, updateFolderLastSync: Boolean) {
        // The refreshing flag is always cleared. The last sync time is written only when asked,
        // and it is taken at the moment of the call.
        runInTransaction {
            updateFolderIsRefreshing(folder, isRefreshing = false)

            if (updateFolderLastSync) {
                updateFolderLastSync(folder, System.currentTimeMillis())
            }
        }
    }

    /**
     * A Flow from the DAO is filtered by distinctUntilChanged, so consecutive emissions that are
     * equal by FolderEntity.equals are dropped.
     */
    fun getFolderUpdate(folder: Folder.ImapFolder): Flow<FolderEntity?> =
        dao.getByIdFlow(folder.folderId).distinctUntilChanged()

    fun getMailFolderForWidget(accountId: Int, remoteFolderUid: String, folderType: FolderType): MailFolder? {
        // Virtual folders go through the deprecated account-id lookup because only that overload
        // takes a general FolderType.
        if (folderType is FolderType.VirtualFolder) {
            return getMailFolder(accountId.toLong(), folderType)
        }

        // Any other type is cast to FolderType.ImapFolder. A type that is neither kind would fail
        // this cast with a ClassCastException.
        return getMailFolderByRemoteFolderUid(remoteFolderUid, folderType as FolderType.ImapFolder)
    }

    fun insertFolder(folderEntity: FolderEntity): Long = dao.insertNonSuspend(folderEntity)

    /**
     * The DAO's nullable sum becomes 0 when it returns null.
     */
    suspend fun getSumOfUnreadCountForAccount(accountUuid: String): Int = dao.getSumOfUnreadMailsByAccountUuid(accountUuid) ?: 0

    /**
     * Only top-level folders count. Each one must have synced at least once (lastSynced > 0), and
     * its type must be allowed by FolderHelper.isInboxAdAllowed.
     */
    fun getInboxAdFoldersForAccount(accountUuid: String): List<Folder.ImapFolder> =
        getAllFoldersSortedBySortingPath(accountUuid, includeSubFolders = false)
            .filter { it.lastSynced > 0 && FolderHelper.isInboxAdAllowed(it.type) }
            .map { it.toImapFolder() }

    /**
     * Returns true whenever the DAO returns a row for this folder id and name, and false when it
     * returns null.
     */
    suspend fun folderNameExists(
        folder: Folder.ImapFolder,
        folderName: String
    ) = dao.getOtherFolderWithTheSameName(
        folderId = folder.folderId,
        folderName = folderName
    ) != null

    /**
     * A suspend variant keyed by account id and folder type, not by a single folder.
     */
    suspend fun setFolderTypeIsRefreshing(accountId: Long, folderType: FolderType.ImapFolder, isRefreshing: Boolean) {
        dao.setFolderTypeIsRefreshing(accountId, folderType.value, isRefreshing)
    }

    /**
     * Each id from the cross-reference table linking mails to virtual folders is wrapped as
     * Folder.VirtualFolder. An empty mail list yields whatever the DAO returns for no ids.
     */
    fun getVirtualFolderIds(mailIds: List<Long>): List<Folder.VirtualFolder> {
        return mailVirtualFolderXRefDao.getVirtualFolderIdsForMailIds(mailIds).map {
            Folder.VirtualFolder(it)
        }
    }

    /**
     * Works together with getVirtualFolderIds, letting a caller clear etags on the virtual folders
     * tied to a given set of mails.
     */
    fun resetVirtualFoldersEtags(virtualFolders: List<Folder.VirtualFolder>) {
        virtualFolderDao.resetFoldersEtag(virtualFolders.map { it.folderId })
    }

    /**
     * Null when the DAO has no sync point stored for this folder.
     */
    fun getSyncPointDateInMillis(folder: Folder.ImapFolder): Long? = dao.getSyncPointDateMillis(folder.folderId)

    fun setSyncPointDate(folder: Folder.ImapFolder, syncPointInMillis: Long) {
        dao.setSyncPointForFolder(folder.folderId, syncPointInMillis)
    }
}
