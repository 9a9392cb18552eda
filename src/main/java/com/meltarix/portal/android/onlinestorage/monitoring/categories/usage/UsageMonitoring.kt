/*
 * Writes at most one usage report per location and UTC day while monitoring is enabled. For each
 * location it keeps the last reported day number in MonitoringLogStore and compares it with today.
 * Only on a new day does it build a report through MonitoringContextProvider and append its JSON.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.usage

import android.content.Context
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider
import java.util.concurrent.TimeUnit

/**
 * Logs, while monitoring is on, that the cloud was used at a [Location]: once per location and day, as a
 * monitoring report in the log store.
 */
class UsageMonitoring(
    private val context: Context,
    private val monitoringContextProvider: MonitoringContextProvider,
    private val monitoringConfig: MonitoringConfig,
    private val monitoringLogStore: MonitoringLogStore,
) {

    enum class Location {
        APPLICATION_VISIBLE,
        MANUAL_UPLOAD,
        AUTO_UPLOAD,
    }

    private class Usage(@get:JsonProperty("location") val location: String)

    fun trackUsage(location: Location) {
        if (!monitoringConfig.isEnabled) {
            return
        }
        /**
         * Whole days since the epoch in UTC; for example 86,400,000 ms gives day 1, so the day
         * changes at UTC midnight, not local midnight.
         */
        val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        val key = "usage_" + location.name
        /**
         * getDay gives -1 for a key that was never set, so the first call for a location always
         * reports.
         */
        if (monitoringLogStore.getDay(key) == today) {
            return
        }
        val report = monitoringContextProvider
            .getContextBuilder(context.getString(R.string.deviceclass), Usage(location.name))
            .build()
        monitoringLogStore.append(ObjectMapper().writeValueAsString(report))
        /**
         * The day is stored only after the append, so a report that fails to build or serialize is
         * tried again on the next call.
         */
        monitoringLogStore.setDay(key, today)
    }
}
