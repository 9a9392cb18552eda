/*
 * Serves the shares screens by wrapping the selected account's REST client and the local resource
 * database in RxJava types. Each call reads the selected account when it runs, and `!!` throws if
 * none is selected; inside `fromCallable` or `fromAction` that throw becomes the stream's error.
 * Share-detail and create calls turn network-type `SmartDriveException`s into `Result.Error` and
 * rethrow the rest. Only `stopSharing` and `updateShare` pick a scheduler (io); the `Single`s run
 * wherever the subscriber subscribes them.
 */
package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Locale

internal class SharesRepository(
    private val resourceHelper: ResourceHelper,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    context: Context,
    private val repositoryHelper: RepositoryHelper
) {

    /**
     * Taken once from the context and passed to both share queries below.
     */
    private val contentResolver = context.contentResolver

    /**
     * Local lookup first. Only when the resource is absent does it ask the client to sync with the
     * parent and resource ids, then read the database again with the non-optional
     * `getResourceById`.
     */
    fun getResourceForId(resourceId: String?, parentResourceId: String?): Single<Resource> {
        return Single.fromCallable {
            val resource = resourceHelper.getResourceByIdSafe(resourceId, onlineStorageAccountManager.selectedAccountId)

            if (resource.isPresent) {
                return@fromCallable resource.value
            } else {
                val account = onlineStorageAccountManager.selectedAccount
                account!!.restFsClient.performResourceSync(parentResourceId, resourceId, null)
                return@fromCallable resourceHelper.getResourceById(resourceId, onlineStorageAccountManager.selectedAccountId)
            }
        }
    }

    fun observeDatabaseUpdates(): Flowable<DatabaseChangedEvent> {
        return repositoryHelper.observeDatabaseChanges()
    }

    /**
     * Get ShareDetail information for the shared resource from server. Network failures are
     * returned as [Result.Error].
     */
    fun getShareDetailSingle(resourceId: String): Single<Result<ShareDetail, Exception>> {
        // A non-network `SmartDriveException` rethrown by `getShareDetail` surfaces as this
        // `Single`'s error, so subscribers must handle both `Result.Error` and `onError`.
        return Single.fromCallable { getShareDetail(resourceId) }
    }

    @Throws(SmartDriveException::class)
    private fun getShareDetail(resourceId: String): Result<ShareDetail, Exception> {
        return try {
            val account = onlineStorageAccountManager.selectedAccount
            val shareDetail = account!!.restFsClient.performGetShare(resourceId)
            // A response without a `shareId` counts as empty, just like a null response.
            if (shareDetail?.shareId != null) {
                Result.Success(shareDetail)
            } else {
                val exception = IOException("Unexpected empty response")
                Result.Error(exception)
            }
        } catch (e: SmartDriveException) {

            // Only network-type failures are folded into the result; every other type propagates
            // to the caller.
            if (e.type.isNetworkException) {
                Result.Error(e)
            } else {
                throw e
            }
        }
    }

    fun performSyncShares(): Single<ShareSyncedEvent> {
        // The event is created only after the sync call returns, so emission means the sync
        // finished without throwing.
        return Single.fromCallable {
            val account = onlineStorageAccountManager.selectedAccount
            account!!.restFsClient.performSyncShares()

            ShareSyncedEvent.next()
        }
    }

    /**
     * Runs both database queries synchronously on the calling thread. Output is the ACTIVE header
     * followed by its sorted items, then the EXPIRED header followed by its items. A group with no
     * items gets no header, so two empty queries give an empty list.
     */
    fun getSharesWithSectionFromDb(): List<InternalShareListItem> {

        // Newest `lastModified` comes first. Ties are broken by lowercased name with `Locale.US`,
        // so the order does not depend on the device locale. The `resourceId` is the final
        // tiebreak. Example: equal timestamps with "beta" and "Alpha" gives "Alpha" first, since
        // "alpha" < "beta".
        val comparator = compareByDescending<InternalShareListItem.Resource> { it.resource.lastModified }
            .thenBy { it.resource.name.lowercase(Locale.US) }
            .thenBy { it.resource.resourceId }

        val listItems = mutableListOf<InternalShareListItem>()

        val activeResources = activeSharesFromDb()
        val expiredResources = expiredSharesFromDb()

        if (activeResources.isNotEmpty()) {
            listItems.add(InternalShareListItem.Section(SharesType.ACTIVE))
            val shareListItems = activeResources.map { InternalShareListItem.Resource(it) }
            listItems.addAll(shareListItems.sortedWith(comparator))
        }

        if (expiredResources.isNotEmpty()) {
            listItems.add(InternalShareListItem.Section(SharesType.EXPIRED))
            val shareListItems = expiredResources.map { InternalShareListItem.Resource(it) }
            listItems.addAll(shareListItems.sortedWith(comparator))
        }

        return listItems
    }

    private fun activeSharesFromDb(): List<Resource> {
        return resourceHelper.queryAllActiveShares(onlineStorageAccountManager.selectedAccountId, contentResolver)
    }

    private fun expiredSharesFromDb(): List<Resource> {
        return resourceHelper.queryAllExpiredShares(onlineStorageAccountManager.selectedAccountId, contentResolver)
    }

    @Throws(SmartDriveException::class)
    fun createShare(resource: Resource): Result<ShareDetail, Exception> {
        return try {
            val account = onlineStorageAccountManager.selectedAccount

            val shareDetail = account!!.restFsClient.performCreateShare(resource.resourceId, resource.parentResourceId, resource.name)

            // Unlike `getShareDetail`, any non-null response is accepted here, even one without a
            // `shareId`.
            if (shareDetail != null) {
                Result.Success(shareDetail)
            } else {
                val exception = IOException("Unexpected empty response")
                Result.Error(exception)
            }
        } catch (e: SmartDriveException) {
            if (e.type.isNetworkException) {
                Result.Error(e)
            } else {
                throw e
            }
        }
    }

    /**
     * Wraps the throwing `createShare` so a rethrown non-network exception becomes the `Single`'s
     * error.
     */
    fun createShareSingle(resource: Resource): Single<Result<ShareDetail, Exception>> {
        return Single.fromCallable { createShare(resource) }
    }


    /**
     * `subscribeOn(io)` moves the blocking client call off the subscribing thread.
     */
    fun stopSharing(resourceId: String, parentResourceId: String): Completable {
        return Completable.fromAction {
            val account = onlineStorageAccountManager.selectedAccount
            account!!.restFsClient.performDeleteShare(resourceId, parentResourceId)
        }.subscribeOn(Schedulers.io())
    }

    fun updateShare(newShareDetail: ShareDetail): Completable {
        return Completable.fromAction {
            val account = onlineStorageAccountManager.selectedAccount
            account!!.restFsClient.performUpdateShare(newShareDetail)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * No Rx wrapper, so the client call runs on the caller's thread and a missing account throws
     * directly.
     */
    fun requestDeleteShares(sharedResourceIds: List<String>, parentResourceIds: Set<String>) {
        val account = onlineStorageAccountManager.selectedAccount
        account!!.restFsClient.requestDeleteShares(sharedResourceIds, parentResourceIds)
    }

    fun requestMoveToTrash(resource: Resource) {
        val account = onlineStorageAccountManager.selectedAccount
        // The client takes an array of ids under one parent, so the single resource id is wrapped
        // in one.
        account!!.restFsClient.requestMoveToTrash(resource.parentResourceId, arrayOf(resource.resourceId))
    }
}
