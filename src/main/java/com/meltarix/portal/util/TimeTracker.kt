/*
 * Measures elapsed uptime per label. trackStart stores the current uptime under a label,
 * trackIntermediate reports time passed without stopping, and trackEnd removes the label and
 * returns the total. All three share one concurrent map, so a label that was never started returns
 * 0.
 */
package com.meltarix.portal.util

import com.meltarix.portal.TimeRetriever
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Provides functionality to track the time between the start and end of the important processes.
 * @param timeRetriever is used to determine uptime
 */
class TimeTracker(private val timeRetriever: TimeRetriever) {
    /**
     * Calling trackStart again with the same label overwrites the earlier start time.
     */
    private val startTimeMap = ConcurrentHashMap<String, Long>()

    fun trackStart(label: String) {
        val currentTime = timeRetriever.uptimeMillis

        Timber.v("Start timer for '%s' at %s", label, currentTime)

        startTimeMap[label] = currentTime
    }

    fun trackIntermediate(label: String): Long {
        val startTime = startTimeMap[label]

        return if (startTime != null) {
            val currentTime = timeRetriever.uptimeMillis
            val trackedTime = currentTime - startTime

            Timber.v("Intermediate timer for '%s' at %s. Tracked time so far is %s", label, currentTime, trackedTime)

            trackedTime
        } else {
            0L
        }
    }

    fun trackEnd(label: String): Long {
        // Removing the label here means a second trackEnd for the same label returns 0.
        val startTime = startTimeMap.remove(label)

        return if (startTime != null) {
            val endTime = timeRetriever.uptimeMillis
            val trackedTime = endTime - startTime

            Timber.v("End timer for '%s' at %s. Tracked time is %s", label, endTime, trackedTime)

            trackedTime
        } else {
            0L
        }
    }
}
