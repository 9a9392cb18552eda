package com.meltarix.portal.adapter

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.network.responses.RestFolderResponse

/**
 * The outcome of matching the stored folders of an account with the service's folder list: rows
 * to delete, remote folders that have a row, and remote folders still without one.
 */
data class SyncingFoldersLists(
    val foldersToDelete: List<FolderEntity>,
    val foldersInCommon: List<RestFolderResponse>,
    val foldersToAdd: List<RestFolderResponse>
) {
    /** No remote folder has a stored row yet, as on the first listing of an account. */
    fun allFoldersAreNew(): Boolean = foldersInCommon.isEmpty()
}
