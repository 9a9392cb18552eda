/*
 * Checks that the day/night helper maps the "theme" entry of the default shared preferences onto
 * AppCompat's process-wide night mode. It also checks that a value passed in directly is applied,
 * and that an unknown stored value falls back to following the system.
 */
package com.meltarix.portal.ui.utils

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DayAndNightModeHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val helper = DayAndNightModeHelper(context)

    /**
     * commit writes synchronously, so the stored value is in place when applyTheme runs.
     */
    private fun storeTheme(value: String) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme", value).commit()

    @Test
    fun storedThemeDecidesNightModeAndUnknownValuesFollowTheSystem() {
        storeTheme(DayAndNightModeHelper.PREFERENCE_VALUE_THEME_FORCE_NIGHT)
        helper.applyTheme()
        // The default night mode is global to the process, so each assertion reads the mode left
        // by the applyTheme call just before it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(helper.isInDarkMode())

        helper.applyTheme(DayAndNightModeHelper.PREFERENCE_VALUE_THEME_FORCE_DAY)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        // An unknown value such as "7" yields MODE_NIGHT_FOLLOW_SYSTEM. The summary of a fresh
        // ListPreference then names the system option.
        storeTheme("7")
        helper.applyTheme()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals("As in the system settings", helper.provideSummary(ListPreference(context)).toString())
    }
}
