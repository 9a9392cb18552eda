/*
 * Flattens a tree of synced Folders into one list of RestFolderResponse objects, copying each
 * folder's identifier, quota counts and attributes. convertToFlatMap walks the top-level list in
 * order and appends what the recursive private converter returns for each entry, so the result
 * lists every parent before its children, depth first.
 */
package com.meltarix.portal.adapter

import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.network.responses.RestFolderResponse

import dagger.Reusable

@Reusable
class FolderToRestFolderResponseConverter {
    fun convertToFlatMap(remoteFolderList: List<Folders>): List<RestFolderResponse> {
        val flatList = mutableListOf<RestFolderResponse>()
        remoteFolderList.forEach { folders ->
            flatList.addAll(convertToRestFolderResponse(folders))
        }

        return flatList
    }

    private fun convertToRestFolderResponse(folders: Folders): MutableList<RestFolderResponse> {

        val folderList = mutableListOf<RestFolderResponse>()
        val folderIdentifier = folders.folderIdentifier
        val quota = RestFolderResponse.FolderQuota(folders.quota.unreadMessages, folders.quota.totalMessages)
        val attribute = with(folders.attribute) {
            RestFolderResponse.FolderAttribute(
                folderName = folderName,
                folderFullname = folderFullname,
                folderType = folderType,
                systemFolder = systemFolder,
                expireDays = expireDays
            )
        }

        folderList.add(
            RestFolderResponse(
                folderIdentifier = folderIdentifier,
                quota = quota,
                attribute = attribute
            )
        )

        // Subfolders are converted recursively and appended after their parent, e.g. A with
        // children B (which has child C) and D yields [A, B, C, D]; a null or empty list adds
        // nothing.
        if (!folders.subFolders.isNullOrEmpty()) {
            val subFolders = folders.subFolders!!.map { convertToRestFolderResponse(it) }.flatten()
            folderList.addAll(subFolders)
        }

        return folderList
    }
}
