/*
 * Backs the navigation drawer screen. It turns account, folder, categories-mode, spinner,
 * alert-center and in-app-update sources into MutableStateFlow and StateFlow values that the UI
 * collects. It also forwards user actions to the drawer manager, the repositories, the command
 * enqueuer and the tracker. The init block starts long-lived collectors in viewModelScope: a
 * categories-mode change reloads the folder list, and an account or selection change rebuilds the
 * account list. These collectors share selectedAccountId and the two Job handles, which let
 * refreshAccountList and getNormalFolders cancel an earlier run before starting a new one. The UI
 * is expected to call onResumeFunctions on each resume to refresh accounts, update availability,
 * upselling and lock state.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.helper.update.UpdateStalenessHelper
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.manager.NavDrawerSmartFolderVisibilityHelper
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.navigationDrawer.compose.OneShotState
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.toAccountItem
import com.meltarix.portal.navigationDrawer.data.toDrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo
import com.meltarix.portal.navigationDrawer.repo.NavigationDrawerRepo
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import com.meltarix.portal.navigationDrawer.ui.EsimOfferHandler
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerViewModel
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Registers itself as the in-app update listener in init. The three onFlexibleUpdate callbacks
 * therefore feed _updateAvailabilityState, and through it the per-account indicators.
 */
