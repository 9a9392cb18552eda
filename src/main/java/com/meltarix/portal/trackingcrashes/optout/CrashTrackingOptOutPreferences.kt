package com.meltarix.portal.trackingcrashes.optout

import android.content.Context

/**
 * The user's choice about crash reports, kept in its own preferences. Crash reports are allowed
 * until the user turns them off.
 */
class CrashTrackingOptOutPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var isCrashTrackingAllowed: Boolean
        get() = preferences.getBoolean(KEY_CRASH_TRACKING_ALLOWED, true)
        set(value) {
            preferences.edit().putBoolean(KEY_CRASH_TRACKING_ALLOWED, value).apply()
        }

    companion object {
        private const val PREFERENCES_NAME = "crash_tracking"
        private const val KEY_CRASH_TRACKING_ALLOWED = "crash_tracking_allowed"
    }
}
