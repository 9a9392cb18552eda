package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore

/**
 * Whether the cloud reports monitoring events, as the remote app settings last said. Switching it off also
 * drops the events logged so far.
 */
class MonitoringConfig(context: Context, private val monitoringLogStore: MonitoringLogStore) {

    private val preferences = context.getSharedPreferences("cloud_app_settings_config", Context.MODE_PRIVATE)

    var isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)
        set(value) {
            preferences.edit().putBoolean(KEY_ENABLED, value).apply()
            if (!value) {
                monitoringLogStore.clear()
            }
        }

    private companion object {
        const val KEY_ENABLED = "monitoring_enabled"
    }
}
