/*
 * Holds the dependencies for timeline view models together with two paged data sources, one in
 * memory and one persisted, and builds a TimelineViewModelFactory for a given TimelineType. Only
 * the data source differs between the factories it returns. Every other dependency is passed as
 * the same shared reference, so view models from different factories still use one repository,
 * event bus and account manager.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

class TimelineViewModelFactoryWrapper(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelinePersistedDataSource: TimelinePersistedDataSource,
    private val timelineMemoryDataSource: TimelineMemoryDataSource,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val spotlightManager: SpotlightManager,
    private val resourceOpenerDecider: ResourceOpenerDecider
) {
    /**
     * Each call returns a new factory. TIMELINE_SEARCH gets timelineMemoryDataSource, and every
     * other type falls to timelinePersistedDataSource. So a non-search timeline pages through the
     * persisted source, and repeated calls for one type still share that single source instance.
     */
    fun getViewModelFactory(type: TimelineType): TimelineViewModelFactory {
        return TimelineViewModelFactory(
            resourceRepository,
            pclProvider,
            containerEvents,
            transferHelper,
            timelineSearchEventBus,
            if (type == TimelineType.TIMELINE_SEARCH) timelineMemoryDataSource else timelinePersistedDataSource,
            onlineStorageAccountManager,
            userInfoRepository,
            spotlightManager,
            resourceOpenerDecider
        )
    }
}
