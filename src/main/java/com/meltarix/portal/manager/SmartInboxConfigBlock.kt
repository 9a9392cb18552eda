package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.injection.ComponentProvider

/**
 * Whether the config service offers the smart inbox's order tracking (track and trace), and to
 * what share of accounts smart categories are rolled out, kept in the config handler's
 * preferences; off and none until a configuration says otherwise.
 */
class SmartInboxConfigBlock(private val preferences: SharedPreferences) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val smartInbox = configDocument.smartInbox ?: return
        preferences.edit().apply {
            putBoolean(KEY_TRACK_AND_TRACE_ENABLED, smartInbox.trackAndTraceEnabled)
            smartInbox.oneInboxRampUpPercentage?.let { putInt(KEY_ONE_INBOX_RAMP_UP_PERCENTAGE, it.coerceIn(0, 100)) }
        }.apply()
        smartInbox.oneInboxRampUpPercentage ?: return
        val component = ComponentProvider.getApplicationComponent()
        component.preferences.accounts.forEach { component.oneInboxRampUpManager.activateIfInRampUp(it, component.preferences) }
    }

    val isTrackAndTraceEnabled: Boolean
        get() = preferences.getBoolean(KEY_TRACK_AND_TRACE_ENABLED, false)

    companion object {
        const val KEY_TRACK_AND_TRACE_ENABLED = "smartInbox.trackAndTrace.enabled"
        /** Read by OneInboxRampUpManager. */
        const val KEY_ONE_INBOX_RAMP_UP_PERCENTAGE = "smartInbox.oneInbox.rampUpPercentage"
    }
}
