/*
 * Applies a remote folder list from sync to one account's local folder table and keeps the virtual
 * favorites folder in step. updateFoldersStructure drives the sequence: the remote tree is
 * flattened and diffed against stored folders by remote id, then deleted, updated and inserted
 * rows are written, parent links and depths are rebuilt from paths, sorting paths are renumbered,
 * and the favorites folder is created or refreshed. All work goes through the folder DAO obtained
 * lazily from MailDatabase and the repositories passed in; the class keeps no state of its own
 * between calls.
 */
package com.meltarix.portal.adapter

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.responses.RestFolderResponse
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.utils.FolderListPersister

import dagger.Lazy

import de.web.mobile.android.mail.R

import timber.log.Timber

import java.util.ArrayList
import java.util.TreeMap

class RestUiController(
    private val folderRepository: FolderRepository,
    private val mailApplication: MailApplication,
    private val folderListPersister: FolderListPersister,
    private val folderManagementRepo: Lazy<FolderManagementRepo>,
    private val mailDatabase: Lazy<MailDatabase>,
    private val folderToRestFolderResponseConverter: FolderToRestFolderResponseConverter,
    private val mailRepository: MailRepository,
) {

    /**
     * Delegates straight to the mail repository; no folder counts are changed here.
     */
    fun markInboxAdAsRead(inboxAdUid: String) {
        mailRepository.updateInboxAdAsRead(inboxAdUid)
    }

    fun updateFoldersStructure(account: Account, remoteFolderList: List<Folders>) {
        // Accounts with a negative id are skipped, so nothing is read or written for them.
        if (account.id < 0) {
            return
        }

        // The diff is computed on the flat list before any write, so every remote folder, nested
        // or not, is matched by its identifier alone.
        val flatRemoteList = folderToRestFolderResponseConverter.convertToFlatMap(remoteFolderList)
        applySyncChangesInDatabase(
            account = account,
            syncingFoldersLists = syncFolders(
                flatRemoteList,
                account.uuid
            )
        )
        // Must run after the inserts: addFoldersInDatabase looks parents up in the database before
        // its batch is written, so a new folder whose parent is also new in this sync gets no
        // parent id until this pass sets it from the path.
        refreshParentIdsByPath(account.uuid)
        // Runs before favorites is set up, so a newly added favorites folder is moved to the front
        // of an already renumbered list.
        fixSortingPathInAllFolders(account)
        setupFavoritesFolder(account)
    }

    /**
     * Creates the favorites folder with the given counts if the account has none, or rewrites its
     * name and counts when any of them differ; an unchanged folder causes no write.
     */
    fun setupFavoritesFolder(account: Account, unreadCount: Int, totalCount: Int) {

        // ensure that favorites is created, update it in case it already exists in db
        val folder = mailDatabase.get().folderDao().getFolder(
            account.uuid,
            FolderType.Filter.Favorites.value
        )

        // The localized name is compared on every call, so a changed string resource also renames
        // an existing favorites folder.
        val favoritesName = mailApplication.getString(R.string.special_mailbox_name_favorite_fmt)
        if (folder == null) {
            addFavoriteFolder(account, favoritesName, unreadCount, totalCount)

            // place the favorites on top
            val allFolders =
                getAllFoldersSortedBySortingPath(account.uuid, false).toMutableList()

            // The freshly inserted row is found again by type, moved to index 0 of the root-level
            // list, and the whole list's sorting paths are rewritten so it sorts first.
            val favoritesFolder =
                allFolders.firstOrNull { folderEntity ->
                    folderEntity.folderType is FolderType.Filter.Favorites
                }

            if (favoritesFolder != null) {
                allFolders.remove(favoritesFolder)
                allFolders.add(0, favoritesFolder)
                folderListPersister.updateSortingPathForList(allFolders)
            }
        } else {
            if (folder.name != favoritesName ||
                folder.unreadCount != unreadCount ||
                folder.totalMailCount != totalCount
            ) {
                mailDatabase.get().folderDao().updateFolder(
                    folder.id,
                    favoritesName,
                    unreadCount,
                    totalCount
                )
            }
        }
    }

    /**
     * Derives the favorites counts from stored mails, passing setOf(true) for the value stored as
     * unread and setOf(true, false) for the value stored as total.
     */
    private fun setupFavoritesFolder(account: Account) {
        val unreadFavouriteMailsCount = mailRepository.getFavouriteMailsCount(
            account.uuid,
            setOf(true)
        )

        val totalFavouriteMailsCount = mailRepository.getFavouriteMailsCount(
            account.uuid,
            setOf(true, false)
        )

        setupFavoritesFolder(
            account = account,
            unreadCount = unreadFavouriteMailsCount,
            totalCount = totalFavouriteMailsCount
        )
    }

    /**
     * Deletes run first, then updates, then inserts; because updates rewrite paths before inserts
     * look parents up by path, a new subfolder can find a parent whose path changed in the same
     * sync.
     */
    private fun applySyncChangesInDatabase(
        account: Account,
        syncingFoldersLists: SyncingFoldersLists
    ) {
        deleteFoldersInDatabase(syncingFoldersLists.foldersToDelete)

        updateFoldersInDatabase(account, syncingFoldersLists.foldersInCommon)

        addFoldersInDatabase(account, syncingFoldersLists.foldersToAdd, syncingFoldersLists.allFoldersAreNew())
    }

    private fun fixSortingPathInAllFolders(account: Account) {
        // When alphabetic sorting is enabled it replaces the backend order entirely; otherwise
        // root-level folders are renumbered in their stored sorting path order.
        if (account.isAlphabeticSortingEnabled) {
            folderManagementRepo
                .get()
                .sortAllFoldersAlphabeticallyInDatabase(
                    account.uuid
                )
        } else {

            // get the sequence that mirrors the backend folder order (given by sorting path)
            val allFolders = getAllFoldersSortedBySortingPath(account.uuid, false)

            // update local sorting path values with number sequence given by the list order
            folderListPersister.updateSortingPathForList(allFolders)
        }
    }

    /**
     * A parent sorts before its own subfolders because a path sorts before any longer path it is a
     * prefix of; entries with a null full path sort first.
     */
    private fun sortFoldersByName(folders: List<RestFolderResponse>): List<RestFolderResponse> {
        return folders.sortedBy { it.attribute.folderFullname }
    }

    /**
     * Splits folders into three lists without writing anything: local rows whose remote id is
     * absent remotely are deleted, matched remote entries are updated, and remote entries no local
     * row claimed are added, sorted by full path. Local virtual folders land in no list, so
     * favorites survives every sync.
     */
    @Suppress("NestedBlockDepth")
    private fun syncFolders(
        remoteFolderList: List<RestFolderResponse>,
        accountUuid: String,
    ): SyncingFoldersLists {
        val foldersToDelete = mutableListOf<FolderEntity>()
        val foldersInCommon = mutableListOf<RestFolderResponse>()
        val foldersToAdd: List<RestFolderResponse>
        val remoteFolderMap = TreeMap<String?, RestFolderResponse>()

        // Keyed by remote identifier; when two remote entries share an identifier, the later one
        // replaces the earlier.
        remoteFolderList.forEach { remoteFolder -> remoteFolderMap[remoteFolder.folderIdentifier] = remoteFolder }

        // Subfolders are included so nested local folders are matched too.
        val localFolderList = getAllFoldersSortedBySortingPath(accountUuid, true)
        localFolderList.forEach { localFolder ->

            if (localFolder.folderType is FolderType.VirtualFolder) {
                // API only knows about regular user folders
                return@forEach
            }

            val remoteFolder = remoteFolderMap[localFolder.remoteFolderUid]
            if (remoteFolder == null) {
                foldersToDelete.add(localFolder)
            } else {
                foldersInCommon.add(remoteFolder)
                // Removing the match means a second local row with the same remote id finds
                // nothing and is deleted.
                remoteFolderMap.remove(localFolder.remoteFolderUid)
            }
        }

        // remoteFolderMap keeps track of the remaining remote folders that don't have their local
        // alter ego yet.
        foldersToAdd = sortFoldersByName(remoteFolderMap.values.toList())
        return SyncingFoldersLists(foldersToDelete, foldersInCommon, foldersToAdd)
    }

    private fun addFavoriteFolder(
        account: Account,
        localizedName: String,
        unreadCount: Int,
        totalCount: Int,
    ) {
        // The favorites row gets VIRTUAL_FOLDER_PATH_PREFIX followed by Favorites as its path and
        // SORTING_PATH as a first sorting path; the public setupFavoritesFolder moves it to the
        // front afterwards.
        val entity 
            =
            FolderEntity.fromValues(
                account.id,
                account.uuid,
                localizedName,
                VIRTUAL_FOLDER_PATH_PREFIX + "Favorites",
                unreadCount.toLong(),
                totalCount.toLong(),
                FolderType.Filter.Favorites.value,
                false,
                -1L,
                0L,
                0,
                SORTING_PATH,
                0
            )

        folderRepository.insertFolder(
            entity
        )
    }

    private fun deleteFoldersInDatabase(foldersToDelete: List<FolderEntity>) {
        mailDatabase.get().folderDao().deleteList(foldersToDelete)
    }

    /**
     * Only remote entries with a non-null identifier and an existing local row are written; the
     * rest are skipped, and all changes go to the DAO in one updateList call.
     */
    private fun updateFoldersInDatabase(
        account: Account,
        backendFoldersToUpdate: List<RestFolderResponse>,
    ) {
        val folderDao = mailDatabase.get().folderDao()
        val updatedFoldersEntities: MutableList<FolderEntity> = ArrayList()
        for (remoteFolder in backendFoldersToUpdate) {
            val remoteFolderId = remoteFolder.folderIdentifier
            if (remoteFolderId != null) {
                val folderLookup = folderDao.getByAccountAndRemoteUid(account.uuid, remoteFolderId)
                if (folderLookup != null) {
                    val folderName = FolderHelper.getDisplayableFolderNameByType(
                        remoteFolder,
                        account,
                        mailApplication
                    )
                    folderLookup.name = folderName
                    // A null full path falls back to the plain folder name.
                    var folderPath = remoteFolder.attribute.folderFullname
                    if (folderPath == null) {
                        folderPath = remoteFolder.attribute.folderName
                    }
                    folderLookup.path = folderPath
                    folderLookup.unreadCount = remoteFolder.quota.unreadMessages
                    folderLookup.totalMailCount = remoteFolder.quota.totalMessages
                    folderLookup.type =
                        FolderHelper.getFolderTypeFromRestFolderType(remoteFolder.attribute.folderType)
                            .value
                    folderLookup.expireDays = remoteFolder.attribute.expireDays
                    updatedFoldersEntities.add(folderLookup)
                }
            }
        }
        folderDao.updateList(updatedFoldersEntities)
    }

    /**
     * Builds new rows in list order and inserts them in one batch at the end, so no folder in this
     * batch can be found as the parent of another during the loop.
     */
    @Suppress("NestedBlockDepth")
    private fun addFoldersInDatabase(
        account: Account,
        backendFoldersToAdd: List<RestFolderResponse>,
        areAllFoldersNew: Boolean
    ) {
        val newFolders: MutableList<FolderEntity> = ArrayList()
        val folderDao = mailDatabase.get().folderDao()
        // These values carry state from one iteration to the next and matter only when every
        // folder is new, so the input order, sorted by full path, decides the generated sorting
        // paths.
        var previousSortingPath = ""
        var previousFolderDepthInfo = 0
        var rootLevelIndex = 0
        for (folder in backendFoldersToAdd) {
            val remoteFolderId = folder.folderIdentifier

            // Entries lacking an identifier or a full path are skipped and never stored.
            if (remoteFolderId == null) {
                continue
            }

            val folderPath = folder.attribute.folderFullname

            if (folderPath == null) {
                continue
            }

            val folderType = FolderHelper.getFolderType(folderPath, account)
            // Depth is the number of slashes, e.g. A/B/C splits into three parts and gets depth 2,
            // with parent path A/B.
            var folderDepth = folderPath.split("/").toMutableList().size - 1
            val folderName = FolderHelper.getDisplayableFolderNameByType(
                folder,
                account,
                mailApplication
            )

            var parentFolder: FolderEntity? = null
            if (folderDepth > 0) {
                val parentFolderPath = folderPath.substring(
                    0,
                    folderPath.lastIndexOf("/")
                )

                parentFolder = folderDao.getByAccountAndPath(account.uuid, parentFolderPath)
            }

            // A root folder, or one whose parent is not stored yet, gets the no-parent id;
            // refreshParentIdsByPath corrects the latter later.
            val realParentId =
                if (parentFolder != null) parentFolder.id else Folder.NoParentFolder.folderId
            val parentSortingPath = parentFolder?.sortingPath

            // When all folders are new, each sorting path is chained from the previous one and the
            // depth change; otherwise it is derived from the parent alone.
            val sortingPath: String = if (areAllFoldersNew) {
                previousSortingPath = FolderHelper.getDefaultSortingPath(
                    folderType,
                    folderDepth,
                    previousFolderDepthInfo,
                    previousSortingPath,
                    rootLevelIndex
                )

                // Only root-level folders of the default IMAP type advance rootLevelIndex, and
                // only after the current folder has used it.
                if (isRootUserFolder(folderType, folderDepth)) {
                    rootLevelIndex++
                }

                previousFolderDepthInfo = folderDepth

                previousSortingPath
            } else {
                FolderHelper.getSortingPath(realParentId, parentSortingPath)
            }

            Timber.d(FolderHelper.printSortingPath(sortingPath) + " : " + folderPath)

            // Every new row is given id 0; only inbox and unknown-type folders start with sync
            // enabled.
            newFolders.add(
                FolderEntity
                    (
                    id = 0L,
                    remoteFolderUid = remoteFolderId,
                    accountUid = account.uuid,
                    accountId = account.id,
                    name = folderName,
                    path = folderPath,
                    type = folderType.value,
                    unreadCount = folder.quota.unreadMessages,
                    totalMailCount = folder.quota.totalMessages,
                    isSyncEnabled =
                    (
                        (folderType is FolderType.ImapFolder.Inbox || folderType is FolderType.ImapFolder.Unknown)
                        ),
                    parentFolderId = realParentId,
                    depth = folderDepth,
                    currentlyRefreshing = false,
                    sortingPath = sortingPath,
                    expireDays = folder.attribute.expireDays,
                )
            )
        }

        folderDao.insertOrReplaceList(newFolders)
    }

    /**
     * Walks every stored folder, subfolders included, rewriting parent id and depth from its path
     * and saving each row one by one, unchanged ones too.
     */
    @Suppress("NestedBlockDepth")
    private fun refreshParentIdsByPath(accountUuid: String) {
        val allFolders = getAllFoldersSortedBySortingPath(accountUuid, true)
        for (folderEntity in allFolders) {
            val folderPath = folderEntity.path
            if (folderPath.contains("/")) {
                val parentFolder = queryParentFolder(accountUuid, folderPath)
                // When the parent path is not found, parent id and depth keep their stored values.
                if (parentFolder != null) {
                    folderEntity.parentFolderId = parentFolder.id
                    folderEntity.depth = folderPath.split("/").size - 1
                }
            } else {

                /* The folderEntity is a root folder => update the parentId and depth. */
                folderEntity.parentFolderId = Folder.NoParentFolder.folderId
                folderEntity.depth = 0
            }

            mailDatabase.get().folderDao().updateNonSuspend(folderEntity)
        }
    }

    /**
     * Get the direct parent if it exists.
     *
     * @param accountUuid the account identifier
     * @param folderPath the path of a folder.
     * @return the folderEntity found with the extract path, null otherwise.
     */
    private fun queryParentFolder(accountUuid: String, folderPath: String): FolderEntity? {
        val folderDao = mailDatabase.get().folderDao()
        // Callers only pass paths containing a slash; without one, lastIndexOf returns -1 and
        // substring would throw.
        val possibleParentPath = folderPath.substring(0, folderPath.lastIndexOf("/"))
        return folderDao.getByAccountAndPath(
            accountUuid,
            possibleParentPath
        )
    }

    /**
     * includeSubFolders picks between the DAO query for all folders and the one for folders
     * without subfolders, both in sorting path order.
     */
    private fun getAllFoldersSortedBySortingPath(accountUuid: String, includeSubFolders: Boolean): List<FolderEntity> {
        return mailDatabase.get().folderDao().let { dao ->
            if (includeSubFolders) {
                dao.getAllByAccountSorted(accountUuid)
            } else {
                dao.getAllWithoutSubFoldersByAccountSorted(accountUuid)
            }
        }
    }

    companion
    object {
        private const
        val
        VIRTUAL_FOLDER_PATH_PREFIX = "VIRTUALFOLDER+"
        private
        val
        /**
         * A one-character string used as the favorites folder's sorting path when it is first
         * created.
         */
        SORTING_PATH: String = 255.toChar().toString()

        /**
         * True only for depth-0 folders of the default IMAP type, which are what rootLevelIndex
         * counts.
         */
        private fun isRootUserFolder(folderType: FolderType, depth: Int) =
            depth == 0 && folderType is FolderType.ImapFolder.Default
    }
}
