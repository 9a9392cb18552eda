package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context

/**
 * Remembers the Android version the module last ran on, to tell a system update.
 */
class SystemUpdateStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The SDK level of the last run; 0 before the first. */
    var lastSdkVersion: Int
        get() = preferences.getInt(KEY_SDK_VERSION, 0)
        set(value) = preferences.edit().putInt(KEY_SDK_VERSION, value).apply()

    private companion object {
        const val PREFERENCES = "cloud_system_update"
        const val KEY_SDK_VERSION = "sdk_version"
    }
}
