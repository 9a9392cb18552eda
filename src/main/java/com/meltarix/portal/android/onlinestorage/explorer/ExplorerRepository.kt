package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter
import io.reactivex.Observable

/**
 * The stored content of the selected account's folders, in each folder's sort order.
 */
class ExplorerRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val resourceHelper: ResourceHelper,
    private val contentObserverToRxJavaConverter: ContentObserverToRxJavaConverter,
    private val resourceListSorter: ResourceListSorter
) {

    val selectedAccountId: AccountId?
        get() = onlineStorageAccountManager.selectedAccountId

    /**
     * The order chosen for the folder [resourceId]; the default order without an account or a choice.
     */
    fun getSortOrder(resourceId: String): SortOrder =
        onlineStorageAccountManager.selectedAccount?.restFsClient?.getCurrentSortOrder(resourceId)
            ?: SortOrder.DEFAULT_SORT_ORDER

    fun storeSortOrder(resourceId: String, sortOrder: SortOrder) {
        onlineStorageAccountManager.selectedAccount?.restFsClient?.storeSortOrder(resourceId, sortOrder)
    }

    /**
     * The sorted content of the folder [resourceId] now, and again every time the account's resource
     * table changes. Without a selected account it fails with [IllegalStateException].
     */
    fun observeFolderContent(resourceId: String): Observable<List<Resource>> {
        val accountId = selectedAccountId
            ?: return Observable.error(IllegalStateException("No cloud account is selected"))
        return contentObserverToRxJavaConverter.observe(Contract.getBaseResourceUri(accountId))
            .startWith(Unit)
            .map { getFolderContent(accountId, resourceId) }
    }

    private fun getFolderContent(accountId: AccountId, resourceId: String): List<Resource> =
        resourceListSorter.getSortedList(
            resourceHelper.getChildren(accountId, resourceId, null),
            getSortOrder(resourceId)
        )
}
