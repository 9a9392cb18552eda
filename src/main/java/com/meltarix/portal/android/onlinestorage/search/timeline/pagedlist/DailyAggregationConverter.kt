package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.search.DailyAggregation

/**
 * Turns days of hits into timeline rows: each day's header followed by its items, and the list's end after the
 * last day (no rows at all when there are no hits).
 */
class DailyAggregationConverter {

    fun convert(days: List<DailyAggregation>): List<TimelineItem> {
        val items = ArrayList<TimelineItem>()
        days.filter { it.resources.isNotEmpty() }.forEach { day ->
            items.add(TimelineItem.Section(day.dayStartMillis, day.resources.size))
            day.resources.mapTo(items) { TimelineItem.Resource(it) }
        }
        if (items.isNotEmpty()) {
            items.add(TimelineItem.Footer)
        }
        return items
    }
}
