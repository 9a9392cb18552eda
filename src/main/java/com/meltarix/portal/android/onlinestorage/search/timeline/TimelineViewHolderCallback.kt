package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineViewHolder

/**
 * Opens the photo or video the user tapped in the timeline.
 */
class TimelineViewHolderCallback(private val fragment: TimelineFragment) : TimelineViewHolder.Callback {

    override fun onResourceClicked(resource: ResourceLight) {
        fragment.timelineViewModel.onResourceClicked(resource)
    }
}
