/*
 * Builds the cloud settings screen in code, picking its entries from the selected account, the
 * auto upload state and the developer flag as they are when onCreatePreferences runs. Nothing goes
 * through the preference storage: the auto upload switch reads and writes AutoUploadManager
 * directly. Each resume reports a settings-open event to the tracker.
 */
package com.meltarix.portal.android.onlinestorage.preferences

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

/**
 * The cloud's own settings: the login when no cloud account is there; otherwise auto upload (running or
 * paused, with what it backs up) and, once the developer settings are open, the selected account's id.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var autobackupConfig: AutobackupConfig

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var developmentConfig: DevelopmentConfig

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var hostApi: HostApi

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because PreferenceFragmentCompat's onCreate calls
        // onCreatePreferences, which reads accountManager and the other injected fields.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        val screen = preferenceManager.createPreferenceScreen(context)
        // Read once, so the entries reflect the account selected when the screen was built.
        val account = accountManager.selectedAccount
        if (account == null) {
            screen.addPreference(Preference(context).apply {
                setTitle(R.string.cloud_txt_login)
                // Tapping the entry starts the host's login activity through the preference's
                // intent.
                intent = hostApi.loginActivityIntent
            })
        } else {
            // The switch is shown only while auto upload is enabled at all; it toggles running and
            // paused, not enabled and disabled.
            if (autoUploadManager.isAutoUploadEnabled()) {
                screen.addPreference(SwitchPreferenceCompat(context).apply {
                    // Not persistent, so the switch state is never written to shared preferences
                    // and is always derived from AutoUploadManager.
                    isPersistent = false
                    setTitle(R.string.cloud_settings_auto_upload)
                    setSummary(
                        if (autobackupConfig.isVideoBackupEnabled) R.string.cloud_settings_auto_upload_photos_videos
                        else R.string.cloud_settings_auto_upload_photos
                    )
                    // Checked means running, so a paused upload shows as off.
                    isChecked = !autoUploadManager.isAutoUploadPaused()
                    setOnPreferenceChangeListener { preference, newValue ->
                        if (newValue as Boolean) autoUploadManager.resumeAutoUpload() else autoUploadManager.pauseAutoUpload()
                        // resuming stays undone without the storage permission
                        (preference as SwitchPreferenceCompat).isChecked = !autoUploadManager.isAutoUploadPaused()
                        // Returning false keeps the framework from applying newValue; the line
                        // above already set the switch from the manager's actual state, so
                        // switching on while the resume does not take effect leaves it unchecked.
                        false
                    }
                })
            }
            if (developmentConfig.isDeveloperMenuUnlocked) {
                screen.addPreference(Preference(context).apply {
                    setTitle(R.string.cloud_settings_account_id)
                    // Shows the raw account id value as the summary.
                    summary = account.accountId.value
                })
            }
        }
        // Assigning the built screen is what makes the entries appear.
        preferenceScreen = screen
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another counts as a new open.
        tracker.callTracker(TrackerSection.SETTINGS_OPEN)
    }
}
