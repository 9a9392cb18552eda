/*
 * Presenter behind the auto upload settings screen: the screen attaches itself with its campaign,
 * forwards switch taps and the storage permission answer, and detaches when it goes away.
 * Switching off, pausing and resuming act at once on the calling thread, while switching on runs
 * AutoUploadEnabler off the main thread and handles its Result back on it. Except while a
 * permission answer is pending, each path ends in showState, which rebuilds State from the
 * managers so the switches show the stored setting rather than the user's tap.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.content.Context
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * The auto upload settings: switching it on (after the storage permission was granted) and off, pausing and
 * resuming it.
 */
class AutouploadPreferencesPresenter {

    /**
     * Implemented by the screen; showMessage takes a string resource id such as
     * R.string.cloud_autobackup_no_account.
     */
    interface View {
        fun showState(state: State)
        fun requestStoragePermission(permissions: Array<String>)
        fun showMessage(text: Int)
    }

    /** What the settings show: on for the selected account, on for another one, paused. */
    data class State(val isEnabled: Boolean, val isEnabledForAnotherAccount: Boolean, val isPaused: Boolean)

    @Inject
    lateinit var manager: AutoUploadManager

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var autoUploadEnabler: AutoUploadEnabler

    @Inject
    lateinit var backupInitializer: BackupFolderHelperTools

    @Inject
    lateinit var localPclEnqueuer: LocalPclEnqueuer

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var autoBackupAdvertising: AutoBackupAdvertising

    @Inject
    lateinit var backupNotificationManager: BackupNotificationManager

    /**
     * Holds the running enable call; clear, unlike dispose, leaves the container usable for a
     * later attach.
     */
    private val disposables = CompositeDisposable()
    private var view: View? = null
    private var campaign: String? = null

    fun attach(view: View, campaign: String?) {
        this.view = view
        this.campaign = campaign
        showState()
    }

    fun detach() {
        // Clearing first drops a pending enable result, so its callback does not run against a
        // detached screen.
        disposables.clear()
        view = null
    }

    fun onAutoUploadSwitched(on: Boolean) {
        if (!on) {
            autoUploadEnabler.disableAutoUpload()
            backupNotificationManager.cancelAll()
            showState()
        } else if (!androidPermissions.isReadPermissionGranted) {
            view?.requestStoragePermission(AndroidPermissions.readPermissions)
        } else {
            enable()
        }
    }

    fun onStoragePermissionResult(granted: Boolean) {
        if (granted) {
            enable()
        } else {
            view?.showMessage(R.string.cloud_autobackup_permission_needed)
            // Redrawing from the manager undoes the user's tap, since nothing was enabled.
            showState()
        }
    }

    fun onPauseSwitched(paused: Boolean) {
        if (paused) manager.pauseAutoUpload() else manager.resumeAutoUpload()
        showState()
    }

    private fun enable() {
        // enableAutoUpload runs on the io scheduler, off the main thread, and its Result is
        // handled on the main thread where the view lives.
        disposables.add(
            Single.fromCallable { autoUploadEnabler.enableAutoUpload() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    when (result) {
                        // Only a successful enable is tracked; campaign "dialog" gives the extra
                        // "campaign=dialog", and no campaign gives null.
                        AutoUploadEnabler.Result.ENABLED ->
                            tracker.callTracker(TrackerSection.AUTO_UPLOAD_ENABLE, campaign?.let { "campaign=$it" })
                        AutoUploadEnabler.Result.PERMISSION_MISSING ->
                            view?.showMessage(R.string.cloud_autobackup_permission_needed)
                        AutoUploadEnabler.Result.NO_ACCOUNT ->
                            view?.showMessage(R.string.cloud_autobackup_no_account)
                    }
                    showState()
                }, { error ->
                    Timber.e(error, "Could not enable auto upload")
                    // A failure is only logged; redrawing from the manager resets the switch the
                    // user turned on.
                    showState()
                })
        )
    }

    private fun showState() {
        val enabled = manager.isAutoUploadEnabled()
        // On means on for this account: if auto upload is on but goes to another account, only the
        // second flag is set. Example: auto backup id A and selected id B give State(false, true,
        // p); with A selected, State(true, false, p), where p is the manager's paused flag while
        // enabled, else false.
        val forAnother = enabled && onlineStorageAccountManager.autobackupAccountId != onlineStorageAccountManager.selectedAccountId
        view?.showState(State(enabled && !forAnother, forAnother, enabled && manager.isAutoUploadPaused()))
    }
}