class NavigationDrawerViewModelImpl(
    private val backgroundDispatcher: CoroutineContext,
    private val preferences: Preferences,
    private val drawerAccountListRepo: DrawerAccountListRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    internal val featureManager: FeatureManager,
    private val navigationDrawerRepo: NavigationDrawerRepo,
    private val sharedPreferences: SharedPreferences,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val pinLockManager: PinLockManager,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val tracker: MailModuleTracker,
    private val commandEnqueuer: PersistentCommandEnqueuer,
    private val commandsProvider: CommandsProvider,
    private val spinnerStateManager: SpinnerStateManager,
    override val navigationDrawerManager: NavigationDrawerManagerInterface,
    internal val folderHelperWrapper: FolderHelperWrapper,
    private val accountPickerStateManager: AccountPickerStateManager,
    private val alertCenterRepository: AlertCenterRepository,
    internal val esimApi: EsimApi,
) : ViewModel(), NavigationDrawerViewModel, UpdateAvailabilityListener {
    /**
     * Handle of the running folder-list collection. getNormalFolders cancels it before starting a
     * new one, so only the latest account and mode drive normalFolders.
     */
    private var getNormalFoldersJob: Job? = null
    /**
     * Handle of the latest account-list rebuild. refreshAccountList cancels the previous run so
     * that overlapping triggers do not publish an older list.
     */
    private var refreshAccountsJob: Job? = null
    /**
     * Seeded from the stored last-used account id, with -333 passed as the fallback. It is
     * overwritten whenever selectedAccountFlow emits a non-null account. Folder loading,
     * representation building and the folder refresh command all read it.
     */
    internal var selectedAccountId: Long = preferences.getLastUsedAccountId(-333L)

    /**
     * Holds one has-alerts flag per account uuid. observeIndicatorState fills it and indicatorType
     * combines it with the update state.
     */
    internal val _alertCenterIndicatorState = MutableStateFlow<List<AccountUuidWithAlerts>>(emptyList())
    /**
     * Starts as no update available; only the update listener callbacks replace it.
     */
    private val _updateAvailabilityState = MutableStateFlow(UpdateAvailabilityState(false, null))

    /**
     * The initial value comes from the stored SHOW_ALL_KEY flag, and toggleShowAllFolders keeps
     * the two in step.
     */
    override val showAllFolders: MutableStateFlow<Boolean> = MutableStateFlow(sharedPreferences.getBoolean(SHOW_ALL_KEY, false))
    /**
     * Mirrors accountPickerStateManager.expanded; toggleAccountListExpanded writes both together.
     */
    override val accountListExpanded: MutableStateFlow<Boolean> = MutableStateFlow(accountPickerStateManager.expanded)
    override val showAllFoldersButtonVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val shouldShowUpSelling: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Stays Folder.Invalid until initSelectedFolderFlow loads a default folder. The cast widens
     * the flow type so that any Folder can be assigned later.
     */
    override val selectedFolder: MutableStateFlow<Folder> = MutableStateFlow(Folder.Invalid as Folder)
    /**
     * Read here and again in onResumeFunctions, so a change to the lock setting shows up on the
     * next resume.
     */
    override val drawerLockLayoutIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(pinLockManager.isLockingEnabled())
    override val smartInboxTeaserIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val foldersTitleButtonsAreVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Set true by remoteRefreshFolders and set false whenever getNormalFolders delivers a list. It
     * is also driven by the debounced spinner state.
     */
    override val remoteRefreshingFolders: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val openAddAccountPageWhenAccountsListEmpty: OneShotState<Unit> = OneShotState()
    override val folderSelectedOneShotState: OneShotState<NavigationDrawerFolderRepresentation> = OneShotState()
    /**
     * Only setCurrentAccountRepresentations writes this, and it skips lists equal to the current
     * one.
     */
    override val currentAccountRepresentations: MutableStateFlow<List<DrawerAccountRepresentation>> = MutableStateFlow(ArrayList())

    /**
     * Recomputed for every account in preferences.accounts whenever either input emits; that
     * account list is read at each emission, not observed. Example: with an update available, an
     * ordinary account with alerts gets AlertCenter and one without alerts gets FlexibleUpdate.
     * The unified account gets FlexibleUpdate even when it has alerts.
     */
    override val indicatorType =
        combine(_alertCenterIndicatorState, _updateAvailabilityState) { alertCenterIndicatorState, updateAvailabilityState ->
            preferences.accounts.map { account ->
                val indicator = when {
                    // Alert center indicator takes priority over the update indicator, except for the unified account
                    updateAvailabilityState.isUpdateAvailable &&
                            (account.uuid == "com.meltarix.portal.ui.database.MailProvider.unified_account" ||
                                    alertCenterIndicatorState.firstOrNull { it.accountUuid == account.uuid }?.hasAlerts != true) -> {
                        // This branch runs only when isUpdateAvailable is true. Every callback
                        // that sets true also supplies a staleness value, which chooses the tint.
                        val indicatorTintColor = UpdateStalenessHelper.getColorForStaleness(updateAvailabilityState.staleness)
                        IndicatorType.FlexibleUpdate(indicatorTintColor)
                    }

                    // Reached when no update is available, or when an update exists but this
                    // non-unified account has alerts.
                    alertCenterIndicatorState.firstOrNull { it.accountUuid == account.uuid }?.hasAlerts == true ->
                        IndicatorType.AlertCenter

                    else -> IndicatorType.None
                }

                AccountUuidIndicators(account.uuid, indicator)
            }
        }.distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Pairs each account representation with its indicator, so the picker updates when either the
     * account list or an indicator changes.
     */
    override val accountItemsFlow = combine(
        indicatorType,
        currentAccountRepresentations,
    ) { indicators, accountRepresentations ->
        accountRepresentations.map { it.toAccountItem(indicators) }
    }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    /**
     * Stays OneInbox with oneInboxActive false until categoriesModeFlow supplies a mode;
     * getNormalFolders casts the current value to OneInbox.
     */
    override val categoriesMode: MutableStateFlow<CategoriesMode> = MutableStateFlow(CategoriesMode.OneInbox(oneInboxActive = false))
    override val virtualFolders: MutableStateFlow<List<NavigationDrawerVirtualFolderRepresentation>> = MutableStateFlow(emptyList())
    override val normalFolders: MutableStateFlow<List<NavigationDrawerFolderRepresentation>> = MutableStateFlow(emptyList())

    /**
     * The update listener is set before the collectors start. Each collector then runs
     * independently, and none waits for another.
     */
    init {
        inAppUpdateHelper.setAvailabilityListener(this)
        initSelectedAccountFlow()
        initCategoriesModeFlow()
        initSelectedFolderFlow()
        initSpinnerStateFlow()
        observeIndicatorState()
    }

    /**
     * Records when the drawer first resumes in OneInbox mode. A stored 0 means the time was never
     * recorded, so the timestamp is written only once while the preference exists.
     */
    private fun updateOneInboxFirstTimePreferenceIfNeeded() {
        if (categoriesMode.value is CategoriesMode.OneInbox &&
            sharedPreferences.getLong(ONE_INBOX_FIRST_SHOWN_TIME, 0) == 0L
        ) {
            sharedPreferences.edit {
                putLong(ONE_INBOX_FIRST_SHOWN_TIME, System.currentTimeMillis())
                apply()
            }
        }
    }

    /**
     * Read through from the drawer manager on every access, and null when the manager has no
     * selected account.
     */
    internal val selectedAccount: Account?
        get() = navigationDrawerManager.selectedAccount

    override fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            tracker.trackVirtualFolderClick(folder, selectedAccountId)
        }
    }

    /**
     * Without a selected account it falls back to the unified account id, which
     * handleEsimOfferForAccount turns into a null handler.
     */
    override suspend fun getEsimOfferHandler(onEsimOfferClicked: (String) -> Unit): EsimOfferHandler? =
        handleEsimOfferForAccount(
            selectedAccount?.toAccountId()
                ?: AccountId("com.meltarix.portal.ui.database.MailProvider.unified_account", -100L),
            onEsimOfferClicked,
        )

    // Tracking labels are hardcoded for WEB.DE and GMX.
    internal fun trackEsimOfferClickActionBranded() {
        // Capability is checked first, then the account brand. Capable with brand 1 gives the eSIM
        // click. Capable with any other brand, or with no account, gives the freephone click. Not
        // capable gives the cellular click.
        val trackingEvent = if (esimApi.isEsimCapable()) {
            val account = selectedAccount
            if (account != null && account.brand == 1) {
                MailTrackerSections.NAVIGATION_ESIM_WEBDE_CLICK
            } else {
                MailTrackerSections.NAVIGATION_FREEPHONE_GMX_CLICK
            }
        } else {
            MailTrackerSections.NAVIGATION_DRAWER_CELLULAR_CLICK
        }
        trackEsimAction(trackingEvent)
    }

    // Tracking labels are hardcoded for WEB.DE and GMX.
    internal fun trackEsimOfferVisibleActionBranded() {
        // Makes the same three-way choice as the click variant, but produces the matching view
        // events.
        val trackingEvent = if (esimApi.isEsimCapable()) {
            val account = selectedAccount
            if (account != null && account.brand == 1) {
                MailTrackerSections.NAVIGATION_ESIM_WEBDE_VIEW
            } else {
                MailTrackerSections.NAVIGATION_FREEPHONE_GMX_VIEW
            }
        } else {
            MailTrackerSections.NAVIGATION_DRAWER_CELLULAR_VIEW
        }
        trackEsimAction(trackingEvent)
    }

    /**
     * Maps the event to a fixed campaign id and mc pair and sends them as campaign=…&mc=… labels
     * for the selected account. Events outside the three pairs map to empty strings and send
     * nothing, and nothing is sent without a selected account.
     */
    override fun trackEsimAction(trackerSection: TrackerSection) {
        viewModelScope.launch(backgroundDispatcher) {
            selectedAccount?.also { account ->
                val (campaignId, mc) = when (trackerSection) {
                    // Only the cellular events choose their pair by account brand; the two pairs
                    // below are fixed.
                    MailTrackerSections.NAVIGATION_DRAWER_CELLULAR_VIEW, MailTrackerSections.NAVIGATION_DRAWER_CELLULAR_CLICK ->
                        if (account.brand == 1) {
                            "nav_android_webde_mobilfunk" to "05505768"
                        } else {
                            "nav_android_gmx_mobilfunk" to "05562161"
                        }

                    MailTrackerSections.NAVIGATION_ESIM_WEBDE_VIEW, MailTrackerSections.NAVIGATION_ESIM_WEBDE_CLICK ->
                        "nav_android_webde_esim" to "05505768"

                    MailTrackerSections.NAVIGATION_FREEPHONE_GMX_VIEW, MailTrackerSections.NAVIGATION_FREEPHONE_GMX_CLICK ->
                        "nav_android_gmx_freephone" to "05562160"

                    else -> "" to ""
                }

                // Guards the else branch above, so unrelated tracker sections produce no call.
                if (campaignId.isNotEmpty() && mc.isNotEmpty()) {
                    val trackingLabels = "campaign=$campaignId&mc=$mc"
                    tracker.callTracker(account.id, trackerSection, trackingLabels)
                }
            }
        }
    }

    /**
     * Returns null for the unified account id or for an account the eSIM API does not support.
     * Otherwise it builds a handler with the default offer URL and the two callback actions.
     */
    private suspend fun handleEsimOfferForAccount(
        accountId: AccountId,
        onEsimOfferClicked: (String) -> Unit,
    ): EsimOfferHandler? {
        val accountIdLong = accountId.databaseId

        if (accountIdLong == -100L) {
            // no esim offer on the unified inbox
            return null
        }

        if (!esimApi.isAccountSupported(accountId)) {
            return null
        }

        // isEsimCapable takes no account argument, and its result alone selects ESIM or FREEPHONE.
        val offerType = if (esimApi.isEsimCapable()) {
            EsimOfferHandler.EsimOfferType.ESIM
        } else {
            EsimOfferHandler.EsimOfferType.FREEPHONE
        }

        val esimUrl = esimApi.getDefaultEsimOfferUrl()

        // A click is tracked, then the account's signed offer url is forwarded; the second
        // callback tracks visibility.
        return EsimOfferHandler(
            offerType = offerType,
            offerUrl = esimUrl,
            EsimOfferClickAction(this, accountId, onEsimOfferClicked),
            EsimOfferVisibleAction(this),
        )
    }

    /**
     * Both sources lead to refreshAccountList. A selection change first updates selectedAccountId
     * so the rebuilt list marks the right account. A null selection keeps the old id but still
     * triggers a refresh.
     */
    private fun initSelectedAccountFlow() {
        viewModelScope.launch {
            // Collects on the ViewModel's default dispatcher; refreshAccountList moves its own
            // work to backgroundDispatcher.
            preferences.accountsFlow.collect { refreshAccountList() }
        }
        viewModelScope.launch(backgroundDispatcher) {
            navigationDrawerManager.selectedAccountFlow.collect { account ->
                account?.let { selectedAccountId = it.id }
                refreshAccountList()
            }
        }
    }

    /**
     * A null mode keeps the current value, but the folder list is reloaded on every emission
     * either way.
     */
    private fun initCategoriesModeFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            navigationDrawerManager.categoriesModeFlow.collect { mode ->
                categoriesMode.value = mode ?: categoriesMode.value
                getNormalFolders()
            }
        }
    }

    /**
     * For an invalid folder, it asks the manager to recompute the categories mode for the selected
     * account. Otherwise it starts a collector that sets folderToSelect again each time the
     * manager's distinct selected folder differs from it. A null argument does nothing.
     */
    internal fun onGetFoldersCompleted(folderToSelect: Folder?) {
        folderToSelect?.also {
            if (folderToSelect.isInvalidFolder) {
                selectedAccount?.also { selectedAccount ->
                    navigationDrawerManager.determineCategoriesMode(selectedAccount.id, true)
                }
            } else {
                viewModelScope.launch(backgroundDispatcher) {
                    navigationDrawerManager.selectedFolderFlow.distinctUntilChanged()
                        .collectLatest { folder ->
                            if (folder != folderToSelect) {
                                setSelectedFolder(folderToSelect)
                            }
                        }
                }
            }
        }
    }

    /**
     * Shows the default folder for the account id known at this point first, then follows the
     * manager's selected folder.
     */
    private fun initSelectedFolderFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            selectedFolder.value = folderHelperWrapper.getDefaultFolder(selectedAccountId)
            navigationDrawerManager.selectedFolderFlow.collectLatest { folder ->
                selectedFolder.value = folder
            }
        }
    }

    /**
     * With an 800 ms debounce, the indicator changes only after the spinner state has been stable
     * that long, and a null state counts as not refreshing. Example: true followed by false 500 ms
     * later emits only false.
     */
    private fun initSpinnerStateFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            spinnerStateManager.state.asFlow()
                .debounce(800L)
                .collect { isRefreshing -> remoteRefreshingFolders.value = isRefreshing == true }
        }
    }

    /**
     * Detaches from the update helper; the collectors in viewModelScope are cancelled with the
     * ViewModel's scope.
     */
    override fun onCleared() {
        inAppUpdateHelper.unregister()
    }

    /**
     * Builds representations that mark selectedAccountId as selected. The isActive checks stop a
     * run that a newer call has cancelled from publishing. An empty result clears the drawer and
     * fires the one-shot add-account event.
     */
    internal fun refreshAccountList() {
        refreshAccountsJob?.cancel()
        refreshAccountsJob = viewModelScope.launch(backgroundDispatcher) {
            val allDisplayAccounts = drawerAccountListRepo.getDisplayAccounts()
            val accountsRepresentations: List<DrawerAccountRepresentation> = allDisplayAccounts.map {
                it.toDrawerAccountRepresentation(selectedAccountId)
            }
            if (isActive && accountsRepresentations.isEmpty()) {
                setCurrentAccountRepresentations(emptyList())
                openAddAccountPageWhenAccountsListEmpty.setValue(Unit)
                navigationDrawerManager.clearNavDrawer()
            } else if (isActive) {
                setCurrentAccountRepresentations(accountsRepresentations)
                val selectedAccountExists = accountsRepresentations.any { it.accountID == selectedAccountId }
                // When the remembered account is not in the non-empty list, the first listed
                // account becomes the selection.
                if (!selectedAccountExists && isActive && accountsRepresentations.isNotEmpty()) {
                    navigationDrawerManager.setSelectedAccount(accountsRepresentations.first().accountID)
                }
            }
        }
    }

    /**
     * Synchronized so that the compare and the emit from concurrent rebuilds do not interleave.
     * tryEmit on a MutableStateFlow always succeeds.
     */
    @Synchronized
    private fun setCurrentAccountRepresentations(accountsRepresentations: List<DrawerAccountRepresentation>) {
        if (currentAccountRepresentations.value != accountsRepresentations) {
            currentAccountRepresentations.tryEmit(accountsRepresentations)
        }
    }

    /**
     * Failures are logged at info level and swallowed, so the update indicator keeps its last
     * state.
     */
    override fun checkIfFlexibleUpdateIsAvailable() {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                inAppUpdateHelper.checkFlexibleUpdateAvailability()
            } catch (e: Exception) {
                Timber.i(e)
            }
        }
    }

    /**
     * Cancels any running folder collection, then collects the folder flow for the current
     * account. The unified id uses its own flow; other accounts pass their allowed smart folders
     * and OneInbox state to the repo. The callback runs only for the first delivered list and is
     * then dropped, while later emissions only update normalFolders.
     */
    override fun getNormalFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {
        var completedListener: ((List<NavigationDrawerFolderRepresentation>) -> Unit)? = getFoldersCompleted
        getNormalFoldersJob?.cancel()
        getNormalFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            val folderFlow = when {
                // the unified inbox has its own folder list
                selectedAccountId == -100L -> navigationDrawerRepo.observeUnifiedInboxFoldersFlow()
                else -> selectedAccount?.let { account ->
                    val oneInboxActive = categoriesMode.value.let { (it as CategoriesMode.OneInbox).oneInboxActive }
                    val smartFolders = NavDrawerSmartFolderVisibilityHelper(featureManager, account)
                        .getAllowedSmartFolders(oneInboxActive)
                    navigationDrawerRepo.observeFoldersFlow(account.uuid, oneInboxActive, smartFolders)
                }
            }

            // collect returns Unit when a flow exists, so the run block below executes only when
            // no flow was built, such as with no selected account.
            folderFlow?.distinctUntilChanged()?.collect { folders ->
                normalFolders.value = folders.map { NavigationDrawerFolderRepresentation(it) }
                completedListener?.invoke(normalFolders.value)
                completedListener = null
                remoteRefreshingFolders.value = false
            }
                ?: run {
                    // Without a flow, the folder list is emptied and the callback still fires
                    // once, so callers are never left waiting.
                    normalFolders.value = emptyList()
                    completedListener?.invoke(normalFolders.value)
                    completedListener = null
                    remoteRefreshingFolders.value = false
                }
        }
    }

    /**
     * Reads the stored flag rather than showAllFolders, flips it, persists it, publishes it and
     * reloads the folders.
     */
    override fun toggleShowAllFolders() {
        val newShowAllValue = !sharedPreferences.getBoolean(SHOW_ALL_KEY, false)
        sharedPreferences.edit().putBoolean(SHOW_ALL_KEY, newShowAllValue).apply()
        showAllFolders.value = newShowAllValue
        getNormalFolders()
    }

    override fun toggleAccountListExpanded(newValue: Boolean) {
        accountPickerStateManager.expanded = newValue
        this.accountListExpanded.value = newValue
    }

    /**
     * True only when a selected account has OneInbox both active and chosen; false when no account
     * is selected.
     */
    override fun isOneInboxActive(): Boolean = selectedAccount?.let { account ->
        (account.isOneInboxActive && account.isOneInboxChosen)
    } == true

    override fun onResumeFunctions() {
        refreshAccountList()
        checkIfFlexibleUpdateIsAvailable()
        refreshShouldShowUpSelling()
        drawerLockLayoutIsVisible.value = pinLockManager.isLockingEnabled()
        updateOneInboxFirstTimePreferenceIfNeeded()
    }

    /**
     * Passes the selection to the drawer manager, whose selectedFolderFlow feeds selectedFolder,
     * and then requests a remote folder-list refresh.
     */
    override fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation) {
        setSelectedFolder(folderRepresentation.folder)
        remoteRefreshFolders()
    }

    fun setSelectedFolder(folder: Folder) {
        navigationDrawerManager.setSelectedFolder(folder)
    }

    /**
     * Labels come from the IAP wrapper for the drawer entry point and the account's isGMXCom flag,
     * and the media code is appended as mc. Nothing is tracked without a selected account.
     */
    override fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String) {
        viewModelScope.launch(backgroundDispatcher) {
            val account = selectedAccount
            if (account != null) {
                val trackingLabels = iapWrapper.getTrackingLabelsForEntryPoint(account.isGMXCom, EntryPoint.MAIL_NAV_DRAWER)
                tracker.callTracker(
                    account.id,
                    trackerSection,
                    "$trackingLabels&mc=$mediaCode",
                )
            }
        }
    }

    /**
     * Shows the refreshing state at once; the next folder list or the debounced spinner state
     * clears it. Accounts passing isWEBDE refresh their spam setting before the folder-list
     * command is queued for selectedAccountId.
     */
    override fun remoteRefreshFolders() {
        remoteRefreshingFolders.value = true
        viewModelScope.launch(backgroundDispatcher) {
            selectedAccount?.takeIf { it.isWEBDE }?.also { refreshSpamSettingState() }
            commandEnqueuer.listFolders(selectedAccountId, true)
        }
    }

    /**
     * Needs a selected account, as the check in remoteRefreshFolders ensures. Afterwards it
     * reloads the selected account through the manager, so the spamSettingMode that isWebDe3Way
     * reads can pick up the result.
     */
    internal fun refreshSpamSettingState() {
        commandsProvider.getSpamSettingCommand(selectedAccount!!, true).doCommand()
        navigationDrawerManager.refreshSelectedAccount()
    }

    override fun onFlexibleUpdateAvailable(staleness: UpdateAvailabilityListener.Staleness) {
        _updateAvailabilityState.value = UpdateAvailabilityState(true, staleness)
    }

    override fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus) {
        // An incomplete update is still shown as available, with LOW staleness, so the indicator
        // stays visible.
        _updateAvailabilityState.value = UpdateAvailabilityState(true, UpdateAvailabilityListener.Staleness.LOW)
    }

    override fun onFlexibleUpdateNotAvailable() {
        _updateAvailabilityState.value = UpdateAvailabilityState(false, null)
    }

    /**
     * Reads the stored accounts once when it starts and leaves out the unified id. Each unread
     * count becomes a has-alerts flag: a count of 3 gives true and 0 gives false.
     */
    private fun observeIndicatorState() = viewModelScope.launch(backgroundDispatcher) {
        preferences.accounts
            .filter { it.id != -100L }
            .run {
                alertCenterRepository.getUnReadCountFlow(map { it.toAccountId() })
            }.collectLatest { unreadCounts ->
                _alertCenterIndicatorState.value = unreadCounts.map { (accountId, count) ->
                    AccountUuidWithAlerts(accountId.uuid, count > 0)
                }
            }
    }

    /**
     * True only for a selected account passing isWEBDE whose spam mode is THREE_WAY.
     */
    override fun isWebDe3Way() = selectedAccount?.let { it.isWEBDE && it.spamSettingMode == SpamSetting.SpamMode.THREE_WAY } == true

    override fun isWebDe(): Boolean {
        return selectedAccount?.isWEBDE ?: false
    }

    /**
     * Names the folder using the first locale of the context's current configuration and the
     * account looked up by accountId.
     */
    override fun getWebDe3WayCheckedFolderName(context: Context, accountId: Long, folderType: FolderType): String =
        folderHelperWrapper.getFolderNameByType(
            context,
            folderType,
            preferences.getAccount(accountId),
            ConfigurationCompat.getLocales(context.resources.configuration)[0],
        )

    /**
     * Runs on Dispatchers.IO rather than backgroundDispatcher. It is true only if the account is
     * not the unified id, IAP_UPSELLING is on, PayMailManager allows upselling and the drawer
     * entry point is available; evaluation stops at the first false. No selected account gives
     * false.
     */
    internal fun refreshShouldShowUpSelling() = viewModelScope.launch(Dispatchers.IO) {
        shouldShowUpSelling.value = selectedAccount?.let { account ->
            (
                    account.id != -100L &&
                            featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING) &&
                            payMailManager.isUpsellingPossible(account) &&
                            iapWrapper.isEntryPointAvailable(EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_NAV_DRAWER))
                    )
        } ?: false
    }

    /**
     * Keys for the stored OneInbox first-shown timestamp and the show-all-folders flag in
     * sharedPreferences.
     */
    companion object {
        private const val ONE_INBOX_FIRST_SHOWN_TIME = "NavigationDrawerFragment.OneInboxFirstShownTime"
        private const val SHOW_ALL_KEY = "NavigationDrawerFragment.ShowAll"
    }
}
