package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * The traffic-control timings as the remote configuration stored them in the config handler's
 * preferences, in milliseconds; until a configuration arrives the defaults below apply.
 */
class TrafficControlConfigBlock(private val preferences: SharedPreferences) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val trafficControl = configDocument.trafficControl ?: return
        preferences.edit().apply {
            trafficControl.warnModeWaitingStep?.let { putLong(KEY_WARN_MODE_WAITING_STEP, it) }
            trafficControl.warnModeTimeout?.let { putLong(KEY_WARN_MODE_TIMEOUT, it) }
            trafficControl.blockModeMaxRetryAfter?.let { putLong(KEY_BLOCK_MODE_MAX_RETRY_AFTER, it) }
            trafficControl.recoveryStepPeriod?.let { putLong(KEY_RECOVERY_STEP_PERIOD, it) }
        }.apply()
    }

    /**
     * Added to a request type's waiting time at each warn response.
     */
    val warnModeWaitingStep: Long
        get() = preferences.getLong(KEY_WARN_MODE_WAITING_STEP, DEFAULT_WARN_MODE_WAITING_STEP)

    val warnModeTimeout: Long
        get() = preferences.getLong(KEY_WARN_MODE_TIMEOUT, DEFAULT_WARN_MODE_TIMEOUT)

    /**
     * The longest Retry-After a block response is obeyed for.
     */
    val blockModeMaxRetryAfter: Long
        get() = preferences.getLong(KEY_BLOCK_MODE_MAX_RETRY_AFTER, DEFAULT_BLOCK_MODE_MAX_RETRY_AFTER)

    /**
     * After each such period without a warn, the waiting time shrinks by one step.
     */
    val recoveryStepPeriod: Long
        get() = preferences.getLong(KEY_RECOVERY_STEP_PERIOD, DEFAULT_RECOVERY_STEP_PERIOD)

    companion object {
        const val KEY_WARN_MODE_WAITING_STEP = "trafficControl.warnModeWaitingStep"
        const val KEY_WARN_MODE_TIMEOUT = "trafficControl.warnModeTimeout"
        const val KEY_BLOCK_MODE_MAX_RETRY_AFTER = "trafficControl.blockModeMaxRetryAfter"
        const val KEY_RECOVERY_STEP_PERIOD = "trafficControl.recoveryStepPeriod"
        private const val DEFAULT_WARN_MODE_WAITING_STEP = 5_000L
        private const val DEFAULT_WARN_MODE_TIMEOUT = 300_000L
        private const val DEFAULT_BLOCK_MODE_MAX_RETRY_AFTER = 3_600_000L
        private const val DEFAULT_RECOVERY_STEP_PERIOD = 60_000L
    }
}
