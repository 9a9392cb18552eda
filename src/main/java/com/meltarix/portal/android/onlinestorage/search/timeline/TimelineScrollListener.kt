package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Counts the use of scrolling and keeps the date legend at the first visible row.
 */
class TimelineScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: TimelineFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.maybeTrackScroll(dy)
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first != RecyclerView.NO_POSITION) {
            fragment.timelineViewModel.onScrolledTo(first)
        }
    }
}
