/*
 * Starts with a stored account and the general settings without the debug switch. The test taps
 * the about screen's version preference eleven times and checks that the debug settings link
 * shows. It then finds the full text search switch in the general settings and checks that
 * clicking it sets PREF_DEBUG_FULL_TEXT_SEARCH in the shared preferences.
 */
package com.meltarix.portal.debug

import android.content.Intent
import android.widget.CompoundButton
import androidx.preference.Preference
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.preferences.AboutActivity
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import de.web.mobile.android.mail.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Tapping the version on the about screen unlocks the debug tools, which the general settings then hold. */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh activity on each call, so each one shows the current unlock state.
     */
    private fun generalSettings() =
        Robolectric.buildActivity(GeneralSettingsActivity::class.java, Intent(app, GeneralSettingsActivity::class.java)).setup().get()

    @Test
    fun theUnlockedToolsSwitchFullTextSearch() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        // Before the unlock, the switch is not in the layout.
        assertTrue(generalSettings().findViewById<CompoundButton>(R.id.debug_full_text_search_enabled_switch) == null)

        val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.getIntent(app, false)).setup().get()
        val list = about.supportFragmentManager.findFragmentById(R.id.fragment_container) as AboutPreferenceFragment
        val version = list.findPreference<Preference>("app_version")!!
        // Eleven clicks are enough to unlock; the link's visibility is the only sign checked.
        repeat(11) { version.performClick() }
        assertTrue(list.findPreference<Preference>("debug_settings_link")!!.isVisible)

        // The new activity now holds the switch.
        val fullTextSearch = generalSettings().findViewById<CompoundButton>(R.id.debug_full_text_search_enabled_switch)
        val settings = ComponentProvider.getApplicationComponent().preferences.preferences
        // The flag defaults to false until the switch is clicked.
        assertFalse(settings.getBoolean(AppSettingsModule.PREF_DEBUG_FULL_TEXT_SEARCH, false))
        fullTextSearch.performClick()
        assertTrue(settings.getBoolean(AppSettingsModule.PREF_DEBUG_FULL_TEXT_SEARCH, false))
    }
}
