/*
 * Adapts the library's string-keyed selection tracker to resources, using resource ids as keys and
 * looking resources up in the adapter's current items. Init wires two listeners: any list change
 * ends a drag selection by sending an up event to the RecyclerView, and removals also deselect the
 * removed ids. Selection changes rebind every row only when the selection switches between empty
 * and non-empty. The hasSelection field remembers the last state seen and is saved alongside the
 * tracker's state. It is restored before the tracker, so the restore callback compares against it.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.TouchEventDispatcher

class ExplorerSelectionTracker(
    private val tracker: SelectionTracker<String>,
    private val adapter: ResourceAdapter,
    private val recyclerView: RecyclerView
) : CloudSelectionTracker<Resource> {

    private var hasSelection = false

    init {
        adapter.setListUpdateCallback(object : ListUpdateCallback {

            override fun onInserted(position: Int, count: Int) {
                stopDragSelection()
            }

            override fun onRemoved(position: Int, count: Int) {
                stopDragSelection()
                // Reads the removed rows' ids from the adapter by position, so this requires the
                // adapter to still return the old items at these positions when the callback runs.
                for (i in position until position + count) {
                    tracker.deselect(adapter.getItem(i).resourceId)
                }
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                stopDragSelection()
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                stopDragSelection()
            }
        })

        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                updateSelectionModeIfNeeded()
            }

            override fun onSelectionRestored() {
                updateSelectionModeIfNeeded()
            }

            private fun updateSelectionModeIfNeeded() {
                // Only the empty/non-empty transition triggers a full rebind; for example,
                // selecting a second item leaves hasSelection true and skips notifyDataSetChanged.
                if (tracker.hasSelection() != hasSelection) {
                    hasSelection = tracker.hasSelection()
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun stopDragSelection() {
        TouchEventDispatcher.actionUp(recyclerView)
    }

    override fun getSelectedResources() = tracker.selection.run {
        // Copies the keys into a set so each adapter item costs one hash lookup; selected ids that
        // are absent from the adapter's items are left out, so this set can be smaller than the
        // count below.
        val selectedResources = toSet()
        adapter.items.filter {
            selectedResources.contains(it.resourceId)
        }.toSet()
    }

    override fun getSelectedResourcesCount() = tracker.selection.size()

    override fun getSelectedResource(): Resource? = tracker.selection.run {
        val selectedResources = toSet()
        adapter.items.firstOrNull {
            selectedResources.contains(it.resourceId)
        }
    }

    override fun isSelected(resource: Resource?) = tracker.isSelected(resource?.resourceId)

    override fun hasSelection() = tracker.hasSelection()

    /**
     * Compares counts only, so with zero items and zero selected this reports true.
     */
    override fun areAllItemsSelected() = adapter.itemCount == tracker.selection.size()

    override fun select(resource: Resource): Boolean = tracker.select(resource.resourceId)

    override fun selectAll() {
        adapter.items.forEach {
            tracker.select(it.resourceId)
        }
    }

    override fun toggleSelection(resource: Resource) = if (tracker.isSelected(resource.resourceId)) {
        tracker.deselect(resource.resourceId)
    } else {
        tracker.select(resource.resourceId)
    }

    override fun clearSelection() = tracker.clearSelection()

    override fun onSaveInstanceState(state: Bundle) {
        state.putBoolean(KEY.HAS_SELECTION, hasSelection)
        tracker.onSaveInstanceState(state)
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        hasSelection = state?.getBoolean(KEY.HAS_SELECTION, false) ?: false
        tracker.onRestoreInstanceState(state)
    }

    @Suppress("UNCHECKED_CAST")
    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }

    object KEY {
        const val HAS_SELECTION = "HAS_SELECTION_KEY"
    }
}
