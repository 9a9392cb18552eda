package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.viewmodel.Event

import kotlin.properties.Delegates

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

import org.koin.java.KoinJavaComponent.inject

import timber.log.Timber

class MailListFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val inboxAdsRepository: InboxAdsRepository,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val selectedMailItems: HashSet<Long>
) : ViewModel() {

    companion object {
        private const val TAG_ACCOUNT_ID = "MailListFragment.AccountId"
        /**
         * 24 h × 60 min × 60 s × 1000 ms, compared against millisecond timestamps.
         */
        private const val TWENTY_FOUR_HOURS = 86_400_000L
    }

    /**
     * Volatile so that a deferred set or nulled on one thread is seen by coroutines on other
     * threads. Null is a valid value here.
     */
    @Volatile
    internal var deferredUntilMailListLoaded: CompletableDeferred<Unit>? = CompletableDeferred()

    private var mailListScope: CoroutineScope? = null

    internal var setFolderJob: Job? = null

    var updatedAccountId: Long? = null

    var currentMailList: MailListRepresentation? by Delegates.observable(null) { _, _, _ -> }

    val selectedMailListRepresentationFlow: Flow<MailListRepresentation>

    val selectedAccountId: StateFlow<Long>

    val shouldScrollToTop: SharedFlow<Boolean>

    val tracking2ExposeEvent: Flow<Pair<Long, List<MailListInfo>>>

    val lastSyncLiveData: LiveData<Long>

    val folderFilterLiveData: LiveData<Set<MailFilter>>

    val popupState: LiveData<Boolean>

    internal val _pclMessage = MutableLiveData<PCLMessage>()
    val pclMessage: LiveData<PCLMessage> = _pclMessage

    val filters: MailListFilters

    val categoriesHeaderVisible: Flow<Boolean>

    val oneInboxToggleGreenDotVisible: Flow<Boolean>

    val oneInboxSwitchFlow: Flow<OneInboxState>

    val smartInboxPermissionSnackbar: Flow<AccountIdAndEmail>

    val showRefreshIndicatorFlow: Flow<Boolean>

    val folderChangedFlow: Flow<FolderRepresentation>

    val doubleClickInterstitialCallback: DoubleClickInterstitialCallback

    fun trackInboxAd(mailListItem: MailListItem, trackerType: TrackerType, imagePosition: Int) {
        // Failures are only logged, so a tracking error never crashes the app. The work runs on
        // the background dispatcher, off the main thread.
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

    fun trackInboxAdDisplayed(mailItemUuid: String, currentTime: Long) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }
        viewModelScope.launch(backgroundDispatcher + coroutineExceptionHandler) {
            val iba = inboxAdsRepository.getInboxAdByUuid(mailItemUuid)
            // Display pixels fire at most once per 24 hours per ad. The check is strict, so with
            // lastTracked = 1_000 they fire only once currentTime reaches 86_400_001 or later. An
            // unknown uuid does nothing.
            if (iba != null &&
                iba.lastTracked + TWENTY_FOUR_HOURS < currentTime
            ) {
                iba.displayTrackingUrls.forEach {
                    mailListModuleAdapter.trackCustomUrl(it)
                }
                // The timestamp is set and saved only after every display URL was handed to
                // trackCustomUrl. If one of those calls throws, the handler logs it and
                // lastTracked stays old, so the next display tries again. URLs tracked before the
                // failure are then sent a second time.
                iba.lastTracked = currentTime
                inboxAdsRepository.updateSuspend(iba)
            }
            Timber.d("tracked DisplayPixel of IBAs")
        }
    }

    private val mailModuleTracker: MailModuleTrackerInterface by inject(MailModuleTrackerInterface::class.java)

    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()
    val mailsUpdateLiveData: LiveData<MailListAdapterUpdate> = _mailsUpdateLiveData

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

    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration?>()
    val adConfigurationPairLiveData: LiveData<MailListAdConfiguration?> =
        _adConfigurationPairLiveData

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem =
        MutableLiveData<Long>()
    val undoableSwipeConfirmDialogLiveDataOverlayItem: LiveData<Long> =
        _undoableSwipeConfirmDialogLiveDataOverlayItem

    val interstitialEventLiveData: LiveData<InterstitialEvent>

    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()
    val showSpotLightLiveData: LiveData<Event<SpotLightMode>> =
        _showSpotLightLiveData

    private fun handleInstanceStateBundle() {
        // The saved state must already hold the account id. A missing id makes this throw a
        // NullPointerException instead of falling back to a default.
        val accountId: Long = savedStateHandle.get<Long>(TAG_ACCOUNT_ID)!!

        setAccountIdAndMailListGroup(accountId, toMailList(savedStateHandle))
    }

    private fun initAdLoadedFlow() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }
        // This runs in mailListScope, not viewModelScope. While mailListScope is null nothing is
        // launched and no ad configuration is ever posted. postValue is needed because collection
        // happens on the background dispatcher. Several posts made before the main thread runs
        // deliver only the latest value.
        mailListScope?.launch(coroutineExceptionHandler + backgroundDispatcher) {
            programmaticInboxAdLoaderWrapper.initAdFlow()
                .collectLatest { adConfiguration ->
                    _adConfigurationPairLiveData.postValue(adConfiguration)
                }
        }
    }

    /**
     * Reads the set handed in through the constructor, so changes made by whoever else holds it
     * show up here.
     */
    fun isThereAnySelectedItem(): Boolean {
        return selectedMailItems.isNotEmpty()
    }

}
