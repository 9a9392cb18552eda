/*
 * Backs the mail list screen for one account at a time, where the shown list is a folder, a search
 * query or an order list, and turns repository and adapter data into LiveData and flows for the
 * fragment. A selection goes through setAccountIdAndMailListGroup, setList and setFolder, which
 * resolves the folder's account and default folder before setupFlows. setupFlows replaces
 * mailListScope, watches the folder, follows the ad loader, and only after the first folder
 * emission collects list content into postAdapterUpdate. currentMailList is the central shared
 * state: each non-null assignment is pushed into a shared flow, from which the account id,
 * scroll-to-top and refresh-indicator flows are derived. Swipe deletion with undo, paging, PCL
 * messages, One Inbox state and tracking all read the current list and account id through the
 * folderType, accountId and mailList getters.
 */
package com.meltarix.portal.mail.maillist.view

import android.app.Activity
import android.content.res.Resources
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.Tracking2ListType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilterState
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.oneinbox.OneInboxToggleGreenDot
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Built with all its collaborators passed in. The SavedStateHandle must already hold a Long under
 * the account id key, because construction reads it with a non-null assertion and throws when it
 * is missing.
 */
@Suppress("TooManyFunctions")
class MailListFragmentViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
    dispatcher: CoroutineDispatcher,
    private val contactBadgeHelper: ContactBadgeHelper,
    mailListRepository: MailListRepository,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val endlessScrollDecider: EndlessScrollDecider,
    internal val trackerHelper: Tracker,
    private val inboxAdsRepository: InboxAdsRepository,
    private val timeRetriever: TimeRetriever,
    programmaticAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    adsInSpamAndTrashOn: Boolean,
    private val notificationCanceler: NotificationCanceler,
    private val resources: Resources,
    private val oneInboxHeaderStateRepository: OneInboxHeaderStateRepository,
    private val collectMailListUseCase: CollectMailListUseCase,
    private val upsellTrackingUseCase: UpsellTrackingUseCase
) : ViewModel() {

    /**
     * Dispatcher used for repository, adapter and tracking work. Coroutines that write LiveData
     * with setValue run on viewModelScope's default main dispatcher instead.
     */
    internal val backgroundDispatcher = dispatcher
    internal val mailListRepo = mailListRepository
    private val cocosConfigModuleAdapter = coCosConfigModuleAdapter
    private val programmaticInboxAdLoaderWrapper = programmaticAdLoaderWrapper
    /**
     * Read only by areAdsAllowedForSelectedFolder, where true lets Trash and Spam show ads.
     */
    private val areAdsAllowedInTrashOrSpam = adsInSpamAndTrashOn

    companion object {
        /**
         * Holds the same key string as TAG_ACCOUNT_ID and the literal read in toMailList, so all
         * three read one saved entry.
         */
        private const val ACCOUNT_ID = "MailListFragment.AccountId"
        private const val FILTER = "MailListFragmentViewModel.Filters"
        /**
         * Initial account id of selectedAccountId when nothing is saved.
         * setAccountIdAndMailListGroup does not count leaving this value as an account change, and
         * getFolderDisplayName uses it for lists that have no account id.
         */
        private const val DEFAULT_ACCOUNT_ID = -333L
        private const val TAG_ACCOUNT_ID = "MailListFragment.AccountId"
        /**
         * 24 × 60 × 60 × 1000 milliseconds. trackInboxAdDisplayed sends an ad's display pixels at
         * most once within this window.
         */
        private const val TWENTY_FOUR_HOURS = 86_400_000L

        private const val MAIL_ITEM_SELECTION_TIMEOUT = 1_000L

        /**
         * Folder types for which synchronizeMailSettings syncs settings and
         * handleSyncMailSettingsResult reports the One Inbox switch state.
         */
        private val folderTypesWithOneInboxSwitch = setOf(
            FolderType.ImapFolder.Inbox,
            FolderType.SmartFolder.General
        )
        /**
         * Holds the same value as DEFAULT_ACCOUNT_ID. trackTabSelected skips folder tab tracking
         * while the account id equals it.
         */
        private const val SEARCH_ACCOUNT_ID = -333L

        /**
         * Milliseconds after the last swipe that isMailSelectionTimeOutPassed must exceed before
         * it returns true.
         */
        private const val TIMEOUT_FOR_EVENTS = 1000L
    }

    /**
     * Ids of the mails the user has selected. It is a plain HashSet that only the selection
     * helpers and isThereAnySelectedItem read and write.
     */
    val selectedMailItems = HashSet<Long>()
    /**
     * The handler asks this callback whether undo UI is already up, judged by a non-empty
     * undoablesLiveData, and shows a batch by setting the list. setValue is only allowed on the
     * main thread, so the handler has to call showUndoUi from there.
     */
    private val swipeUndoHandler = SwipeUndoHandler<MailUndoable>(object : SwipeUndoHandler.SwipeUndoHandlerCallback<MailUndoable> {
        override fun isUndoUiCurrentlyShown(): Boolean {
            return undoablesLiveData.value?.isNotEmpty() ?: false
        }

        override fun showUndoUi(undoables: List<MailUndoable>) {
            _undoablesLiveData.value = undoables
        }
    })

    /**
     * Each non-null assignment launches an UNDISPATCHED coroutine, so the emit into the shared
     * flow starts right away on the assigning thread and reaches the eager collector in assignment
     * order. Assigning null emits nothing, so every derived flow keeps its last representation.
     */
    var currentMailList: MailListRepresentation? by Delegates.observable(null) { _, _, newValue ->
        if (newValue != null) {
            viewModelScope.launch(backgroundDispatcher, start = CoroutineStart.UNDISPATCHED) {
                _selectedMailListRepresentationFlow.emit(newValue)
            }
        }
    }
    /**
     * Lets loadMoreMails run one page load at a time; requests that arrive meanwhile only set
     * loadOneMorePage.
     */
    private val mutex = Mutex()

    /**
     * Emits a representation into the selection flow without assigning currentMailList, so getters
     * such as folderType and mailList do not change.
     */
    internal suspend fun publishMailListRepresentation(value: MailListRepresentation) {
        _selectedMailListRepresentationFlow.emit(value)
    }

    /**
     * Has no replay and no buffer, so emit suspends until the eager shareIn collector below has
     * taken the value.
     */
    private val _selectedMailListRepresentationFlow = MutableSharedFlow<MailListRepresentation>()
    /**
     * Shared eagerly with replay 1, so a collector that starts late, such as trackOnResume's
     * first(), still gets the latest list. A folder that is still refreshing leaves the manual
     * refresh flag as it is; anything else clears it.
     */
    val selectedMailListRepresentationFlow: Flow<MailListRepresentation> = _selectedMailListRepresentationFlow
        .onEach { mlr ->
            // A manual refresh ends as soon as the shown list is no longer refreshing
            if ((mlr as? FolderRepresentation)?.isRefreshing != true) {
                _isManualRefreshFlow.emit(false)
            }
        }
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            replay = 1
        )

    /**
     * Follows the account id of each shown list. Lists whose accountId is null are skipped by
     * mapNotNull and keep the previous id. Before the first list arrives, the value is the saved
     * id or DEFAULT_ACCOUNT_ID.
     */
    val selectedAccountId: StateFlow<Long> = selectedMailListRepresentationFlow
        .mapNotNull { it.accountId }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = savedStateHandle.get<Long>(ACCOUNT_ID) ?: DEFAULT_ACCOUNT_ID
        )

    /**
     * Emits true when the shown folder id changes or the account id changes, because combine fires
     * on either input. Non-folder lists are ignored. For example, folder 5 shown again gives
     * nothing, while 5 followed by 7 gives true. With replay 0, an event is lost when nobody is
     * collecting.
     */
    val shouldScrollToTop: SharedFlow<Boolean> = selectedMailListRepresentationFlow
        .filterIsInstance<FolderRepresentation>()
        .map { it.id }
        .distinctUntilChanged()
        .combine(selectedAccountId) { _, _ -> true }
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            replay = 0
        )

    /**
     * Actions the adapter reports for the current folder type and account.
     * updateListOfSupportedActions rebuilds it on every list change, and isStarSupported reads it.
     */
    private var listOfSupportedActions = listOf<MailListAction>()

    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()
    val mailsUpdateLiveData: LiveData<MailListAdapterUpdate> = _mailsUpdateLiveData

    /**
     * Pairs each adapter update with the account id read at mapping time and wraps one
     * MailListInfo built by toMailListInfo. asFlow only observes the LiveData while this flow is
     * collected. distinctUntilChanged drops a pair equal to the previous one.
     */
    val tracking2ExposeEvent: Flow<Pair<Long, List<MailListInfo>>> = mailsUpdateLiveData
        .asFlow()
        .map { update -> Pair(selectedAccountId.value, listOf(update.toMailListInfo(mailListModuleAdapter))) }
        .distinctUntilChanged()

    /**
     * Starts at 0 and takes the lastSynced value of every folder representation that
     * onMailListChanged receives.
     */
    private val _lastSyncLiveData = MutableLiveData(0L)
    val lastSyncLiveData: LiveData<Long> = _lastSyncLiveData

    private val _showToastLiveData = MutableLiveData<Event<Int>>()
    val showToastLiveData: LiveData<Event<Int>> = _showToastLiveData

    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()
    val undoablesLiveData: LiveData<List<MailUndoable>> = _undoablesLiveData

    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()
    val undoableSwipeConfirmDialogLiveData: LiveData<Long> =
        _undoableSwipeConfirmDialogLiveData

    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()
    val categoriesHeaderLayoutIsExpanded: LiveData<Boolean> =
        _categoriesHeaderLayoutIsExpanded

    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()
    val pclActionDelegateLiveData: LiveData<PCLMessage> = _pclActionDelegateLiveData

    /**
     * Starts empty, and setupFlows posts the active filters whenever a list is set up.
     */
    private val _folderFilterLiveData = MutableLiveData<Set<MailFilter>>(emptySet())
    val folderFilterLiveData: LiveData<Set<MailFilter>> = _folderFilterLiveData

    private val _popupState = MutableLiveData<Boolean>()
    val popupState: LiveData<Boolean> = _popupState

    private val _pclMessage = MutableLiveData<PCLMessage>()
    val pclMessage: LiveData<PCLMessage> = _pclMessage

    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()
    val adConfigurationPairLiveData: LiveData<MailListAdConfiguration> =
        _adConfigurationPairLiveData

    /**
     * Restored from the saved state under FILTER. changeFilter edits it per list and then writes
     * its state back through saveFilters.
     */
    val filters = MailListFilters(savedStateHandle.get<MailListFilterState>(FILTER))

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long>()
    val undoableSwipeConfirmDialogLiveDataOverlayItem: LiveData<Long> =
        _undoableSwipeConfirmDialogLiveDataOverlayItem

    private val _interstitialEventLiveData = SingleLiveData<InterstitialEvent>()
    val interstitialEventLiveData: LiveData<InterstitialEvent> = _interstitialEventLiveData

    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()
    val showSpotLightLiveData: LiveData<Event<SpotLightMode>> =
        _showSpotLightLiveData

    private val _categoriesHeaderVisible = MutableSharedFlow<Boolean>()
    val categoriesHeaderVisible: Flow<Boolean> = _categoriesHeaderVisible

    /**
     * updateCategoriesHeader feeds its state; its displayGreenDot flow backs
     * oneInboxToggleGreenDotVisible.
     */
    private val oneInboxToggleGreenDot = OneInboxToggleGreenDot(
        timeRetriever = timeRetriever
    )

    /**
     * A [Flow] carrying the visibility state of the green dot. When the green dot gets hidden,
     * the [OneInboxHeaderStateRepository] gets informed that the dot has been shown.
     */
    val oneInboxToggleGreenDotVisible = oneInboxToggleGreenDot.displayGreenDot.distinctUntilChanged { old, new ->
        if (old && !new) {
            // For each collector, the comparator runs on every new value against the last emitted
            // one. A true followed by false is therefore recorded once per hide, and returning old
            // == new keeps the normal distinct behaviour.
            oneInboxHeaderStateRepository.setGreenDotLastShown(timeRetriever.currentTimeMillis)
        }
        old == new
    }

    /**
     * Has no replay, so a state emitted while nobody collects is dropped.
     */
    internal val _oneInboxSwitchFlow = MutableSharedFlow<OneInboxState>()
    val oneInboxSwitchFlow: Flow<OneInboxState> = _oneInboxSwitchFlow

    internal val _smartInboxPermissionSnackbar = MutableSharedFlow<AccountIdAndEmail>()
    val smartInboxPermissionSnackbar: Flow<AccountIdAndEmail> = _smartInboxPermissionSnackbar

    /**
     * Set to true by setSendingStatus and loadMoreMailsOperation. It goes back to false through
     * the onEach on the selection flow when a non-refreshing list is emitted.
     */
    internal val _isManualRefreshFlow = MutableStateFlow(false)

    /**
     * combine waits until all three inputs have a value, so nothing comes out before the first
     * adapter update. The indicator shows during a manual refresh, or while a folder refreshes
     * with an empty list. For example, with manual false and a refreshing folder, the result is
     * true while the list is empty and false as soon as it has items.
     */
    val showRefreshIndicatorFlow: Flow<Boolean> =
        combine(
            selectedMailListRepresentationFlow,
            _isManualRefreshFlow,
            mailsUpdateLiveData.asFlow()
                .map { it.newListItems.isEmpty() }
                .distinctUntilChanged()
        ) { folder, isManualRefresh, isListEmpty ->
            isManualRefresh || ((folder as? FolderRepresentation)?.isRefreshing == true && isListEmpty)
        }
            .distinctUntilChanged()

    internal val _folderChangedFlow = MutableSharedFlow<Folder>()
    /**
     * Each emitted Folder is turned into the first representation from the repository's folder
     * flow. Folders whose flow yields nothing are skipped.
     */
    val folderChangedFlow: Flow<FolderRepresentation> =
        _folderChangedFlow.mapNotNull { folder -> mailListRepo.getFolderFlow(folder).firstOrNull() }

    /**
     * Resolved once. It is null when trackerHelper does not implement MailModuleTrackerInterface,
     * and then every call made through ?. does nothing.
     */
    private val mailModuleTracker: MailModuleTrackerInterface? by lazy { trackerHelper as? MailModuleTrackerInterface }

    /**
     * Starts at 0. It is combined with the content flow in collectMailList, so a new expiry value
     * re-posts the last update. Being a StateFlow, it ignores an equal value.
     */
    private var folderExpiryDaysFromMailList = MutableStateFlow(0)

    /**
     * Each callback uses postValue, which may be called from any thread. Two posts that land
     * before the main thread runs deliver only the later event.
     */
    val doubleClickInterstitialCallback = object : DoubleClickInterstitialCallback {
        override fun onInterstitialDisplay() {
            _interstitialEventLiveData.postValue(InterstitialEvent.Display)
        }

        override fun onInterstitialDismiss() {
            _interstitialEventLiveData.postValue(InterstitialEvent.Dismiss)
        }

        override fun onInterstitialFailedToLoad() {
            _interstitialEventLiveData.postValue(InterstitialEvent.LoadFailed)
        }
    }

    /**
     * Recreated by every setupFlows. setupFolderFlow completes it after the first applied folder
     * emission, and the content collection in setupFlows waits on it. It is volatile because it is
     * written under the lock and read from background coroutines.
     */
    @Volatile
    internal var deferredUntilMailListLoaded: CompletableDeferred<Unit>? = CompletableDeferred()

    /**
     * A scope of its own, with Main and a SupervisorJob, holding every per-list collection. One
     * failing child does not cancel the others. Because it is not a child of viewModelScope, it is
     * cancelled by hand in setupFlows and onCleared.
     */
    private var mailListScope: CoroutineScope? = null

    /**
     * The running folder load. setFolder cancels it before starting a new one, so only the latest
     * selection goes on.
     */
    internal var setFolderJob: Job? = null

    /**
     * When non-null, it overrides selectedAccountId in the accountId getter.
     */
    var updatedAccountId: Long? = null

    /**
     * setFolder computes it and updatePclState clears it. While true, a PCL message counts as
     * newly displayed.
     */
    private var isPclFolderChanged: Boolean = false
    /**
     * Set when a load-more request arrives while a page is loading. loadMoreMails then runs
     * exactly one more load.
     */
    private var loadOneMorePage = false

    /**
     * Uptime in milliseconds, written by saveLastSwipeTime and compared by
     * isMailSelectionTimeOutPassed.
     */
    private var lastSwipeTime = 0L

    /**
     * Set by handleStartAfterRotation when the screen starts again with an unchanged rotation, and
     * cleared by updatePclState.
     */
    private var shouldIncreaseCountIfPclPresent = false
    /**
     * -1 until the first rotation is reported.
     */
    private var deviceRotation = -1

    /**
     * How refreshFolder refreshes a folder: the folder's inbox ads are requested, then the module
     * refreshes it; during an account's initial sync the folder is marked refreshing first, so
     * the spinner shows on the still empty list.
     */
    private val refreshStrategyProvider = object {
        // The returned lambda passes its Boolean argument on as the indicator flag. refreshFolder
        // calls it with whether the account is in its initial sync, not with the user's indicator
        // request.
        fun getStrategy(accountId: Long, folder: Folder): suspend (Folder, Boolean) -> Unit =
            { validFolder, showIndicator ->
                RefreshFolderWithIndicator(this@MailListFragmentViewModel, accountId, validFolder, showIndicator, folder).run()
            }
    }

    init {
        // Every stored property is declared above this block, so all of them are initialized when
        // it runs. A stored property added below it would still be null here.
        handleInstanceStateBundle()
    }

    /**
     * Tracking runs in the background, and the exception handler logs failures so they do not
     * crash the scope.
     */
    fun trackInboxAd(mailListItem: MailListItem, trackerType: TrackerType, imagePosition: Int = -1) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }
        viewModelScope.launch(backgroundDispatcher + coroutineExceptionHandler) {
            mailListModuleAdapter.track(
                mailListItem,
                trackerType,
                imagePosition
            )
        }
    }

    /**
     * Sends the display pixels only when the ad exists and its last tracking is more than 24 hours
     * old. For example, with lastTracked 1000, a currentTime of 86_401_001 tracks, while
     * 86_401_000 does not. The new time is stored after all URLs have been sent, and the debug
     * line is logged in every case.
     */
    fun trackInboxAdDisplayed(mailItemUuid: String, currentTime: Long) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }
        viewModelScope.launch(backgroundDispatcher + coroutineExceptionHandler) {
            val iba = inboxAdsRepository.getInboxAdByUuid(mailItemUuid)
            if (iba != null &&
                iba.lastTracked + TWENTY_FOUR_HOURS < currentTime
            ) {
                iba.displayTrackingUrls.forEach {
                    mailListModuleAdapter.trackCustomUrl(it)
                }
                iba.lastTracked = currentTime
                inboxAdsRepository.updateSuspend(iba)
            }
            Timber.d("tracked DisplayPixel of IBAs")
        }
    }

    private fun handleInstanceStateBundle() {
        // Throws if the account id key is missing, because the non-null assertion is applied
        // without a check.
        val accountId: Long = savedStateHandle.get<Long>(TAG_ACCOUNT_ID)!!

        setAccountIdAndMailListGroup(accountId, savedStateHandle.toMailList())
    }

    /**
     * Runs in mailListScope, so each setupFlows restarts it and it does nothing while the scope is
     * null. collectLatest cancels a configuration that is still being built when the ad flow emits
     * again. Each configuration uses the current folder and account.
     */
    private fun initAdLoadedFlow() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }
        mailListScope?.launch(coroutineExceptionHandler + backgroundDispatcher) {
            programmaticInboxAdLoaderWrapper.initAdFlow()
                .collectLatest {
                    _adConfigurationPairLiveData.postValue(createAdConfiguration(currentMailList as? FolderRepresentation, accountId))
                }
        }
    }

    fun isThereAnySelectedItem(): Boolean {
        return selectedMailItems.isNotEmpty()
    }

    /**
     * Synchronized, because it is called from the main thread and from setFolder's background
     * coroutine. The old scope is cancelled first, so stale collectors stop before new ones start,
     * and the new deferred is created before the coroutine that waits on it is launched.
     */
    @Synchronized
    internal fun setupFlows(accountId: Long, list: MailList) {

        mailListScope?.cancel()
        mailListScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        deferredUntilMailListLoaded = CompletableDeferred()

        _folderFilterLiveData.postValue(filters.getFor(list))

        mailListScope?.launch(backgroundDispatcher) {
            SetupFlowsMailListChange(list, this@MailListFragmentViewModel, accountId).run()
        }

        initAdLoadedFlow()

        mailListScope?.launch(backgroundDispatcher) {
            // The mail list content is collected only after the folder has been loaded once
            deferredUntilMailListLoaded?.await()

            // The header's expanded state is loaded only once the folder is known, right before
            // the content collection starts.
            _categoriesHeaderLayoutIsExpanded.postValue(mailListModuleAdapter.isCategoryNavigationExpanded(accountId))
            collectMailList(accountId, getAccountUuid(), list)
        }
    }

    /**
     * currentMailList and folderType are read once, when this is called, and handed to the use
     * case. The default filter set is also taken at call time. distinctUntilChanged skips a pair
     * of update and expiry days equal to the last one, and every other pair goes to
     * postAdapterUpdate.
     */
    internal suspend fun collectMailList(

        accountId: Long,
        accountUuid: String,
        list: MailList,
        filterFlags: Set<MailFilter> = filters.getFor(list),

    ) {

        collectMailListUseCase(
            accountId,
            accountUuid,
            list,
            currentMailList,
            filterFlags,
            folderType
        ).combine(folderExpiryDaysFromMailList) { mailListAdapterUpdate, folderExpiryDays ->

            Pair(mailListAdapterUpdate, folderExpiryDays)
        }.distinctUntilChanged()
            .collect { pairOfMailListUpdateAndFolderExpiredDays ->
                postAdapterUpdate(pairOfMailListUpdateAndFolderExpiredDays.first, pairOfMailListUpdateAndFolderExpiredDays.second)
            }
    }

    /**
     * For the unified account, it follows every unified folder through
     * onUnifiedInboxFoldersChanged. Otherwise it follows one folder, and for a virtual folder the
     * new flags are removed before collection starts. cancellable makes the collection stop when
     * mailListScope is cancelled.
     */
    internal suspend fun setupFolderFlow(accountId: Long, folder: Folder) {

            if (isAccountUnified(accountId)) {

                mailListRepo.getUnifiedFolderFlow().cancellable().collect {
                    onUnifiedInboxFoldersChanged(accountId, it)
                }
            } else {

                val folderToCollectFor = if (folder is Folder.VirtualFolder) {
                    mailListModuleAdapter.removeNewFlagsFor(accountId, folder)
                    folder
                } else {
                    folder
                }

                mailListRepo.getFolderFlow(folderToCollectFor).cancellable().collect {
                    // Emissions are applied only while this collection is still the current one;
                    // setupFlows cancels it when a newer list or account is set up.
                    if (currentCoroutineContext().isActive) {
                        onMailListChanged(it)
                        // It is called on each applied emission, but only the first completes the
                        // deferred; later calls return false and change nothing.
                        deferredUntilMailListLoaded?.complete(Unit)
                    }
                }
            }
    }

    /**
     * Builds one combined representation when the account is unified and the list is not empty.
     * Otherwise it clears currentMailList, which emits nothing into the selection flow.
     */
    internal fun onUnifiedInboxFoldersChanged(accountId: Long, representations: List<FolderRepresentation>) {
        if (isAccountUnified(accountId) && representations.isNotEmpty()) {
            currentMailList = unifiedFolderToFolder(representations)
            updateListOfSupportedActions()
        } else {
            currentMailList = null
        }
    }

    private fun updateListOfSupportedActions() {
        val supportedActions = mailListModuleAdapter.getListOfSupportedActions(folderType = folderType, accountId = accountId)
        listOfSupportedActions = supportedActions.map { MailListAction.valueOf(it) }
    }

    /**
     * Combines several folders into one unified inbox representation. It refreshes while any
     * folder refreshes and takes the newest sync time. For example, folders synced at 100 and 250,
     * with one refreshing, give isRefreshing true and lastSynced 250. maxOf throws on an empty
     * list, which is why the caller checks for that first.
     */
    private fun unifiedFolderToFolder(representations: List<FolderRepresentation>) = FolderRepresentation(
        id = Folder.UnifiedInbox.folderId,
        isVirtual = false,
        type = FolderType.Special.UnifiedInbox,
        name = "",
        isRefreshing = representations.any { it.isRefreshing },
        lastSynced = representations.maxOf { it.lastSynced },
        unseenMessageCount = 0,
        unifiedAccountId = -100L
    )

    /**
     * Assigning currentMailList publishes the list to the flows. Supported actions are then
     * recomputed from the new folderType, and only folder lists update the expiry days and the
     * last sync time.
     */
    internal fun onMailListChanged(newMailListRepresentation: MailListRepresentation?) {
        currentMailList = newMailListRepresentation
        updateListOfSupportedActions()

        if (newMailListRepresentation is FolderRepresentation) {
            saveExpiryDaysIfChanged(newMailListRepresentation)
            _lastSyncLiveData.postValue(newMailListRepresentation.lastSynced)
        }
    }

    /**
     * Only folder representations get an ad configuration; other lists post nothing.
     */
    internal suspend fun setAdPlacement(newMailListRepresentation: MailListRepresentation?) {

       if (newMailListRepresentation is FolderRepresentation) {
           val adConfigurationRepresentation = createAdConfiguration(newMailListRepresentation, accountId)
           _adConfigurationPairLiveData.postValue(adConfigurationRepresentation)
        }
    }

    /**
     * A null expiryDays leaves the previous value in place. The StateFlow ignores an unchanged
     * value, so only a real change re-posts the list.
     */
    private fun saveExpiryDaysIfChanged(newFolder: FolderRepresentation) {
        newFolder.expiryDays?.toInt()?.let { newExpiryDays ->
            viewModelScope.launch {
                folderExpiryDaysFromMailList.emit(newExpiryDays)
            }
        }
    }

    /**
     * When the mail data carries a folder id and a folder is shown, the ids are compared; for
     * example, folder id 12 matches shown folder 12. In every other case the folder type values
     * are compared, and a list without a type never matches.
     */
    private fun isSameFolder(trustedMailData: TrackingData.TrustedMailData): Boolean {
        val folderId = trustedMailData.folderId
        if (folderId != null) {
            val currentFolder = currentMailList as? FolderRepresentation
            if (currentFolder != null) {
                return folderId.toLong() == currentFolder.id
            }
        }
        val type = currentMailList?.type
        return type != null && trustedMailData.folderType == type.value
    }

    /**
     * The default argument is the accountId getter, read at the moment of the call.
     */
    fun getAccountUuid(accountId: Long = this.accountId) = mailListModuleAdapter.getAccountUuid(accountId)

    /**
     * Synchronized because collectors post from background threads. PCL state is refreshed for
     * non-folder lists, or when the update's account and folder match the current ones. The posted
     * update carries the given expiry days in its folder part. postValue delivers only the last of
     * several quick posts.
     */
    @Synchronized
    internal fun postAdapterUpdate(adapterUpdate: MailListAdapterUpdate, folderExpiryDays: Int) {
        val mailList = adapterUpdate.mailList
        if (mailList !is Folder || !isOtherAccountOrFolder(adapterUpdate.accountId, mailList)) {
            updatePclState(folderType, accountId)
        }
        _mailsUpdateLiveData.postValue(
            adapterUpdate.copy(
                folderUpdate = adapterUpdate.folderUpdate.copy(
                    folderExpiryDays = folderExpiryDays,
                ),
            ),
        )
    }

    /**
     * Compares against the mailList getter, which rebuilds a Folder from the current
     * representation.
     */
    private fun isOtherAccountOrFolder(accountId: Long, folder: Folder): Boolean =
        accountId != this.accountId || folder != mailList

    /**
     * Sets [list]; a [Folder] is loaded with the account id it belongs to,
     * any other [MailList] with the given [accountId].
     * */
    fun setList(accountId: Long, list: MailList, accountChanged: Boolean = false) {
        if (list is Folder) {
            // The accountId argument is not passed here, because setFolder looks up the folder's
            // own account in the repository.
            setFolder(list, accountChanged)
        } else {
            setupFlows(accountId, list)
        }
    }

    /**
     * The previous list is captured and isPclFolderChanged is computed synchronously, before the
     * background load starts, so both reflect the list shown at the time of the call.
     */
    private fun setFolder(mailList: Folder, accountChanged: Boolean) {
        val previousMailList = currentMailList
        // An account change or a previous list that was not a folder always counts as changed. For
        // example, previous folder 5 (not virtual) and new folder 7 (virtual) gives true, while
        // new folder 5 (not virtual) gives false.
        isPclFolderChanged = if (accountChanged || previousMailList !is FolderRepresentation) {
            true
        } else {
            // true when the folder id or the virtual flag differs from the previous folder
            !(previousMailList.id == mailList.folderId && previousMailList.isVirtual == mailList.isVirtual())
        }
        // Cancelling the running load means that quick successive selections end with only the
        // last one applied.
        setFolderJob?.cancel()
        setFolderJob = viewModelScope.launch(backgroundDispatcher) {
            try {
                // When the repository knows no account for the folder, the whole load stops
                // without any further step.
                val accountId = mailListRepo.getAccountIdOfFolder(mailList) ?: return@launch

                /**
                 * A folder without a valid id (other than the unified inbox)
                 * is replaced by the account's folder from [getDefaultFolder]
                 */
                val folder = if (mailList.folderId <= 0L && mailList
                    != Folder.UnifiedInbox
                ) {
                    getDefaultFolder(accountId)
                } else {
                    mailList
                }

                if (shouldSetFolderInDrawer(folder) || accountChanged) {
                    mailListModuleAdapter.setSelectedFolderAndAccountInDrawer(folder, accountId)
                }

                // Stops here when a newer setFolder cancelled this job during the drawer update,
                // before the flows are replaced.
                ensureActive()

                // This call runs on the background dispatcher; setupFlows is synchronized for this
                // reason.
                setupFlows(accountId, folder)
                // As with isPclFolderChanged, a difference in either the id or the virtual flag is
                // enough to trigger a refresh.
                if (previousMailList !is FolderRepresentation ||
                    folder.folderId != previousMailList.id ||
                    folder.isVirtual() != previousMailList.isVirtual
                ) {
                    refreshFolder(accountId, folder)
                }
                // The visit date is updated after any refresh has been started, for the resolved
                // folder and account.
                mailListModuleAdapter.updateLastVisitDateOfFolder(accountId, folder)
            } catch (exception: Exception) {
                // Every exception ends here and is only logged, including the
                // CancellationException that ensureActive throws after a cancellation.
                Timber.w(exception, "couldn't load folder")
            }
        }
    }

    /**
     * The drawer is updated unless One Inbox is active for the current account and the folder is
     * virtual. The check uses the accountId getter, not the folder's resolved account.
     */
    private fun shouldSetFolderInDrawer(folder: Folder) =
        !featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(
            accountId,
        ) || !folder.isVirtual()

    /**
     * A missing list gives UndefinedSmartFolder. In every other case this is the list's own type.
     */
    val folderType: FolderType
        get() {
            val mailList = currentMailList
            return if (mailList is FolderRepresentation && !mailList.isVirtual) {
                mailList.type
            } else {
                mailList?.type ?: FolderType.SmartFolder.UndefinedSmartFolder
            }
        }

    fun shouldFilterButtonBeVisible(): Boolean =
        folderType !in listOf(FolderType.ImapFolder.Outbox, FolderType.ImapFolder.Spam)

    /**
     * updatedAccountId, when set, wins over the account id derived from the shown list.
     */
    val accountId: Long
        get() = updatedAccountId ?: selectedAccountId.value

    /**
     * While no current mail list is set, the mail list from [SavedStateHandle] is used.
     * */
    val mailList: MailList
        get() = when (val mailList = currentMailList) {
            // A folder is rebuilt from its id and virtual flag, a search from its account and
            // query, and an order from its remote uids.
            null -> null
            is FolderRepresentation -> Folder.withFolderId(mailList.id, mailList.isVirtual)
            is SearchQueryRepresentation -> SearchQuery(mailList.accountId, mailList.query)
            is OrderRepresentation -> Order(mailList.remoteMailUids)
        } ?: savedStateHandle.toMailList()

    /**
     * For example, going from 5 to 8 forces a refresh, while going from DEFAULT_ACCOUNT_ID to 5
     * does not. Any change of account id checks whether the spotlight should show.
     */
    fun setAccountIdAndMailListGroup(accountId: Long, list: MailList) {
        var forceRefresh = false
        if (selectedAccountId.value != accountId) {
            // leaving the placeholder account id -333 does not count as an account change
            forceRefresh = selectedAccountId.value != DEFAULT_ACCOUNT_ID
            shouldDisplaySpotLight()
        }

        setList(accountId, list, forceRefresh)
        if (list is Folder) {
            // Only folder lists are passed to the module tracker.
            viewModelScope.launch {
                mailModuleTracker?.setAccountAndFolder(accountId, list)
            }
        }
    }

    /**
     * The expanded state is stored for the given account. Only the current account's UI is
     * updated, and then the last adapter update is posted again with the current expiry days so
     * the list redraws.
     */
    fun setCategoriesHeaderLayoutIsExpanded(
        isVisible: Boolean,
        accountUUid: String = getAccountUuid(),
    ) {
        mailListModuleAdapter.setCategoryNavigationExpanded(accountUUid, isVisible)
        // the UI state is only updated for the current account
        if (accountUUid == getAccountUuid()) {
            _categoriesHeaderLayoutIsExpanded.postValue(isVisible)
            mailsUpdateLiveData.value?.let {
                postAdapterUpdate(it, folderExpiryDaysFromMailList.value)
            }
        }
    }

    /**
     * Drops null entries and sets contact colors in place on the same item objects: mail items are
     * colored by sender address and inbox ads by sender. Other items pass through unchanged.
     */
    fun List<MailListItem?>.style(): List<MailListItem> =
        filterNotNull().onEach { item ->
            when (item) {
                is MailListMailItem -> item.apply {
                    contactColor = contactBadgeHelper.generateContactColor(from)
                }
                is MailListInboxAdItem -> item.apply {
                    contactColor = contactBadgeHelper.generateContactColor(sender)
                }
                else -> Unit
            }
        }

    /**
     * Only folders are refreshed; a search or order list makes this a no-op. The folder's stored
     * account is used when the repository knows it.
     */
    fun refreshFolder(showRefreshIndicator: Boolean = false) {
        mailList.let { mL ->
            if (mL is Folder) {
                viewModelScope.launch(backgroundDispatcher) {
                    // a folder that is not stored (the account's folder list is not) is the list's
                    // account's: its refresh lists the account's folders again
                    val accountId = mailListRepo.getAccountIdOfFolder(mL) ?: this@MailListFragmentViewModel.accountId
                    refreshFolder(accountId, mL, showRefreshIndicator)
                }
            }
        }
    }

    /**
     * An account is in its initial sync while its inbox has never been synced.
     */
    private fun isInInitialSync(accountId: Long): Boolean =
        mailListRepo.getFolder(accountId, FolderType.ImapFolder.Inbox)?.lastSynced == 0L

    /**
     * A forced refresh (asked for by the user, or the initial sync) shows the refresh indicator
     * until the shown list is no longer refreshing.
     */
    private suspend fun setSendingStatus(accountId: Long, force: Boolean) {
        // The indicator is raised only for the account currently shown.
        if (force && accountId == this.accountId) {
            _isManualRefreshFlow.emit(true)
        }
    }

    /**
     * fixInvalidFolderOrAccount may replace the folder or the account before the callback runs.
     * The strategy receives the initial sync flag. The indicator is requested only when the
     * callback's account is the one asked for. For example, an unknown account 4 that falls back
     * to account 1 refreshes account 1 without an indicator.
     */
    internal suspend fun refreshFolder(accountId: Long, mailList: MailList, showRefreshIndicator: Boolean = false) {
        if (mailList is Folder) {
            fixInvalidFolderOrAccount(accountId, mailList) { folderAccountId, folder ->
                viewModelScope.launch(backgroundDispatcher) {
                    val isInitial = isInInitialSync(folderAccountId)
                    val strategy = refreshStrategyProvider.getStrategy(folderAccountId, folder)
                    Timber.v("Refresh folder $folderAccountId $folder strategy=$strategy initial=$isInitial")
                    strategy(folder, isInitial)
                    val force = showRefreshIndicator || isInitial
                    if (accountId == folderAccountId) setSendingStatus(folderAccountId, force)
                }
            }
        }
    }

    /**
     * After the spam setting is updated, a current folder of Unknown type on the same account is
     * swapped for the default folder. In every other case the current folder is refreshed.
     */
    internal fun onThreeWaySpamRemoved(accountUuid: String): Job = viewModelScope.launch {
        mailListModuleAdapter.updateSpamSetting(accountUuid)

        if (folderType is FolderType.ImapFolder.Unknown && getAccountUuid() == accountUuid) {
            setList(accountId, mailListModuleAdapter.getDefaultFolder(accountId))
        } else {
            refreshFolder()
        }
    }

    suspend fun getDefaultFolder(accountId: Long): Folder {
        return mailListModuleAdapter.getDefaultFolder(accountId)
    }

    /**
     * There are three outcomes. A known account with an invalid folder, or with the General smart
     * folder while One Inbox is off, switches to the account's default folder and reports it. A
     * known account with any other folder reports that folder unchanged. An unknown account
     * reports the default account and folder. The One Inbox check uses the accountId getter, not
     * the argument.
     */
    internal suspend fun fixInvalidFolderOrAccount(
        accountId: Long,
        folder: Folder,
        callback: suspend (Long, Folder) -> Unit
    ) {
        // -100 is accepted as an account id even without an account UUID
        if (accountId == -100L ||
            mailListModuleAdapter.getAccountUUID(accountId).isNotEmpty()
        ) {
            if (folder == Folder.Invalid ||
                mailListModuleAdapter.getFolderType(folder) is FolderType.SmartFolder.General &&
                !isOneInboxFeatureActivatedForAccount()
            ) {
                mailListModuleAdapter.getDefaultFolder(accountId).also {
                    setList(accountId, it)
                    callback(accountId, it)
                }
            } else {
                callback(accountId, folder)
            }
        } else {
            // Without a default account, nothing is reported and no refresh happens.
            val defaultAccountId = mailListModuleAdapter.getDefaultAccountId() ?: return
            val defaultFolder = mailListModuleAdapter.getDefaultFolder(defaultAccountId)
            // The callback runs later in a new main-thread coroutine, so this function returns
            // before it.
            viewModelScope.launch(Dispatchers.Main) {
                callback(defaultAccountId, defaultFolder)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // mailListScope is not tied to viewModelScope, so its collectors would keep running
        // without this call.
        mailListScope?.cancel()
        programmaticInboxAdLoaderWrapper.cleanUp()
    }

    /**
     * When the decider says more mails are needed, a scroll pixel is sent only if the refresh
     * indicator is not showing. firstOrNull waits for the indicator flow's first value. The load
     * itself starts in every case.
     */
    fun listScrolled(dy: Int, lastVisibleItemPosition: Int, itemCount: Int) {
        if (endlessScrollDecider.shouldLoadMoreMails(dy, lastVisibleItemPosition, itemCount)) {
            Timber.i("Reached endless scroll load more point.")
            viewModelScope.launch {
                if (showRefreshIndicatorFlow.firstOrNull() != true) {
                    trackerHelper.callTracker(
                        accountId,
                        MailListTrackerSections.LOAD_MORE_MAILS_SCROLL,
                        "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}"
                    )
                }
            }
            loadMoreMails(false)
        }
    }

    /**
     * Only folders page. For example, request A holds the lock while request B sets the flag and
     * returns. When A finishes, it clears the flag and calls this again, so any number of requests
     * during one load lead to one extra page.
     */
    fun loadMoreMails(wasLoadMoreMailsButtonPressed: Boolean) {
        if (currentMailList is FolderRepresentation) {
            viewModelScope.launch(backgroundDispatcher) {
                // A request arriving while a page is loading is remembered and run once afterwards
                if (mutex.isLocked) {
                    loadOneMorePage = true
                    return@launch
                } else {
                    mutex.withLock { loadMoreMailsOperation(wasLoadMoreMailsButtonPressed) }
                }
                if (loadOneMorePage) {
                    loadOneMorePage = false
                    loadMoreMails(wasLoadMoreMailsButtonPressed)
                }
            }
        }
    }

    /**
     * The folder is marked refreshing and the indicator raised before the adapter loads.
     * Afterwards, item counts from the latest delivered update are compared. For example, 50 items
     * before and 50 after hide the button, while 50 before and 75 after keep it.
     */
    private suspend fun loadMoreMailsOperation(wasLoadMoreMailsButtonPressed: Boolean) {
        val mailList = this.mailList as? Folder ?: return

        mailListRepo.updateFolderIsRefreshing(mailList, true)

        _isManualRefreshFlow.emit(true)

        val listSizeBeforeRequest = mailsUpdateLiveData.value?.newListItems?.size ?: 0

        mailListModuleAdapter.loadMoreMails(accountId, mailList)

        val listSizeAfterRequest = mailsUpdateLiveData.value?.newListItems?.size ?: 0

        if (listSizeBeforeRequest >= listSizeAfterRequest) {
            hideLoadMoreButton(wasLoadMoreMailsButtonPressed)
        }
    }

    /**
     * The last update is posted again with listCouldHaveMoreMails false. The toast only shows when
     * the user pressed the button.
     */
    private fun hideLoadMoreButton(showToast: Boolean) {
        _mailsUpdateLiveData.postValue(
            mailsUpdateLiveData.value?.copy(
                listCouldHaveMoreMails = false
            )
        )
        if (showToast) {
            _showToastLiveData.postValue(Event(MailListFragment.TOAST_NO_MORE_MAILS))
        }
    }

    fun isConnectedToInternet() = mailListModuleAdapter.isConnectedToInternet()

    fun isSwipeEnabledFolder(): Boolean {
        return folderType !in listOf(FolderType.ImapFolder.Drafts, FolderType.ImapFolder.Outbox)
    }

    /**
     * Deletions in Spam and Trash cannot be undone; every other folder type allows undo.
     */
    fun isDeletionUndoable() = folderType !in listOf(FolderType.ImapFolder.Spam, FolderType.ImapFolder.Trash)

    /**
     * A swiped content item is deleted at once when the folder allows undo or the user chose
     * direct deletion. Otherwise both dialog LiveDatas get its id; they use setValue, so this must
     * run on the main thread. Only mail items in undoable folders are recorded for undo.
     */
    fun mailListItemSwiped(mailEntry: MailListItem) {
        if (mailEntry is MailListContentItem) {
            if (isDeletionUndoable() || mailListModuleAdapter.directlyDeleteNotUndoableSwipes()) {
                deleteMails(mailIds = setOf(mailEntry.id))
            } else {
                _undoableSwipeConfirmDialogLiveData.value = mailEntry.id
                _undoableSwipeConfirmDialogLiveDataOverlayItem.value = mailEntry.id
            }
            if (mailEntry is MailListMailItem && isDeletionUndoable()) {
                swipeUndoHandler.addUndoable(object : MailUndoable {
                    override val id = mailEntry.id
                    override val sourceFolderId = mailEntry.folderId
                    override val isStarred = mailEntry.isStarred
                })
            }
        }
    }

    /**
     * Deletions are undone per source folder. For example, ids 1 (folder 3, starred), 2 (folder 3)
     * and 3 (folder 9) give one call for folder 3 with [1, 2] and starred [1], and one for folder
     * 9 with [3] and []. The current folderType is passed for every folder.
     */
    suspend fun undoDeletions(undoables: List<MailUndoable>) {
        undoables.map { it.sourceFolderId }.toSet().forEach { folderId ->
            mailListModuleAdapter.undoDeletion(
                folderType,
                folderId,
                undoables.filter { it.sourceFolderId == folderId }.map { it.id },
                undoables.filter { it.sourceFolderId == folderId && it.isStarred }.map { it.id }
            )
        }
    }

    /**
     * folderType and accountId are read when the background coroutine runs, not when this is
     * called.
     */
    fun deleteMails(mailIds: Set<Long>) = viewModelScope.launch(backgroundDispatcher) {
        mailListModuleAdapter.deleteMails(
            folderType = folderType,
            mailIds = mailIds,
            accountId = accountId,
        )
    }

    /**
     * The handler's pending undos are discarded first, then the undoables still shown are undone
     * in the background, and finally the shown list is cleared. The value must be read before it
     * is reset.
     */
    fun executeUndoableActions() {
        swipeUndoHandler.discardUndos()
        undoablesLiveData.value?.let { undoables ->
            viewModelScope.launch(backgroundDispatcher) {
                undoDeletions(undoables)
            }
        }
        resetUndoableActions()
    }

    /**
     * Should be called when undoables are executed or cancelled
     */
    fun resetUndoableActions() {
        _undoablesLiveData.value = emptyList()
    }

    fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean) {
        mailListModuleAdapter.setDirectlyDeleteNotUndoableSwipes(directlyDelete)
    }

    // -------------------------------------------------------------------------------------------
    // MailListActions start here

    fun startMailCompose(activity: Activity, accountId: Long) {
        mailListModuleAdapter.startMailCompose(activity, accountId)
    }

    /**
     * Called when a MailListItem is clicked
     */
    fun mailListItemClicked(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        snackbarContainer: View,
    ) = currentMailList?.let { currentMailList ->
        if (currentMailList is SearchQueryRepresentation) {
            val listWithuuids = _mailsUpdateLiveData.value?.newListItems
                ?.filterIsInstance<MailListMailItem>()
                ?.map {
                    it.uuid!!
                }
                ?.let {
                    ArrayList(it)
                }
            mailListModuleAdapter.onSearchListItemClick(
                activity,
                accountId,
                mailListMailItem,
                listWithuuids!!,
                currentMailList.query,
            )
        } else if (currentMailList is OrderRepresentation) {
            mailListModuleAdapter.onOrdersListItemClick(
                activity,
                mailListMailItem,
                currentMailList.remoteMailUids,
            )
        } else {
            mailListModuleAdapter.onFolderListItemClick(
                mailListMailItem,
                folderType,
                activity,
                snackbarContainer,
                filters.getFor(mailList),
            )
        }
    }

    fun toggleStar(mailAccountId: Long, mailId: Long, starred: Boolean) {
        mailListModuleAdapter.toggleStar(mailAccountId, mailId, starred)
    }

    /**
     * Reflects the actions loaded by the last updateListOfSupportedActions.
     */
    fun isStarSupported() = listOfSupportedActions.contains(MailListAction.STAR)

    // MailListActions end here
    // -------------------------------------------------------------------------------------------
    // Tracking starts here

    fun trackLoadMore() = viewModelScope.launch(backgroundDispatcher) {
        // The pixel label is "foldername=" followed by the folder type's pixel label.
        trackerHelper.callTracker(
            accountId,
            MailListTrackerSections.LOAD_MORE_MAILS_CLICKED,
            "foldername=${
                MailListTrackerHelper.folderTypeToPixelLabel(
                    folderType,
                    accountId
                )
            }",
        )
    }

    fun trackAttachmentClick() = viewModelScope.launch(backgroundDispatcher) {
        // Same label form as trackLoadMore, sent under the attachment click section.
        trackerHelper.callTracker(
            accountId,
            MailListTrackerSections.MAILLIST_ATTACHMENT_CLICK,
            "foldername=${
                MailListTrackerHelper.folderTypeToPixelLabel(
                    folderType,
                    accountId,
                )
            }",
        )
    }

    /**
     * Only runs with the module tracker. In a folder list it tracks a mail action. Elsewhere it
     * looks up the mail's own folder type and sends a label such as "source=search&foldername="
     * followed by that folder's pixel label.
     */
    fun trackItemStarClick(mailListUIItem: MailListMailItem) = viewModelScope.launch(backgroundDispatcher) {
        if (trackerHelper is MailModuleTrackerInterface) {
            if (currentMailList is FolderRepresentation) {
                trackerHelper.trackMailAction(
                    MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                    folderType,
                    setOf(mailListUIItem.id),
                    accountId,
                )
            } else {
                // Outside of a folder list the folder type is resolved from the mail itself
                val folder =
                    "foldername=" + MailListTrackerHelper.folderTypeToPixelLabel(
                        mailListRepo.getFolderTypeForMailId(mailListUIItem.id),
                        mailListUIItem.accountId,
                    )
                val sourceTrackLabel = getSourceLabelForTracking()
                val trackLabel = "$sourceTrackLabel&$folder"
                trackerHelper.callTracker(
                    accountId,
                    MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                    trackLabel,
                )
            }
        }
    }

    /**
     * Order lists give "source=tnt". Every other list gives "source=FTS" or "source=search",
     * depending on the full text search feature.
     */
    private fun getSourceLabelForTracking(): String {
        val fullTextSearchFeatureEnabled = mailListModuleAdapter.isFullTextSearchFeatureEnabled(accountId)
        return when (currentMailList) {
            is OrderRepresentation -> "source=tnt"
            else -> if (fullTextSearchFeatureEnabled) "source=FTS" else "source=search"
        }
    }

    fun trackTabSelected() {
        // This pixel is sent on the calling thread before the background tracking starts.
        trackerHelper.callTracker(accountId, MailListTrackerSections.MAILLIST_TRACKING2)
        viewModelScope.launch(backgroundDispatcher) {
            if (trackerHelper is MailModuleTrackerInterface) {
                (currentMailList as? FolderRepresentation)?.let { folder ->
                    if (accountId != SEARCH_ACCOUNT_ID) {
                        // Only folder lists are tracked, and never while the account id equals
                        // SEARCH_ACCOUNT_ID.
                        trackerHelper.onTabSelectedMaillist(
                            Folder.withFolderId(
                                folder.id,
                                folder.isVirtual,
                            ),
                            accountId,
                        )
                    }
                }
            }
        }
    }

    fun trackFolderManagementClick() = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(accountId, MailListTrackerSections.MAILLIST_FOLDER_MANAGEMENT_CLICK)
    }

    // Tracking ends here
    // -------------------------------------------------------------------------------------------

    fun trackDeleteBySwipe(mailId: Long) = viewModelScope.launch(backgroundDispatcher) {
        // For search and order lists, the folder type is looked up from the mail itself. The
        // source label follows getSourceLabelForTracking's rule, and folder lists pass an empty
        // label.
        if (trackerHelper is MailModuleTrackerInterface) {
            val isSearchFtsFeatureActivated = mailListModuleAdapter.isFullTextSearchFeatureEnabled(accountId)
            trackerHelper.trackMailAction(
                MailListTrackerSections.MAILLIST_DELETE_BY_SWIPE,
                if (currentMailList is SearchQueryRepresentation || currentMailList is OrderRepresentation) {
                    mailListRepo.getFolderTypeForMailId(mailId)
                } else {
                    folderType
                },
                setOf(mailId),
                accountId,
                when (currentMailList) {
                    is SearchQueryRepresentation -> if (isSearchFtsFeatureActivated) "source=FTS" else "source=search"
                    is OrderRepresentation -> "source=tnt"
                    else -> ""
                },
            )
        }
    }

    fun trackPixelsForUpsellBottomSheet(trackerSection: TrackerSection, mediaCode: String) {
        upsellTrackingUseCase.execute(accountId, trackerSection, mediaCode)
    }

    /**
     * Returns true only when a tracking call was made, that is, with the module tracker and a mail
     * that belongs to the shown folder.
     */
    fun trackVisibleTrustedMail(trustedMailData: TrackingData.TrustedMailData): Boolean {
        return if (trackerHelper is MailModuleTrackerInterface && isSameFolder(trustedMailData)) {
            trackerHelper.trackingTrustedMail(trustedMailData.trustedLogoId, trustedMailData.trustedCheckId, MailListTrackerSections.MAILLIST_TRUSTED, folderType, accountId)
            true
        } else {
            false
        }
    }

    /**
     * Returns true only when the module tracker exists and the tracking call was made.
     */
    fun trackVisiblePGAMail(pgaMailData: TrackingData.PGAMailData): Boolean {
        return if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackingPGAMail(pgaMailData, MailListTrackerSections.PGA_MAILLIST)
            true
        } else {
            false
        }
    }

    fun trackDiscountOfferClickInPGAMail(pgaMailData: TrackingData.PGAMailData) {
        if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackingPGAMail(pgaMailData, MailListTrackerSections.PGA_MAILLIST_DISCOUNT_OFFER_CLICKED)
        }
    }

    fun isOneInboxFeatureActivatedForAccount(): Boolean =
        featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)

    internal suspend fun isSmartFolderFeatureActivatedForAccount(accountUUid: String = getAccountUuid()): Boolean =
        mailListModuleAdapter.isSmartFolderFeatureActivatedForAccount(accountUUid)

    fun mailListFolderItemClicked(item: MailListVirtualFolderItem) {
        mailListModuleAdapter.trackMailListSmartCategoryClick(
            accountId = accountId,
            item.folderType,
            item.newMailsSenders.size,
        )
        viewModelScope.launch {
            _folderChangedFlow.emit(Folder.VirtualFolder(item.folderId))
        }
    }

    /**
     * A message from the database is accepted when nothing is shown or it has the same id as the
     * shown one, or when it counts as newly displayed. In the second case, it is also passed to
     * the action delegate and its displayCounter rises by one on the same object. Both flags are
     * cleared after every run.
     */
    fun updatePclState(folderType: FolderType, accountId: Long) {
        viewModelScope.launch {
            val newPclMessage = getPclMessageOrNull(folderType, accountId)
            if (shouldAcceptDBPclMessage(newPclMessage) || isValidStateForDisplayCounterIncrement(newPclMessage)) {
                _pclMessage.postValue(newPclMessage)
                if (isValidStateForDisplayCounterIncrement(newPclMessage)) {
                    _pclActionDelegateLiveData.postValue(newPclMessage)
                    newPclMessage?.let { it.displayCounter = it.displayCounter + 1 }
                }
            } else {
                // The shown message is cleared when the folder disallows PCL or the database has
                // none. Otherwise the shown message stays.
                if (BaseFolderHelper.isPclAllowedInFolder(folderType).not() || newPclMessage == null) {
                    _pclMessage.postValue(null)
                }
                // DO NOTHING, current set PCLMessage is in valid folder type
            }
            isPclFolderChanged = false
            shouldIncreaseCountIfPclPresent = false
        }
    }

    /**
     * Folders that disallow PCL never load a message, and an empty database result also gives
     * null.
     */
    private suspend fun getPclMessageOrNull(folderType: FolderType, accountId: Long): PCLMessage? {
        if (BaseFolderHelper.isPclAllowedInFolder(folderType).not()) return null
        val loadMailListPclOptional = mailListModuleAdapter.loadMailListPclFromLocalDatabase(accountId)
        return if (loadMailListPclOptional.isPresent) loadMailListPclOptional.value else null
    }

    @VisibleForTesting
    fun shouldAcceptDBPclMessage(newPclMessage: PCLMessage?): Boolean {
        return pclMessage.value == null || (newPclMessage != null && pclMessage.value?.id == newPclMessage.id)
    }

    @VisibleForTesting
    fun isValidStateForDisplayCounterIncrement(currentMessage: PCLMessage?): Boolean {
        return currentMessage?.let {
            isPclFolderChanged || it.displayCounter == 0 || shouldIncreaseCountIfPclPresent
        } ?: false
    }

    /**
     * A null rotation is ignored. The first start stores the rotation, replacing -1. A later start
     * with the same rotation sets the flag, so the next PCL update counts the message again.
     */
    fun handleStartAfterRotation(rotation: Int?) {
        rotation ?: return

        if (deviceRotation == rotation) {
            shouldIncreaseCountIfPclPresent = true
        } else {
            deviceRotation = rotation
        }
    }

    fun onPCLClosed() {
        _pclMessage.postValue(null)
    }

    fun refreshPCl(folderType: FolderType, accountId: Long) {
        // updatePclState launches its own coroutine, so this returns before the PCL state has been
        // updated.
        viewModelScope.launch(backgroundDispatcher) {
            updatePclState(folderType, accountId)
            Timber.d("isValidStateForDisplayCounterIncrement: call refreshPCl")
        }
    }

    /**
     * The filter set for the current list is changed first, because setupFlows reads it when it
     * restarts the flows. Folder lists are then tracked, and the filters are saved to the saved
     * state last.
     */
    fun changeFilter(filter: MailFilter, isActive: Boolean) {
        if (isActive) {
            filters.addFor(mailList, filter)
        } else {
            filters.removeFor(mailList, filter)
        }

        setupFlows(accountId, mailList)
        val mailList = this.mailList
        if (mailList is Folder) {
            setAccountAndFolderAndTrack(accountId, mailList, "user changed filter")
        }
        saveFilters()
    }

    private fun saveFilters() = savedStateHandle.set(FILTER, filters.state)

    suspend fun getFolder(folderType: FolderType.ImapFolder): FolderEntity? {
        // Runs on the background dispatcher. getVirtualFolder below stays on the caller's
        // dispatcher.
        return withContext(backgroundDispatcher) {
            mailListRepo.getFolder(accountId, folderType)
        }
    }

    suspend fun getVirtualFolder(folderType: FolderType.VirtualFolder): VirtualFolderEntity? =
        mailListRepo.getVirtualFolder(accountId, folderType)

    fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        actionMode: MailListActionMode,
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folder: Folder,
        item: MenuItem
    ): Boolean {
        // Returns false while no list is shown. Search and order actions need the handler's
        // activity and throw when it is null.
        return when (val currentMailList = this.currentMailList) {
            null -> false
            is FolderRepresentation -> mailListModuleAdapter.onActionItemClicked(
                actionHandler, mailSelector,
                accountId, folder, folderType, item
            )
            is SearchQueryRepresentation -> mailListModuleAdapter.onSearchActionItemClicked(
                actionHandler.getActivity()!!, mailSelector,
                actionMode, accountId, item
            )
            is OrderRepresentation -> mailListModuleAdapter.onOrderActionItemClicked(
                actionHandler.getActivity()!!,
                mailSelector, actionMode, accountId, item
            )
        }

    }

    fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long) {
        mailListModuleAdapter.moveMessages(selectedIds, targetFolderId)
    }

    fun setFilterMenuStatus(visible: Boolean) {
        _popupState.value = visible
    }

    fun onOneInboxChange(active: Boolean, accountUUid: String) {
        viewModelScope.launch {
            // The setting is saved asynchronously, while the header collapses right away on
            // deactivation.
            mailListModuleAdapter.onOneInboxChange(accountUUid, active)
        }

        if (!active) {
            setCategoriesHeaderLayoutIsExpanded(false)
        }
    }

    fun refreshMailList() {
        // Sets the same update again, which makes observers receive it once more. This uses
        // setValue, so it runs on the main thread.
        mailsUpdateLiveData.value?.let {
            _mailsUpdateLiveData.value = it
        }
    }

    fun selectCorrectFolderInDrawer(): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            mailListModuleAdapter.selectCorrectFolderInDrawer(accountId)
        }
    }

    fun shouldShowActivatePgpDialog(accountId: Long, pgpMail: Boolean?): Boolean {
        // True only for a PGP mail when PGP is not enabled for the account but is possible.
        return pgpMail == true &&
                !mailListModuleAdapter.isPGPEnabled(accountId) &&
                mailListModuleAdapter.isPGPPossible(accountId)
    }

    fun shouldShowPgpOnDraftsNotSupported(pgpMail: Boolean?): Boolean {
        return pgpMail == true && folderType is FolderType.ImapFolder.Drafts
    }

    fun preloadAds(accountId: Long) {
        programmaticInboxAdLoaderWrapper.preloadAds(accountId)
    }

    /**
     * The unified account gets the unified placement. A folder gets the placement for its type,
     * and no folder falls back to the inbox placement. Ads already stored in the folder are
     * reported only when a folder is given.
     */
    suspend fun createAdConfiguration(
        folder: FolderRepresentation?,
        currentAccountId: Long
    ): MailListAdConfiguration {
        val adPlacementLocation = when {
            // -100 is the account id of the unified inbox
            -100L == currentAccountId -> AdPlacementLocation.MAILLIST_UNIFIED
            folder != null -> BaseFolderHelper.getAdPlacementForFolder(folder.type)
            else -> AdPlacementLocation.MAILLIST_INBOX_FOLDER
        }

        val hasInboxAdInFolder = folder?.let {
            mailListRepo.hasInboxAdsInFolder(it.toFolder())
        } ?: false

        return MailListAdConfiguration(adPlacementLocation, hasInboxAdInFolder)
    }

    /**
     * Smart folders never allow ads. Trash and Spam allow them only when the constructor flag is
     * set, and every other folder type allows them. For example, Spam with the flag off gives
     * false.
     */
    fun areAdsAllowedForSelectedFolder(folderType: FolderType): Boolean {
        val list = listOf(
            FolderType.ImapFolder.Trash,
            FolderType.ImapFolder.Spam
        )

        return folderType !in FolderType.SmartFolder.all &&
                (areAdsAllowedInTrashOrSpam || folderType !in list)
    }

    fun isListContainsAds(list: List<MailListItem>): Boolean {
        // True when any item is one of the five inbox ad or ad placeholder types.
        return list.any {
            it is MailListInboxAdItem
                    || it is MailListGoogleInboxAdItem
                    || it is MailListGoogleInboxAdItemPlaceholder
                    || it is MailListCriteoInboxAdItem
                    || it is MailListCriteoInboxAdItemPlaceholder
        }
    }

    fun cancelActiveNotifications() {
        notificationCanceler.cancelAllNotificationExceptContainingTag("outbox_sync", "mail_quota_full")
    }

    fun getFolderDisplayName(): String {
        // The first matching case wins. A missing list, the unified account, or the General smart
        // folder with One Inbox active all show the inbox name. Virtual folders get a computed
        // name, and plain folders keep their own name. Searches and orders show the inbox name.
        val currentMailList = this.currentMailList
        return when {
            currentMailList == null -> null
            isAccountUnified(currentMailList.accountId ?: DEFAULT_ACCOUNT_ID) -> resources.getString(R.string.special_mailbox_name_inbox)
            isOneInboxFeatureActivatedForAccount() && currentMailList.type is FolderType.SmartFolder.General -> resources.getString(
                R.string.special_mailbox_name_inbox
            )
            currentMailList is FolderRepresentation -> if (currentMailList.isVirtual) BaseFolderHelper.virtualFolderNameFor(
                resources,
                currentMailList.type,
                currentMailList.name
            ) else currentMailList.name
            else -> resources.getString(R.string.special_mailbox_name_inbox)
        } ?: resources.getString(R.string.special_mailbox_name_inbox)
    }

    /**
     * Restarts send the tracking pixel at once. The module tracker is called only once a list
     * representation exists, which the replayed flow gives at once when one was already emitted.
     */
    fun trackOnResume(firstStart: Boolean) {
        if (!firstStart) {
            trackerHelper.callTracker(accountId, MailListTrackerSections.MAILLIST_TRACKING2)
        }

        viewModelScope.launch(backgroundDispatcher) {
            selectedMailListRepresentationFlow
                .filterNotNull()
                .first()
            mailModuleTracker?.onResumeMaillist(firstStart)
        }
    }

    fun saveLastSwipeTime() {
        lastSwipeTime = SystemClock.uptimeMillis()
    }

    /**
     * Checks if enough time has passed since the last swipe on a Mail item of the MailList.
     * @return boolean that informs if enough time has passed to find a swiped Mail
     * selected
     */
    fun isMailSelectionTimeOutPassed(): Boolean {
        // For example, a swipe at 5000 ms of uptime and a check at 5800 give 800, which is not
        // more than 1000, so false. Uptime does not follow wall clock changes.
        return SystemClock.uptimeMillis() - lastSwipeTime > TIMEOUT_FOR_EVENTS
    }

    /**
     * Adds selected item id to a collection
     *
     * @param mailId is selected by user.
     * @return true if mailId was not in collection
     */
    fun addToSelectedItems(mailId: Long) =
        selectedMailItems.add(mailId)

    /**
     * Checks if item is in a collection of slected items
     *
     * @param mailId is selected by user.
     * @return true if mailId is in coollection
     */
    fun isItemAlreadySelected(mailId: Long) =
        selectedMailItems.contains(mailId)

    /**
     * Removes mail from a collection of selected items
     *
     * @param mailId is selected by user.
     * @return true if mailId was in collection and removed
     */
    fun removeFromSelectedItem(mailId: Long) =
        selectedMailItems.remove(mailId)

    /**
     * Clears the overlay item of the undoable swipe confirm dialog.
     */
    fun removeUndoableSwipeConfirmDialogLiveDataOverlayItem() {
        _undoableSwipeConfirmDialogLiveDataOverlayItem.postValue(null)
    }

    /**
     * PC folder should not be visible for Spam/Trash or empty default folders
     *
     * @return Returns true if folder is Spam, Trash or an empty default folder.
     */
    fun shouldExcludePClForFolder(): Boolean {
        val folderType = this.folderType
        return when (folderType) {
            is FolderType.ImapFolder.Spam, is FolderType.ImapFolder.Trash -> true
            is FolderType.ImapFolder.Default -> mailsUpdateLiveData.value?.newListItems?.isEmpty() ?: true
            else -> false
        }
    }

    private val isOneInboxSpotLightExpandIconShown: Boolean
        get() {
            return mailListModuleAdapter.isOneInboxSpotLightExpandIconShown(accountId)
        }

    /**
     * Only a switch from the inbox folder to the General smart folder checks the spotlight. A null
     * list on either side passes the type checks.
     */
    internal fun maybeShowSpotlightOnFolderChange(
        newMailList: MailListRepresentation?,
        oldMailList: MailListRepresentation?
    ) {
        if (newMailList == null || newMailList is FolderRepresentation) {
            // allow previous folder be null
            if (oldMailList == null || oldMailList is FolderRepresentation) {
                // only when switching from inbox to unified inbox
                if (
                    newMailList?.type is FolderType.SmartFolder.General &&
                    oldMailList?.type is FolderType.ImapFolder.Inbox
                ) {
                    shouldDisplaySpotLight()
                }
            }
        }
    }

    /**
     * Uses only the first config value. The spotlight is posted when that value is true and no
     * filter popup is showing; the mode may still be NONE.
     */
    fun shouldDisplaySpotLight() {
        viewModelScope.launch {
            // show the spotlight only if enabled by CoCos and no popup is shown
            cocosConfigModuleAdapter.isOneInboxSpotLightEnabledByCocos()
                .firstOrNull()?.let { isEnabledByCocos ->
                    if (isEnabledByCocos) {
                        if (_popupState.value != true) {
                            _showSpotLightLiveData.postValue(Event(spotLightMode))
                        }
                    }
                }
        }
    }

    /**
     * ICON is chosen only for the General smart folder with One Inbox active and the expand icon
     * not yet shown. Everything else gives NONE.
     */
    private val spotLightMode: SpotLightMode
        get() = when {
            // if opened for the first time
            currentMailList?.type is FolderType.SmartFolder.General && /* Unified Inbox */
                isOneInboxFeatureActivatedForAccount() && // and Unified inbox is active
                !isOneInboxSpotLightExpandIconShown // and not seen before
            ->
                SpotLightMode.ICON
            // found nothing, no mode
            else -> SpotLightMode.NONE
        }

    fun setOneInboxSpotLightExpandIconShown() {
        mailListModuleAdapter.setOneInboxSpotLightExpandIconShown(accountId)
    }

    fun prepareMenu(mailSelector: MailSelectorInterface, menu: Menu) {
        mailListModuleAdapter.prepareMenu(mailSelector, accountId, folderType, menu)
    }

    /**
     * Checks if current folder is Trash or Spam
     */
    suspend fun isTrashOrSpamFolder(): Boolean = withContext(backgroundDispatcher) {
        val mailList = this@MailListFragmentViewModel.mailList
        val mailListModuleAdapter = mailListModuleAdapter
        return@withContext if (mailList is Folder) {
            mailListModuleAdapter.isSpamFolder(mailList) || mailListModuleAdapter.isTrashFolder(mailList)
        } else {
            false
        }
    }

    fun setAccountAndFolderAndTrack(
        accountId: Long,
        folder: Folder,
        usecase: String
    ) = viewModelScope.launch(backgroundDispatcher) {
        mailModuleTracker?.setAccountAndFolderAndTrack(accountId, folder, usecase) }

    fun setAccountAndFolder(
        accountId: Long,
        folder: Folder
    ) = viewModelScope.launch(backgroundDispatcher) {
        mailModuleTracker?.setAccountAndFolder(accountId, folder) }

    /**
     * refreshFolder only launches the refresh, so the tracker call does not wait for it to finish.
     */
    suspend fun onPullToRefresh() = withContext(backgroundDispatcher) {
        refreshFolder(true)
        mailModuleTracker?.onPullToRefresh()
    }

    /**
     * The header shows for a folder whose id is at least the inbox value, when One Inbox is
     * available for the brand and enabled for the account. The folder must also be the inbox, or
     * the General smart folder with One Inbox active. The same result sets the green dot state
     * together with its last shown time.
     */
    fun updateCategoriesHeader() {
        viewModelScope.launch {
            val oneInboxActivated = featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)
            val currentMailList = mailList
            val categoriesHeaderVisible = currentMailList is Folder &&
                currentMailList.folderId >= FolderType.ImapFolder.Inbox.value &&
                featureManagerModuleAdapter.isOneInboxFeatureAvailableForBrand() &&
                featureManagerModuleAdapter.isOneInboxEnabledByPacsOrCocos(accountId) &&
                (oneInboxActivated && folderType is FolderType.SmartFolder.General ||
                    folderType is FolderType.ImapFolder.Inbox)
            val hasUsedOneInbox = mailListModuleAdapter.hasUsedOneInbox(accountId)
            _categoriesHeaderVisible.emit(categoriesHeaderVisible)
            oneInboxToggleGreenDot.setState(
                categoriesHeaderVisible,
                oneInboxActivated,
                hasUsedOneInbox,
                oneInboxHeaderStateRepository.greenDotLastShown
            )
        }
    }

    /**
     * Only folder types with the One Inbox switch sync settings. The earlier One Inbox choice is
     * read before the sync and handed to the callback.
     */
    fun synchronizeMailSettings(folderType: FolderType) {
        if (folderTypesWithOneInboxSwitch.any { it == folderType }) {
            viewModelScope.launch(backgroundDispatcher) {
                val oneInboxWasChosenBefore = mailListModuleAdapter.isOneInboxChosen(accountId)
                mailListModuleAdapter.synchronizeMailSettingsIfNecessary(accountId) {
                    checkOneInboxChosenAndHandle(oneInboxWasChosenBefore, folderType)
                }
            }
        }
    }

    /**
     * Always emits the remote state with changedByUser false. Only a change from the earlier
     * choice expands the header, when One Inbox was turned on, and sends the matching remote event
     * pixel.
     */
    internal fun handleSyncMailSettingsResult(
        oneInboxChosen: Boolean,
        oneInboxWasChosenBefore: Boolean,
        folderType: FolderType
    ) {
        if (folderType in folderTypesWithOneInboxSwitch) {
            viewModelScope.launch {
                _oneInboxSwitchFlow.emit(OneInboxState(oneInboxChosen, false, getAccountUuid()))
                if (oneInboxChosen != oneInboxWasChosenBefore) {
                    if (oneInboxChosen) {
                        setCategoriesHeaderLayoutIsExpanded(true)
                    }
                    trackerHelper.callTracker(
                        accountId,
                        if (oneInboxChosen) {
                            MailListTrackerSections.TOGGLE_ONEINBOX_ENABLED_FROM_REMOTE_EVENT
                        } else {
                            MailListTrackerSections.TOGGLE_ONEINBOX_DISABLED_FROM_REMOTE_EVENT
                        }
                    )
                }
            }
        }
    }

    fun enableOneInbox(externalOneInboxActivationState: FragmentsSharedViewModel.ExternalOneInboxActivationState) {
        viewModelScope.launch {
            EnableOneInboxSequence(externalOneInboxActivationState, this@MailListFragmentViewModel).run()
        }
    }

    internal fun getEmailOrNull(accountUUid: String): String? {
        // With a single account there is no need to show the address
        if (mailListModuleAdapter.getCurrentAccountsCount() == 1) {
            return null
        }
        // An unknown account uuid gives null.
        return mailListModuleAdapter.getAccountId(accountUUid)?.let { mailListModuleAdapter.getAccountEmail(it) }
    }

    fun trackImageClick(measurePoints: List<String>?) {
        measurePoints?.forEach { mailListModuleAdapter.trackCustomUrl(it) }
    }

    fun getLastKnownFolder(): Folder? = mailModuleTracker?.lastKnownFolder

    fun retrieveInboxAdsOnExpiryAdCheck(currentFolder: Folder) {
        mailListModuleAdapter.retrieveInboxAdsOnExpiryAdCheck(accountId, currentFolder)
    }

    /**
     * The account id is required, even for order lists. Remote uids win over a search query, which
     * wins over a saved folder. With none saved, the result is Folder.Invalid.
     */
    private fun SavedStateHandle.toMailList(): MailList {
        val accountId = get<Long>("MailListFragment.AccountId")!!
        val selectedMailRemoteUids = get<List<String>>("MailListFragment.SelectedMailRemoteUids")
        val searchQuery = get<String>("MailListFragment.SearchQuery")
        val folder = get<Folder>("MailListFragment.Folder")
        return when {
            selectedMailRemoteUids != null -> Order(selectedMailRemoteUids)
            searchQuery != null -> SearchQuery(accountId, searchQuery)
            else -> folder ?: Folder.Invalid
        }
    }

    internal fun shouldShowAppBarSubtitle(): Boolean =
        !isAccountUnified(accountId) && folderType !is FolderType.ImapFolder.Outbox

    /**
     * Only the id -100 counts as unified; the same literal appears in fixInvalidFolderOrAccount,
     * unifiedFolderToFolder and createAdConfiguration.
     */
    fun isAccountUnified(accountId: Long): Boolean = accountId == -100L

    data class AccountIdAndEmail(
        val accountUUid: String,
        val accountEmail: String?
    )

    data class OneInboxState(
        val oneInboxChosen: Boolean,
        val changedByUser: Boolean,
        val accountUUid: String?
    )

}

