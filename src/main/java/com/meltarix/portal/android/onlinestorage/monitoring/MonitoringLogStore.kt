package com.meltarix.portal.android.onlinestorage.monitoring

import android.content.Context

/**
 * The monitoring events logged while they wait to be sent.
 */
class MonitoringLogStore(context: Context) {

    private val preferences = context.getSharedPreferences("cloud_monitoring_log", Context.MODE_PRIVATE)

    fun clear() {
        preferences.edit().clear().apply()
    }
}
