package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import javax.inject.Inject

/**
 * The RestFS client of one account. Folder sort orders stay on the device, per account, with a folder
 * without a chosen order reading as the default order.
 */
class FullRestFSClientImpl(context: Context, accountId: AccountId) : RestFSClient {

    // the account id is encoded, as a file name must not contain a path separator
    private val sortOrders = context.getSharedPreferences(
        SORT_ORDER_PREFERENCES + Uri.encode(accountId.value), Context.MODE_PRIVATE
    )

    override fun getCurrentSortOrder(resourceId: String): SortOrder? =
        SortOrder.fromString(sortOrders.getString(resourceId, null)) ?: SortOrder.DEFAULT_SORT_ORDER

    override fun storeSortOrder(resourceId: String, sortOrder: SortOrder) {
        sortOrders.edit().putString(resourceId, sortOrder.value).apply()
    }

    // what the component's inject(FullRestFSClientImpl) sets; the sort orders above need only the constructor's values
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var directories: Directories

    @Inject
    lateinit var resourceHelper: ResourceHelper

    private companion object {
        const val SORT_ORDER_PREFERENCES = "cloud_sort_order_"
    }
}
