package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * Whether the config service offers the smart inbox's order tracking (track and trace), kept in
 * the config handler's preferences; off until a configuration turns it on.
 */
class SmartInboxConfigBlock(private val preferences: SharedPreferences) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val smartInbox = configDocument.smartInbox ?: return
        preferences.edit().putBoolean(KEY_TRACK_AND_TRACE_ENABLED, smartInbox.trackAndTraceEnabled).apply()
    }

    val isTrackAndTraceEnabled: Boolean
        get() = preferences.getBoolean(KEY_TRACK_AND_TRACE_ENABLED, false)

    companion object {
        const val KEY_TRACK_AND_TRACE_ENABLED = "smartInbox.trackAndTrace.enabled"
    }
}
