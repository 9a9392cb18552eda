package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.Observer
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem

/**
 * Hands newly loaded timeline rows to the list. The position before the change is kept, so a list that was at
 * its top stays there; once the rows are in place a restored position is applied and the legend updated.
 */
class PagedResourcesObserver(
    private val viewModel: TimelineViewModel,
    private val fragment: TimelineFragment
) : Observer<List<TimelineItem>> {

    override fun onChanged(value: List<TimelineItem>) {
        if (fragment.adapterTimeline.itemCount > 0) {
            fragment.previousScrollPosition = fragment.scrollPosition
        }
        fragment.adapterTimeline.submitList(value) {
            if (fragment.view != null) {
                fragment.scrollListToRestoredPosition()
                viewModel.onScrolledTo(fragment.scrollPosition.position.coerceAtLeast(0))
            }
        }
    }
}
