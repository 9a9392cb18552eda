package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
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

    // Shares and single resources on the server; each call blocks and writes the answer into the local tables.
    // Failures are SmartDriveExceptions.

    /** Reads [resourceId] (with the answer part [option], "meta" for null) and stores it under [parentResourceId]. */
    fun performResourceSync(parentResourceId: String?, resourceId: String?, option: String?)

    /** The share of [resourceId]; null when the server answers with none. */
    fun performGetShare(resourceId: String): ShareDetail?

    /** Reloads the account's list of shares. */
    fun performSyncShares()

    fun performCreateShare(resourceId: String, parentResourceId: String?, name: String): ShareDetail?

    fun performDeleteShare(resourceId: String, parentResourceId: String)

    fun performUpdateShare(shareDetail: ShareDetail)

    /** Stops the shares of [sharedResourceIds], then reloads the list of shares. */
    fun requestDeleteShares(sharedResourceIds: List<String>, parentResourceIds: Set<String>)

    /** Moves [resourceIds] from [parentResourceId] into the trash. */
    fun requestMoveToTrash(parentResourceId: String?, resourceIds: Array<String>)
}
