package com.meltarix.portal.android.onlinestorage.config

import android.content.Context

/**
 * Whether crash reports are sent, as the remote app settings last said (on until they say otherwise).
 */
class CrashTrackingConfig(context: Context) {

    private val preferences = context.getSharedPreferences("cloud_app_settings_config", Context.MODE_PRIVATE)

    var isEnabled: Boolean
        get() = preferences.getBoolean("crash_tracking_enabled", true)
        set(value) = preferences.edit().putBoolean("crash_tracking_enabled", value).apply()
}
