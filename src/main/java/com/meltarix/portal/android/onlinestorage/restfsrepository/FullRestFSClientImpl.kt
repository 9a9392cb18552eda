/*
 * Serves one account's cloud requests and its data on the device. Sort orders live in a
 * preferences file of their own for each account, and media search runs as a query on the
 * account's local resource table through the content resolver. Every server call goes through run,
 * which looks the account up at call time, sends the operation through that account's communicator
 * and then lets the operation write its answer to the local tables. The injected fields are filled
 * after construction by the component, not by the constructor.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ResourceSyncOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ShareOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SharesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UpdateShareOperation
import javax.inject.Inject

/**
 * The RestFS client of one account. Folder sort orders stay on the device, per account, with a folder
 * without a chosen order reading as the default order.
 */
class FullRestFSClientImpl(context: Context, private val accountId: AccountId) : RestFSClient {

    /**
     * The application context outlives any activity, so holding it for the client's whole life
     * keeps no screen alive; it is also the context that run passes to syncLocalDB.
     */
    private val appContext = context.applicationContext
    private val contentResolver = appContext.contentResolver

    // the account id is encoded, as a file name must not contain a path separator
    private val sortOrders = context.getSharedPreferences(
        SORT_ORDER_PREFERENCES + Uri.encode(accountId.value), Context.MODE_PRIVATE
    )

    /**
     * A key that was never stored reads as null, and any null that fromString returns falls back
     * to DEFAULT_SORT_ORDER.
     */
    override fun getCurrentSortOrder(resourceId: String): SortOrder? =
        SortOrder.fromString(sortOrders.getString(resourceId, null)) ?: SortOrder.DEFAULT_SORT_ORDER

    override fun storeSortOrder(resourceId: String, sortOrder: SortOrder) {
        // apply changes the in-memory values at once and writes the file later, so a following
        // getCurrentSortOrder already sees the new order.
        sortOrders.edit().putString(resourceId, sortOrder.value).apply()
    }

