/*
 * Keeps a local store of orders, shipments, tracking histories and list metadata in step with a
 * track-and-trace backend, and turns that store into the items of the orders list. Responses from
 * a sync or from the paging boundary callback go through persistGenericOrders, which merges them
 * with stored orders in one transaction and then fetches each shipment's tracking.
 * getGenericOrders wires up the boundary callback, a refresh trigger and a flow that maps meta
 * rows to Shippables using mail data. Deletion flags meta rows and deletes mails through the
 * module adapter, and the undo methods reverse both. The boundaryCallback field is set by
 * getGenericOrders and is needed by refresh, retry and loadMoreOperation.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToDatabaseEntity
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToGenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingResponse
import com.meltarix.portal.android.mail.trackandtrace.paging.GenericOrdersBoundaryCallback
import com.meltarix.portal.android.mail.trackandtrace.paging.Listing
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trusteddialog.createTrustedConfiguration
import com.meltarix.portal.model.MessageType

import java.util.concurrent.ExecutorService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 *  A class which provides the domain logic to display tracking information to the user
 */
@TrackAndTraceScope
class TrackAndTraceRepo(
    private val trackAndTraceDatabase: TrackAndTraceDatabase,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
    internal val shippableConverter: ShippableConverter,
    private val genericOrderDao: GenericOrderDao,
    private val genericOrderMetaDao: GenericOrderMetaDao,
    private val shipmentDao: ShipmentDao,
    private val trackingDao: TrackingDao,
    private val mailDatabase: MailDatabase,
    private val genericOrderShipmentCrossRefDao: GenericOrderShipmentCrossRefDao,
    private val folderMetaDao: FolderMetaDao,
    private val executorService: ExecutorService,
    private val context: Context,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * Replaced on every getGenericOrders call, so the refresh switchMap, the retry callback and
     * loadMoreOperation all use the newest instance. Reading it before the first getGenericOrders
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var boundaryCallback: GenericOrdersBoundaryCallback

    /**
     * Syncs and persists all Orders and Shipments of the given mail.
     */
    fun synchronise(accountUid: String, mailUid: String) {
        // Runs on the caller's thread and blocks on the request. A null body throws
        // TrackAndTraceException with the null-body message. RequestException and LoginException
        // are rethrown wrapped with the orders-and-shipments message and the original as cause,
        // and any other exception passes through unchanged.
        try {
            getCommunicator(accountUid).requestGenericOrders(mailUid).body()?.let {
                // deleteStaleOrders keeps its default of false here, so this mail's orders are
                // merged into the stored list and nothing is removed.
                persistGenericOrders(accountUid, it)
            } ?: throw TrackAndTraceException(ERR_MSG_NULL_BODY)
        } catch (e: RequestException) {
            throw TrackAndTraceException(COULD_NOT_REQUEST_ORDERS_SHIPMENTS, e)
        } catch (e: LoginException) {
            throw TrackAndTraceException(COULD_NOT_REQUEST_ORDERS_SHIPMENTS, e)
        }
    }

    /**
     * Syncs all Orders, Shipments and Tracking information. Intended to be used for page fetching.
     */
    fun synchroniseGenericOrders(accountUid: String, filter: Set<Filter>): LiveData<NetworkState> {
        // The LiveData is returned at once, holding LOADING. postValue is used because every later
        // state is set from the executor thread.
        val networkState = MutableLiveData<NetworkState>()
        networkState.postValue(NetworkState.LOADING)
        executorService.execute {
            try {
                // The filter set can hold values of both filter enums, and each is reduced to one
                // value. For example, {UNREAD} becomes attachments ALL and unread UNREAD, and an
                // empty set gives ALL for both.
                val attachmentFilter = if (filter.contains(AttachmentsFilter.ATTACHMENT)) {
                    AttachmentsFilter.ATTACHMENT
                } else {
                    AttachmentsFilter.ALL
                }

                val unreadFilter = if (filter.contains(UnreadFilter.UNREAD)) {
                    UnreadFilter.UNREAD
                } else {
                    UnreadFilter.ALL
                }

                // Only the first FIRST_PAGE_SIZE (30) items from offset 0 are requested here;
                // later pages come through the boundary callback.
                val orders = getCommunicator(accountUid).requestGenericOrders(
                    offset = 0,
                    limit = FIRST_PAGE_SIZE,
                    attachmentsFilter = attachmentFilter,
                    unreadFilter = unreadFilter
                )

                val genericOrdersBody = orders.body()

                if (genericOrdersBody != null) {
                    // Passing true clears the account's stored metas (via deleteIfNotAd), orders
                    // and shipments before inserting, so the first page replaces the list instead
                    // of merging into it.
                    persistGenericOrders(accountUid, genericOrdersBody, true)
                    networkState.postValue(NetworkState.LOADED)
                } else if (orders.code() in (200 until 500)) {
                    // A response without body and with a code below 500 means there is no data to sync,
                    // so the sync counts as loaded
                    networkState.postValue(NetworkState.LOADED)
                } else {
                    // No body and a server error or an unexpected code: report the failure
                    networkState.postValue(NetworkState.error(TrackAndTraceException(ERR_MSG_NULL_BODY)))
                }
            } catch (e: RequestException) {
                // All three catches report the error through the returned state instead of
                // throwing, since the caller only observes the LiveData.
                networkState.postValue(NetworkState.error(e))
            } catch (e: LoginException) {
                networkState.postValue(NetworkState.error(e))
            } catch (e: CommandException) {
                networkState.postValue(NetworkState.error(e))
            }
        }

        return networkState
    }

    @Suppress("NestedBlockDepth")
    fun recalculateUnreadCounts(
        mailUids: List<String>,
        getUnreadCount: (mailUids: List<String>) -> Int
    ) {
        // Orders are gathered per mail and then deduplicated by id, keeping the first entity seen,
        // so an order shared by several mails is recalculated once. Example: mails A and B both
        // belong to order X with mailUids [A, B, C]. X is found twice but kept once, and
        // getUnreadCount receives [A, B, C], including C, which was not passed in. An empty
        // mailUids list writes nothing.
        val allGenericOrdersForMails = ArrayList<GenericOrderEntity>()
        for (mailUid in mailUids) {
            val genericOrdersForMail = genericOrderDao.getGenericOrdersByMailUid(mailUid)
            allGenericOrdersForMails.addAll(genericOrdersForMail)
        }
        val genericOrderIdsForRecalc =
            allGenericOrdersForMails.distinctBy { it.genericOrderId }
        for (genericOrderForRecalc in genericOrderIdsForRecalc) {
            val unreadCount = getUnreadCount(genericOrderForRecalc.mailUids)
            genericOrderDao.updateUnreadCount(genericOrderForRecalc.genericOrderId, unreadCount)
        }
    }

    /**
     * Synchronized locks on the repo instance, so two calls of this method, from a sync here or
     * from the boundary callback that holds it as handleResponse, never run at the same time.
     */
    @Suppress("LongMethod", "NestedBlockDepth") // These loops are easy to read and not a real problem
    // for storing everything in db and only after that updating the UI
    @Synchronized
    internal fun persistGenericOrders(
        accountUid: String,
        genericOrdersListResponse: GenericOrdersListResponse,
        deleteStaleOrders: Boolean = false
    ) {
        // Linked sets drop entries equal to one already added and keep the response order, so a
        // shipment or cross ref repeated across orders is written once.
        val shipmentsToPersist: LinkedHashSet<ShipmentEntity> = linkedSetOf()
        val genericOrdersToPersist: LinkedHashSet<GenericOrderEntity> = linkedSetOf()
        val genericOrdersShipmentsCrossRef: LinkedHashSet<GenericOrderShipmentCrossRefEntity> = linkedSetOf()
        val genericOrdersMetaToPersist: LinkedHashSet<GenericOrderMetaEntity> = linkedSetOf()

        // Read before the loop so each rebuilt meta row carries over the delete mark of an item
        // that is already flagged.
        val orderIdsMarkedToDelete = genericOrderMetaDao.getOrderIdsMarkedToDelete(accountUid)
        val mailsToSyncLibrary = mutableListOf<String>()

        genericOrdersListResponse.genericOrders.forEach { genericOrderResponse ->
            val existingGenericOrder = genericOrderDao.getGenericOrderById(genericOrderResponse.genericOrderId)
            var genericOrderToPersist = genericOrderResponse.mapToDatabaseEntity(accountUid)

            // For a stored order, every stored field is kept except the five copied below, and the
            // mail lists are merged as a set union: stored [m1, m2] with response [m2, m3] gives
            // [m1, m2, m3].
            if (existingGenericOrder != null) {
                // The existing order is kept, but gets the merged mails and the fresh values from the backend
                val newSetOfMails =
                    existingGenericOrder.mailUids.toSet()
                        .plus(genericOrderToPersist.mailUids)
                        .toList()

                genericOrderToPersist = existingGenericOrder.copy(
                    modificationTime = genericOrderToPersist.modificationTime,
                    mailUids = newSetOfMails,
                    unreadMailCounts = genericOrderToPersist.unreadMailCounts,
                    sealUri = genericOrderToPersist.sealUri,
                    isTrustedSender = genericOrderToPersist.isTrustedSender
                )
            }

            genericOrdersToPersist.add(genericOrderToPersist)

            genericOrdersMetaToPersist.add(
                genericOrderResponse.mapToGenericOrderMetaEntity(
                    accountUid,
                    orderIdsMarkedToDelete.contains(genericOrderResponse.genericOrderId)
                )
            )

            // Each shipment is linked to the persisted order's id. The shipment entities are taken
            // straight from the response, with no merge against stored rows.
            genericOrderResponse.shipments.forEach {
                shipmentsToPersist.add(it.mapToDatabaseEntity(accountUid))
                genericOrdersShipmentsCrossRef.add(
                    GenericOrderShipmentCrossRefEntity(
                        genericOrderId = genericOrderToPersist.genericOrderId,
                        shipmentId = it.shipmentId
                    )
                )
            }

            // This list can hold the same uid more than once when orders share mails.
            mailsToSyncLibrary.addAll(genericOrderToPersist.mailUids)
        }

        // The adapter call runs before and outside the transaction, and only when at least one
        // order has mails.
        if (mailsToSyncLibrary.isNotEmpty()) {
            moduleAdapter.searchAndPersistMailsByUids(mailsToSyncLibrary, accountUid)
        }

        // All deletes and inserts commit together, so a refresh's clearing and refilling of the
        // tables is applied as one unit.
        trackAndTraceDatabase.runInTransaction {
            if (deleteStaleOrders) {
                genericOrderMetaDao.deleteIfNotAd(accountUid)
                genericOrderDao.deleteAll(accountUid)
                shipmentDao.deleteAll(accountUid)
            }

            // Persist the queried and converted models into the local database
            shipmentDao.insertOrUpdate(
                shipmentsToPersist.toMutableList()
            )
            genericOrderDao.insertOrUpdate(genericOrdersToPersist.toList())

            genericOrderShipmentCrossRefDao.insertOrUpdate(genericOrdersShipmentsCrossRef.toList())
            genericOrderMetaDao.insertOrUpdate(genericOrdersMetaToPersist.toList())
            // Writes a folder meta row for the account; getLastSynced reads from the same DAO.
            folderMetaDao.insertOrUpdate(listOf(FolderMetaEntity(accountUid)))
            moduleAdapter.handleOrderAds(accountUid)
        }

        // Tracking is fetched only after the commit, so the shipmentExists check in
        // updateTrackingHistory finds the new shipments. This makes one request per shipment, in
        // sequence, while the synchronized lock is still held.
        shipmentsToPersist.forEach {
            updateTrackingHistory(
                accountUid,
                shipmentId = it.shipmentId
            )
        }
    }

    fun updateTrackingHistory(
        accountUid: String,
        shipmentId: String
    ) {
        try {
            // Skips a shipment that is no longer stored, for example one removed by a refresh in
            // between, so no history is written for it.
            if (!shipmentDao.shipmentExists(shipmentId)) {
                return
            }

            val response = getCommunicator(accountUid).requestTrackingHistory(shipmentId)

            // A failed status, a null body or an empty history leaves the stored history as it is.
            if (response.isSuccessful) {
                val trackingHistories = response.body()
                if (trackingHistories != null && trackingHistories.trackingHistory.isNotEmpty()) {
                    persistHistory(shipmentId, trackingHistories.trackingHistory)
                }
            }
        } catch (e: RequestException) {
            // The RequestException is logged and swallowed so that one failing shipment does not
            // stop the loop in persistGenericOrders. Other exceptions still reach the caller.
            Timber.w(e, "failed to request history")
        }
    }

    private fun persistHistory(
        shipmentId: String,
        trackingHistoriesToPersist: List<TrackingResponse>
    ) {
        // Every entry is tagged with the shipment id, and insertAndReplace writes the whole list
        // in one call.
        val indexedTrackingHistories = trackingHistoriesToPersist
            .map { it.mapToDatabaseEntity(shipmentId) }
            .toCollection(arrayListOf())

        trackingDao.insertAndReplace(indexedTrackingHistories)
    }

    /**
     * Emits the first stored order linked to the mail as a Shippable, and emits nothing while no
     * order is linked. Equal lists repeated by the DAO are dropped before conversion. The query
     * and the conversion both run on backgroundDispatcher, because flowOn applies to every step
     * above it.
     */
    fun getOrderForMail(
        accountUid: String,
        mailUid: String
    ): Flow<Shippable> =
        genericOrderDao.getGenericOrdersByMailId(
            accountUid,
            mailUid
        )
            .distinctUntilChanged { old, new -> old == new }
            .map { it.firstOrNull() }
            .filterNotNull()
            .map { shippableConverter.convertEntityToOrderWithTracking(it) }
            .flowOn(backgroundDispatcher)

    /**
     * The entry method for displaying generic orders with all meta information.
     * Retrieves the orders, shipments, mails and ads and the associated tracking information from local storage.
     */
    fun getGenericOrders(
        accountId: Long,
        accountUid: String,
        filters: () -> Set<Filter>
    ): Listing<Shippable> {
        // A new callback is made on each call, with this class's persistGenericOrders as its
        // response handler, so pages it loads are merged the same way as a sync.
        boundaryCallback = GenericOrdersBoundaryCallback(
            accountUuid = accountUid,
            moduleAdapter = moduleAdapter,
            handleResponse = this::persistGenericOrders,
            filters = filters,
            ioExecutor = executorService
        )
        // Each refresh value restarts paging from offset 0 with the end flag cleared, then starts
        // a fresh first-page sync. switchMap makes refreshState follow only the newest sync's
        // LiveData, and its block runs only while refreshState is observed.
        val refreshTrigger = MutableLiveData<Set<Filter>>()
        val refreshState = refreshTrigger.switchMap {
            boundaryCallback.isEndReached = false
            boundaryCallback.currentOffset = 0
            synchroniseGenericOrders(accountUid, it)
        }
        // create a flow of paged shippable
        val shippablePagedList =
            createDataSourceList(
                accountId,
                accountUid,
                genericOrdersPagedList = genericOrderMetaDao.getGenericOrdersByAccountUid(accountUid)
            )

        // LiveData's value setter must be called on the main thread, so refresh has to be invoked
        // from it.
        val refreshCallBack = { f: Set<Filter> -> refreshTrigger.value = f }
        // Delegates to the current callback's helper to rerun page loads that failed.
        val retryCallBack = { boundaryCallback.helper.retryAllFailed() }

        return Listing(
            pagedList = shippablePagedList,
            networkState = boundaryCallback.networkState,
            refreshState = refreshState,
            refresh = refreshCallBack,
            retry = retryCallBack
        )
    }

    @Suppress("LongMethod")
    private fun createDataSourceList(
        accountId: Long,
        accountUid: String,
        genericOrdersPagedList: Flow<List<GenericOrderMetaEntity>>
    ): Flow<List<Shippable>> {

        // flatMapConcat finishes the flow built for one DAO emission before it takes the next.
        // Each built flow emits a single list, since every item flow is a flowOf. An empty meta
        // list emits an empty list directly, so an empty result still reaches the UI.
        return genericOrdersPagedList.flatMapConcat { genericOrders ->
            if (genericOrders.isEmpty()) {
                return@flatMapConcat flowOf(listOf())
            }

            val mailType = "mail"

            // Mails and attachments are loaded once per emission and shared by all items, instead
            // of being queried per item.
            val (mailsByUuids, attachmentsMap) =
                genericOrders
                    .filter { it.type == mailType }
                    .let { mailOrders ->
                        if (mailOrders.isNotEmpty()) {
                            // The internal dates of the last and first mail entries bound the
                            // query. Example: if the last is 1000 and the first is 5000, shopping
                            // mails dated from 1000 to 5000 are loaded. If the last mail is not
                            // stored, the lower bound falls back to 0; if the first is not stored,
                            // the upper bound is the current time.
                            val earliestMailOrder =
                                mailDatabase.mailDao().getMail(
                                    accountUid = accountUid,
                                    remoteMailUid = mailOrders.last().referenceId
                                )

                            val lastUpdateTimeStamp = earliestMailOrder?.internalDate ?: 0L

                            val latestMailOrder =
                                mailDatabase.mailDao()
                                    .getMail(
                                        accountUid = accountUid,
                                        remoteMailUid = mailOrders.first().referenceId
                                    )?.internalDate
                                    ?: System.currentTimeMillis()

                            // Items are later looked up by "../../Mail/" plus their reference id,
                            // so this map's keys must have that form for mails to be found.
                            val mailsByUuids =
                                toRemoteUidToMailEntityMap(
                                    mailDatabase.mailDao().getShoppingMailsInTimeInterval(
                                        accountId = accountId,
                                        oldestDate = lastUpdateTimeStamp,
                                        newestDate = latestMailOrder
                                    )
                                )

                            // Signature attachments are left out
                            val attachmentsMap = mailsByUuids.values
                                .filter { it.hasAttachments }
                                .map { it.id }
                                .associateWith { mailId -> mailDatabase.attachmentDao().getAttachments(mailId) }
                                .mapValues { entry ->
                                    entry.value.filter { attachmentEntity ->
                                        val name = attachmentEntity.name ?: ""
                                        // The content type is compared ignoring case, and a null
                                        // name counts as empty. An attachment is dropped if its
                                        // type is the signature type or its name ends in ".p7s",
                                        // for example "smime.p7s" sent as
                                        // application/octet-stream.
                                        !attachmentEntity.contentType.equals("application/pkcs7-signature", true) &&
                                            !name.endsWith(".p7s")
                                    }
                                }

                            mailsByUuids to attachmentsMap
                        } else {
                            // With no mail items, nothing is read from the mail database.
                            emptyMap<String, MailEntity>() to emptyMap<Long, List<AttachmentEntity>>()
                        }
                    }

            val shippableFlows =
                genericOrders.map { genericOrderMeta ->
                    getShippableFromGenericOrderMeta(genericOrderMeta, mailsByUuids, attachmentsMap)
                }
            // combine keeps the order of the metas, so the list order follows the DAO's order.
            combine(shippableFlows) { shippablesArray -> shippablesArray.toList() }
        }
    }

    @Suppress("FunctionMaxLength")
    /**
     * This function is intended to take a GenericOrderMeta and
     * give back ShippableModule accordingly. It also loads the
     * mail entities (from the RemoteUid Mail Map) and attachments (map)
     * and forwards them to the mail factory. The attachments
     * are not fetched for the GenericOrder or GenericOrderMeta entities.
     */
    private suspend fun getShippableFromGenericOrderMeta(
        genericOrderMeta: GenericOrderMetaEntity,
        mailsByUuids: Map<String, MailEntity>,
        attachmentsMap: Map<Long, List<AttachmentEntity>>
    ): Flow<Shippable> {
        val mailType = "mail"
        val orderOrShipment = "order"
        val shipment = "shipment"
        val type = genericOrderMeta.type
        // The when is evaluated as soon as this function is called, not when the flow is
        // collected, so its database reads happen while createDataSourceList builds the item
        // flows. The flow then emits exactly one item. Branches are tested from the top, so a type
        // matched by an earlier branch never reaches the ad checks.
        return flowOf(
            when {
                type == mailType -> {
                    // A mail meta whose mail is not in the preloaded map, for example one dated
                    // outside the loaded interval, becomes an EmptyOrder.
                    mailsByUuids
                        .get("../../Mail/${genericOrderMeta.referenceId}")
                        ?.let { mailEntity ->
                            Mail.fromMailListEntity(
                                mailId = genericOrderMeta.genericOrderId,
                                mailListEntity = mailEntity,
                                attachments = attachmentsMap,
                                context = context
                            ).apply {
                                // The trusted configuration is built from the finished Mail, so it
                                // can only be set after construction.
                                this.trustedConfiguration = this.createTrustedConfiguration()
                            }
                        } ?: EmptyOrder()
                }
                // Orders and shipments are both loaded as the order with its shipments, found by
                // referenceId.
                type == orderOrShipment || type == shipment -> {
                    val genericOrderWithShipments =
                        genericOrderDao.getGenericOrderWithShipments(genericOrderMeta.referenceId)
                    shippableConverter.convertEntityToOrderWithTracking(genericOrderWithShipments)
                }
                // Inbox ads and news share one item type, and Google and Criteo ads share another;
                // the type string is passed on as mailType.
                MessageType.isInboxAd(type) || MessageType.isNews(type) -> {
                    OrderInboxAdItem(
                        id = genericOrderMeta.genericOrderId,
                        mailType = type,
                        accountUid = genericOrderMeta.accountUid
                    )
                }
                MessageType.isGoogleAd(type) || MessageType.isCriteoAd(type) -> {
                    OrderPibaAdItem(
                        id = genericOrderMeta.genericOrderId,
                        mailType = type,
                        accountUid = genericOrderMeta.accountUid
                    )
                }
                else -> {
                    // Unknown types are logged and shown as EmptyOrder, so the list still keeps
                    // one item per meta.
                    Timber.w("Type ${genericOrderMeta.type} is not allowed!")
                    EmptyOrder()
                }
            }
        )
    }

    fun setFavoriteState(
        accountId: Long,
        mailId: Long,
        newFavoriteState: Boolean
    ) {
        // The favorite state is passed on as the flagged value; nothing is written to the
        // track-and-trace tables.
        moduleAdapter.setFavoriteState(
            accountId = accountId,
            mailId = mailId,
            flagged = newFavoriteState
        )
    }

    suspend fun markToBeDeleted(accountId: Long, genericOrderId: String, mailIds: List<String>, isOrderEmailAd: Boolean = false) {
        // The meta row is flagged first, so it stays flagged even if the mail deletion that
        // follows throws.
        genericOrderMetaDao.markItemToDelete(true, genericOrderId)

        // Order e-mail ads are deleted locally from the MailDatabase by their generic order id
        if (isOrderEmailAd) {
            // For an ad, the generic order id itself serves as the mail uid, and accountId is not
            // used.
            mailDatabase.mailDao().deleteByUids(listOf(genericOrderId))
        } else {
            moduleAdapter.deleteMailsByUid(accountId, mailIds)
        }
    }

    /**
     * Hides a swiped item of the orders list and deletes what it stands for: a mail, the mails of an order
     * (of the account their stored copies belong to; with none stored only the row is hidden), or an ad.
     */
    suspend fun markShippableAsDeleted(shippable: Shippable) {
        when (shippable) {
            is Mail -> markToBeDeleted(shippable.accountId, shippable.mailId, listOf(shippable.mailUid))
            is Order -> {
                // The account id comes from the first of the order's mails that is stored locally,
                // looked up after the back paths are added to its uid.
                val accountId = shippable.mailUids.firstNotNullOfOrNull { uid ->
                    (mailDatabase.mailDao().getMail(accountUid = shippable.accountUid, remoteMailUid = MailUriHelper.addBackPathsToMailId(uid)) as MailEntity?)?.accountId
                }
                if (accountId != null) {
                    markToBeDeleted(accountId, shippable.orderId, shippable.mailUids)
                } else {
                    // Without a stored mail there is nothing to delete through the adapter, so
                    // only the row is flagged.
                    genericOrderMetaDao.markItemToDelete(true, shippable.orderId)
                }
            }
            is OrderInboxAdItem -> markToBeDeleted(0L, shippable.id, emptyList(), isOrderEmailAd = true)
            is OrderPibaAdItem -> genericOrderMetaDao.markItemToDelete(true, shippable.id)
        }
    }

    /**
     * Takes back [markShippableAsDeleted]: the item shows again and the mails it deleted come back from the
     * trash, a starred mail starred again. An order e-mail ad's local mail stays deleted; its row shows again.
     */
    suspend fun undoShippableDeletion(shippable: Shippable) {
        when (shippable) {
            is Mail -> undoDelete(
                shippable.accountId,
                listOf(shippable.mailId),
                listOf(shippable.mailUid),
                if (shippable.isStarred) listOf(shippable.mailUid) else emptyList(),
            )
            is Order -> {
                // Found the same way as in markShippableAsDeleted. An order's mails are restored
                // with an empty starred list, so no stars are reapplied.
                val accountId = shippable.mailUids.firstNotNullOfOrNull { uid ->
                    (mailDatabase.mailDao().getMail(accountUid = shippable.accountUid, remoteMailUid = MailUriHelper.addBackPathsToMailId(uid)) as MailEntity?)?.accountId
                }
                if (accountId != null) {
                    undoDelete(accountId, listOf(shippable.orderId), shippable.mailUids, emptyList())
                } else {
                    // Mirrors the deletion path for an order with no stored mails: only the flag
                    // is cleared.
                    genericOrderMetaDao.markItemToDelete(false, shippable.orderId)
                }
            }
            is OrderInboxAdItem -> genericOrderMetaDao.markItemToDelete(false, shippable.id)
            is OrderPibaAdItem -> genericOrderMetaDao.markItemToDelete(false, shippable.id)
        }
    }

    suspend fun undoDelete(
        accountId: Long,
        genericOrderIdsToUndo: List<String>,
        mailId: List<String>,
        previouslyStarredMailUids: List<String>
    ) {
        // Mails are restored through the adapter before the meta flags are cleared.
        moduleAdapter.undoMailDeletion(
            accountId,
            mailId,
            previouslyStarredMailUids
        )
        // The list form clears the flag for every given id in one call.
        genericOrderMetaDao.markToDelete(false, genericOrderIdsToUndo)
    }

    /**
     * Returns one uid per single-mail or email-ad meta: its reference id, or, when that is blank,
     * the prefix plus the generic order id, for example "ORDER_INBOX_AD_ID_PREFIX:42". A null DAO
     * result gives an empty list.
     */
    fun getAllMailUuIdsOfSingleMailsAndInboxAds(accountUid: String): List<String> {
        val orderMetas =
            genericOrderMetaDao.getGenericOrdersByTypeForAccountId(
                accountUid,
                listOf("mail", MessageType.EMAIL_AD.text)
            )

        return orderMetas?.map { orderMetaEntity ->
            orderMetaEntity.referenceId.ifBlank { ORDER_INBOX_AD_ID_PREFIX + orderMetaEntity.genericOrderId }
        } ?: listOf()
    }

    suspend fun triggerDbUpdate(accountUid: String) = genericOrderMetaDao.triggerUIUpdate(accountUid)

    suspend fun getLastSynced(accountUid: String): Long? = folderMetaDao.getLastSynced(accountUid)

    suspend fun deleteMarkedGenericOrders() = genericOrderMetaDao.deleteMarkedGenericOrders()

    /**
     * Every network call in this class goes through the communicator that the module adapter
     * returns for the account.
     */
    private fun getCommunicator(accountUid: String) = moduleAdapter.getTrackAndTraceCommunicator(accountUid)

    companion object {
        private const val ERR_MSG_NULL_BODY = "The response body was null"
        private const val COULD_NOT_REQUEST_ORDERS_SHIPMENTS = "Could not request orders and shipments"

        const val DEFAULT_PAGE_SIZE = 20
        // FIRST_PAGE_SIZE is the limit of the first-page request in synchroniseGenericOrders.
        const val FIRST_PAGE_SIZE = 30

        // Prepended to the generic order id of email ads that have a blank reference id.
        const val ORDER_INBOX_AD_ID_PREFIX = "ORDER_INBOX_AD_ID_PREFIX:"
    }

    /**
     * Loads the next page of generic orders through the boundary callback.
     */
    fun loadMoreOperation() {
        // Requires getGenericOrders to have run first, since this reads the lateinit
        // boundaryCallback.
        boundaryCallback.onItemAtEndLoaded()
    }

    fun removeOldInboxAds(adsToDelete: List<GenericOrderMetaEntity>) {
        genericOrderMetaDao.deleteAds(adsToDelete)
    }

    fun getAllOrders(accountUid: String): List<GenericOrderMetaEntity> = genericOrderMetaDao.getAllOrders(accountUid)

    fun insertAdsPlaceHolders(adsPlaceHoldersList: List<GenericOrderMetaEntity>) {
        // Uses plain insert, unlike the insertOrUpdate calls in persistGenericOrders.
        genericOrderMetaDao.insert(
            adsPlaceHoldersList
        )
    }

    fun getOrderAds(accountUid: String): List<GenericOrderMetaEntity> = genericOrderMetaDao.getOrderAds(accountUid)
}
