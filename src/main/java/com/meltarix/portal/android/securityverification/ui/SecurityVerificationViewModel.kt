/*
 * Runs a login security verification flow and publishes its progress as a state flow, with
 * user-facing errors sent separately as string resource ids. On creation with an Idle state it
 * reads the process parameters from saved state, loads the account, cancels pending notifications,
 * resolves the confirmation id, fetches login metadata and only then publishes a Started state.
 * The public actions (block, confirm, change password, inbox, back) all work on that Started
 * value, so they must not be called before initialisation finishes. Block, confirm and
 * change-password send their network calls on the injected dispatcher and move to the next screen.
 * Their failures all go through one shared error handler that feeds the replayed error flow.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.loginlogic.R
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.tracking.TrackerSections
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.model.TrackingContext
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Callers must give either Idle, which triggers loading from saved state, or an already built
 * state, which is kept as it is.
 */
@Suppress("TooManyFunctions")
class SecurityVerificationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    private val tracker: Tracker,
    private val securityNotificationManager: SecurityNotificationManager,
    private val confirmationProcessMetadataResponseProcessor: ConfirmationProcessMetadataResponseProcessor,
    private val unverifiedLoginUseCase: UnverifiedLoginUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    initialState: VerificationProcessState = VerificationProcessState.Idle
) : ViewModel() {

    /**
     * Holds the single source of truth for the flow, and each action replaces it with a copy of a
     * Started snapshot.
     */
    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<VerificationProcessState> = _state.asStateFlow()

    /**
     * Because of replay = 1, a new collector immediately gets the most recent error id, so a
     * message emitted while no UI was collecting is still shown once collection starts.
     */
    val errorMessageId: SharedFlow<Int>
        get() = _errorMessageId.asSharedFlow()

    private val _errorMessageId = MutableSharedFlow<Int>(replay = 1)

    /**
     * Runs after both flows above are initialised, because property initialisers and init blocks
     * execute in declaration order.
     */
    init {
        if (initialState is VerificationProcessState.Idle) {
            startInit()
        } else {
            _state.value = initialState
        }
        // The collector lives as long as viewModelScope. StateFlow passes on only values that
        // differ from the previous one, so a copy that changes only isVerificationRunning counts
        // as a new value and fires the screen's impression tracker again.
        viewModelScope.launch {
            state.collect { newState ->
                if (newState is VerificationProcessState.Started) {
                    (newState.currentScreen as? TrackingContext)?.let { screen ->
                        tracker.callTracker(
                            newState.trackingId,
                            screen.impressionTracker,
                            newState.trackingLabel
                        )
                    }
                }
            }
        }
    }

    /**
     * Each saved-state key is force-unwrapped and the enum names go through valueOf. A missing key
     * or an unknown enum name therefore throws inside this coroutine, and no Started state is ever
     * published.
     */
    private fun startInit() {
        viewModelScope.launch {
            val accountId =
                savedStateHandle.get<AccountId>("account_id")!!
            val confirmationProcessUuid =
                savedStateHandle.get<String>("confirmation_id")!!
            val securitySubtype = SecuritySubtype.valueOf(
                savedStateHandle.get<String>(
                    "security_type"
                )!!
            )
            val securityInitiatingSource = SecurityInitiatingSource.valueOf(
                savedStateHandle.get<String>("initiating_source")!!
            )

            // Brand and login name are copied into the state from the account loaded here.
            val account = accountManager.getAccount(accountId)
            // Built with empty metadata and not yet published; it is emitted only after the id and
            // description are resolved below.
            val process = VerificationProcessState.Started(
                accountId,
                account.brand,
                account.loginName,
                securitySubtype,
                securityInitiatingSource,
                confirmationProcessUuid,
                ""
            )

            // Pending notifications for this account and subtype are cancelled before any network
            // work, so they go away even if the later requests fail.
            securityNotificationManager.cancelNotificationsForAccount(
                accountId,
                process.securitySubtype
            )

            // Prefer a freshly requested confirmation id, fall back to the one from the push notification
            val uuid = if (process.isConfirmationIdSyncRequired()) {
                requestUnverifiedLoginConfirmationIdWithTimeout(account)
                    ?: process.confirmationProcessUuid
            } else {
                process.confirmationProcessUuid
            }

            // A failed metadata request has already reported its error through handleError; the
            // empty string just lets the screen start without a description.
            val description = getLoginConfirmationMetadata(process.copy(confirmationProcessUuid = uuid)) ?: ""
            // The current value is ignored and replaced outright with the locally built process.
            _state.update { currentProcess ->
                process.copy(
                    confirmationProcessUuid = uuid,
                    metadata = description
                )
            }
        }
    }

    /**
     * Returns the freshly requested confirmation id, or null if the request returned nothing or
     * did not finish within the adapter's timeout. Only the timeout is caught here, so any other
     * exception from requestObligation reaches startInit's coroutine.
     */
    private suspend fun requestUnverifiedLoginConfirmationIdWithTimeout(account: Account2): String? =
        withContext(dispatcher) {
            try {
                withTimeout(moduleAdapter.getRequestTimeoutForClientConfirmationPrompt()) {
                    val clientConfirmationObligation =
                        unverifiedLoginUseCase.requestObligation(account)
                    if (clientConfirmationObligation != null) {
                        // Writing the new id back to saved state means a later re-initialisation
                        // from the same handle reads it instead of the id from the notification.
                        savedStateHandle.set(
                            "confirmation_id",
                            clientConfirmationObligation.confirmationId
                        )
                    } else {
                        Timber.e(
                            "The request for client confirmation prompt returned null. " +
                                "Perform metadata request with data from push notification."
                        )
                    }
                    clientConfirmationObligation?.confirmationId
                }
            } catch (e: TimeoutCancellationException) {
                Timber.e(
                    "The request for client confirmation prompt timed out. " +
                        "Perform metadata request with data from push notification."
                )
                null
            }
        }

    /**
     * Throws at once, on the caller's thread, unless the process is Started and showing
     * WarningInfo.
     */
    fun blockLogin() {
        val process = requireProcessStarted()
        require(process.currentScreen is VerificationScreenContext.WarningInfo) {
            "Block login can only be invoked from warning screen"
        }
        viewModelScope.launch(dispatcher) {
            // All emissions copy the process captured before launch, so any state change made in
            // between is overwritten.
            _state.emit(process.copy(isVerificationRunning = true))
            tracker.callTracker(
                process.trackingId,
                TrackerSections.CLICK_BLOCK,
                process.trackingLabel
            )
            try {
                getCommunicator(process.accountId).sendUserAnswer(
                    process.confirmationProcessUuid,
                    UserAnswer.BLOCK
                )
                // On success the flow moves to the LoginBlocked screen. On failure the running
                // flag is cleared first so the screen is usable while the error is reported.
                _state.emit(
                    process.copy(
                        currentScreen = VerificationScreenContext.LoginBlocked,
                        isVerificationRunning = false
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "Error while blocking login")
                _state.emit(process.copy(isVerificationRunning = false))
                handleError(e, SecurityVerificationError.BLOCK_LOGIN_ERROR, process)
            }
        }
    }

    private fun getCommunicator(account: AccountId) =
        moduleAdapter.getSecurityVerificationNetworkCommunicator(account)

    /**
     * Throws IllegalArgumentException while the state is Idle, Finished or Skipped.
     */
    private fun requireProcessStarted(): VerificationProcessState.Started =
        requireNotNull(state.value as? VerificationProcessState.Started) {
            "The verification process must be started before calling this method"
        }

    /**
     * Unlike blockLogin, this has no screen precondition and records the click before launching,
     * on the caller's thread.
     */
    fun confirmLogin() {
        val process = requireProcessStarted()
        tracker.callTracker(
            process.trackingId,
            TrackerSections.CLICK_CONFIRM,
            process.trackingLabel
        )
        viewModelScope.launch(dispatcher) {
            _state.emit(process.copy(isVerificationRunning = true))
            try {
                getCommunicator(process.accountId).sendUserAnswer(
                    process.confirmationProcessUuid,
                    UserAnswer.CONFIRM
                )
                _state.emit(
                    process.copy(
                        currentScreen = VerificationScreenContext.LoginConfirmed,
                        isVerificationRunning = false
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "Error while confirming login")
                _state.emit(process.copy(isVerificationRunning = false))
                handleError(e, SecurityVerificationError.CONFIRM_LOGIN_ERROR, process)
            }
        }
    }

    /**
     * Records the close click for whichever final screen is shown, then always moves to Finished,
     * even from an earlier screen.
     */
    fun goToInbox() {
        val process = requireProcessStarted()

        when (process.currentScreen) {
            is VerificationScreenContext.LoginConfirmed -> tracker.callTracker(
                process.trackingId,
                TrackerSections.CLICK_CLOSE_IN_CONFIRMED,
                process.trackingLabel
            )
            is VerificationScreenContext.LoginBlocked -> tracker.callTracker(
                process.trackingId,
                TrackerSections.CLICK_CLOSE_IN_BLOCKED,
                process.trackingLabel
            )
            else -> Timber.e("Reached the inbox before the last step (either login confirm or block message screen")
        }
        _state.value = VerificationProcessState.Finished
    }

    /**
     * Does not set isVerificationRunning, so pressing back during the URL lookup does not show the
     * loading message.
     */
    fun changePassword() {
        val process = requireProcessStarted()
        tracker.callTracker(
            process.trackingId,
            TrackerSections.CLICK_CHANGE_PASSWORD_IN_BLOCKED,
            process.trackingLabel
        )
        viewModelScope.launch(dispatcher) {
            try {
                val url = moduleAdapter.getChangePasswordUrl(
                    process.accountId,
                    process.brand,
                    process.confirmationProcessUuid
                )
                // The URL is carried inside the ChangePassword screen context for the UI to open.
                _state.update {
                    process.copy(
                        currentScreen = VerificationScreenContext.ChangePassword(url)
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Exception occurred during the retrieval of the change password link")
                handleError(e, SecurityVerificationError.CHANGE_PASSWORD_ERROR, process)
            }
        }
    }

    /**
     * Two separate checks. A LoginException cause with status 0 is reported as a logged-out
     * session, and then either the connection message or the specific error is still emitted. For
     * example, an exception whose cause is LoginException(status 0) is first tracked as
     * unauthorized and then reaches displayError.
     */
    private suspend fun handleError(
        ex: Exception,
        e: SecurityVerificationError,
        state: VerificationProcessState.Started
    ) {
        (ex.cause as? LoginException)?.let {
            if (it.status == 0) {
                trackUnauthorizedState(state)
            }
        }
        // An IOException is detected either directly or as the immediate cause, and only then is
        // the generic connection text shown instead of the operation-specific one.
        if (ex.cause is IOException || ex is IOException) {
            _errorMessageId.emit(R.string.alert_text_connection_unsuccessful)
        } else {
            Timber.e(ex, "Error while blocking login")
            displayError(state, e)
        }
    }

    /**
     * Returns the processed login description, or null after reporting the failure through
     * handleError with FETCH_METADATA_ERROR.
     */
    private suspend fun getLoginConfirmationMetadata(process: VerificationProcessState.Started): String? =
        withContext(dispatcher) {
            try {
                val response = moduleAdapter.getSecurityVerificationNetworkCommunicator(
                    process.accountId
                ).requestConfirmationMetadata(process.confirmationProcessUuid)
                // A non-successful response becomes a RequestException with no cause, so
                // handleError sends it to displayError, not to the connection message.
                if (!response.isSuccessful) {
                    throw RequestException("Response is not successful")
                }
                return@withContext confirmationProcessMetadataResponseProcessor.createLoginDescriptionFromResponse(
                    response
                )
            } catch (e: Exception) {
                Timber.w("Fetching metadata for security verification failed")
                handleError(e, SecurityVerificationError.FETCH_METADATA_ERROR, process)
                null
            }
        }

    /**
     * The exception is created only for logging and reporting, and is never thrown.
     */
    private fun trackUnauthorizedState(state: VerificationProcessState.Started) {
        val exception =
            IllegalStateException("Security verification flow started while current user is logged out")
        val metadata =
            "Security type: ${state.securitySubtype.name}, Source: ${state.initiatingSource.name}"

        Timber.e(exception, metadata)

        moduleAdapter.trackHandledException(exception, metadata)
    }

    /**
     * Does nothing unless the process is Started. The back click is tracked in every Started case,
     * then the checks run in order. A running request always shows the loading message. An
     * UNVERIFIED_LOGIN process cannot be left and shows a hint. Any other subtype becomes Skipped.
     */
    fun onBackClicked() {
        viewModelScope.launch {
            when (val value = _state.value) {
                is VerificationProcessState.Started -> {
                    trackBackButtonClick(value)
                    when {
                        value.isVerificationRunning ->
                            _errorMessageId.emit(
                                com.meltarix.portal.android.securityverification.R.string.snackbar_message_back_button_press_on_load
                            )
                        value.securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN ->
                            _errorMessageId.emit(
                                com.meltarix.portal.android.securityverification.R.string.snackbar_message_back_button_press
                            )
                        else -> _state.emit(VerificationProcessState.Skipped)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Only screens that implement TrackingContext supply a back-navigation tracker; the others are
     * not tracked.
     */
    private fun trackBackButtonClick(
        state: VerificationProcessState.Started
    ) {
        (state.currentScreen as? TrackingContext)?.let { screen ->
            tracker.callTracker(
                state.trackingId,
                screen.backNavigationTracker,
                state.trackingLabel
            )
        }
    }

    /**
     * Called from outside this view model; emits the generic message without any tracking.
     */
    fun onErrorSubmittingPasswordChange() {
        viewModelScope.launch {
            _errorMessageId.emit(
                com.meltarix.portal.android.securityverification.R.string.security_notification_generic_error
            )
        }
    }

    /**
     * Tracks a general error event labelled by the error type, then emits that error's message
     * resource for the UI.
     */
    private suspend fun displayError(
        state: VerificationProcessState.Started,
        error: SecurityVerificationError
    ) {
        tracker.callTracker(state.trackingId, TrackerSections.ERROR_GENERAL, state.errorLabel(error))
        _errorMessageId.emit(error.messageResId)
    }
}
