/*
 * Implements the cloud selection tracker for screens where nothing is selectable: every query
 * reports no selection, and every mutating call returns false or does nothing.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class EmptySelectionTracker : CloudSelectionTracker<Resource> {

    override fun getSelectedResources(): Set<Resource> = emptySet()

    override fun getSelectedResourcesCount(): Int = 0

    override fun getSelectedResource(): Resource? = null

    /**
     * Returns false for any input, including null.
     */
    override fun isSelected(resource: Resource?) = false

    override fun hasSelection() = false

    /**
     * Reports false even with zero items, whereas a count comparison would treat zero of zero as
     * all selected.
     */
    override fun areAllItemsSelected() = false

    override fun select(resource: Resource) = false

    override fun selectAll() { /* no-op */ }

    override fun toggleSelection(resource: Resource) = false

    override fun clearSelection() = false

    /**
     * Nothing is written to the bundle, so restoring has nothing to read.
     */
    override fun onSaveInstanceState(state: Bundle) { /* no-op */ }

    override fun onRestoreInstanceState(state: Bundle?) { /* no-op */ }

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) { /* no-op */ }
}
