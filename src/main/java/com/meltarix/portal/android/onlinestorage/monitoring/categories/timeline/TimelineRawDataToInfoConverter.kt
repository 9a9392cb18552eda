/*
 * Turns the raw counters of a timeline visit into TimelineInfo, the JSON payload of a timeline
 * report, copying the four counts unchanged.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

/**
 * What a timeline report says about one visit: the measured counts and whether the device was online.
 */
class TimelineInfo(
    @get:JsonProperty("totalNumberOfPhotos") val totalNumberOfPhotos: Int,
    @get:JsonProperty("numberTimesFastScrollUsed") val numberTimesFastScrollUsed: Int,
    @get:JsonProperty("numberOfThumbnailsLoaded") val numberOfThumbnailsLoaded: Int,
    @get:JsonProperty("numberOfThumbnailsFailed") val numberOfThumbnailsFailed: Int,
    @get:JsonProperty("online") val online: Boolean
)

/**
 * Holds no state besides NetworkUtils, so one converter can serve every report.
 */
class TimelineRawDataToInfoConverter(private val networkUtils: NetworkUtils) {

    /**
     * The online flag is read at conversion time, not during the visit, so it reflects the
     * connection when the report is made.
     */
    fun convert(rawData: TimelineMonitoringRawData): TimelineInfo =
        TimelineInfo(
            rawData.totalNumberOfPhotos,
            rawData.numberTimesFastScrollUsed,
            rawData.numberOfThumbnailsLoaded,
            rawData.numberOfThumbnailsFailed,
            networkUtils.hasActiveNetworkConnection()
        )
}
