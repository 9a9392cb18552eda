package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem

/**
 * Selects timeline cells by their resource id; headers and the footer have no key.
 */
class TimelineItemKeyProvider(private val adapter: TimelinePagedAdapter) : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {

    override fun getKey(position: Int): String? =
        (adapter.currentList.getOrNull(position) as? TimelineItem.Resource)?.resource?.resourceId

    override fun getPosition(key: String): Int = adapter.getPosition(key)
}
