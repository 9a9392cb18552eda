package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams

/**
 * One account's access to its online storage (RestFS) and to what the module keeps of it locally.
 */
interface RestFSClient {

    /**
     * The order the user chose for the folder [resourceId], or the default order when none was chosen.
     */
    fun getCurrentSortOrder(resourceId: String): SortOrder?

    fun storeSortOrder(resourceId: String, sortOrder: SortOrder)

    /**
     * The account's photos and videos that match [searchParams] (all of them for null), newest first.
     */
    fun searchMedia(searchParams: TimelineSearchParams?): List<Resource>
}
