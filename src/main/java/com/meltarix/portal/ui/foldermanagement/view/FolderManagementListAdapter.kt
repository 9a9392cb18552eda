/*
 * Backs the folder RecyclerView with two kinds of row: the sorting switch row and folder rows. The
 * screen replaces the whole list with setNewFolderList and pushes the sorting state with
 * setAlphabeticSorting. The drag helper asks isMovable and calls moveItem, which reorders
 * folderList in place, so the screen can read the new order back from it. User actions on rows go
 * out through the callback.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.ui.foldermanagement.data.AlphabeticSortingItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementItem
import de.web.mobile.android.mail.R
import java.util.Collections

/**
 * The folders of one level. On the top level the first row switches alphabetic sorting; while it
 * is on, folders cannot be dragged into a manual order.
 */
class FolderManagementListAdapter(
    private val callback: FolderManagementAdapterCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows in their current order, including a drag the user just made. */
    val folderList: MutableList<FolderManagementItem> = mutableListOf()

    /**
     * Mirrors the screen's sorting state; isMovable reads it, and so does the switch row when it
     * is bound.
     */
    private var alphabeticSorting = false

    @SuppressLint("NotifyDataSetChanged")
    fun setNewFolderList(folders: List<FolderManagementItem>, isRootLevel: Boolean) {
        folderList.clear()
        // Example: the top level with three folders gives four rows, with the switch at position 0
        // and the folders at 1 to 3. An empty level or a sub level gets no switch row.
        if (isRootLevel && folders.isNotEmpty()) {
            folderList.add(AlphabeticSortingItem)
        }
        folderList.addAll(folders)
        // The number and kinds of rows can change arbitrarily, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun setAlphabeticSorting(alphabeticSorting: Boolean) {
        this.alphabeticSorting = alphabeticSorting
        // Only the switch row is rebound; folder rows need no rebind because getMovementFlags asks
        // isMovable again whenever a drag starts.
        val sortingRow = folderList.indexOf(AlphabeticSortingItem)
        if (sortingRow >= 0) {
            notifyItemChanged(sortingRow)
        }
    }

    /**
     * getOrNull makes any position outside the list, such as -1 for a holder with no position,
     * count as not movable.
     */
    fun isMovable(position: Int): Boolean =
        !alphabeticSorting && folderList.getOrNull(position) is FolderManagementFolderItem

    /** Moves a folder row one step; rows that are not folders keep their place. */
    fun moveItem(from: Int, to: Int): Boolean {
        // The target must be a folder too, so nothing can swap places with the switch row at
        // position 0.
        if (!isMovable(from) || folderList.getOrNull(to) !is FolderManagementFolderItem) {
            return false
        }
        Collections.swap(folderList, from, to)
        notifyItemMoved(from, to)
        return true
    }

    override fun getItemCount(): Int = folderList.size

    override fun getItemViewType(position: Int): Int = when (folderList[position]) {
        AlphabeticSortingItem -> VIEW_TYPE_SORTING
        is FolderManagementFolderItem -> VIEW_TYPE_FOLDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_SORTING) {
            SortingViewHolder(inflater.inflate(R.layout.folder_management_sorting_item, parent, false))
        } else {
            FolderManagementListItemViewHolder(inflater.inflate(R.layout.folder_management_list_item, parent, false), callback)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = folderList[position]) {
            AlphabeticSortingItem -> (holder as SortingViewHolder).bind()
            is FolderManagementFolderItem -> (holder as FolderManagementListItemViewHolder).bind(item)
        }
    }

    private inner class SortingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val switch: SwitchCompat = itemView.findViewById(R.id.folder_management_alphabetic_sorting)

        fun bind() {
            // The listener is removed before isChecked is set, so a rebind does not report the
            // stored state back as a user click.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = alphabeticSorting
            switch.setOnCheckedChangeListener { _, isChecked -> callback.alphabeticSortingClicked(isChecked) }
        }
    }

    private companion object {
        const val VIEW_TYPE_SORTING = 0
        const val VIEW_TYPE_FOLDER = 1
    }
}