@Suppress("NestedBlockDepth")
@VisibleForTesting
internal suspend fun MailListAdapterUpdate.toMailListInfo(mailListModuleAdapter: MailListModuleAdapter): MailListInfo {
    // The list type comes from the update's folder type. Folders use the adapter's tracking name,
    // with the central inbox flag set when oneInboxFolders is not empty. Searches are named
    // "search", and everything else gets null. For example, 10 items holding 8 MailListMailItem
    // and 2 other MailListContentItem give adMessageCount 2 and totalMessageCount 10.
    val listType = folderUpdate.folderType.toTracking2ListType().value
    val folderName = when (val folder = mailList) {
        is Folder -> {
            val isCentralInbox = oneInboxFolders.isNotEmpty()
            mailListModuleAdapter.getFolderTrackingName(folder, isCentralInbox)
        }
        else -> null
    }
        ?: if (mailList is SearchQuery) "search" else null
    val unreadCount = mailListModuleAdapter.getUnreadMailCount(mailList)
    val adMessageCount = newListItems.count { it is MailListContentItem && it !is MailListMailItem }
    val totalMessageCount = newListItems.size
    val messageCount = mailListModuleAdapter.getMailItemCount(mailList)

    return MailListInfo(
        listType, folderName, unreadCount = unreadCount, adMessageCount = adMessageCount,
        totalMessageCount = totalMessageCount, messageCountTotal = messageCount
    )
}

/**
 * The when has no else branch, so it must cover every FolderType family; each family maps to one
 * list type.
 */
internal fun FolderType.toTracking2ListType(): Tracking2ListType = when (this) {
    is FolderType.ImapFolder -> Tracking2ListType.PHYSICAL_FOLDER
    is FolderType.Special.Search -> Tracking2ListType.SEARCH
    is FolderType.Special.UnifiedInbox -> Tracking2ListType.CENTRAL_INBOX
    is FolderType.VirtualFolder -> Tracking2ListType.VIRTUAL_FOLDER
}
