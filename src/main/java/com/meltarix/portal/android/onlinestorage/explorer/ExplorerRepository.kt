package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.FolderContentOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter
import io.reactivex.Observable
import timber.log.Timber

/**
 * The content of the selected account's folders, in each folder's sort order: as stored on the device,
 * and as the server answers it.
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

    /**
     * The content of the folder [resourceId] as the server answers it now, also stored on the device (a
     * failure to store is only logged). Blocks; fails with [SmartDriveException] when the request fails,
     * with [IllegalStateException] without a selected account.
     */
    @Throws(SmartDriveException::class)
    fun fetchFolderContent(context: Context, resourceId: String): List<Resource> {
        val account = checkNotNull(onlineStorageAccountManager.selectedAccount) { "No cloud account is selected" }
        val operation = FolderContentOperation(account.accountId, resourceId)
        val response = account.smartDriveCommunicator.execute(operation) ?: return emptyList()
        try {
            operation.syncLocalDB(context, response, emptyMap())
        } catch (exception: LocalDataSyncFailedException) {
            Timber.w(exception, "The folder's content could not be stored")
        }
        val children = ToResourceConverter.convert(response.info.children, true)
            .map { if (it.parentResourceId == null) it.copy(parentResourceId = resourceId) else it }
        return resourceListSorter.getSortedList(children, getSortOrder(resourceId))
    }

    /**
     * Moves [resources] into the folder [targetFolderId]; a name already there is renamed by the server. The
     * moved ones leave their folder's stored content. Some of them left where they were is a
     * [ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR]. Blocks.
     */
    @Throws(SmartDriveException::class, LocalDataSyncFailedException::class)
    fun moveResources(context: Context, resources: List<Resource>, targetFolderId: String) {
        val account = checkNotNull(onlineStorageAccountManager.selectedAccount) { "No cloud account is selected" }
        val operation = MoveResourcesOperation(
            resources.map { it.resourceId }.toTypedArray(), targetFolderId, account.accountId, CONFLICT_RESOLUTION_RENAME
        )
        val response = account.smartDriveCommunicator.execute(operation)
        operation.syncLocalDB(context, response, emptyMap())
        failOnPartialErrors(response)
    }

    /**
     * Copies [resources] into the folder [targetFolderId], like [moveResources]. Blocks.
     */
    @Throws(SmartDriveException::class)
    fun copyResources(resources: List<Resource>, targetFolderId: String) {
        val account = checkNotNull(onlineStorageAccountManager.selectedAccount) { "No cloud account is selected" }
        val operation = CopyResourcesOperation(
            resources.map { it.resourceId }.toTypedArray(), targetFolderId, account.accountId, CONFLICT_RESOLUTION_RENAME
        )
        failOnPartialErrors(account.smartDriveCommunicator.execute(operation))
    }

    private fun failOnPartialErrors(response: Map<String, ResponsePartialInfoCompact>?) {
        if (response != null && response.values.any { it.statusCode >= MIN_ERROR_STATUS }) {
            throw SmartDriveException(ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR)
        }
    }

    private fun getFolderContent(accountId: AccountId, resourceId: String): List<Resource> =
        resourceListSorter.getSortedList(
            resourceHelper.getChildren(accountId, resourceId, null),
            getSortOrder(resourceId)
        )

    private companion object {
        const val CONFLICT_RESOLUTION_RENAME = "RENAME"
        const val MIN_ERROR_STATUS = 400
    }
}
