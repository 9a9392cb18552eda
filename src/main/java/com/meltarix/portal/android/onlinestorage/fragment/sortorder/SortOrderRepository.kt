/*
 * Holds the current sort order for one dialog and picks its backing store by resourceId. With an
 * id, reads and writes go to the selected account's RestFSClient; without one, the value is kept
 * in this instance, starting from the constructor argument and falling back to
 * SortOrder.DEFAULT_SORT_ORDER when that is null.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder

class SortOrderRepository(
    private val accountManager: OnlineStorageAccountManager,
    private val resourceId: String?,
    sortOrder: SortOrder?
) {
    private var sortOrder: SortOrder?

    fun getCurrentSortOrder(): SortOrder {
        return if (resourceId != null) {
            // Throws NullPointerException if no account is selected or the client returns null for
            // this id.
            getRestFsClient().getCurrentSortOrder(resourceId)!!
        } else sortOrder ?: SortOrder.DEFAULT_SORT_ORDER
    }

    fun storeCurrentSortOrder(sortOrder: SortOrder) {
        if (resourceId != null) {
            getRestFsClient().storeSortOrder(resourceId, sortOrder)
        } else {
            this.sortOrder = sortOrder
        }
    }

    private fun getRestFsClient(): RestFSClient {
        return accountManager.getSelectedAccount()!!.restFsClient
    }

    init {
        this.sortOrder = sortOrder
    }
}
