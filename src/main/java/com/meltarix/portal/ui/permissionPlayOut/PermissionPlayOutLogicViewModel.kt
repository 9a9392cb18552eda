/*
 * Decides whether a permission layer should be shown for one account and, if so, loads its
 * settings and posts a dialog event for the UI to observe. checkPermissionPlayOut starts a single
 * coroutine on the background dispatcher that resolves the account, reports timing to the tracker
 * and app monitoring, and hands over to checkPermissionPlayOutInternal. A fake layer takes
 * priority when FakePermissionPlayout reports one was shown. Otherwise appstart checks choose
 * between forced and campaign loading based on the helper's mode, while leadgen and privacy use
 * cases always load their layer in blocking mode. All steps share currentAccountId and job, so
 * only one check runs at a time.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.accounts.OperationCanceledException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.PermissionPlayOutMode
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.ExceptionUtil
import com.meltarix.portal.util.TimeTracker
import com.meltarix.portal.util.viewmodel.Event
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * A [ViewModel] that checks whether a Permission Play-Out layer should be shown for an account and triggers the
 * necessary steps to show it.
 */
class PermissionPlayOutLogicViewModel(
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val permissionPlayOutHelper: PermissionPlayOutHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val timeTracker: TimeTracker,
    private val appMonProxy: MailAppMonProxy,
    private val featureManager: FeatureManager,
    private val crashManager: CrashManager,
    private val fakePermissionPlayout: FakePermissionPlayout,
    private val backgroundDispatcher: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    /**
     * Each dialog request is wrapped in an Event before being posted; posting happens from the
     * background coroutine.
     */
    val showPPPDialogEvent: MutableLiveData<Event<PPPDialogInfoWrapper>> = MutableLiveData()
    /**
     * Set to true when a blocking load starts and set back to false in that load's error path.
     */
    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    val debugToastEvent: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * Fallback id used whenever no account can be resolved; checkPermissionPlayOutInternal stops
     * early if no account is found for the stored id.
     */
    private var currentAccountId: Long = -333
    /**
     * The single running check; a new check is launched only when this one is no longer active.
     */
    private var job: Job? = null

    private fun isJobActive(): Boolean = job?.isActive ?: false

    /**
     * Check for ppp for the account belonging to the given usecase.
     */
    fun checkPermissionPlayOut(
        usecase: Usecase = Usecase.Appstart,
        userAgentId: String,
        isForced: Boolean = false
    ) {
        // if we have a forced request we can cancel any potential scheduled checks
        val previousJob = job
        // Cancelling moves the job out of the active state, so the isJobActive check below lets a
        // forced request start a new job right away. A non-forced request made while a check is
        // still running is dropped.
        if (isForced) job?.cancel()

        if (!isJobActive()) {
            job = viewModelScope.launch(backgroundDispatcher) {
                // Waits for the cancelled predecessor to finish, so the old and new coroutines
                // never write currentAccountId at the same time.
                previousJob?.join()
                // we need the current account
                currentAccountId = getAccountId(usecase)
                Timber.v("checkPermissionPlayOut for account $currentAccountId")

                // Intermediate durations measured from the marks recorded under these two names.
                val durationSinceCreate = timeTracker.trackIntermediate("HostActivity.onCreate")
                val durationSinceResume = timeTracker.trackIntermediate("HostActivity.onResume")

                tracker.callTracker(
                    currentAccountId,
                    MailTrackerSections.HOSTACTIVITY_CHECK_FOR_PPP,
                    "durationsincecreate=$durationSinceCreate&durationsinceresume=$durationSinceResume"
                )

                appMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_activity_create_to_ppp_init", durationSinceCreate))
                appMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_activity_resume_to_ppp_init", durationSinceResume))

                checkPermissionPlayOutInternal(usecase, userAgentId)
            }
        } else {
            Timber.v("suppressed PPP layer triggered by $usecase because another PPP-check is already in progress")
        }
    }

    /**
     * Returns the least recently checked account among those that have the permission feature
     * enabled.
     */
    private fun getAccountIdOfNextAccountToCheck(): Long {
        val accounts = preferences.accounts
            .filter { featureManager.isFeatureActivatedForAccount(it, FeatureEnum.PERMISSION_PLAY_OUT) }

        // The largest elapsed time wins. For example, at now=10000 with last-checked values 1000
        // and 5000, the elapsed times are 9000 and 5000, so the first account is chosen. An empty
        // list gives the fallback id.
        return accounts.maxByOrNull {
            System.currentTimeMillis() - permissionPlayOutHelper.getLastChecked(it.uuid)
        }?.id ?: -333L
    }

    private suspend fun checkPermissionPlayOutInternal(
        usecase: Usecase,
        userAgentId: String
    ) {
        // Also covers the fallback id: if no account matches it, nothing else happens.
        val account: Account = preferences.getAccount(currentAccountId) ?: return

        Timber.v("checkPermissionPlayOut.launch for account %s", account)

        // The fake path receives the dialog callback and a loader that goes through the normal
        // blocking initialization, passing the fake's loading delay through.
        val fakePppPerformed = fakePermissionPlayout
            .showFakePPPLayer(
                account,
                ::showPPPdialog
            ) { _account, forcedLayer, _usecase, delayLoadingForFake ->
                initializePPPBlocking(_account, forcedLayer, _usecase, userAgentId, delayLoadingForFake)
            }
        if (fakePppPerformed) return

        when (usecase) {
            Usecase.Appstart -> {
                val accountUuid: String = account.uuid
                // When the helper refuses an appstart check, setLastChecked below is skipped as
                // well.
                if (!permissionPlayOutHelper.canInitAppstartPpp(accountUuid)) {
                    return
                }

                // Trigger either campaign mechanism or force mechanism
                when {
                    // Any mode other than CAMPAIGN tries the forced layer first, and may fall back
                    // to a campaign layer from there.
                    isForceModeAllowed() -> checkForForcedLayer(account, userAgentId)
                    else -> initializePPPCampaign(account, userAgentId)
                }

                // Only reached after either branch returns. Both branches catch their own errors,
                // but checkForForcedLayer rethrows cancellation, and in that case this timestamp
                // is not written.
                permissionPlayOutHelper.setLastChecked(accountUuid)
            }

            is Usecase.LeadgenAd,
            is Usecase.Privacy -> {
                // The layer of these use cases must be non-null here, because !! throws otherwise.
                val neededBaseConditionsAreMet: Boolean = permissionPlayOutHelper.canInitPppBaseConditions(usecase.layer!!)
                if (neededBaseConditionsAreMet) {
                    checkPermissionPlayOutNonAppstart(account, usecase, userAgentId)
                }
            }
        }
    }

    /**
     * postValue hands the value to the main thread. If several values are posted before it runs,
     * observers only see the latest one.
     */
    private fun showPPPdialog(pppDialogInfoWrapper: PPPDialogInfoWrapper) {
        showPPPDialogEvent.postValue(Event(pppDialogInfoWrapper))
    }

    /**
     * Blocking ppp initialization for non-appstart usecases, i.e. leadgen ad or privacy check.
     */
    private suspend fun checkPermissionPlayOutNonAppstart(account: Account, usecase: Usecase, userAgentId: String) {
        // The when narrows the use case. Appstart throws, and the other two cases pass through as
        // the value used by let.
        run {
            when (usecase) {
                Usecase.Appstart -> throw Exception("checkPermissionPlayOutNonAppstart() was called with appstart-usecase.")
                is Usecase.LeadgenAd,
                is Usecase.Privacy -> usecase
            }
        }.let {
            val layer = it.layer!!
            Timber.v("checkPermissionPlayOutNonAppstart for account %s and usecase %s", account, it)

            try {
                initializePPPBlocking(account, layer, it, userAgentId)
            } catch (ioException: IOException) {
                Timber.w(ioException, "IOError while initializing force $usecase-PPP layer")
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the job stops the check instead of
                // being reported as a crash.
                if (e is CancellationException) throw e
                Timber.e(e, "Error while initializing force $usecase-PPP layer")

                crashManager.submitHandledCrash(
                    PermissionPlayOutException(e.message, e), "Error while checking for force $usecase-PPP layer"
                )
            }
        }
    }

    /**
     * Loads campaign settings synchronously on the calling thread and shows them as an appstart
     * dialog. It is called from the background coroutine only.
     */
    private fun initializePPPCampaign(account: Account, userAgentId: String) {
        Timber.v("initializePPP for account %s", account)

        try {
            // Only starts this timer; the matching end call does not happen in this class.
            timeTracker.trackStart("durationsinceaccesstoken")

            val pppSettings: PPPSettings =
                permissionPlayOutHelper.getPPPSettings(account, Usecase.Appstart, userAgentId = userAgentId)
            showPPPdialog(PPPDialogInfoWrapper(pppSettings, account.uuid, account.id, Usecase.Appstart))
        } catch (ioException: IOException) {
            Timber.w(ioException, "IOError while initializing PPP")
        } catch (e: Exception) {
            Timber.e(e, "Error while initializing PPP")
            // Only exceptions approved by ExceptionUtil are reported to the crash manager. IO
            // errors are logged only.
            if (ExceptionUtil.shouldBeLogged(e)) {
                crashManager.submitHandledCrash(PermissionPlayOutException(e.message, e), "Error while creating PPPSettings")
            }
        }
    }

    /**
     * Asks the helper which forced layer applies. An empty result means no forced layer and is
     * reported as campaign mode.
     */
    private suspend fun checkForForcedLayer(account: Account, userAgentId: String) {
        Timber.v("checkForForcedLayer for account %s", account)

        try {
            tracker.callTracker(account.id, MailTrackerSections.PPP_LAYER_REQUEST_TRACO_START)
            timeTracker.trackStart("durationsincetracocall")

            val pppType = permissionPlayOutHelper.getForcedLayer(account)
            // Lowercased with the default locale before it is embedded in the tracking parameters.
            val connectionType: String = connectivityManagerWrapper.getActiveNetworkTypeName().lowercase(Locale.getDefault())
            val permissionMode = if (pppType.isEmpty()) {
                "campaign"
            } else "forced"

            // Measures how long the getForcedLayer call took, from the start call two steps above.
            val durationSinceTracoCall = timeTracker.trackEnd("durationsincetracocall")

            tracker.callTracker(
                account.id,
                MailTrackerSections.PPP_LAYER_REQUEST_TRACO_DONE,
                "durationsincetracocall=$durationSinceTracoCall&permmode=$permissionMode&permtype=$pppType&connectionType=$connectionType"
            )

            if (pppType.isNotEmpty()) {
                initializePPPBlocking(account, pppType, Usecase.Appstart, userAgentId)
            } else {
                // Falls back only in mode ALL. In any other non-campaign mode, an empty forced
                // layer means no dialog at all.
                if (isCampaignModeFallbackAllowed()) {
                    initializePPPCampaign(account, userAgentId)
                }
            }
        } catch (ioException: IOException) {
            Timber.w(ioException, "IOError while checking for force PPP layer")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e, "Error while checking for force PPP layer")
            crashManager.submitHandledCrash(PermissionPlayOutException(e.message, e), "Error while checking for force PPP layer")
        }
    }

    /**
     * Shows progress, loads the settings under a timeout, then posts the dialog. Every error is
     * converted into tracking events and logs, except cancellation from outside, which is
     * rethrown.
     */
    private suspend fun initializePPPBlocking(
        account: Account,
        forcedLayer: String,
        usecase: Usecase,
        userAgentId: String,
        delayLoadingForFake: Long = 0,
    ) {
        Timber.v("initializePPPBlocking for account %s with layer '%s'", account, forcedLayer)

        // A var because the error path reads the network type again at the moment of failure.
        var connectionType: String = connectivityManagerWrapper.getActiveNetworkTypeName().lowercase(Locale.getDefault())
        tracker.callTracker(
            account.id,
            MailTrackerSections.PPP_LAYER_SHOW_BLOCKING_PROGRESS,
            "permmode=forced&permtype=$forcedLayer&connectionType=$connectionType"
        )

        progressVisibility.postValue(true)

        when (usecase) {
            // Recorded before loading, so an appstart layer counts as shown even if loading later
            // fails or times out.
            Usecase.Appstart -> permissionPlayOutHelper.setLastShown(account.uuid)
            is Usecase.LeadgenAd -> {}
            is Usecase.Privacy -> {}
        }

        try {
            // The timeout comes from the helper and is in milliseconds, as withTimeout expects.
            withTimeout(permissionPlayOutHelper.getMaxTimeForAccessTokenCreation()) {
                // runInterruptible lets the timeout interrupt the blocking settings call instead
                // of waiting for it to return.
                runInterruptible(backgroundDispatcher) {
                    permissionPlayOutHelper.getPPPSettings(account, usecase, forcedLayer, userAgentId)
                }.let { pppSettings ->
                    delay(delayLoadingForFake)
                    showPPPdialog(PPPDialogInfoWrapper(pppSettings, account.uuid, account.id, usecase))
                }
            }
        } catch (e: Exception) {
            progressVisibility.postValue(false)
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // On the JVM, TimeoutCancellationException is a subclass of CancellationException.
            // Any other cancellation, such as a forced check cancelling the job, is rethrown above.
            // A timeout is reported as a token timeout and is not rethrown. It then also reaches
            // the generic-error branch below.
            if (e is TimeoutCancellationException || e is OperationCanceledException || e is CancellationException) {
                // Read again because the network may have changed while the token was loading.
                connectionType = connectivityManagerWrapper.getActiveNetworkTypeName().lowercase(Locale.getDefault())
                tracker.callTracker(
                    account.id,
                    MailTrackerSections.PPP_LAYER_TIME_OUT_REACHED,
                    "pppstep=token&permtype=$forcedLayer&permmode=forced&connectiontype=$connectionType"
                )
                debugToastEvent.postValue(Event("AccessToken Timeout reached"))
            }
            // IOExceptions are logged as warnings and every other error as an error. Both are
            // tracked with their own errtype, and the crash manager only receives what
            // ExceptionUtil allows.
            if (e is IOException) {
                tracker.callTracker(
                    account.id,
                    MailTrackerSections.PPP_LAYER_EXCEPTION_ERROR,
                    "errtype=IOException&permtype=$forcedLayer&permmode=forced&connectiontype=$connectionType"
                )
                Timber.w(e, "IOError while initializing PPP blocking")
                if (ExceptionUtil.shouldBeLogged(e)) {
                    crashManager.submitHandledCrash(PermissionPlayOutException(e.message, e), "IOError while initializing PPP blocking")
                }
            } else {
                tracker.callTracker(
                    account.id,
                    MailTrackerSections.PPP_LAYER_EXCEPTION_ERROR,
                    "errtype=Exception&permtype=$forcedLayer&permmode=forced&connectiontype=$connectionType"
                )
                Timber.e(e, "Error while initializing PPP blocking")
                if (ExceptionUtil.shouldBeLogged(e)) {
                    crashManager.submitHandledCrash(PermissionPlayOutException(e.message, e), "Error while initializing PPP blocking")
                }
            }
        }
    }

    /**
     * True for every mode other than CAMPAIGN.
     */
    private fun isForceModeAllowed() = (permissionPlayOutHelper.getPPPMode()) != PermissionPlayOutMode.CAMPAIGN

    /**
     * Campaign loading is only used as a fallback after an empty forced layer in mode ALL.
     */
    private fun isCampaignModeFallbackAllowed() = (permissionPlayOutHelper.getPPPMode()) == PermissionPlayOutMode.ALL

    /**
     * Privacy and leadgen use cases name their account by uuid, while appstart picks the least
     * recently checked eligible account. If no account is found, the fallback id is returned.
     */
    private fun getAccountId(usecase: Usecase): Long =
        when (usecase) {
            is Usecase.Privacy, is Usecase.LeadgenAd ->
                preferences.getAccount(usecase.accountUuid)?.id ?: -333
            Usecase.Appstart -> getAccountIdOfNextAccountToCheck()
        }
}
