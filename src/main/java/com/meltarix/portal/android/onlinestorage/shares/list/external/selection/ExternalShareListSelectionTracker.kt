/*
 * Wraps a string-keyed SelectionTracker so callers of CloudSelectionTracker work with
 * ExternalShareListItem.Resource objects instead of keys. Keys are share hashes, and they are
 * turned back into items by scanning the adapter's resources. The constructor registers an
 * observer that rebinds the whole list only when the selection goes from empty to non-empty or
 * back. Saving, restoring and extra observers all pass straight to the wrapped tracker.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import android.os.Bundle

import androidx.recyclerview.selection.SelectionTracker

import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter

/**
 * Selection tracker wrapper for the external share list
 */
internal class ExternalShareListSelectionTracker(
    private val tracker: SelectionTracker<String>,
    private val adapter: ExternalShareListAdapter
) : CloudSelectionTracker<ExternalShareListItem.Resource> {

    /**
     * Last selection state the list was redrawn for; comparing against it avoids a full rebind on
     * every single change.
     */
    private var hasSelection = false

    init {
        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                updateSelectionModeIfNeeded()
            }

            override fun onSelectionRestored() {
                updateSelectionModeIfNeeded()
            }

            private fun updateSelectionModeIfNeeded() {
                // Only a transition triggers a rebind. Selecting a first item turns false into
                // true and rebinds every row, while a second item leaves both values true and
                // nothing is rebound.
                if (tracker.hasSelection() != hasSelection) {
                    hasSelection = tracker.hasSelection()
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun getSelectedResources(): Set<ExternalShareListItem.Resource> {
            // The result comes from filtering the adapter's current resources, so keys whose items
            // are no longer in the adapter are dropped. The set can therefore be smaller than
            // getSelectedResourcesCount.
            val selectedIds = tracker.selection.toSet()
            return adapter.getResourcesFromShareListItems()
                .filter { selectedIds.contains(it.resource.shareHash) }
                .toSet()
        }

    /**
     * Counts raw keys, including keys whose item is no longer in the adapter.
     */
    override fun getSelectedResourcesCount(): Int = tracker.selection.size()

    override// If there is a selection, always return a ShareListItem unless the selectionID couldn't be found in the list
    fun getSelectedResource(): ExternalShareListItem.Resource? {
            val selectedIds = tracker.selection.toSet()
            // Returns the first match in adapter order, not the first item the user selected.
            return adapter.getResourcesFromShareListItems().firstOrNull { selectedIds.contains(it.resource.shareHash) }
        }

    override fun isSelected(resource: ExternalShareListItem.Resource?): Boolean {
        return tracker.isSelected(resource?.resource?.shareHash)
    }

    override fun hasSelection(): Boolean {
        return tracker.hasSelection()
    }

    override fun areAllItemsSelected(): Boolean {
        // Compares counts only. For example, 5 selectable items and 5 selected keys report true.
        return adapter.getSelectableItemCount() == getSelectedResourcesCount()
    }

    override fun select(resource: ExternalShareListItem.Resource): Boolean {
        // The resource must have a non-null shareHash, otherwise !! throws.
        return tracker.select(resource.resource.shareHash!!)
    }

    override fun selectAll() {
        adapter.getResourcesFromShareListItems().forEach {
            // Each key is passed to the tracker in its own call, including keys that are already
            // selected.
            tracker.select(it.resource.shareHash!!)
        }
    }

    override fun toggleSelection(resource: ExternalShareListItem.Resource): Boolean {
        // Returns whatever the tracker reports for the deselect or select call it makes.
        return if (tracker.isSelected(resource.resource.shareHash)) {
            tracker.deselect(resource.resource.shareHash!!)
        } else {
            tracker.select(resource.resource.shareHash!!)
        }
    }

    override fun clearSelection(): Boolean {
        return tracker.clearSelection()
    }

    override fun onSaveInstanceState(state: Bundle) {
        tracker.onSaveInstanceState(state)
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        tracker.onRestoreInstanceState(state)
    }

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        // The wrapped tracker reports String keys, so the observer passed in must expect String
        // keys.
        @Suppress("UNCHECKED_CAST")
        tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }
}