    /**
     * Searches the account's resources kept on the device: images and videos (or only one of them), whose name
     * contains the search text or a searched place name.
     */
    override fun searchMedia(searchParams: TimelineSearchParams?): List<Resource> {
        val selection = StringBuilder()
        val args = ArrayList<String>()
        // The selection and args grow together, each placeholder followed by its value in the same
        // order. A null searchParams, or any media type other than PHOTOS and VIDEOS, searches
        // both images and videos.
        when (searchParams?.mediaType) {
            SearchMediaType.PHOTOS -> selection.append("mimeType LIKE ?").also { args.add("image/%") }
            SearchMediaType.VIDEOS -> selection.append("mimeType LIKE ?").also { args.add("video/%") }
            else -> selection.append("(mimeType LIKE ? OR mimeType LIKE ?)").also { args.add("image/%"); args.add("video/%") }
        }
        // The search text and the place text come first when they are not null, followed by the
        // place ids; blank entries are dropped on the next line.
        val texts = listOfNotNull(searchParams?.searchText, searchParams?.geoSearchByText) + searchParams?.geoSearchByIds.orEmpty()
        val terms = texts.filter { it.isNotBlank() }
        // The name terms go in parentheses after AND so that their OR cannot widen the media
        // condition; for example, PHOTOS with the text "beach" and the place "Rome" gives
        // "mimeType LIKE ? AND (name LIKE ? OR name LIKE ?)" with the args image/%, %beach% and
        // %Rome%.
        if (terms.isNotEmpty()) selection.append(terms.joinToString(" OR ", " AND (", ")") { "name LIKE ?" })
        terms.forEach { args.add("%" + it.trim() + "%") }
        // Rows come newest creation first; a null cursor gives an empty list, and use closes the
        // cursor once the list is built.
        return contentResolver.query(
            Contract.getBaseResourceUri(accountId), null, selection.toString(), args.toTypedArray(), "creationMillis DESC"
        )?.use { cursor ->
            fun string(column: String) = cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getString(it) }
            // A column that is missing from the cursor (index -1) or that holds SQL NULL reads as
            // null for strings and as 0 for numbers.
            fun long(column: String) = cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getLong(it) } ?: 0L
            buildList {
                while (cursor.moveToNext()) {
                    // A resource counts as shared when it has a shareUri, and that same value
                    // becomes the share hash; any nonzero hasPin means a pin is set.
                    add(
                        Resource(
                            resourceId = string("resourceURI").orEmpty(),
                            parentResourceId = string("parent_id"),
                            name = string("name").orEmpty(),
                            resourceType = string("resourceType").orEmpty(),
                            mimeType = string("mimeType"),
                            size = long("size"),
                            creationMillis = long("creationMillis"),
                            modificationMillis = long("modificationMillis"),
                            isShared = string("shareUri") != null,
                            shareHash = string("shareUri"),
                            shareExpirationDateMillis = long("expirationMillis"),
                            sharePin = long("hasPin") != 0L
                        )
                    )
                }
            }
        } ?: emptyList()
    }

    // what the component's inject(FullRestFSClientImpl) sets; the sort orders above need only the constructor's values
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var directories: Directories

    @Inject
    lateinit var resourceHelper: ResourceHelper

    override fun performResourceSync(parentResourceId: String?, resourceId: String?, option: String?) {
        // A null resourceId throws IllegalArgumentException before any request is sent.
        run(ResourceSyncOperation(accountId, parentResourceId, requireNotNull(resourceId) { "No resource to sync" }, option))
    }

    override fun performGetShare(resourceId: String): ShareDetail? =
        run(ShareOperation(accountId, resourceId, AbstractRestFSOperation.Method.GET))?.let(ShareOperation::toShareDetail)

    override fun performSyncShares() {
        run(SharesOperation(accountId))
    }

    // the parent and name only name the resource in logs; the share is created on the resource itself
    override fun performCreateShare(resourceId: String, parentResourceId: String?, name: String): ShareDetail? =
        run(ShareOperation(accountId, resourceId, AbstractRestFSOperation.Method.POST))?.let(ShareOperation::toShareDetail)

    override fun performDeleteShare(resourceId: String, parentResourceId: String) {
        run(ShareOperation(accountId, resourceId, AbstractRestFSOperation.Method.DELETE))
    }

    override fun performUpdateShare(shareDetail: ShareDetail) {
        run(UpdateShareOperation(accountId, shareDetail))
    }

    override fun requestDeleteShares(sharedResourceIds: List<String>, parentResourceIds: Set<String>) {
        // Each share gets its own DELETE, one after another, and a single performSyncShares then
        // refreshes the share list.
        sharedResourceIds.forEach { run(ShareOperation(accountId, it, AbstractRestFSOperation.Method.DELETE)) }
        performSyncShares()
    }

    override fun requestMoveToTrash(parentResourceId: String?, resourceIds: Array<String>) {
        // The trash alias is the target of the move, and RENAME is the conflict resolution sent
        // with it.
        run(MoveResourcesOperation(resourceIds, SmartDriveCommunicator.Aliases.trash, accountId, CONFLICT_RESOLUTION_RENAME))
    }

    /**
     * Sends [operation] through the account's communicator and stores its answer locally.
     */
    private fun <T> run(operation: AbstractRestFSOperation<T>): T? {
        // The account is looked up on every call, so a client kept after its account was removed
        // fails here with IllegalStateException before sending anything.
        val account = checkNotNull(ComponentProvider.getApplicationComponent().onlineStorageAccountManager.getAccount(accountId)) {
            "The account $accountId is gone"
        }
        val response = account.smartDriveCommunicator.execute(operation)
        // The local tables change only after execute returns; no response headers are passed on.
        operation.syncLocalDB(appContext, response, emptyMap())
        return response
    }

    private companion object {
        /**
         * This prefix plus the encoded account id names each account's preferences file.
         */
        const val SORT_ORDER_PREFERENCES = "cloud_sort_order_"
        const val CONFLICT_RESOLUTION_RENAME = "RENAME"
    }
}
