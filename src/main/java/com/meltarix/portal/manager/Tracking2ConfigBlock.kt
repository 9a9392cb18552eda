/*
 * Moves the config document's tracking2 section into a data store manager and reads the values
 * back for the tracking code. update blocks the calling thread while two saves run in order: first
 * the switch and event limit, then the four timings. Each timing getter passes a fallback from
 * this class in milliseconds and converts the result back to a Duration.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/**
 * Tracking2's switch, storage limit and timings from the config service. The debug drawer's
 * switch and limit win when asked for. Until a configuration arrives: off, 1000 events, batches
 * of 50, events kept 7 days, sent every 15 minutes, a visit ends after 30 idle minutes.
 */
class Tracking2ConfigBlock(
    private val tracking2DataStoreManager: Tracking2DataStoreManager,
) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        // A document without the section leaves every stored tracking value untouched.
        val tracking2 = configDocument.tracking2 ?: return
        runBlocking {
            tracking2DataStoreManager.saveTracking2Configuration(tracking2.enabled, tracking2.maxEventCountToStore)
            tracking2DataStoreManager.saveTracking2Timings(
                tracking2.batchSize,
                tracking2.expireThreshold,
                tracking2.sendInterval,
                tracking2.visitInterval,
            )
        }
    }

    /**
     * Takes only the first value each flow emits, so the result is a snapshot and later changes
     * are not followed.
     */
    suspend fun isTracking2Enabled(useDebugDrawerValue: Boolean): Boolean =
        if (useDebugDrawerValue) {
            tracking2DataStoreManager.debugDrawerIsTracking2Enabled.first()
        } else {
            tracking2DataStoreManager.isTracking2Enabled.first()
        }

    suspend fun getMaxEventCountToStore(useDebugDrawerValue: Boolean): Int =
        if (useDebugDrawerValue) {
            tracking2DataStoreManager.debugDrawerMaxEventCountToStore.first()
        } else {
            tracking2DataStoreManager.maxEventCountToStore.first()
        }

    suspend fun getBatchSize(): Int = tracking2DataStoreManager.getBatchSize(DEFAULT_BATCH_SIZE)

    /**
     * The fallback goes in as milliseconds, 7 days = 604,800,000. The stored or fallback number is
     * wrapped back into a Duration.
     */
    suspend fun getExpireThreshold(): Duration =
        tracking2DataStoreManager.getExpireThreshold(DEFAULT_EXPIRE_THRESHOLD.inWholeMilliseconds).milliseconds

    /**
     * The fallback is 15 minutes = 900,000 ms.
     */
    suspend fun getSendInterval(): Duration =
        tracking2DataStoreManager.getSendInterval(DEFAULT_SEND_INTERVAL.inWholeMilliseconds).milliseconds

    /**
     * The fallback is 30 minutes = 1,800,000 ms.
     */
    suspend fun getVisitInterval(): Duration =
        tracking2DataStoreManager.getVisitInterval(DEFAULT_VISIT_INTERVAL.inWholeMilliseconds).milliseconds

    /**
     * Passed through unchanged; update and the config document never touch it.
     */
    suspend fun getLastSendTrackingTime(): Long = tracking2DataStoreManager.getLastSendTrackingTime()

    suspend fun setLastSendTrackingTime(time: Long) = tracking2DataStoreManager.setLastSendTrackingTime(time)

    private companion object {
        const val DEFAULT_BATCH_SIZE = 50
        val DEFAULT_EXPIRE_THRESHOLD = 7.days
        val DEFAULT_SEND_INTERVAL = 15.minutes
        val DEFAULT_VISIT_INTERVAL = 30.minutes
    }
}
