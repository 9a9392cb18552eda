package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.Tracking2ConfigBlock
import kotlin.time.Duration

/**
 * What Tracking2 needs of the configuration: its switch, limits and timings, and when events
 * were last sent.
 */
class Tracking2ConfigurationProvider(private val tracking2ConfigBlock: Tracking2ConfigBlock) {

    /** With [useDebugDrawerValue] the debug drawer's switch is read instead of the service's. */
    suspend fun isTracking2Enabled(useDebugDrawerValue: Boolean): Boolean =
        tracking2ConfigBlock.isTracking2Enabled(useDebugDrawerValue)

    suspend fun getMaxEventCountToStore(): Int = tracking2ConfigBlock.getMaxEventCountToStore(false)

    suspend fun getExpireThreshold(): Duration = tracking2ConfigBlock.getExpireThreshold()

    suspend fun getBatchSize(): Int = tracking2ConfigBlock.getBatchSize()

    suspend fun getSendInterval(): Duration = tracking2ConfigBlock.getSendInterval()

    suspend fun getVisitInterval(): Duration = tracking2ConfigBlock.getVisitInterval()

    suspend fun getLastSendTrackingTime(): Long = tracking2ConfigBlock.getLastSendTrackingTime()

    suspend fun setLastSendTrackingTime(time: Long) = tracking2ConfigBlock.setLastSendTrackingTime(time)
}
