/*
 * Turns the stored "theme" preference into an app-wide AppCompat night mode, reports whether dark
 * mode is in effect, and supplies the summary text for the theme ListPreference. All three read
 * the same "theme" key from the default shared preferences and treat a missing value as the system
 * setting. Because applyTheme only calls AppCompatDelegate, it can be called again whenever the
 * preference changes.
 */
package com.meltarix.portal.ui.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.internal.StabilityInferred
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager

import de.web.mobile.android.mail.R

import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class DayAndNightModeHelper(private val context: Context) : Preference.SummaryProvider<ListPreference> {

    /**
     * String values stored under the "theme" key. Any other value is handled like
     * PREFERENCE_VALUE_THEME_SYSTEM by every method here.
     */
    companion object {
        const val PREFERENCE_VALUE_THEME_SYSTEM = "0"
        const val PREFERENCE_VALUE_THEME_FORCE_DAY = "1"
        const val PREFERENCE_VALUE_THEME_FORCE_NIGHT = "2"
    }

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * JvmOverloads lets Java callers use applyTheme() with no argument, which reads the stored
     * value. A null from getString falls back to system. For example, "2" maps to MODE_NIGHT_YES
     * and "7" maps to MODE_NIGHT_FOLLOW_SYSTEM.
     */
    @JvmOverloads
    fun applyTheme(newMode: String = preferences.getString("theme", PREFERENCE_VALUE_THEME_SYSTEM) ?: PREFERENCE_VALUE_THEME_SYSTEM) {
        val newNightMode = when (newMode) {
            PREFERENCE_VALUE_THEME_FORCE_DAY -> AppCompatDelegate.MODE_NIGHT_NO
            PREFERENCE_VALUE_THEME_FORCE_NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(newNightMode)
    }

    /**
     * Forced night returns true without looking at the configuration. Forced day and system both
     * fall through to the current uiMode, so a forced-day setting still reports the
     * configuration's night flag.
     */
    fun isInDarkMode(): Boolean = when {
        preferences.getString("theme", PREFERENCE_VALUE_THEME_SYSTEM) == PREFERENCE_VALUE_THEME_FORCE_NIGHT -> true
        else -> {
            // Masking keeps only the night bits of uiMode. If resources or configuration is null,
            // the result is null, which is not equal to UI_MODE_NIGHT_YES, so the method returns
            // false.
            val nightModeFlags = context.resources?.configuration?.uiMode
                ?.and(Configuration.UI_MODE_NIGHT_MASK)
            nightModeFlags == Configuration.UI_MODE_NIGHT_YES
        }
    }

    private fun getCurrentSetting() = preferences.getString("theme", PREFERENCE_VALUE_THEME_SYSTEM) ?: PREFERENCE_VALUE_THEME_SYSTEM

    /**
     * Unknown stored values show the same system-settings text as "0", which matches how
     * applyTheme treats them.
     */
    override fun provideSummary(preference: ListPreference): CharSequence = when (getCurrentSetting()) {
        PREFERENCE_VALUE_THEME_SYSTEM -> context.getString(R.string.pref_text_appearance_system_settings)
        PREFERENCE_VALUE_THEME_FORCE_DAY -> context.getString(R.string.pref_text_appearance_light_theme)
        PREFERENCE_VALUE_THEME_FORCE_NIGHT -> context.getString(R.string.pref_text_appearance_dark_theme)
        else -> context.getString(R.string.pref_text_appearance_system_settings)
    }
}
