package com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker

/**
 * Logs, while monitoring is on, what a visit of the photo timeline measured, as a monitoring report in the log
 * store. A visit that showed no photos is not reported.
 */
class TimelineMonitoring(
    private val context: Context,
    private val monitoringContextProvider: MonitoringContextProvider,
    private val monitoringConfig: MonitoringConfig,
    private val monitoringLogStore: MonitoringLogStore,
    private val rawDataToInfoConverter: TimelineRawDataToInfoConverter,
    private val loadingTimeTracker: TimeLineLoadingTimeTracker
) {

    fun trackTimeline(rawData: TimelineMonitoringRawData) {
        if (!monitoringConfig.isEnabled || rawData.totalNumberOfPhotos == 0) {
            return
        }
        val report = monitoringContextProvider
            .getContextBuilder(context.getString(R.string.deviceclass), rawDataToInfoConverter.convert(rawData))
            .build()
        monitoringLogStore.append(ObjectMapper().writeValueAsString(report))
    }
}
