package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams

/**
 * Where a timeline's rows come from: the account's whole timeline, or the hits of one search.
 */
interface PagedDataSource<T> {

    /**
     * The rows for [searchParams] (null for the whole timeline). [forceRefresh] asks the server again instead of
     * answering from what is kept.
     */
    suspend fun load(searchParams: TimelineSearchParams?, forceRefresh: Boolean): List<T>
}
