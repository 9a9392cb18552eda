/*
 * Auto upload screen driven by AutouploadPreferencesPresenter: the fragment builds three entries,
 * forwards switch changes and permission results to the presenter, and redraws them when the
 * presenter calls showState. The presenter is attached in onStart with the campaign extra from the
 * starting intent and detached in onStop, so it holds the view only between those two calls. The
 * switches keep no state of their own and show what the presenter last reported.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

/**
 * The auto upload settings: the switch, pausing, and the folders backed up.
 */
class AutouploadPreferenceFragment : PreferenceFragmentCompat(), AutouploadPreferencesPresenter.View {

    @Inject
    lateinit var presenterProvider: PresenterProvider

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    private lateinit var presenter: AutouploadPreferencesPresenter
    private lateinit var enabledPreference: SwitchPreferenceCompat
    private lateinit var pausedPreference: SwitchPreferenceCompat
    private lateinit var foldersPreference: Preference

    /**
     * Registered while the fragment is constructed, as the activity result API requires. A grant
     * counts only if the map is non-empty and every permission was granted; an empty map, as
     * returned when the request is interrupted, counts as denied.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        presenter.onStoragePermissionResult(results.isNotEmpty() && results.values.all { it })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        // Fetched in onCreate, so the switch listeners and the permission callback find it set.
        presenter = presenterProvider.getAutouploadPreferencesPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        val screen = preferenceManager.createPreferenceScreen(context)
        enabledPreference = SwitchPreferenceCompat(context).apply {
            isPersistent = false
            setTitle(R.string.cloud_autobackup_switch_title)
            setOnPreferenceChangeListener { _, newValue ->
                presenter.onAutoUploadSwitched(newValue as Boolean)
                // Returning false leaves the switch as it was; it moves only when the presenter
                // answers through showState.
                false
            }
        }
        pausedPreference = SwitchPreferenceCompat(context).apply {
            isPersistent = false
            setTitle(R.string.cloud_autobackup_pause_title)
            setOnPreferenceChangeListener { _, newValue ->
                presenter.onPauseSwitched(newValue as Boolean)
                false
            }
        }
        foldersPreference = Preference(context).apply {
            setTitle(R.string.cloud_autobackup_folders_title)
            // Tapping opens the backup folder list directly through the intent.
            intent = BackupFolderListActivity.getIntent(context)
        }
        screen.addPreference(enabledPreference)
        screen.addPreference(pausedPreference)
        screen.addPreference(foldersPreference)
        preferenceScreen = screen
    }

    override fun onStart() {
        super.onStart()
        // The campaign is null when the starting intent has no such extra or the fragment has no
        // activity.
        presenter.attach(this, activity?.intent?.getStringExtra(AutouploadPreferencesActivity.EXTRA_CAMPAIGN))
    }

    override fun onStop() {
        presenter.detach()
        super.onStop()
    }

    override fun showState(state: AutouploadPreferencesPresenter.State) {
        enabledPreference.isChecked = state.isEnabled
        // The another-account case is checked first: for example, with isEnabled false and
        // isEnabledForAnotherAccount true the switch is off but the summary names the backup
        // account's login, or an empty name if none is found.
        enabledPreference.summary = when {
            state.isEnabledForAnotherAccount ->
                getString(R.string.cloud_autoupload_dialog_text_enabled_for_account, onlineStorageAccountManager.autobackupAccount?.loginName.orEmpty())
            state.isEnabled -> onlineStorageAccountManager.autobackupAccount?.loginName
            else -> null
        }
        // Pause and folders are hidden while auto upload is off, but the pause switch's checked
        // state is still updated.
        pausedPreference.isVisible = state.isEnabled
        pausedPreference.isChecked = state.isPaused
        foldersPreference.isVisible = state.isEnabled
    }

    override fun requestStoragePermission(permissions: Array<String>) {
        permissionRequest.launch(permissions)
    }

    override fun showMessage(text: Int) {
        // Without a view, for example after onDestroyView, the message is dropped.
        view?.let { cloudSnackbar.show(it, text) }
    }
}
