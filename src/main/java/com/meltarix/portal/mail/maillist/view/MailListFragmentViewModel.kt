package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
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
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

@Suppress("TooManyFunctions")
class MailListFragmentViewModel : ViewModel() {

    private val backgroundDispatcher: CoroutineDispatcher

    private val notificationCanceler: NotificationCanceler

    private val resources: Resources

    private val oneInboxHeaderStateRepository: OneInboxHeaderStateRepository

    private val collectMailListUseCase: CollectMailListUseCase

    private val upsellTrackingUseCase: UpsellTrackingUseCase

    /**
     * Reading this before its first assignment throws IllegalStateException.
     */
    private var currentMailList: MailListRepresentation by Delegates.notNull()
    /**
     * A kotlinx Mutex is not reentrant. Locking it again from the same coroutine while it is held
     * suspends forever.
     */
    private val mutex: Mutex

    private val selectedMailListRepresentationFlow: Flow<MailListRepresentation>
    /**
     * A StateFlow always holds a value and does not re-emit an id equal to the current one.
     */
    private val selectedAccountId: StateFlow<Long>
    private val shouldScrollToTop: SharedFlow<Boolean>
    var listOfSupportedActions: List<MailListAction>

    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()

    val tracking2ExposeEvent: Flow<Pair<Long, List<MailListInfo>>>

    val lastSyncLiveData: LiveData<Long>
    private val _lastSyncLiveData = MutableLiveData<Long>()

    private val _showToastLiveData: MutableLiveData<Event<Int>> = MutableLiveData()

    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()

    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()

    private val _categoriesHeaderLayoutIsExpanded: MutableLiveData<Boolean>

    private val _pclActionDelegateLiveData: SingleLiveData<PCLMessage>

    private val _folderFilterLiveData: MutableLiveData<Set<MailFilter>>

    val popupState: LiveData<Boolean>
    private val _popupState: MutableLiveData<Boolean>

    val pclMessage: LiveData<PCLMessage>
    private val _pclMessage: MutableLiveData<PCLMessage>

    val folderFilterLiveData: LiveData<Set<MailFilter>>

    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()

    @VisibleForTesting
    val filters: MailListFilters

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long>()

    private val _interstitialEventLiveData: SingleLiveData<InterstitialEvent>
    val interstitialEventLiveData: LiveData<InterstitialEvent>

    private val _showSpotLightLiveData: MutableLiveData<Event<SpotLightMode>>

    private var isPclFolderChanged: Boolean = false
    private var loadOneMorePage = false

    var deviceRotation: Int = 0

    /**
     * Adding an id that is already selected changes nothing. HashSet is not thread-safe, so
     * concurrent writers need outside coordination.
     */
    private val selectedMailItems: HashSet<Long>

    private var lastSwipeTime = 0L
    private val swipeUndoHandler: SwipeUndoHandler<MailUndoable>

    /**
     * Touching this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mailListScope: CoroutineScope

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails or suspends. A slow collector gets
     * only the newest representation, and with no replay a collector that subscribes after an emit
     * never sees it.
     */
    private val _selectedMailListRepresentationFlow = MutableSharedFlow<MailListRepresentation>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var updatedAccountId: Long? = null

    /**
     * Setting the same Boolean twice in a row reaches collectors only once.
     */
    private val _isManualRefreshFlow: MutableStateFlow<Boolean>
    val showRefreshIndicatorFlow: Flow<Boolean>

    /**
     * This flow has no buffer and no replay. emit suspends until every current collector has taken
     * the folder, and a folder emitted while nobody collects is lost.
     */
    private val _folderChangedFlow = MutableSharedFlow<Folder>()
    val folderChangedFlow: Flow<FolderRepresentation>

    private val mailListModuleAdapter: MailListModuleAdapter
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter
    private val cocosConfigModuleAdapter: CoCosConfigModuleAdapter
    private val endlessScrollDecider: EndlessScrollDecider
    private val trackerHelper: Tracker
    private val mailListRepo: MailListRepository
    private val inboxAdsRepository: InboxAdsRepository
    private val timeRetriever: TimeRetriever
    private val mailModuleTrackerDelegate: Lazy<Any>
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper
    private val areAdsAllowedInTrashOrSpam: Boolean
    private val contactBadgeHelper: ContactBadgeHelper

    private val savedStateHandle: SavedStateHandle
    /**
     * The flow starts at -1 before any real value is set. StateFlow skips values equal to the
     * current one, so setting the same number again wakes no collector.
     */
    private var folderExpiryDaysFromMailList = MutableStateFlow(-1)

    @VisibleForTesting
    val doubleClickInterstitialCallback: DoubleClickInterstitialCallback

    companion object {
        private const val FILTERS_KEY = "MailListFragmentViewModel.Filters"

        private const val MAIL_ITEM_SELECTION_TIMEOUT = 1_000L

        /**
         * Only these two folder types are members. Every other FolderType is outside the set.
         */
        private val folderTypesWithOneInboxSwitch = setOf(
            FolderType.ImapFolder.Inbox,
            FolderType.SmartFolder.General
        )
    }

    private var setFolderJob: Job? = null

    private var shouldIncreaseCountIfPclPresent: Boolean = false

    private val oneInboxToggleGreenDot: OneInboxToggleGreenDot

    /**
     * Like the mail list flow, this keeps only the latest unconsumed visibility value and never
     * blocks the sender.
     */
    private val _categoriesHeaderVisible = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val categoriesHeaderVisible: Flow<Boolean>

    val oneInboxToggleGreenDotVisible: Flow<Boolean>

    /**
     * A snackbar request sent while nobody collects is kept only until a newer one replaces it.
     */
    private val _smartInboxPermissionSnackbar = MutableSharedFlow<AccountIdAndEmail>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val smartInboxPermissionSnackbar: Flow<AccountIdAndEmail>

    /**
     * One buffered slot with DROP_OLDEST, so rapid switches leave only the last state pending.
     */
    private val _oneInboxSwitchFlow = MutableSharedFlow<OneInboxState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val oneInboxSwitchFlow: Flow<OneInboxState>

    @Volatile
    private var deferredUntilMailListLoaded: CompletableDeferred<Unit>
}
