/*
 * Builds the settings list in code whenever the fragment is created, then installs it as the
 * preference screen. The rows are an account row, an appearance list and two rows that start
 * activities. Each row reads injected state once, at build time, so a change made while the screen
 * is open shows only after the fragment is recreated. Each resume reports a settings visit to the
 * tracker.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper
import javax.inject.Inject

/**
 * The cloud's settings: the selected account's storage, the appearance (only when the cloud is the whole
 * app; inside the mail app the host sets it), help and about.
 */
class GeneralPreferenceFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var dayAndNightModeHelper: DayAndNightModeHelper

    /**
     * Injection must come before super.onCreate. PreferenceFragmentCompat calls
     * onCreatePreferences from its onCreate, and the lateinit fields read there would otherwise
     * throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        val screen = preferenceManager.createPreferenceScreen(context)
        // The id is captured here, so a click opens the info screen for the account that was
        // selected when the list was built. A null login name leaves the row without a summary.
        onlineStorageAccountManager.selectedAccountId?.let { accountId ->
            screen.addPreference(Preference(context).apply {
                setTitle(R.string.cloud_storage_info_title)
                summary = onlineStorageAccountManager.selectedAccount?.loginName
                setOnPreferenceClickListener {
                    AccountInfoActivity.openActivity(requireActivity(), accountId)
                    true
                }
            })
        }
        if (!hostApi.isAllInOne) {
            screen.addPreference(ListPreference(context).apply {
                key = KEY_DAY_NIGHT
                // Not persisted. The mode lives in DayAndNightModeHelper, which supplies the
                // initial value and takes each change, so this key is never written to
                // SharedPreferences.
                isPersistent = false
                setTitle(R.string.cloud_settings_appearance)
                entries = resources.getStringArray(R.array.cloud_settings_appearance_entries)
                // ListPreference works with strings, so each mode is kept as its int text and
                // parsed back in the listener. For example, MODE_NIGHT_YES becomes "2" and is set
                // as 2. The labels in the entries array must follow the order of NIGHT_MODES.
                entryValues = NIGHT_MODES.map { it.toString() }.toTypedArray()
                value = dayAndNightModeHelper.mode.toString()
                summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
                setOnPreferenceChangeListener { _, newValue ->
                    dayAndNightModeHelper.mode = (newValue as String).toInt()
                    // Returning true accepts the change, so the list shows the new choice.
                    true
                }
            })
        }
        screen.addPreference(activityPreference(R.string.cloud_faq_help_and_feedback, Intent(context, HelpAndFeedbackActivity::class.java)))
        screen.addPreference(activityPreference(R.string.cloud_about_title, Intent(context, AboutActivity::class.java)))
        preferenceScreen = screen
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a sub-screen such as About counts as another
        // visit.
        tracker.callTracker(TrackerSection.SETTINGS_OPEN)
    }

    /**
     * The row carries only an intent, so with no click listener set, the preference framework
     * starts that activity on click.
     */
    private fun activityPreference(title: Int, intent: Intent) = Preference(requireContext()).apply {
        setTitle(title)
        this.intent = intent
    }

    private companion object {
        const val KEY_DAY_NIGHT = "cloud_day_night_mode"
        val NIGHT_MODES = intArrayOf(
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        )
    }
}
