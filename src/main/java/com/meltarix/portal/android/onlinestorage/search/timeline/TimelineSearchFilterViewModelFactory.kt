/*
 * Passes the account manager, the search event bus, the timeline database provider and the tracker
 * it holds to each TimelineSearchFilterViewModel it creates.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

/**
 * Builds [TimelineSearchFilterViewModel]; it serves no other view model class.
 */
class TimelineSearchFilterViewModelFactory(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    private val tracker: Tracker
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts TimelineSearchFilterViewModel or any supertype of it. Any other class fails with
        // IllegalArgumentException, which keeps the unchecked cast below correct.
        require(modelClass.isAssignableFrom(TimelineSearchFilterViewModel::class.java)) { "Unknown view model $modelClass" }
        return TimelineSearchFilterViewModel(onlineStorageAccountManager, timelineSearchEventBus, timelineItemDatabaseProvider, tracker) as T
    }
}
