/*
 * Keeps traffic control state for each request type in SharedPreferences: an absolute next-request
 * timestamp and a waiting time, each stored under a key built from its constant, an underscore and
 * the request type. Saves clamp negative inputs to zero and commit synchronously. Reads fall back
 * to the current time or zero when the preferences are null or the key is missing, so a missing
 * store reports no pending delay.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor

import kotlin.ranges.coerceAtLeast

/**
 * A wrapper class for persisting / retrieving data to Preferences belonging to the trafficControl module.
 */
class TrafficControlPreferencesWrapper(
    private val preferences: SharedPreferences?,
    private val timeRetriever: TimeRetriever,
) {
    fun saveNextRequestTime(
        requestType: TrafficControlInterceptor.RequestType,
        timeInMilliSeconds: Long,
    ) {
        preferences?.let {
            val editor = it.edit()
            // Stores an absolute time rather than the delay: with the clock at 10000 and a delay
            // of 500 the key holds 10500, and a negative delay stores the current time.
            editor.putLong(
                TrafficControlProvider.PREF_NEXT_REQUEST_TIME + "_" + requestType,
                timeRetriever.currentTimeMillis + timeInMilliSeconds.coerceAtLeast(0),
            )
            editor.commit()
        }
    }

    fun setWaitingTime(
        requestType: TrafficControlInterceptor.RequestType,
        waitingTime: Long,
    ) {
        preferences?.let {
            val editor = it.edit()
            editor.putLong(
                TrafficControlProvider.PREF_TRAFFIC_CONTROL_WAITING_TIME + "_" + requestType,
                waitingTime.coerceAtLeast(0),
            )
            editor.commit()
        }
    }

    fun getHeader(): String = preferences?.getString(TrafficControlProvider.PREF_HEADER, "") ?: ""

    /**
     * A stored mode of 1 gives "warn" and 2 gives "block"; any other value, a missing key or null
     * preferences give an empty string.
     */
    fun getInternalHeader(): String {
        return when (preferences?.getInt(TrafficControlProvider.PREF_TRAFFIC_CONTROL_DEBUG_MODE, 0)) {
            1 -> "warn"
            2 -> "block"
            else -> ""
        }
    }

    /**
     * Returns nextRequestTime
     *
     * If not set return current time.
     */
    fun getNextRequestTime(requestType: TrafficControlInterceptor.RequestType): Long = preferences?.getLong(
        TrafficControlProvider.PREF_NEXT_REQUEST_TIME + "_" + requestType,
        timeRetriever.currentTimeMillis,
    ) ?: timeRetriever.currentTimeMillis

    fun getWaitingTime(requestType: TrafficControlInterceptor.RequestType): Long = preferences?.getLong(
        TrafficControlProvider.PREF_TRAFFIC_CONTROL_WAITING_TIME + "_" + requestType,
        0,
    ) ?: 0L

    /**
     * Method that resets any data saved by TrafficControl
     */
    fun resetTrafficControl() {
        // Leaves every request type with a waiting time of zero and a next request time equal to
        // the current time.
        TrafficControlInterceptor.RequestType.values().forEach {
            setWaitingTime(it, 0L)
            saveNextRequestTime(it, 0L)
        }
    }

    /**
     * Remaining wait, never negative: a stored time of 10500 read at 10200 gives 300, and read at
     * 11000 gives 0.
     */
    fun periodUntilTrafficControlTimeOut(requestType: TrafficControlInterceptor.RequestType): Long =
        (getNextRequestTime(requestType) - timeRetriever.currentTimeMillis).coerceAtLeast(0)
}
