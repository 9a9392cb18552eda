/*
 * Wraps the store's update manager. checkFlexibleUpdateAvailability fetches update info on the
 * background dispatcher, keeps it and tells the availability listener what was found;
 * startFlexibleUpdateIfAvailable later starts the flexible flow from that kept info. Install
 * progress reaches the status listener through one InstallStateUpdatedListener, which
 * setStatusListener or a started update registers and unregister removes. A check must have
 * finished first, otherwise starting an update returns false.
 */
package com.meltarix.portal.helper.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.tracking.MailTrackerSections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Asks the store for a flexible (in the background) update of the app, starts it and reports its progress.
 */
class InAppUpdateHelper @Inject constructor(
    private val appUpdateManager: AppUpdateManager,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
) {

    private var availabilityListener: UpdateAvailabilityListener? = null
    private var statusListener: ((UpdateStatus) -> Unit)? = null
    /**
     * Result of the latest check; null until one finishes, so a start before that returns false.
     */
    private var lastUpdateInfo: AppUpdateInfo? = null

    /**
     * A single listener object for the whole helper, so unregister removes the same object that
     * was registered; a failed install is tracked before the status listener hears of it.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        val status = UpdateStatus.fromInstallStatus(state.installStatus())
        if (status == UpdateStatus.FAILED) {
            tracker.callAccountIndependentTracker(MailTrackerSections.IN_APP_UPDATE_FAILED)
        }
        statusListener?.invoke(status)
    }

    fun setAvailabilityListener(listener: UpdateAvailabilityListener) {
        availabilityListener = listener
    }

    /**
     * [listener] hears each step of a started update until [unregister].
     */
    fun setStatusListener(listener: (UpdateStatus) -> Unit) {
        statusListener = listener
        appUpdateManager.registerListener(installStateListener)
    }

    fun unregister() {
        availabilityListener = null
        statusListener = null
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Tells the availability listener what the store offers. Store failures propagate.
     */
    suspend fun checkFlexibleUpdateAvailability() {
        val info = withContext(backgroundDispatcher) { appUpdateManager.requestAppUpdateInfo() }
        // Kept even when no availability listener is set, so a later start can still use it.
        lastUpdateInfo = info
        val listener = availabilityListener ?: return
        // Order matters: a downloaded or already running update is reported as unfinished before
        // the UPDATE_AVAILABLE case is tried. Example: an offer 10 days old gives MEDIUM, 40 days
        // gives HIGH, and no age gives LOW.
        when {
            info.installStatus() == InstallStatus.DOWNLOADED ||
                info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
                listener.onFlexibleUpdateInComplete(UpdateStatus.fromInstallStatus(info.installStatus()))

            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                tracker.callAccountIndependentTracker(MailTrackerSections.IN_APP_UPDATE_VIEW_EVENT)
                listener.onFlexibleUpdateAvailable(UpdateStalenessHelper.getStaleness(info.clientVersionStalenessDays()))
            }

            else -> listener.onFlexibleUpdateNotAvailable()
        }
    }

    /**
     * Starts the store's flexible update flow when the last check found one; false when there was none.
     */
    fun startFlexibleUpdateIfAvailable(activity: Activity, requestCode: Int = FLEXIBLE_UPDATE_REQUEST_CODE): Boolean {
        // Uses only the kept info and does not ask the store again, so the answer reflects the
        // last check.
        val info = lastUpdateInfo ?: return false
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE ||
            !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            return false
        }
        tracker.callAccountIndependentTracker(MailTrackerSections.IN_APP_UPDATE_POSITIVE_EVENT)
        // Registered before the flow starts, so install states from this update reach the status
        // listener.
        appUpdateManager.registerListener(installStateListener)
        return appUpdateManager.startUpdateFlowForResult(
            info,
            activity,
            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
            requestCode,
        )
    }

    /**
     * Installs a downloaded update; the app restarts.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    companion object {
        /**
         * Default request code for the flow's activity result; callers can pass another.
         */
        const val FLEXIBLE_UPDATE_REQUEST_CODE = 4711
    }
}
