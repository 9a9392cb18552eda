package com.meltarix.portal.android.onlinestorage.adapter.selection

/**
 * Lets a list's view holders ask whether their item is selected and whether the list is in selection mode.
 */
interface SelectionChecker<T> {
    fun isSelected(item: T): Boolean

    fun isInSelectionMode(): Boolean
}
