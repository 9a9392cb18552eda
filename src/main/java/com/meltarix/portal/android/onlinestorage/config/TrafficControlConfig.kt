package com.meltarix.portal.android.onlinestorage.config

import android.content.Context

/**
 * Whether the cloud's requests go through the traffic control that throttles them when the service is overloaded, as the remote app settings last said.
 */
class TrafficControlConfig(context: Context) {

    private val preferences = context.getSharedPreferences("cloud_app_settings_config", Context.MODE_PRIVATE)

    var isEnabled: Boolean
        get() = preferences.getBoolean("traffic_control_enabled", true)
        set(value) = preferences.edit().putBoolean("traffic_control_enabled", value).apply()
}
