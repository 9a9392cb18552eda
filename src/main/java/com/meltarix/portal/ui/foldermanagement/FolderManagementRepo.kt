package com.meltarix.portal.ui.foldermanagement

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Folder changes made from folder management and the widget setup. Server changes run as REST
 * commands (each stores its result in the local folder table and throws when the server refuses);
 * the lists are read from the local folder table, so they follow every change.
 */
class FolderManagementRepo @Inject constructor(
    private val folderRepository: FolderRepository
) {

    /** Switches the folder's sync on or off when subscribed. */
    fun updateFolderSyncStateCompletable(folderId: Long, isSyncEnabled: Boolean): Completable =
        Completable.fromAction { updateFolderSyncState(folderId, isSyncEnabled) }

    fun updateFolderSyncState(folderId: Long, isSyncEnabled: Boolean) =
        folderRepository.updateFolderSyncState(Folder.ImapFolder(folderId), isSyncEnabled)

    /** The mail folders directly below the parent, each with its number of subfolders. */
    fun getFolders(accountUuid: String, parentFolderId: Long): Flow<List<FolderManagementEntity>> =
        folderRepository.getFoldersWithCountSorted(
            accountUuid,
            Folder.ImapFolder(parentFolderId),
            FolderType.ImapFolder.allValues
        )

    fun getFolder(folderId: Long): FolderManagementEntity? =
        folderRepository.getByIdWithSubFolderCount(Folder.ImapFolder(folderId))

    fun getInbox(accountId: Long): Folder.ImapFolder? =
        folderRepository.getFolder(accountId, FolderType.ImapFolder.Inbox)

    fun createFolder(account: Account, parentFolderId: Long, folderName: String) {
        AddFolderRestCommand(account, parentFolderId, folderName).doCommand()
    }

    fun renameFolder(account: Account, folderId: Long, newFolderName: String) {
        RenameFolderRestCommand(account, folderId, newFolderName).doCommand()
    }

    fun deleteFolder(account: Account, folderId: Long) {
        DeleteFolderRestCommand(account, folderId).doCommand()
    }

    /** 0 days switches the automatic deletion off. */
    fun changeExpireDays(account: Account, folderId: Long, expireDays: Int) {
        ChangeFolderExpireDaysRestCommand(account, folderId, expireDays).doCommand()
    }

    /**
     * Sorts the account's own folders by name, on every level, in the stored sorting paths; the
     * special folders (Inbox, Sent, ...) keep their places in front.
     */
    fun sortAllFoldersAlphabeticallyInDatabase(accountUuid: String) {
        val updates = mutableListOf<SortingPathUpdate>()
        var path = ""
        folderRepository.getAllFolders()
            .filter { it.accountUid == accountUuid && it.depth == 0 && it.folderType is FolderType.ImapFolder.Default }
            .sortedBy { it.name.lowercase() }
            .forEach { folder ->
                path = FolderHelper.incrementSortingPath(path)
                updates += SortingPathUpdate(folder.id, path)
                addSubFoldersByName(updates, path, folder.id)
            }
        folderRepository.updateSortingPaths(updates)
    }

    private fun addSubFoldersByName(updates: MutableList<SortingPathUpdate>, parentPath: String, parentId: Long) {
        var path = ""
        folderRepository.getSubFolders(Folder.ImapFolder(parentId)).sortedBy { it.name.lowercase() }.forEach { folder ->
            path = if (path.isEmpty()) parentPath + FolderHelper.incrementSortingPath(path) else FolderHelper.incrementSortingPath(path)
            updates += SortingPathUpdate(folder.id, path)
            addSubFoldersByName(updates, path, folder.id)
        }
    }
}
