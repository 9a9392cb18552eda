package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * The cloud app's light or dark appearance as the user chose it (or the system's), kept across starts.
 */
class DayAndNightModeHelper(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** One of AppCompatDelegate's MODE_NIGHT_NO, MODE_NIGHT_YES and MODE_NIGHT_FOLLOW_SYSTEM. */
    var mode: Int
        get() = preferences.getInt(KEY_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        set(value) {
            preferences.edit().putInt(KEY_MODE, value).apply()
            AppCompatDelegate.setDefaultNightMode(value)
        }

    private companion object {
        const val PREFERENCES_NAME = "cloud_day_night"
        const val KEY_MODE = "mode"
    }
}
