package com.meltarix.portal.android.onlinestorage.monitoring

import android.content.Context

/**
 * The monitoring reports logged while they wait to be sent (one JSON document per line), and the day each
 * kind of report was last logged.
 */
class MonitoringLogStore(context: Context) {

    private val preferences = context.getSharedPreferences("cloud_monitoring_log", Context.MODE_PRIVATE)

    @Synchronized
    fun append(report: String) {
        val log = preferences.getString(KEY_LOG, null)
        preferences.edit().putString(KEY_LOG, if (log.isNullOrEmpty()) report else log + "\n" + report).apply()
    }

    /** The reports logged so far, one per line, or null with none. */
    @Synchronized
    fun getLog(): String? = preferences.getString(KEY_LOG, null)?.takeIf { it.isNotEmpty() }

    /** Drops [sent], a log read before, keeping the reports appended since. */
    @Synchronized
    fun removeSent(sent: String) {
        val log = preferences.getString(KEY_LOG, null) ?: return
        val rest = if (log.startsWith(sent)) log.substring(sent.length).removePrefix("\n") else log
        preferences.edit().putString(KEY_LOG, rest).apply()
    }

    fun getDay(key: String): Long = preferences.getLong(key, -1L)

    fun setDay(key: String, day: Long) {
        preferences.edit().putLong(key, day).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_LOG = "log"
    }
}
