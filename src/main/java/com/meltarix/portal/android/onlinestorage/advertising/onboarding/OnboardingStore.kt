/*
 * Persists whether onboarding was displayed as one boolean in the shared app settings preferences,
 * under keys that start with PREF_PREFIX. The preferences and a single editor are created lazily
 * on first use, and every later write reuses them.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class OnboardingStore(context: Context) {

    private enum class PrefKeys(val value: String) {
        ONBOARDING_DISPLAYED("${PREF_PREFIX}displayed")
    }

    private val preferences: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }
    private val preferencesEditor: SharedPreferences.Editor by lazy { preferences.edit() }

    /**
     * Returns false when the key was never written or has been removed by clear.
     */
    fun isOnboardingDisplayed() = preferences.getBoolean(PrefKeys.ONBOARDING_DISPLAYED.value, false)

    fun setOnboardingDisplayed(isDisplayed: Boolean) {
        preferencesEditor.putBoolean(PrefKeys.ONBOARDING_DISPLAYED.value, isDisplayed).apply()
    }

    fun clear() {
        // Removes only this store's keys and leaves other entries in the shared file untouched.
        for (key in PrefKeys.values()) {
            preferencesEditor.remove(key.value)
        }
        preferencesEditor.apply()
    }

    companion object {

        private val PREFS_NAME = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
        private const val PREF_PREFIX = "onboarding."
    }
}
