package com.meltarix.portal.manager

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor

import kotlin.ranges.coerceAtLeast

import timber.log.Timber

/**
 * Stores, retrieves and updates the data related to trafficControl:
 *  - how long to wait (or increment) when a warn header is detected
 *  - what is the next allowed request timestamp (for a given request type)
 *  - the delay to apply to a request
 */
class TrafficControlProvider(
    private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper,
    private val timeRetriever: TimeRetriever,
    private val trafficControlConfigBlock: TrafficControlConfigBlock,
    private val appMonProxy: MailAppMonProxy,
) {

    fun getWarnModeWaitingStep(): Long = trafficControlConfigBlock.warnModeWaitingStep

    fun getWarnModeTimeout(): Long = trafficControlConfigBlock.warnModeTimeout

    fun getBlockModeMaxRetryAfter(): Long = trafficControlConfigBlock.blockModeMaxRetryAfter

    fun getRecoveryStepCooldownPeriod(): Long = trafficControlConfigBlock.recoveryStepPeriod

    val header: String get() = trafficControlPreferencesWrapper.getHeader()
    fun getInternalHeader(): String = trafficControlPreferencesWrapper.getInternalHeader()

    fun saveNextRequestTime(
        requestType: TrafficControlInterceptor.RequestType,
        timeInMilliSeconds: Long,
    ) = trafficControlPreferencesWrapper.saveNextRequestTime(requestType, timeInMilliSeconds)

    // One waiting step for each full recovery period passed since the given next request time.
    private fun getDeductionOfDelay(nextRequestTime: Long): Long =
        (timeRetriever.currentTimeMillis - nextRequestTime) / getRecoveryStepCooldownPeriod() *
            getWarnModeWaitingStep()

    /**
     * Return wait time for next request once a warn has been detected.
     *
     * While the next allowed request time has not been reached yet, the current waiting time is returned unchanged.
     * Otherwise the waiting time is incremented by [getWarnModeWaitingStep], minus one step for each
     * [getRecoveryStepCooldownPeriod] that has passed since the next allowed request time.
     */
    fun incrementWaitingTimeIfNeeded(requestType: TrafficControlInterceptor.RequestType): Long {
        // Read, compute and write run under one lock, so concurrent warn responses on this
        // provider never increment from the same stored value.
        return synchronized(this) {
            val currentWaitingTime = trafficControlPreferencesWrapper.getWaitingTime(requestType)
            val nextRequestTime = trafficControlPreferencesWrapper.getNextRequestTime(requestType)
            // Warn responses arriving before the next allowed time count as the same burst and add
            // no further step.
            if (timeRetriever.currentTimeMillis < nextRequestTime) {
                Timber.d("Burst trafficControl response - do nothing")
                appMonProxy.sendEvent(
                    AppMonEvent.Monitoring(
                        name = AppMonEvents.BURST_TRAFFIC_CONTROL_RESPONSE,
                        parameters = mapOf("X-UI-TRAFFIC-HINT" to "REDUCE-REQUESTS"),
                    ),
                )
                return currentWaitingTime
            }
            // reduce the waiting time by one step for each recovery period passed since the last warn-response.
            val nbrOfStepsForRecovery = getDeductionOfDelay(nextRequestTime)
            // E.g. waiting 3000, step 1000, two recovery periods passed since the next request
            // time: 3000 + 1000 - 2000 = 2000. The result never drops below 0.
            val updatedWaitingTime =
                (currentWaitingTime + getWarnModeWaitingStep() - nbrOfStepsForRecovery).coerceAtLeast(0)

            // The new waiting time is also used as the offset from now for the next allowed
            // request.
            trafficControlPreferencesWrapper.setWaitingTime(requestType, updatedWaitingTime).also {
                trafficControlPreferencesWrapper.saveNextRequestTime(requestType, updatedWaitingTime)
            }
            updatedWaitingTime
        }
    }

    /**
     * Decrements the waiting time by [getWarnModeWaitingStep], plus one step for each
     * [getRecoveryStepCooldownPeriod] that has passed since the next allowed request time.
     */
    fun decrementWaiting(requestType: TrafficControlInterceptor.RequestType) {
        synchronized(this) {
            val currentWaitingTime = trafficControlPreferencesWrapper.getWaitingTime(requestType)
            if (currentWaitingTime > 0) {
                Timber.d("trafficControl: decrement wait time")
            }
            val nextRequestTime = trafficControlPreferencesWrapper.getNextRequestTime(requestType)
            val nbrOfStepsForRecovery = getDeductionOfDelay(nextRequestTime)
            // E.g. waiting 3000, step 1000, one recovery period passed: 3000 - 1000 - 1000 = 1000,
            // floored at 0. Only the waiting time changes here. The next allowed request time is left
            // as it was.
            val updatedWaitingTime =
                (currentWaitingTime - getWarnModeWaitingStep() - nbrOfStepsForRecovery).coerceAtLeast(
                    0,
                )

            trafficControlPreferencesWrapper.setWaitingTime(requestType, updatedWaitingTime)
        }
    }

    fun calculateDelayForRequestType(requestType: TrafficControlInterceptor.RequestType): Long {
        if (requestType == TrafficControlInterceptor.RequestType.NO_TRAFFIC_CONTROL) {
            return 0L
        }
        // Positive while the next allowed time lies ahead, and negative once it has passed.
        return trafficControlPreferencesWrapper.getNextRequestTime(requestType) - timeRetriever.currentTimeMillis
    }

    fun delayRequest(delayInMs: Long) {
        Timber.d("Delaying request by $delayInMs ms")
        // Blocks the calling thread. An interrupt ends the wait early and the caller simply
        // continues.
        try {
            Thread.sleep(delayInMs)
        } catch (e: InterruptedException) {
            Timber.w("Sleep thread got interrupted, nothing to do...")
        }
    }

    fun setWaitingTime(
        requestType: TrafficControlInterceptor.RequestType,
        waitingTime: Long,
    ) = trafficControlPreferencesWrapper.setWaitingTime(requestType, waitingTime)

    companion object {
        const val TRAFFIC_CONTROL_SHARED_PREFS = "TrafficControlPreferences"
        const val PREF_HEADER = "PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER"
        const val PREF_TRAFFIC_CONTROL_WAITING_TIME = "PREF_TRAFFIC_CONTROL_WAITING_TIME"
        const val PREF_NEXT_REQUEST_TIME = "PREF_NEXT_REQUEST_TIME"
        // Stored as an Int, where 1 selects warn and 2 selects block; see getInternalHeader.
        const val PREF_TRAFFIC_CONTROL_DEBUG_MODE = "TrafficControlSelectedMode"
        const val WARN_DEBUG_VALUE = "warn"
        const val BLOCK_DEBUG_VALUE = "block"
    }
}
