/*
 * Backs the Orders smart-folder screen. It builds a paged list of shippables from
 * trackAndTraceRepo, filtered by the user's order filters, and merges stored inbox ads into that
 * list as a Flow. Tracking, ad, PCL, click, undo, filter and last-synced results go to the UI
 * through LiveData, and most repository work runs on backgroundDispatcher. The orderFilters set is
 * shared state: changeFilter mutates it, and the listing reads it back through getFilterSet on
 * each refresh. Swipe deletions are marked at once and queued as undoables in SwipeUndoHandler,
 * which reports back through showUndoUi. Load-more requests are serialized by a mutex, with at
 * most one extra page queued.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.app.Activity
import android.text.format.DateUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.paging.Listing
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.mail.maillist.ads.AdLoadFinished
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.InboxAdWithImages
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ui.orders.ShippableUndoable
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListAutoScrollHandlerState
import com.meltarix.portal.trackandtrace.views.ShipmentVisibilityHelper
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.URLUtilWrapper
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Takes the account id, the folder being shown, repositories, trackers and a background
 * dispatcher. All of these are injected, and each coroutine it starts is tied to viewModelScope.
 */
@Suppress("LargeClass", "TooManyFunctions")
@StabilityInferred(parameters = 0)
class ShoppingListViewModel(
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val preferences: Preferences,
    private val mailModuleTracker: MailModuleTracker,
    val accountId: Long,
    private val folder: Folder,
    private val orderConverter: OrderConverter,
    private val mailPclMessageProvider: MailPclMessageProvider,
    private val mailDatabase: MailDatabase,
    private val folderLastVisitDateUpdater: FolderLastVisitDateUpdater,
    private val backgroundDispatcher: CoroutineContext,
    private val savedStateHandle: SavedStateHandle,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val inboxAdsRepository: InboxAdsRepository,
    private val inboxAdTrackerHelper: InboxAdTrackerHelper,
    private val timeRetriever: TimeRetriever,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val restUiController: RestUiController,
    private val urlUtilWrapper: URLUtilWrapper,
    private val mailComposeStarter: MailComposeStarter,
    private val inboxAdsRetriever: InboxAdsRetriever,
    val adLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val inboxAdDeleteTracker: InboxAdDeleteTracker,
    private val upsellTrackingUseCase: UpsellTrackingUseCase,
    private val endlessScrollDecider: OrdersEndlessScrollDecider
) : ViewModel(), SwipeUndoHandler.SwipeUndoHandlerCallback<ShippableUndoable> {

    // Set when a load-more request arrives while another load is running. It is read and cleared
    // under synchronized(mutex) when that load ends, so overlapping requests collapse into one
    // extra page.
    private var loadOneMorePage: Boolean = false

    private val _pclMessageLiveData = MutableLiveData<PCLMessage>()
    val pclMessageLiveData: LiveData<PCLMessage> = _pclMessageLiveData

    private val _pclMessageCloseLiveData = MutableLiveData<Event<Boolean>>()
    val pclMessageCloseLiveData: LiveData<Event<Boolean>> = _pclMessageCloseLiveData

    private val _mailItemClickLiveData = MutableLiveData<Event<MailItemClickData>>()
    val mailItemClickLiveData: LiveData<Event<MailItemClickData>> = _mailItemClickLiveData
    private val _undoablesLiveData = MutableLiveData<List<ShippableUndoable>>()
    val undoablesLiveData: LiveData<List<ShippableUndoable>> = _undoablesLiveData

    // Restored from the ArrayList that changeFilter stores in the saved state, or empty on first
    // start. The set is mutable and shared, so the listing sees any change through getFilterSet
    // the next time it asks.
    val orderFilters = savedStateHandle.get<ArrayList<OrderFilter>>(SHOPPING_LIST_FILTERS_KEY)?.toMutableSet()
        ?: mutableSetOf()

    // Holds the same set instance as orderFilters, so changeFilter re-publishes that instance
    // after mutating it.
    private val _ordersFilterLiveData = MutableLiveData<Set<OrderFilter>>(orderFilters)
    val ordersFilterLiveData: LiveData<Set<OrderFilter>> = _ordersFilterLiveData

    private val _popupState = MutableLiveData<Boolean>()
    val popupState: LiveData<Boolean> = _popupState

    private val _lastSynced = MutableLiveData<Long?>()
    val lastSynced: LiveData<Long?> = _lastSynced

    private val swipeUndoHandler = SwipeUndoHandler(this)

    // Throws IllegalArgumentException during construction if preferences has no account for
    // accountId. getFilterSet is passed as a function reference rather than a snapshot, so the
    // repo reads whatever filters are current when it calls it.
    private val shoppingItemsListing: Listing<Shippable> =
        getAccount()?.let { account ->
            trackAndTraceRepo.getGenericOrders(account.id, account.uuid, ::getFilterSet)
        } ?: throw IllegalArgumentException("Invalid account uuid")

    // The paged orders are combined with the stored inbox ads for the Orders smart folder. Ad
    // items in the list are updated in place with their matching ad data, and a new copy of the
    // list is emitted.
    val shoppingItemsFlow: Flow<List<Shippable>> = shoppingItemsListing.pagedList.map { shippables ->
        shippables.toList()
    }.distinctUntilChanged()
        .combine(
            inboxAdsRepository.getAllInboxAdFlow(
                accountUUID = getAccount()!!.uuid,
                folder = FolderType.SmartFolder.Orders.name
            )
                .distinctUntilChanged()
        ) { ordersList, ads ->
            ordersList.forEach { shippable ->
                when (shippable) {
                    is OrderInboxAdItem -> {
                        // Ads are matched by their uuid against the item id. With no stored match
                        // this is null, and the item is left unchanged.
                        val inboxAdWithImages = ads.firstOrNull {
                            it.inboxAdData.uuid == shippable.id
                        }
                        // Mutates the list's own item objects in place rather than producing
                        // copies.
                        shippable.updatedWithAdData(inboxAdWithImages)
                    }
                    is OrderPibaAdItem -> {
                        // Same uuid lookup as for inbox ad items. Items of any other Shippable
                        // type pass through untouched.
                        val inboxAdWithImages = ads.firstOrNull {
                            it.inboxAdData.uuid == shippable.id
                        }
                        // Copies only the ad identifiers and display settings, as shown in the
                        // extension below.
                        shippable.updatedWithAdData(inboxAdWithImages)
                    }
                }
            }
            // A new list instance is returned, so the reference check below lets every combined
            // emission through. An equality check could not see changes made by mutation, because
            // the previous list holds the same item objects.
            ordersList.toList()
        }.distinctUntilChanged { old, new -> old === new }

    private val _adsLoaded: MutableLiveData<AdLoadFinished> = MutableLiveData()
    val adsLoaded: LiveData<AdLoadFinished> = _adsLoaded

    // Both states come directly from the listing, so refresh and paging errors surface here
    // without extra mapping.
    val refreshState: LiveData<NetworkState> = shoppingItemsListing.refreshState
    val networkState: LiveData<NetworkState> = shoppingItemsListing.networkState

    // Kept in the ViewModel, so the UI's auto-scroll state survives configuration changes.
    var shoppingListAutoScrollHandlerState: ShoppingListAutoScrollHandlerState = ShoppingListAutoScrollHandlerState()

    init {
        // New-mail flags are cleared first, then the coroutine subscribes to shopping mail
        // updates. collect() keeps it suspended for the flow's lifetime, so it stays active until
        // viewModelScope is cancelled.
        viewModelScope.launch(backgroundDispatcher) {
            // Runs outside the try block, so an exception here is not caught by the handler below.
            removeNewFlagsFor(accountId, folder.folderId)
            try {
                // With no account there is no subscription, and lastSynced is never posted from
                // this path.
                val accountUuid = getAccount()?.uuid
                if (accountUuid != null) {
                    mailDatabase.mailDao().getShoppingMailUpdates(accountUuid).onEach {
                        // Each database change starts a new coroutine that re-reads the
                        // last-synced time from the repo.
                        updateLastSynced(accountId)
                    }
                        .collect()
                }
            } catch (exception: Exception) {
                Timber.d("Something went wrong in subscribing to shoppingMailItem changes")
            }
        }

        // Started once per ViewModel, so ad load results are collected for its whole lifetime.
        initAdLoadedFlow()
    }

    /**
     * Starts listening for finished ad loads and publishes them.
     */
    private fun initAdLoadedFlow() {
        // Logs any failure in the ad flow instead of letting it propagate through viewModelScope.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(exceptionHandler + backgroundDispatcher) {
            // postValue is used because this runs off the main thread. If several values are
            // posted before the main thread runs, observers only get the latest one.
            adLoaderWrapper.initAdFlow().collectLatest { adLoadFinished -> _adsLoaded.postValue(adLoadFinished) }
        }
    }

    /**
     * Refreshes the listing with the current filters,
     * also retrieves inbox ads on demand
     */
    fun refreshShoppingItems() {
        // The refresh uses the filter set as it is at the moment of the call.
        try {
            shoppingItemsListing.refresh(getFilterSet())
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Account not found")
        }
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        // Ad retrieval runs whether or not the refresh threw, and is skipped only when the account
        // is missing.
        viewModelScope.launch(exceptionHandler + backgroundDispatcher) {
            getAccount()?.let { account ->
                val folderType = FolderHelper.getFolderType(folder)
                inboxAdsRetriever.retrieveInboxAdsOnDemand(account, folderType)
            }
        }
    }

    // currentTime defaults to the retriever's clock and can be passed in to control the one-day
    // check.
    fun trackInboxAdDisplayed(mailItemUuid: String, currentTime: Long = timeRetriever.currentTimeMillis) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + exceptionHandler) {
            val inboxAd: InboxAdData? = inboxAdsRepository.getInboxAdByUuid(mailItemUuid)

            inboxAd?.let {
                // display pixels are tracked at most once a day
                if (it.lastTracked + DateUtils.DAY_IN_MILLIS < currentTime) {
                    // The comparison is strict. With lastTracked 1,000,000 and DAY_IN_MILLIS
                    // 86,400,000, a currentTime of 87,400,001 fires the pixels, while 87,400,000
                    // does not.
                    it.displayTrackingUrls.forEach(mailModuleTracker::trackCustomUrl)
                    // The new timestamp is stored and persisted, so calls within the next day skip
                    // the pixels. An unknown uuid does nothing.
                    it.lastTracked = currentTime
                    inboxAdsRepository.updateSuspend(it)
                }
            }

            // Logged in every case, including when no ad was found or tracking was skipped.
            Timber.d("tracked DisplayPixel of IBAs")
        }
    }

    // The when is exhaustive over OrderFilter, so a new filter value needs a mapping here before
    // the code compiles.
    private fun mapOrderFilterToRequestFilter(orderFilter: OrderFilter): Filter = when (orderFilter) {
        OrderFilter.UNREAD -> UnreadFilter.UNREAD
        OrderFilter.ATTACHMENTS -> AttachmentsFilter.ATTACHMENT
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the ad loader together with the ViewModel.
        adLoaderWrapper.cleanUp()
    }

    // The folder id is wrapped as a virtual folder. Its count is cleared in the local repository,
    // and a persistent command is queued to clear new mails.
    private suspend fun removeNewFlagsFor(accountId: Long, virtualFolderId: Long) {
        virtualFolderRepository.clearFolderNewMessagesCount(Folder.VirtualFolder(virtualFolderId))
        persistentCommandEnqueuer.clearNewMails(accountId, virtualFolderId)
    }

    // For example, {UNREAD, ATTACHMENTS} becomes {UnreadFilter.UNREAD,
    // AttachmentsFilter.ATTACHMENT}, and no active filters give an empty set.
    private fun getFilterSet(): Set<Filter> {
        return orderFilters.map { mapOrderFilterToRequestFilter(it) }.toSet()
    }

    fun retry() {
        // Delegates to the listing, which decides what a retry reloads.
        shoppingItemsListing.retry()
    }

    // first() waits for the first combined emission, which needs both the paged list and the ad
    // flow to emit. Nothing is tracked when no Order has the given id.
    fun trackShipmentLogoAndCarrierLinkShownForOrder(orderId: String) =
        viewModelScope.launch(backgroundDispatcher) {
            shoppingItemsFlow.first().firstOrNull { it is Order && it.orderId == orderId }?.let {
                val orderRepresentation: OrderRepresentation = orderConverter.convertOrderToRepresentation(it as Order)
                orderRepresentation.shipments.forEach { shipment ->
                    if (ShipmentVisibilityHelper(shipment, urlUtilWrapper).isLogoVisible) {
                        // Sends a logo-view event for each shipment whose logo is visible. With
                        // carrier X the label is "smartshipper=X&smartcategory=tnt&smartlogo=1",
                        // and a null carrier is formatted as "null".
                        mailModuleTracker.callTracker(
                            accountId = accountId,
                            trackerSection = MailTrackerSections.TNT_EVENT_MY_ORDERS_SHIPPER_LOGO_VIEW,
                            label = String.format(
                                "smartshipper=%s&smartcategory=tnt&smartlogo=1",
                                shipment.carrier
                            )
                        )
                        Timber.v(
                            "Track shipment %s -  %s",
                            orderRepresentation.orderDescription,
                            shipment.shipmentDescription
                        )
                    }
                    // Link-view tracking is independent of the logo check and is skipped only when
                    // the generic tracking URL is null or empty.
                    shipment.trackingGenericUrl.takeIf {
                        it.isNullOrEmpty().not()
                    }?.let {
                        val action = "smartcategory=tnt&" +
                            "smartshipper=${shipment.carrier}&" +
                            "smartshop=${orderRepresentation.shopName}&" +
                            "feature=parceltracking&trackingtype=view&contentposition=categoryoverview"
                        mailModuleTracker.callTracker(
                            accountId = accountId,
                            trackerSection = MailTrackerSections.CATEGORY_LINK_VIEW,
                            label = action
                        )
                    }
                }
            }
        }

    // Posts nothing when the account is missing or the repo returns no ids. The caller's folderId
    // and mail id are passed through unchanged.
    fun getMailItemClickData(folderId: Long, clickedItemMailId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            val orders = getAccount()?.let { account ->
                trackAndTraceRepo.getAllMailUuIdsOfSingleMailsAndInboxAds(account.uuid).toList()
            } ?: emptyList()
            if (orders.isNotEmpty()) {
                _mailItemClickLiveData.postValue(
                    Event(
                        MailItemClickData(
                            mailsIds = orders,
                            folderId = folderId,
                            clickedMailId = clickedItemMailId
                        )
                    )
                )
            }
        }
    }

    fun performOrderAdItemClick(clickedAdUuid: String) {
        // The account is read on the calling thread before the coroutine starts.
        val account = getAccount()
        viewModelScope.launch(backgroundDispatcher) {
            val adData: InboxAdData? = inboxAdsRepository.getInboxAdByUuid(clickedAdUuid)
            // A known ad is marked read locally and persisted, reported to restUiController, and
            // its click URLs are fired. An unknown uuid skips these steps, but navigation is still
            // attempted.
            adData?.let {
                it.isRead = true
                inboxAdsRepository.updateSuspend(it)
                restUiController.markInboxAdAsRead(it.uuid)
                it.clickTrackingUrls.forEach(mailModuleTracker::trackCustomUrl)
            }
            // Unlike getMailItemClickData, the target folder here is always the Orders smart
            // folder, not a value from the caller.
            val orderFolder = folderHelperWrapper
                .getFolderForType(FolderType.SmartFolder.Orders, account!!.id)
                .folderId
            val orders = trackAndTraceRepo.getAllMailUuIdsOfSingleMailsAndInboxAds(account.uuid).toList()

            // The ad uuid is resolved to a local mail row id. The click event is posted only when
            // that row exists and the id list is non-empty.
            val clickedMailId: Long? = mailDatabase.mailDao().getMail(account.uuid!!, clickedAdUuid)?.id
            if (orders.isNotEmpty() && clickedMailId != null) {
                _mailItemClickLiveData.postValue(
                    Event(
                        MailItemClickData(
                            mailsIds = orders,
                            folderId = orderFolder,
                            clickedMailId = clickedMailId
                        )
                    )
                )
            }
        }
    }

    private fun getAccount(): Account? {
        // Looked up on each call without caching, so it returns null once the account is gone.
        return preferences.getAccount(accountId)
    }

    fun loadPcl() {
        viewModelScope.launch(backgroundDispatcher) {
            val pclMessage = mailPclMessageProvider
                .loadPclFromLocalDatabase(accountId, PclLocation.MY_ORDERS)
            // With no stored message, a close event carrying CLOSE_PCL is posted instead, so the
            // UI can hide the banner.
            if (pclMessage.isPresent) {
                _pclMessageLiveData.postValue(pclMessage.value)
            } else {
                _pclMessageCloseLiveData.postValue(Event(CLOSE_PCL))
            }
        }
    }

    // Runs on the caller's thread. Null provider or shop become empty values, so a null provider
    // with shop S gives "...smartshipper=&smartcategory=tnt&smartshop=S&...".
    fun trackCarrierLinkClick(provider: String?, shopName: String?) =
        mailModuleTracker.callTracker(
            accountId,
            MailTrackerSections.CATEGORY_LINK_CLICK,
            "smartsource=categoryview&" +
                "smartshipper=${provider.orEmpty()}&" +
                "smartcategory=tnt&" +
                "smartshop=${shopName.orEmpty()}&" +
                "foldername=tnt&" +
                "mailcategory=tnt&" +
                "feature=parceltracking&" +
                "trackingtype=click&" +
                "contentposition=categoryoverview"
        )

    fun setFavoriteState(mailId: Long, newFavoriteState: Boolean) {
        // Tracking happens before the repo update and is always attributed to the Orders smart
        // folder.
        callTrackerForSmartInboxCategory(
            MailTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
            accountId,
            setOf(mailId)
        )
        trackAndTraceRepo.setFavoriteState(accountId, mailId, newFavoriteState)
    }

    private fun callTrackerForSmartInboxCategory(
        trackerSection: HostTrackerSection,
        accountId: Long,
        mailIds: Set<Long>
    ) {
        mailModuleTracker.trackMailAction(
            trackerSection = trackerSection,
            folderType = FolderType.SmartFolder.Orders,
            mailIds = mailIds,
            accountId = accountId
        )
    }

    // The item is marked deleted right away. The undoable wraps undoShippableDeletion, and
    // deleteMarkedGenericOrders removes marked items later.
    fun deleteShippable(shippable: Shippable) {
        viewModelScope.launch(backgroundDispatcher) {
            trackAndTraceRepo.markShippableAsDeleted(shippable)
        }
        swipeUndoHandler.addUndoable(ShippableUndoable { trackAndTraceRepo.undoShippableDeletion(shippable) })
    }

    fun changeFilter(filter: OrderFilter, active: Boolean) {
        // Because this is a set, activating an active filter or deactivating an inactive one
        // leaves it unchanged, but the list is still refreshed.
        if (active) {
            orderFilters.add(filter)
        } else {
            orderFilters.remove(filter)
        }
        // The refresh must follow the mutation, because the listing reads the filters through
        // getFilterSet.
        refreshShoppingItems()
        // Uses setValue, so this must be called on the main thread. It is stored as an ArrayList
        // because the constructor restores that type.
        _ordersFilterLiveData.value = orderFilters
        // keep the filters in the saved state to survive process death
        savedStateHandle[SHOPPING_LIST_FILTERS_KEY] = ArrayList(orderFilters)

        viewModelScope.launch(backgroundDispatcher) {
            mailModuleTracker.onMailFiltersApplied()
        }
    }

    fun executeUndoableActions() {
        // The handler drops its pending undos first, so it does not raise the undo UI for them
        // again.
        swipeUndoHandler.discardUndos()
        // The list is captured before resetUndoableActions clears the LiveData, so the undoables
        // still run after the reset.
        val undoableActions = undoablesLiveData.value
        viewModelScope.launch(backgroundDispatcher) {
            undoableActions?.forEach { it.execute() }
        }
        resetUndoableActions()
    }

    fun updateFolderLastVisitDate(folder: Folder) {
        viewModelScope.launch(backgroundDispatcher) {
            folderLastVisitDateUpdater.update(accountId, folder)
        }
    }

    fun resetUndoableActions() {
        // Uses setValue, so it must run on the main thread. An empty list makes
        // isUndoUiCurrentlyShown return false.
        _undoablesLiveData.value = emptyList()
    }

    fun deleteMarkedGenericOrders() {
        // Removes the shippables previously marked by deleteShippable.
        viewModelScope.launch(backgroundDispatcher) { trackAndTraceRepo.deleteMarkedGenericOrders() }
    }

    override fun showUndoUi(undoables: List<ShippableUndoable>) {
        // Called by SwipeUndoHandler with its current undoables, using setValue on the calling
        // thread.
        _undoablesLiveData.value = undoables
    }

    // True only when the list exists and holds at least one undoable.
    override fun isUndoUiCurrentlyShown() = undoablesLiveData.value?.isNotEmpty() == true

    private fun updateLastSynced(currentAccountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            val account: Account? = preferences.getAccount(currentAccountId)
            account?.let {
                // Posts 0 when the account is missing or the repo has no last-synced time.
                _lastSynced.postValue(trackAndTraceRepo.getLastSynced(it.uuid) ?: 0)
            } ?: _lastSynced.postValue(0)
        }
    }

    suspend fun onResumeOrders(currentFolder: Folder) {
        withContext(backgroundDispatcher) {
            mailModuleTracker.onResumeOrders(currentFolder)
            // The decider's flag is set after the resume tracking call completes.
            endlessScrollDecider.afterOnResume = true
        }
    }

    suspend fun onPullToRefresh() {
        withContext(backgroundDispatcher) {
            mailModuleTracker.onPullToRefresh()
        }
    }

    suspend fun afterMailtabJumpToOrders() {
        withContext(backgroundDispatcher) {
            mailModuleTracker.afterMailtabJumpToOrders()
        }
    }

    // imagePosition defaults to -1 when no particular image is involved.
    fun trackInboxAd(
        mailListItem: MailListItem,
        trackerType: TrackerType,
        imagePosition: Int = -1
    ) = viewModelScope.launch(backgroundDispatcher) {
        inboxAdTrackerHelper.track(mailListItem, trackerType, imagePosition)
    }

    fun trackImageClick(measurePoints: List<String>) {
        // Runs on the caller's thread and sends each URL separately. An empty list sends nothing.
        for (url in measurePoints) {
            mailModuleTracker.trackCustomUrl(
                url
            )
        }
    }

    fun setFilterMenuStatus(visible: Boolean) {
        // setValue, so it must be called on the main thread.
        _popupState.value = visible
    }

    fun startMailCompose(activity: Activity, currentAccountId: Long) {
        // The compose screen uses the passed account id, while the tracking event uses this
        // ViewModel's accountId.
        mailComposeStarter.startCompose(activity, currentAccountId)
        mailModuleTracker.callTracker(accountId, MailTrackerSections.MAILLIST_ORDERS_FAB_MAIL_COMPOSE)
    }

    fun trackPixelsForUpsellBottomSheet(trackerSection: TrackerSection, mediaCode: String) =
        upsellTrackingUseCase.execute(
            accountId,
            trackerSection,
            mediaCode
        )

    fun listScrolled(
        dy: Int,
        lastVisibleItemPosition: Int,
        itemCount: Int
    ) {
        // The decider alone chooses whether this scroll position triggers loading.
        // Scroll-triggered loads are passed as not button-pressed.
        if (endlessScrollDecider.shouldLoadMoreMails(dy, lastVisibleItemPosition, itemCount)) {
            Timber.i("Reached endless scroll load more point.")
            loadMoreMails(wasLoadMoreMailsButtonPressed = false)
        }
    }

    // Used both as a coroutine Mutex and as a JVM monitor. The monitor makes the isLocked check
    // with its flag update atomic with the unlock-and-read at the end.
    private val mutex = Mutex()

    fun loadMoreMails(wasLoadMoreMailsButtonPressed: Boolean) {
        viewModelScope.launch(backgroundDispatcher) {
            // For example, load A holds the lock, then B and C arrive, see it locked and set the
            // flag, and return. When A finishes it reads the flag once, so exactly one more page
            // is loaded, not two.
            val busy = synchronized(mutex) {
                mutex.isLocked.also { locked -> if (locked) loadOneMorePage = true }
            }
            if (busy) {
                return@launch
            }
            var loadAgain = false
            mutex.lock()
            try {
                loadMoreOperation()
            } finally {
                synchronized(mutex) {
                    mutex.unlock()
                    loadAgain = loadOneMorePage
                    loadOneMorePage = false
                }
            }
            if (loadAgain) {
                // Starts a fresh coroutine for the queued page and passes along the original
                // button flag.
                loadMoreMails(wasLoadMoreMailsButtonPressed)
            }
        }
    }

    private fun loadMoreOperation() {
        // Delegates paging to the repo without touching the listing directly.
        trackAndTraceRepo.loadMoreOperation()
    }

    // Overwrites the item's display fields with the stored ad data and images. A null argument
    // leaves the item as it was.
    private fun OrderInboxAdItem.updatedWithAdData(adWithImages: InboxAdWithImages?) {
        adWithImages?.let { data ->
            adId = data.inboxAdData.adId
            adUuid = data.inboxAdData.uuid
            optOutUri = data.inboxAdData.optoutUrl
            iconUri = data.inboxAdData.iconUrl
            subject = data.inboxAdData.subject
            previewText = data.inboxAdData.preview
            isRead = data.inboxAdData.isRead
            sender = data.inboxAdData.sender
            avatarIconUri = data.inboxAdData.avatarIconUri
            isFallback = data.inboxAdData.isFallback
            images = data.images
        }
    }

    private fun OrderPibaAdItem.updatedWithAdData(adWithImages: InboxAdWithImages?) {
        adWithImages?.let { data ->
            adId = data.inboxAdData.adId
            adUuid = data.inboxAdData.uuid
            // The ad's content URL is stored as the ad unit id. The accountId is qualified because
            // the item has its own accountId property.
            adUnitId = data.inboxAdData.contentUrl
            showVisuals = data.inboxAdData.showVisuals
            accountId = this@ShoppingListViewModel.accountId
        }
    }

    // CLOSE_PCL is the value carried by the close event. The filters key is shared between
    // changeFilter and the constructor's restore.
    @Suppress("MagicNumber")
    companion object {
        private const val CLOSE_PCL = true
        const val SHOPPING_LIST_FILTERS_KEY = "ShoppingListViewModel.Filters"
    }
}
