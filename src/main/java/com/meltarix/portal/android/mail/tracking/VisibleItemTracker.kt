package com.meltarix.portal.android.mail.tracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports each row that comes fully into view to the [callback], once, as long as the adapter
 * of the list is a [TrackingDataCallback]. [resetState] lets every row count as new again (a
 * new folder, or the screen coming back).
 */
class VisibleItemTracker(
    private val callback: VisibleItemCallback,
) : RecyclerView.OnScrollListener() {

    private val trackedItems = mutableSetOf<TrackingData>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        checkForNewItems(recyclerView)
    }

    /**
     * Looks at the rows fully shown now. Runs after the next layout pass, so rows that were just
     * inserted are measured.
     */
    fun checkForNewItems(recyclerView: RecyclerView) {
        recyclerView.post { trackVisibleItems(recyclerView) }
    }

    fun resetState() {
        trackedItems.clear()
    }

    private fun trackVisibleItems(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter as? TrackingDataCallback ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        for (position in first..last) {
            val trackingData = adapter.getTrackingData(position) ?: continue
            if (trackingData !in trackedItems && callback.trackItem(trackingData)) {
                trackedItems.add(trackingData)
            }
        }
    }
}
