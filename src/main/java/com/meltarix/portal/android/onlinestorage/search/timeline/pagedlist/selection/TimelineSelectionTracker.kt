/*
 * Wraps a string-keyed SelectionTracker so screens can work with ResourceLight values. Calls that
 * take a resource pass its id to the tracker. Calls that return resources look up the selected ids
 * among the Resource items currently in the adapter's list. An observer registered at construction
 * compares the tracker's hasSelection with the last value seen. It redraws the adapter only when
 * that value flips, after both ordinary changes and restored state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter

/**
 * Adapts a library tracker keyed by resource id to the timeline's photos, mapping ids back through the items the
 * adapter holds. Entering or leaving selection mode redraws all cells, which show their selection marks only then.
 */
class TimelineSelectionTracker(
    private val tracker: SelectionTracker<String>,
    private val adapter: TimelinePagedAdapter
) : CloudSelectionTracker<ResourceLight> {

    /**
     * Starts false, so restoring a non-empty selection counts as a flip and triggers a redraw.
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
        })
    }

    private fun updateSelectionModeIfNeeded() {
        // Example: selecting a second photo keeps hasSelection true, so nothing is redrawn;
        // clearing the last one flips it to false and rebinds every cell so the marks disappear.
        if (tracker.hasSelection() != hasSelection) {
            hasSelection = tracker.hasSelection()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only Resource items count; headers and other kinds of item are skipped, so lookups and
     * counts cover media alone.
     */
    private fun resources(): List<ResourceLight> =
        adapter.currentList.mapNotNull { (it as? TimelineItem.Resource)?.resource }

    /** Selected ids whose items are no longer in the list are left out. */
    override fun getSelectedResources(): Set<ResourceLight> {
        val selected = tracker.selection.toSet()
        return resources().filter { selected.contains(it.resourceId) }.toSet()
    }

    /**
     * Counts the tracker's ids, which can include ids no longer in the list, so it may be larger
     * than getSelectedResources().size.
     */
    override fun getSelectedResourcesCount(): Int = tracker.selection.size()

    override fun getSelectedResource(): ResourceLight? {
        val selected = tracker.selection.toSet()
        // Returns the first selected resource in list order, not the one selected first.
        return resources().firstOrNull { selected.contains(it.resourceId) }
    }

    override fun isSelected(resource: ResourceLight?): Boolean = tracker.isSelected(resource?.resourceId)

    override fun hasSelection(): Boolean = tracker.hasSelection()

    /**
     * Compares counts only, not which ids are selected.
     */
    override fun areAllItemsSelected(): Boolean = resources().size == tracker.selection.size()

    override fun select(resource: ResourceLight): Boolean = tracker.select(resource.resourceId)

    override fun selectAll() {
        // Only resources currently in the adapter's list are selected.
        tracker.setItemsSelected(resources().map { it.resourceId }, true)
    }

    override fun toggleSelection(resource: ResourceLight): Boolean =
        if (tracker.isSelected(resource.resourceId)) tracker.deselect(resource.resourceId) else tracker.select(resource.resourceId)

    override fun clearSelection(): Boolean = tracker.clearSelection()

    override fun onSaveInstanceState(state: Bundle) {
        tracker.onSaveInstanceState(state)
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        tracker.onRestoreInstanceState(state)
    }

    @Suppress("UNCHECKED_CAST")
    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        // The cast is not checked at run time; an observer written for another key type fails only
        // when it handles a key.
        tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }
}
