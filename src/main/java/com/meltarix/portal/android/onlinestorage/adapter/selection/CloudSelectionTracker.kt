package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker

/**
 * Selection of list items of type [T] as the cloud screens see it, whatever keys the list selects by.
 */
interface CloudSelectionTracker<T> {

    fun getSelectedResources(): Set<T>

    fun getSelectedResourcesCount(): Int

    /**
     * One of the selected items, or null when nothing is selected.
     */
    fun getSelectedResource(): T?

    fun isSelected(resource: T?): Boolean

    fun hasSelection(): Boolean

    fun areAllItemsSelected(): Boolean

    /**
     * @return true when the selection changed.
     */
    fun select(resource: T): Boolean

    fun selectAll()

    /**
     * Selects an unselected item and deselects a selected one; true when the selection changed.
     */
    fun toggleSelection(resource: T): Boolean

    /**
     * @return true when there was a selection to clear.
     */
    fun clearSelection(): Boolean

    fun onSaveInstanceState(state: Bundle)

    fun onRestoreInstanceState(state: Bundle?)

    fun addObserver(observer: SelectionTracker.SelectionObserver<*>)
}
