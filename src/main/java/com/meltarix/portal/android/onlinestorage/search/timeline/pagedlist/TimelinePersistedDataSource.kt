/*
 * Loads the timeline rows on the IO dispatcher. Unless a refresh is forced, it reads the selected
 * account's store and turns the kept rows back into days. When the store yields null (no file or
 * an unreadable one), or a refresh is forced, it asks the search repository instead, removes
 * duplicate items, writes the result to the store and uses it. Either way, the days pass through
 * the daily aggregation converter to become the list items.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The account's timeline, kept on the device: shown from the store when it holds one, otherwise (or on a
 * refresh) asked from the server and stored.
 */
class TimelinePersistedDataSource(
    private val searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter,
    private val storeItemConverter: TimelineStoreItemToTimelineItemConverter,
    private val timelineStoreProvider: TimelineStoreProvider,
    private val loadingTimeTracker: TimeLineLoadingTimeTracker,
    private val inconsistencyDetector: NetworkResponseInconsistencyDetector
) : PagedDataSource<TimelineItem> {

    override suspend fun load(searchParams: TimelineSearchParams?, forceRefresh: Boolean): List<TimelineItem> =
        withContext(Dispatchers.IO) {
            // Throws IllegalStateException when no account is selected, before any read or search
            // takes place.
            val store = timelineStoreProvider.getStore()
            // With forceRefresh the store is not read at all, so an old or broken file cannot
            // stand in for the server answer; the write below replaces it.
            val stored = if (forceRefresh) null else store.read()
            val days = if (stored != null) {
                storeItemConverter.toDays(stored)
            } else {
                // Duplicates are dropped before the write, so the stored rows hold each resource
                // id once and later reads need no second pass. An exception from the search or the
                // write leaves load uncaught.
                inconsistencyDetector.removeDuplicates(searchRepository.search(searchParams)).also {
                    store.write(storeItemConverter.toStoreItems(it))
                }
            }
            dailyAggregationConverter.convert(days)
        }
}
