/*
 * Converts in both directions between days of resources and flat stored rows, where each row
 * carries the start of its day.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.search.DailyAggregation
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreItem

/**
 * Between the days of a timeline answer and the rows kept of it, in the same order.
 */
class TimelineStoreItemToTimelineItemConverter {

    /**
     * groupBy keeps the order in which each day first appears and the row order within it, so rows
     * written by toStoreItems come back as the same days in the same order. Rows of one day that
     * are not adjacent are merged at that day's first position.
     */
    fun toDays(items: List<TimelineStoreItem>): List<DailyAggregation> =
        items.groupBy { it.dayStartMillis }.map { (day, rows) ->
            DailyAggregation(day, rows.map {
                ResourceLight(it.resourceId, it.parentResourceId, it.name, it.mimeType, it.size, it.creationMillis, it.modificationMillis)
            })
        }

    fun toStoreItems(days: List<DailyAggregation>): List<TimelineStoreItem> =
        days.flatMap { day ->
            day.resources.map {
                // A day with no resources produces no rows, so it is gone after a round trip
                // through the store.
                TimelineStoreItem(day.dayStartMillis, it.resourceId, it.parentResourceId, it.name, it.mimeType, it.size, it.creationMillis, it.modificationMillis)
            }
        }
}
