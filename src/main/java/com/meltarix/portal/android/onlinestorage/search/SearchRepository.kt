package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams

/**
 * Searches the selected account's photos and videos and groups the hits by day.
 */
class SearchRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val dailyAggregationResponseConverter: DailyAggregationResponseConverter
) {

    /**
     * The hits for [searchParams] (the whole timeline for null); fails when no account is selected.
     */
    fun search(searchParams: TimelineSearchParams?): List<DailyAggregation> {
        val account = onlineStorageAccountManager.getSelectedAccount()
            ?: throw IllegalStateException("No cloud account is selected")
        return dailyAggregationResponseConverter.convert(account.restFsClient.searchMedia(searchParams))
    }
}
