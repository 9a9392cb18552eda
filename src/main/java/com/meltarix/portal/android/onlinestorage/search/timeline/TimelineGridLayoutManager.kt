package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * The timeline's grid. A new list may arrive while a layout pass still uses the old one; that pass is dropped
 * instead of crashing, and the next one lays out the new list.
 */
class TimelineGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.w(e, "Timeline layout pass dropped: the list changed meanwhile")
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
