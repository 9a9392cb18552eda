/*
 * Supplies TimelineViewModel instances to the lifecycle ViewModelProvider, passing along ten
 * dependencies captured at construction. Every view model this factory creates gets the same
 * dependency objects, including one paged TimelineItem data source, so view models from one
 * factory share that source and its state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

/**
 * TimelineViewModelFactoryWrapper builds these, passing either its in-memory or its persisted
 * timeline source as timelineDataSource, so the paging behaviour of created view models is fixed
 * when the factory is made.
 */
class TimelineViewModelFactory(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents : ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineDataSource: PagedDataSource<TimelineItem>,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val spotlightManager: SpotlightManager,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: any request yields a TimelineViewModel. The cast to the
     * erased type T cannot be checked at runtime, hence the suppression, and no exception is
     * raised inside create whatever class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TimelineViewModel(
            resourceRepository,
            pclProvider,
            containerEvents,
            transferHelper,
            timelineSearchEventBus,
            timelineDataSource,
            onlineStorageAccountManager,
            userInfoRepository,
            spotlightManager,
            resourceOpenerDecider
        ) as T
    }
}
