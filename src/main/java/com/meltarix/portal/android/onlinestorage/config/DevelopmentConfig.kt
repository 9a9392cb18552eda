package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Whether the cloud's developer settings are open on this installation: a debuggable build has them from the
 * start, another one once the version on the about screen was tapped often enough.
 */
class DevelopmentConfig(context: Context) {

    private val appContext = context.applicationContext
    private val preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val isDebuggable: Boolean
        get() = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    var isDeveloperMenuUnlocked: Boolean
        get() = isDebuggable || preferences.getBoolean(KEY_UNLOCKED, false)
        set(value) = preferences.edit().putBoolean(KEY_UNLOCKED, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "cloud_development"
        const val KEY_UNLOCKED = "developer_menu_unlocked"
    }
}
