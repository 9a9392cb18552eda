package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilterState
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.oneinbox.OneInboxToggleGreenDot
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class MailListFragmentViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
    backgroundDispatcher: CoroutineDispatcher,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailListRepo: MailListRepository,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val cocosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val endlessScrollDecider: EndlessScrollDecider,
    private val trackerHelper: Tracker,
    private val inboxAdsRepository: InboxAdsRepository,
    private val timeRetriever: TimeRetriever,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val areAdsAllowedInTrashOrSpam: Boolean,
    private val notificationCanceler: NotificationCanceler,
    private val resources: Resources,
    private val oneInboxHeaderStateRepository: OneInboxHeaderStateRepository,
    private val collectMailListUseCase: CollectMailListUseCase,
    private val upsellTrackingUseCase: UpsellTrackingUseCase
) : ViewModel() {

    private val backgroundDispatcher = backgroundDispatcher

    /**
     * Holds ids only, so selecting the same mail twice keeps one entry.
     */
    val selectedMailItems = HashSet<Long>()
    /**
     * The undo UI counts as shown only while the undoable list is non-null and non-empty.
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
     * Assigning null emits nothing, so collectors keep the last non-null list. The emit runs in a
     * coroutine because the shared flow below has no buffer and suspends until its eager collector
     * takes the value, and a property setter cannot suspend.
     */
    private var currentMailList: MailListRepresentation? by Delegates.observable(null) { _, _, newValue ->
        if (newValue != null) {
            viewModelScope.launch(backgroundDispatcher) {
                _selectedMailListRepresentationFlow.emit(newValue)
            }
        }
    }
    private val mutex = Mutex()

    private val _selectedMailListRepresentationFlow = MutableSharedFlow<MailListRepresentation>()
    /**
     * Shared eagerly with replay 1, so a collector that subscribes late still gets the latest list
     * at once. The onEach side effect runs once per emission, not once per collector.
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
     * Lists without an account id are skipped, so the value keeps the previous id. Until the first
     * list arrives, the id comes from saved state, or DEFAULT_ACCOUNT_ID if none was saved.
     */
    val selectedAccountId: StateFlow<Long> = selectedMailListRepresentationFlow
        .mapNotNull { it.accountId }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = savedStateHandle.get<Long>(ACCOUNT_ID) ?: DEFAULT_ACCOUNT_ID
        )

    /**
     * Emits true when the folder id changes or the account id changes, even if the folder stays
     * the same. Because selectedAccountId already has a value, the first folder triggers a scroll
     * too. With replay 0, collectors that are not subscribed at that moment miss the signal.
     */
    private val shouldScrollToTop: SharedFlow<Boolean> = selectedMailListRepresentationFlow
        .filterIsInstance<FolderRepresentation>()
        .map { it.folderId }
        .distinctUntilChanged()
        .combine(selectedAccountId) { _, _ -> true }
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            replay = 0
        )

    private var listOfSupportedActions = listOf<MailListAction>()

    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()

    /**
     * The account id is read when each update arrives, not when it was produced. Equal pairs in a
     * row are dropped, so the same exposure is reported only once.
     */
    val tracking2ExposeEvent: Flow<Pair<Long, List<MailListInfo>>> = mailsUpdateLiveData
        .asFlow()
        .map { update -> Pair(selectedAccountId.value, update.mailListInfos) }
        .distinctUntilChanged()

    private val _lastSyncLiveData = MutableLiveData(0L)
    val lastSyncLiveData: LiveData<Long> = _lastSyncLiveData

    private val _showToastLiveData = MutableLiveData<Event<@StringRes Int>>()

    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()

    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()

    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()

    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()

    private val _folderFilterLiveData = MutableLiveData<Set<MailFilter>>(emptySet())
    val folderFilterLiveData: LiveData<Set<MailFilter>> = _folderFilterLiveData

    private val _popupState = MutableLiveData<Boolean>()
    val popupState: LiveData<Boolean> = _popupState

    private val _pclMessage = MutableLiveData<PCLMessage>()
    val pclMessage: LiveData<PCLMessage> = _pclMessage

    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()

    /**
     * Restores the filter state saved across process death. The saved value is null when nothing
     * was stored.
     */
    private val filters = MailListFilters(savedStateHandle.get<MailListFilterState>(FILTER))

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long?>(null)

    private val _interstitialEventLiveData = SingleLiveData<InterstitialEvent>()
    val interstitialEventLiveData: LiveData<InterstitialEvent> = _interstitialEventLiveData

    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()

    private val _categoriesHeaderVisible = MutableSharedFlow<Boolean>()
    private val categoriesHeaderVisible: Flow<Boolean> = _categoriesHeaderVisible

    private val oneInboxToggleGreenDot = OneInboxToggleGreenDot(
        timeRetriever = timeRetriever
    )

    /**
     * A [Flow] carrying the visibility state of the green dot. When the green dot gets hidden,
     * the [OneInboxHeaderStateRepository] gets informed that the dot has been shown.
     */
    val oneInboxToggleGreenDotVisible = oneInboxToggleGreenDot.displayGreenDot.distinctUntilChanged { old, new ->
        if (old && !new) {
            oneInboxHeaderStateRepository.setGreenDotLastShown(timeRetriever.currentTimeMillis)
        }
        old == new
    }

    private val _oneInboxSwitchFlow = MutableSharedFlow<OneInboxState>()
    val oneInboxSwitchFlow: Flow<OneInboxState> = _oneInboxSwitchFlow

    private val _smartInboxPermissionSnackbar = MutableSharedFlow<AccountIdAndEmail>()
    val smartInboxPermissionSnackbar: Flow<AccountIdAndEmail> = _smartInboxPermissionSnackbar

    private val _isManualRefreshFlow = MutableStateFlow(false)

    /**
     * The spinner shows for a manual refresh, or for a background refresh only while the list is
     * still empty. A list with content refreshes without a spinner. Nothing is emitted until all
     * three sources have emitted once.
     */
    private val showRefreshIndicatorFlow: Flow<Boolean> =
        combine(
            selectedMailListRepresentationFlow,
            _isManualRefreshFlow,
            mailsUpdateLiveData.asFlow()
                .map { it.isEmpty() }
                .distinctUntilChanged()
        ) { folder, isManualRefresh, isListEmpty ->
            isManualRefresh || ((folder as? FolderRepresentation)?.isRefreshing == true && isListEmpty)
        }
            .distinctUntilChanged()

    private val _folderChangedFlow = MutableSharedFlow<Folder>()
    /**
     * Folders for which the repository returns no representation are dropped, not emitted as null.
     */
    val folderChangedFlow: Flow<FolderRepresentation> =
        _folderChangedFlow.mapNotNull { folder -> mailListRepo.getFolderRepresentation(folder) }

    /**
     * Evaluated once. It stays null if the tracker does not implement MailModuleTrackerInterface.
     */
    private val mailModuleTracker: MailModuleTrackerInterface? by lazy { trackerHelper as? MailModuleTrackerInterface }

    private var folderExpiryDaysFromMailList = MutableStateFlow(0)

    /**
     * postValue lets these callbacks run on any thread. Several posts before the main thread runs
     * keep only the last event.
     */
    private val doubleClickInterstitialCallback = object : DoubleClickInterstitialCallback {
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

    private var shouldIncreaseCountIfPclPresent = true

    /**
     * Kept after all property initializers because Kotlin runs them in declaration order, so every
     * field is set before this call.
     */
    init {
        handleInstanceStateBundle()
    }

    companion object {
        private const val ACCOUNT_ID = "MailListFragment.AccountId"
        private const val FILTER = "MailListFragmentViewModel.Filters"
        private const val DEFAULT_ACCOUNT_ID = -333L
    }
}
