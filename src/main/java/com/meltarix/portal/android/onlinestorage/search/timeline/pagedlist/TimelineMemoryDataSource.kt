/*
 * Answers a timeline search from memory when the same parameters are asked again without a
 * refresh, and from the search repository otherwise. A server answer has its duplicates removed on
 * the IO dispatcher, replaces the kept parameters and days together, and is turned into rows by
 * the converter. An empty answer, when the kept answer for the same parameters had hits, is
 * reported to monitoring with the number of hits lost.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring
import com.meltarix.portal.android.onlinestorage.search.DailyAggregation
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The hits of a timeline search, kept in memory only: the last search's answer is given again until another
 * search or a refresh asks the server.
 */
class TimelineMemoryDataSource(
    private val inconsistencyDetector: NetworkResponseInconsistencyDetector,
    private val searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter,
    private val inconsistencyMonitoring: TimelineInconsistencyMonitoring
) : PagedDataSource<TimelineItem> {

    private var lastParams: TimelineSearchParams? = null
    private var lastDays: List<DailyAggregation>? = null

    override suspend fun load(searchParams: TimelineSearchParams?, forceRefresh: Boolean): List<TimelineItem> {
        // Parameters and days are read under one lock so they belong together. Days kept for other
        // parameters count as nothing kept.
        val kept = synchronized(this) { lastDays.takeIf { lastParams == searchParams } }
        if (kept != null && !forceRefresh) {
            return dailyAggregationConverter.convert(kept)
        }
        val days = withContext(Dispatchers.IO) {
            inconsistencyDetector.removeDuplicates(searchRepository.search(searchParams))
        }
        // Example: kept 3 days of 2 hits each, and a refresh returns no days. ITEMS_VANISHED is
        // reported with 6.
        if (days.isEmpty() && kept?.isNotEmpty() == true) {
            inconsistencyMonitoring.report(TimelineInconsistencyMonitoring.Kind.ITEMS_VANISHED, kept.sumOf { it.resources.size })
        }
        // Both fields are written under the same lock that the read above uses.
        synchronized(this) {
            lastParams = searchParams
            lastDays = days
        }
        return dailyAggregationConverter.convert(days)
    }
}
