/*
 * Drives Play Core's immediate in-app update flow. checkForceUpdateAvailability fetches update
 * info on bgDispatcher and, on success, starts the immediate flow when one is available or already
 * in progress. The activity must pass the flow's result code to handleAppUpdateResult. That method
 * finishes the activity on cancel and re-runs the check on failure. Each outcome is reported to
 * the tracker, and the shown event carries a staleness bucket.
 */
package com.meltarix.portal.android.mail.login.application

import android.app.Activity
import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Class responsible for checking for mandatory app updates
 * and handling, if a force update is required.
 */
class ForceAppUpdateHelper(
    private val appUpdateManager: AppUpdateManager,
    private val bgDispatcher: CoroutineDispatcher,
    private val tracker: Tracker
) {

    /**
     * pixelLabel is sent as the uivariant value, and its ranges mirror the thresholds used in
     * getStaleness.
     */
    enum class Staleness(val pixelLabel: String) {
        LOW("0-6d"),
        MEDIUM("7-30d"),
        HIGH("31d+")
    }

    /**
     * A null value falls into LOW. For example, 5 days gives LOW, 7 gives MEDIUM and 31 gives
     * HIGH, because HIGH is checked before MEDIUM.
     */
    private fun getStaleness(clientVersionStalenessDays: Int?): Staleness {
        return when {
            clientVersionStalenessDays == null -> Staleness.LOW
            clientVersionStalenessDays >= STALENESS_OLD_DAYS -> Staleness.HIGH
            clientVersionStalenessDays >= STALENESS_MEDIUM_DAYS -> Staleness.MEDIUM
            else -> Staleness.LOW
        }
    }

    fun checkForceUpdateAvailability(activity: AppCompatActivity): Job =
        activity.lifecycleScope.launch {
            withContext(bgDispatcher) {
                Timber.d("checkForceUpdateAvailability")
                // Only a success listener is attached, so if fetching the info fails, no flow
                // starts and nothing is logged.
                val appUpdateInfo = appUpdateManager.appUpdateInfo
                appUpdateInfo.addOnSuccessListener { handleSuccessfulAppUpdateInfo(it, activity) }
            }
        }

    private fun handleSuccessfulAppUpdateInfo(appUpdateInfo: AppUpdateInfo, activity: AppCompatActivity) {
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an immediate update was started earlier and
        // not finished, so the flow is resumed even without a new UPDATE_AVAILABLE state.
        if (isImmediateAppUpdate(appUpdateInfo) || appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // Tracking happens before the flow is started, so the event is recorded even if
            // starting then throws.
            tracker.callAccountIndependentTracker(
                IMMEDIATE_UPDATE_SHOWN_TO_USER,
                "uivariant=%s".format(getStaleness(appUpdateInfo.clientVersionStalenessDays()).pixelLabel)
            )

            try {
                // The activity receives its result under APP_UPDATE_REQUEST_CODE, which is how
                // that result reaches handleAppUpdateResult.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    IMMEDIATE,
                    activity,
                    APP_UPDATE_REQUEST_CODE
                )
            } catch (e: IntentSender.SendIntentException) {
                Timber.e(e, "Error while checking app update")
            }
        }
    }

    private fun isImmediateAppUpdate(appUpdateInfo: AppUpdateInfo): Boolean {
        // Both checks are needed, because an available update may still not allow the IMMEDIATE
        // type.
        return appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
    }

    fun handleAppUpdateResult(resultCode: Int, activity: AppCompatActivity) {
        when (resultCode) {
            Activity.RESULT_OK -> Timber.d("Application Update: RESULT_OK")
            // Cancelling the mandatory update finishes the activity instead of letting it
            // continue.
            Activity.RESULT_CANCELED -> {
                tracker.callAccountIndependentTracker(IMMEDIATE_UPDATE_CANCELLED_BY_USER)
                activity.finish()
            }
            // A failed update triggers a fresh availability check, which starts the flow again if
            // an update is still offered; this can repeat on every failure.
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                tracker.callAccountIndependentTracker(IMMEDIATE_UPDATE_CARRIED_OUT, "errtype=RESULT_IN_APP_UPDATE_FAILED")
                checkForceUpdateAvailability(activity)
            }
            else -> {
                // Any other code is only tracked, with the raw value embedded: for example, 42
                // becomes errtype=UNKNOWN_RESULT_CODE_42.
                tracker.callAccountIndependentTracker(IMMEDIATE_UPDATE_CARRIED_OUT, "errtype=UNKNOWN_RESULT_CODE_$resultCode")
            }
        }
    }

    companion object {

        /**
         * Public, so code outside the class can compare incoming request codes against it.
         */
        const val APP_UPDATE_REQUEST_CODE = 5678

        /**
         * Lower bounds in days for HIGH and MEDIUM staleness, respectively, as checked in
         * getStaleness.
         */
        private const val STALENESS_OLD_DAYS = 31
        private const val STALENESS_MEDIUM_DAYS = 7

        val IMMEDIATE_UPDATE_CARRIED_OUT = TrackerSection(
            "event.inappupdate.result"
        )

        val IMMEDIATE_UPDATE_SHOWN_TO_USER = TrackerSection(
            "pi.inappupdate.immediate"
        )

        val IMMEDIATE_UPDATE_CANCELLED_BY_USER = TrackerSection(
            "click.inappupdate.immediate.cancel"
        )
    }
}
