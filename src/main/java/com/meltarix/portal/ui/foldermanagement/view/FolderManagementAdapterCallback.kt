package com.meltarix.portal.ui.foldermanagement.view

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

/** What the folder list's rows and their menus report to the screen. */
interface FolderManagementAdapterCallback {
    fun startDrag(viewHolder: RecyclerView.ViewHolder)

    fun itemClicked(folder: FolderManagementFolderItem)

    fun deleteClicked(folder: FolderManagementFolderItem)

    fun renameClicked(folder: FolderManagementFolderItem)

    fun expireDaysChangeClicked(folder: FolderManagementFolderItem)

    /** isChecked is the requested new sync state. */
    fun syncClicked(folder: FolderManagementFolderItem, isChecked: Boolean)

    fun alphabeticSortingClicked(isChecked: Boolean)
}
