/*
 * Recomputes folder sort order and writes it to the repository in one batch. Each folder in a
 * given list gets a sorting path that FolderHelper builds from its position. Then all of its
 * subfolders are fetched from the repository and given paths derived from the parent's new path,
 * recursively and depth-first. As a result, each parent's update precedes its whole subtree in the
 * batch. updateSortingPathForList runs on the caller's thread. saveFolderPositions moves both the
 * subfolder reads and the write onto Dispatchers.IO.
 */
package com.meltarix.portal.ui.utils

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

@StabilityInferred(parameters = 0)
class FolderListPersister(private val folderRepository: FolderRepository) {

    /**
     * Update folder positions according to the order of the given list, including their subfolders.
     *
     * @param folderEntityList a structured list of folders
     */
    fun updateSortingPathForList(folderEntityList: List<FolderEntity>) {
        val sortingPathUpdateList: MutableList<SortingPathUpdate> = ArrayList()

        // The list index is passed as the level, so the first folder gets 0, the second 1, and so
        // on.
        var level = 0
        for (folder in folderEntityList) {
            addSortingPathToTheList(
                    sortingPathUpdateList, folder.id, folder.sortingPath, folder.depth, folder.path, level
            )
            level++
        }

        // Nothing is written until every folder and its subtree has been collected, so an empty
        // list results in an update with no entries.
        folderRepository.updateSortingPaths(sortingPathUpdateList)
    }

    suspend fun saveFolderPositions(folderList: List<FolderManagementFolderItem>) {
        val sortingPathUpdateList: MutableList<SortingPathUpdate> = ArrayList()
        // Subfolder lookups in defineSubFoldersSortingPath query the repository, which is why the
        // whole traversal runs on IO and not only the final update.
        withContext(Dispatchers.IO) {
            // Non-FolderItem entries are dropped before indexing, so i counts only folder items.
            // For example, in [header, A, B], A gets 0 and B gets 1.
            folderList
                    .filterIsInstance<FolderManagementFolderItem.FolderItem>()
                    .forEachIndexed { i, it ->
                        addSortingPathToTheList(
                                sortingPathUpdateList, it.folderId, it.sortingPath, it.depth, it.path, i
                        )
                    }
            folderRepository.updateSortingPaths(sortingPathUpdateList)
        }
    }

    /**
     * Adds the sortingPath of a folder and recursively sets positions of it's subFolders
     */
    fun addSortingPathToTheList(
        sortingPathUpdateList: MutableList<SortingPathUpdate>, folderId: Long, sortingPath: String, depth: Int,
        folderPath: String, level: Int
    ) {
        // FolderHelper writes the level into the segment of the existing path that the depth
        // selects. The resulting path becomes the prefix for this folder's subfolders.
        val newSortingPath: String = FolderHelper.setSortingForSpecifiedLevel(sortingPath, depth, level)

        sortingPathUpdateList.add(SortingPathUpdate(folderId, newSortingPath))

        Timber.v("Save position - %s: %s", FolderHelper.printSortingPath(newSortingPath), folderPath)
        defineSubFoldersSortingPath(sortingPathUpdateList, newSortingPath, folderId)
    }

    private fun defineSubFoldersSortingPath(
        sortingPathUpdateList: MutableList<SortingPathUpdate>,
        newSortingPath: String,
        parentFolderId: Long
    ) {
        // This value is reset for every parent, so sibling numbering starts over under each
        // folder.
        var currentSortingPath = ""

        val subFolders = folderRepository.getSubFolders(Folder.ImapFolder(parentFolderId))

        for (folder in subFolders) {
            // The first child gets the parent's new path plus a segment built by
            // incrementSortingPath from an empty string. Each later sibling gets
            // incrementSortingPath applied to the previous sibling's full path. Siblings are
            // therefore numbered in the order getSubFolders returns them.
            currentSortingPath = if (currentSortingPath.isEmpty()) {
                newSortingPath + FolderHelper.incrementSortingPath(currentSortingPath)
            } else {
                FolderHelper.incrementSortingPath(currentSortingPath)
            }

            sortingPathUpdateList.add(SortingPathUpdate(folder.id, currentSortingPath))

            Timber.d("Subfolder position - %s: %s", FolderHelper.printSortingPath(currentSortingPath), folder.path)
            // The recursion descends into a child before the next sibling is handled, and it stops
            // at folders that have no subfolders.
            defineSubFoldersSortingPath(sortingPathUpdateList, currentSortingPath, folder.id)
        }
    }
}
