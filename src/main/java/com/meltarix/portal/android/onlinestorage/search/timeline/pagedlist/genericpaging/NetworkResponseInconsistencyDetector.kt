/*
 * Drops repeated resource ids across all days of an answer, keeping the first occurrence in day
 * order. It removes days left empty and reports the number of dropped items to monitoring only
 * when that number is above zero.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring
import com.meltarix.portal.android.onlinestorage.search.DailyAggregation

/**
 * Keeps each item of an answer once (its first occurrence) and reports the duplicates it dropped.
 */
class NetworkResponseInconsistencyDetector(private val monitoring: TimelineInconsistencyMonitoring) {

    fun removeDuplicates(days: List<DailyAggregation>): List<DailyAggregation> {
        val seen = HashSet<String>()
        var duplicates = 0
        val result = days.map { day ->
            val unique = day.resources.filter { seen.add(it.resourceId) }
            // Example: a day with ids a, b, a, where a was already seen on an earlier day, keeps
            // only b and adds 2 to the count.
            duplicates += day.resources.size - unique.size
            // copy keeps the day's other fields; days emptied here are removed by the filter that
            // follows.
            day.copy(resources = unique)
        }.filter { it.resources.isNotEmpty() }
        if (duplicates > 0) {
            monitoring.report(TimelineInconsistencyMonitoring.Kind.DUPLICATE_ITEMS, duplicates)
        }
        return result
    }
}
