package com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency

import android.content.Context
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider

/**
 * Logs, while monitoring is on, that a timeline answer did not fit together (of [Kind]), as a monitoring report
 * in the log store.
 */
class TimelineInconsistencyMonitoring(
    private val context: Context,
    private val monitoringContextProvider: MonitoringContextProvider,
    private val monitoringConfig: MonitoringConfig,
    private val monitoringLogStore: MonitoringLogStore,
) {

    enum class Kind {
        /** The same item came more than once. */
        DUPLICATE_ITEMS,

        /** A refresh came back empty although the previous answer to the same search had items. */
        ITEMS_VANISHED,
    }

    private class Inconsistency(@get:JsonProperty("kind") val kind: String, @get:JsonProperty("count") val count: Int)

    fun report(kind: Kind, count: Int) {
        if (!monitoringConfig.isEnabled) {
            return
        }
        val report = monitoringContextProvider
            .getContextBuilder(context.getString(R.string.deviceclass), Inconsistency(kind.name, count))
            .build()
        monitoringLogStore.append(ObjectMapper().writeValueAsString(report))
    }
}
