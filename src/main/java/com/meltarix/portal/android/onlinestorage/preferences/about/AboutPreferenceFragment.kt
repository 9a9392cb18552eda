/*
 * Builds the about entries in code when the framework asks for preferences, after onCreate has
 * injected the host API, config and launcher. Taps on the version entry are counted in this
 * fragment instance; reaching the threshold sets the shared developer flag once and shows a toast.
 * Each link entry opens its URL string resource in a custom tab from the current activity.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about

import android.os.Bundle
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/**
 * The cloud's about entries: the installed version (tapped [TAPS_TO_UNLOCK] times it opens the developer
 * settings) and, when the cloud is the whole app, the privacy policy and imprint; inside the mail app the host's
 * about screen has those.
 */
class AboutPreferenceFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var developmentConfig: DevelopmentConfig

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    /**
     * Not saved, so a new instance of the fragment starts counting from zero.
     */
    private var versionTaps = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, whose call to onCreatePreferences reads hostApi.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        val screen = preferenceManager.createPreferenceScreen(context)
        // A null versionName is shown as an empty string.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        screen.addPreference(Preference(context).apply {
            title = getString(R.string.cloud_about_version, versionName)
            setOnPreferenceClickListener {
                onVersionTapped()
                true
            }
        })
        if (!hostApi.isAllInOne) {
            screen.addPreference(linkPreference(R.string.privacy_pref_title, R.string.privacy_url))
            screen.addPreference(linkPreference(R.string.about_imprint, R.string.impressum_url))
        }
        preferenceScreen = screen
    }

    private fun onVersionTapped() {
        // Once the flag is set, further taps do nothing and the toast is not shown again.
        if (developmentConfig.isDeveloperMenuUnlocked) {
            return
        }
        // Worked example: taps one to six only raise the count; the seventh sets the flag and
        // shows the toast, and later taps stop at the early return above.
        versionTaps++
        if (versionTaps >= TAPS_TO_UNLOCK) {
            developmentConfig.isDeveloperMenuUnlocked = true
            Toast.makeText(requireContext(), R.string.cloud_developer_menu_unlocked, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Title and URL are string resource ids; the URL resource is resolved only when the entry is
     * tapped.
     */
    private fun linkPreference(title: Int, url: Int) = Preference(requireContext()).apply {
        setTitle(title)
        setOnPreferenceClickListener {
            // requireActivity throws if the fragment is no longer attached at tap time; returning
            // true marks the click as handled.
            customTabsLauncher.launch(getString(url), requireActivity())
            true
        }
    }

    private companion object {
        const val TAPS_TO_UNLOCK = 7
    }
}
