/*
 * Runs one account's smart inbox onboarding wizard. On creation, a background coroutine reads
 * which permissions are granted and waits briefly for the folder that was shown before. It then
 * asks the screen repository for the page order and posts either a wizard-disabled event (empty
 * order) or a screen-order-ready event. activatePermission sends one permission change through the
 * mail communicator, refreshes the permission store, rereads the granted set and posts the new
 * settings, or posts a PermissionError when offline or on failure. The screen learns of results
 * through the LiveData events, set directly on the main thread or posted from background
 * coroutines.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.permissions.api.model.Permission
import com.meltarix.portal.permissions.api.model.Permissions
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper
import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsHelper
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * The smart inbox onboarding wizard of one account: which permission pages it shows (only the missing
 * ones, none when all are granted), granting a page's permission at the account services, and the
 * success countdown after a grant.
 */
class OnboardingViewModel(
    private val accountUuid: String,
    private val campaign: String?,
    private val preferences: Preferences,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val onboardingTrackerHelper: OnboardingTrackerHelper,
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
    private val onboardingScreenRepository: OnboardingScreenRepository,
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val navigationDrawerManager: NavigationDrawerManagerInterface,
    private val featureManager: FeatureManager,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Looked up once at construction; null when preferences hold no account for accountUuid, which
     * makes getAccountId return null and the settings helper use brand 0.
     */
    private val account: Account? = preferences.getAccount(accountUuid)
    /**
     * Empty until the init coroutine stores the repository's order, so numberOfPermissions is 0
     * and permissionTypeAt throws for any position before the screens are ready.
     */
    private var screens: List<PermissionType> = emptyList()

    /**
     * Each stream is exposed read-only and cast back to MutableLiveData inside this class; values
     * are wrapped in Event.
     */
    val permissionErrorLiveData: LiveData<Event<PermissionError>> = MutableLiveData()
    val newDataReceivedLiveData: LiveData<Event<SmartInboxSettingsData>> = MutableLiveData()
    val networkConnectedLiveData: LiveData<Event<Boolean>> = MutableLiveData()
    val countDownLiveData: LiveData<Event<Any>> = MutableLiveData()
    val screenOrderReadyLiveData: LiveData<Event<Any>> = MutableLiveData()
    val wizardDisabledLiveData: LiveData<Event<Boolean>> = MutableLiveData()

    /** The account and folder shown before the wizard opened, to go back to. */
    val accountBefore: Account? = navigationDrawerManager.selectedAccount
    /**
     * Stays null until the init coroutine finishes waiting, and remains null if no folder arrives
     * within FOLDER_WAIT_MS or the flow ends empty.
     */
    var folderBefore: Folder? = null
        private set

    /**
     * Uses brand 0 when the account could not be found.
     */
    val smartInboxSettingsHelper = SmartInboxSettingsHelper(account?.brand ?: 0)
    /**
     * Lowercased with Locale.ROOT so the result does not depend on the device's case rules; a
     * default country of "DE" gives "de".
     */
    val countryIso: String = Locale.getDefault().country.lowercase(Locale.ROOT)
    /**
     * The campaign passed to the constructor wins over the reference name stored in the wizard
     * config.
     */
    val campaignTrackerLabel: String = campaign ?: onboardingWizardConfigSharedPrefWrapper.configReferenceName ?: ""

    /**
     * Set only when the screen order is non-empty; when the wizard is disabled it stays false.
     */
    var areScreensReady = false
        private set
    /**
     * Equals the number of pages, because screens holds one entry per page.
     */
    val numberOfPermissions: Int get() = screens.size

    /** The granted permissions as last read off the main thread, for the screen's checks on it. */
    @Volatile
    private var granted: Set<PermissionType> = emptySet()

    /** True while the smart inbox permission is missing although a later one was granted. */
    val isSmartInboxPermissionInIllegalState: Boolean
        get() = PermissionType.SI_SMART_INBOX !in granted && granted.isNotEmpty()

    /**
     * The steps run in order on backgroundDispatcher. Granted permissions are read first, so the
     * illegal-state check is current early. Then the previous folder is awaited for at most one
     * second. Then the page order is loaded. screens is assigned before either event is posted, so
     * an observer of screenOrderReadyLiveData already sees the pages.
     */
    init {
        viewModelScope.launch(backgroundDispatcher) {
            readGranted()
            // firstOrNull takes only the first emitted folder; withTimeoutOrNull turns a wait
            // longer than FOLDER_WAIT_MS into null instead of failing the coroutine.
            folderBefore = withTimeoutOrNull(FOLDER_WAIT_MS) { navigationDrawerManager.selectedFolderFlow.firstOrNull() }
            val order = onboardingScreenRepository.screenOrder(accountUuid)
            screens = order
            if (order.isEmpty()) {
                (wizardDisabledLiveData as MutableLiveData).postValue(Event(true))
            } else {
                areScreensReady = true
                (screenOrderReadyLiveData as MutableLiveData).postValue(Event(Unit))
            }
        }
    }

    fun getAccountId(): Long? = account?.id

    /**
     * position indexes the order from the screen repository; a position outside 0 until
     * numberOfPermissions throws IndexOutOfBoundsException.
     */
    fun permissionTypeAt(position: Int): PermissionType = screens[position]

    /** Only the smart inbox page is mandatory; the others can be skipped. */
    fun canBeSkipped(permissionType: PermissionType): Boolean = permissionType != PermissionType.SI_SMART_INBOX

    /**
     * Counts one more showing of the wizard in the wizard config.
     */
    fun incrementShownCount() {
        onboardingWizardConfigSharedPrefWrapper.incrementShownCount()
    }

    /** Sends the grant (or withdrawal) of [type]; offline or on failure an error is posted instead. */
    fun activatePermission(type: PermissionType, granted: Boolean) {
        // The connectivity result is published before the check, so observers hear about offline
        // too. The LiveData values are set directly, so this method must be called on the main
        // thread.
        val online = networkWatcherWrapper.isNetworkAvailable()
        (networkConnectedLiveData as MutableLiveData).value = Event(online)
        if (!online) {
            (permissionErrorLiveData as MutableLiveData).value = Event(PermissionError(false, R.string.operation_queue_network_error))
            return
        }
        // From here on, results are posted, because the block runs on backgroundDispatcher.
        viewModelScope.launch(backgroundDispatcher) {
            // stored is true only when the server accepted the change and the store refresh
            // returned. A request, I/O or account-unavailable exception counts as failure and is
            // logged; other exceptions are not caught here.
            val stored = try {
                val response = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                    .setPermissions(Permissions(listOf(permissionOf(type, granted))))
                // The refresh runs only for a successful response, since && skips the run block
                // otherwise.
                response.isSuccessful && run {
                    smartInboxPermissionStore.refreshPermissions(accountUuid)
                    true
                }
            } catch (e: RequestException) {
                Timber.w(e, "Setting the permission %s failed", type); false
            } catch (e: IOException) {
                Timber.w(e, "Setting the permission %s failed", type); false
            } catch (e: AccountUnavailableException) {
                Timber.w(e, "Setting the permission %s failed", type); false
            }
            // On failure, granted and the settings stay as they were; only the error event is
            // posted.
            if (!stored) {
                (permissionErrorLiveData as MutableLiveData).postValue(
                    Event(PermissionError(false, R.string.onboarding_permission_error))
                )
                return@launch
            }
            // Rereads granted from the refreshed store, so the next
            // isSmartInboxPermissionInIllegalState answer reflects this change.
            readGranted()
            // Only a smart inbox change refreshes the drawer's selected account.
            if (type == PermissionType.SI_SMART_INBOX) navigationDrawerManager.refreshSelectedAccount()
            (newDataReceivedLiveData as MutableLiveData).postValue(
                Event(
                    SmartInboxSettingsData(
                        isGranted(PermissionType.SI_SMART_INBOX),
                        isGranted(PermissionType.SI_TRACK_AND_TRACE),
                        isGranted(PermissionType.SI_MANUAL),
                        isGranted(PermissionType.SI_INTEREST_BASED_ADS),
                    )
                )
            )
        }
    }

    /** Leaving the wizard with the smart inbox in an illegal state withdraws the later permissions. */
    fun resetMandatoryPermissionsIfNecessary() {
        // The list of permissions to withdraw is built from the current granted set before the
        // loop, so the background rereads started by each withdrawal do not change which
        // permissions are sent. Each withdrawal is its own request with its own connectivity check
        // and events.
        if (isSmartInboxPermissionInIllegalState) {
            granted.filter { it != PermissionType.SI_SMART_INBOX }.forEach { activatePermission(it, false) }
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher, so setting the value directly is allowed; the
     * event fires SUCCESS_COUNTDOWN_MS after the call and never fires if the view model is cleared
     * first.
     */
    fun startSuccessTimer() {
        viewModelScope.launch {
            delay(SUCCESS_COUNTDOWN_MS)
            (countDownLiveData as MutableLiveData).value = Event(Unit)
        }
    }

    /**
     * A type counts as granted only when the store has an entry for it and its state is VALID; a
     * missing entry counts as not granted.
     */
    private fun isGranted(type: PermissionType) =
        smartInboxPermissionStore.readPermission(accountUuid, type)?.state == PermissionStatus.VALID

    /**
     * Reads the store once per PermissionType entry and replaces the volatile set in one
     * assignment, so readers see either the old set or the new one.
     */
    private fun readGranted() {
        granted = PermissionType.entries.filter(::isGranted).toSet()
    }

    /**
     * Builds the request entry: the type's enum name, VALID or REVOKED as the status, the type's
     * own version constant as text, and the current time in UTC.
     */
    private fun permissionOf(type: PermissionType, granted: Boolean) = Permission(
        permissionType = type.name,
        status = (if (granted) PermissionStatus.VALID else PermissionStatus.REVOKED).name,
        version = when (type) {
            PermissionType.SI_SMART_INBOX -> SmartInboxSettingsHelper.SI_PERMISSION_VERSION_INT
            PermissionType.SI_TRACK_AND_TRACE -> SmartInboxSettingsHelper.SI_TRACK_AND_TRACE_VERSION_INT
            PermissionType.SI_MANUAL -> SmartInboxSettingsHelper.SI_MANUAL_PERMISSION_VERSION_INT
            PermissionType.SI_INTEREST_BASED_ADS -> SmartInboxSettingsHelper.SI_INTEREST_BASED_ADS
        }.toString(),
        timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date()),
    )

    /**
     * SUCCESS_COUNTDOWN_MS is the success delay in milliseconds; FOLDER_WAIT_MS is the longest
     * wait for the previous folder in milliseconds.
     */
    private companion object {
        const val SUCCESS_COUNTDOWN_MS = 2000L
        const val FOLDER_WAIT_MS = 1000L
    }
}
