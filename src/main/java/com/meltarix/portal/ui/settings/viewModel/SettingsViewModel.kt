/*
 * Backs the settings overview screen with LiveData: the account rows, the progress and error
 * events of removing an account, and the state of a flexible in-app update. Account loading and
 * removal run on backgroundDispatcher in viewModelScope and publish with postValue. The connection
 * check and the first progress event use value instead, so deleteAccount must be called on the
 * main thread. The model registers itself as the update helper's availability listener at creation
 * and unregisters when cleared, and the helper's callbacks feed the availability and status
 * LiveData.
 */
package com.meltarix.portal.ui.settings.viewModel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.settings.SettingsAccountAdapter
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the settings overview: the accounts on the device, removing one (only with a network
 * connection, so the server side can be told), and the app update offered from the store with its
 * download progress.
 */
class SettingsViewModel(
    private val preferences: Preferences,
    private val mailQuotaRepo: MailQuotaRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val tracker: Tracker,
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager,
    private val backgroundDispatcher: CoroutineContext
) : ViewModel(), UpdateAvailabilityListener {

    private val _accounts = MutableLiveData<List<SettingsAccountAdapter.Item>>()
    val accounts: LiveData<List<SettingsAccountAdapter.Item>> = _accounts

    /**
     * Carries true when a removal starts and false when it ends, whether or not it succeeded.
     */
    private val _accountDeletionProgress = MutableLiveData<Event<Boolean>>()
    val accountDeletionProgress: LiveData<Event<Boolean>> = _accountDeletionProgress

    private val _networkConnectionError = MutableLiveData<Event<Unit>>()
    val networkConnectionError: LiveData<Event<Unit>> = _networkConnectionError

    /** The feedback text for a mail to the support; the screen opens the composer with it. */
    private val _openMailCompose = MutableLiveData<Event<String>>()
    val openMailCompose: LiveData<Event<String>> = _openMailCompose

    private val _inAppUpdateAvailability = MutableLiveData<UpdateAvailabilityState>()
    val inAppUpdateAvailability: LiveData<UpdateAvailabilityState> = _inAppUpdateAvailability

    private val _inAppUpdateStatusListener = MutableLiveData<UpdateStatus>()
    val inAppUpdateStatusListener: LiveData<UpdateStatus> = _inAppUpdateStatusListener

    /**
     * The listener is set before the first account load and stays registered until onCleared.
     */
    init {
        inAppUpdateHelper.setAvailabilityListener(this)
        getAccounts()
    }

    override fun onCleared() {
        inAppUpdateHelper.unregister()
    }

    fun getAccounts() {
        viewModelScope.launch(backgroundDispatcher) {
            // postValue because this runs on the background dispatcher; a null email becomes an
            // empty string so every row has an address.
            _accounts.postValue(
                preferences.accounts.map {
                    SettingsAccountAdapter.Item(it.id, it.uuid, it.email.orEmpty(), it.name)
                }
            )
        }
    }

    /** Without a connection only the error is shown; afterwards the account list is loaded again. */
    fun deleteAccount(accountUuid: String) {
        // Without a connection only the error event fires; no progress is shown and the list stays
        // as it is.
        if (!connectivityManagerWrapper.isConnected) {
            _networkConnectionError.value = Event(Unit)
            return
        }
        _accountDeletionProgress.value = Event(true)
        viewModelScope.launch(backgroundDispatcher) {
            try {
                accountRemover.removeAccount(accountUuid)
            } catch (e: Exception) {
                // Any exception is reported as handled and not rethrown; the screen sees only the
                // progress ending.
                crashManager.submitHandledCrash(e, "Settings: remove account failed")
            } finally {
                // Runs on success and failure alike: the progress ends and the list is loaded
                // again, so a removed account disappears and one that failed to go remains.
                _accountDeletionProgress.postValue(Event(false))
                getAccounts()
            }
        }
    }

    fun trackPixels(trackerSection: TrackerSection) {
        tracker.callAccountIndependentTracker(trackerSection)
    }

    /** Failures are only logged; the update row keeps its last state. */
    fun checkIfFlexibleUpdateIsAvailable() {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                inAppUpdateHelper.checkFlexibleUpdateAvailability()
            } catch (e: Exception) {
                // Logged at info level only; no LiveData changes.
                Timber.i(e)
            }
        }
    }

    fun startFlexibleUpdateIfAvailable(activity: Activity) {
        inAppUpdateHelper.startFlexibleUpdateIfAvailable(activity)
    }

    fun completeInAppUpdate() {
        inAppUpdateHelper.completeUpdate()
    }

    override fun onFlexibleUpdateAvailable(staleness: UpdateAvailabilityListener.Staleness) {
        // Posted so the helper may call back from any thread; the staleness is passed on as given.
        _inAppUpdateAvailability.postValue(UpdateAvailabilityState(true, staleness))
    }

    /** A started download reports its progress here; it still counts as available. */
    override fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus) {
        _inAppUpdateStatusListener.postValue(updateStatus)
    }

    override fun onFlexibleUpdateNotAvailable() {
        // No update means no staleness, so it is null here.
        _inAppUpdateAvailability.postValue(UpdateAvailabilityState(false, null))
    }
}
