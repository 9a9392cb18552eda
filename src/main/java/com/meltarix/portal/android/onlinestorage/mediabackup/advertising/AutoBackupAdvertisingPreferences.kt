package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import android.content.Context
import javax.inject.Inject

/**
 * What the auto backup offer remembers: when its notification was last shown and how often.
 */
class AutoBackupAdvertisingPreferences @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var lastShownMillis: Long
        get() = preferences.getLong(KEY_LAST_SHOWN, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_SHOWN, value).apply()

    var shownCount: Int
        get() = preferences.getInt(KEY_SHOWN_COUNT, 0)
        set(value) = preferences.edit().putInt(KEY_SHOWN_COUNT, value).apply()

    /** Forgets the offer's history, so it may be shown again. */
    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "cloud_autobackup_advertising"
        const val KEY_LAST_SHOWN = "last_shown"
        const val KEY_SHOWN_COUNT = "shown_count"
    }
}
