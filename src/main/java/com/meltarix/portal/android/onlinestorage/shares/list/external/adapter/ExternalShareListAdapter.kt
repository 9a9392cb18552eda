package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

/**
 * The rows of the list of the user's share links. Rows are selected by their resource's share hash; while a
 * selection is active, a tap toggles the row instead of opening it.
 *
 * @param onResourceClicked called for a tap on a row outside selection mode
 */
class ExternalShareListAdapter(
    private val onResourceClicked: (ExternalShareListItem.Resource) -> Unit
) : RecyclerView.Adapter<ExternalShareListViewHolder>() {

    private var items: List<ExternalShareListItem> = emptyList()

    /**
     * Set once the list's selection tracker exists; without it no row shows as selected.
     */
    var selectionTracker: CloudSelectionTracker<ExternalShareListItem.Resource>? = null

    /**
     * Replaces all rows; the selection keeps the share hashes that are still listed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<ExternalShareListItem>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ExternalShareListItem = items[position]

    /**
     * The row of the resource with this share hash, or [RecyclerView.NO_POSITION] when none is listed.
     */
    fun getPosition(shareHash: String): Int {
        val position = items.indexOfFirst { it is ExternalShareListItem.Resource && it.resource.shareHash == shareHash }
        return if (position >= 0) position else RecyclerView.NO_POSITION
    }

    fun getResourcesFromShareListItems(): List<ExternalShareListItem.Resource> =
        items.filterIsInstance<ExternalShareListItem.Resource>()

    /**
     * Only rows of shared resources can be selected.
     */
    fun getSelectableItemCount(): Int = getResourcesFromShareListItems().size

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ExternalShareListViewHolder(parent)

    override fun onBindViewHolder(holder: ExternalShareListViewHolder, position: Int) {
        val item = items[position] as ExternalShareListItem.Resource
        val tracker = selectionTracker
        holder.bind(item, tracker?.isSelected(item) == true) {
            if (tracker != null && tracker.hasSelection()) {
                tracker.toggleSelection(item)
            } else {
                onResourceClicked(item)
            }
        }
    }
}
