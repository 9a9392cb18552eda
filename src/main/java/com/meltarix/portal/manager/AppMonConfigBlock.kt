package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * Whether app monitoring events are sent, as the config service set it, kept in the config
 * handler's preferences; off until a configuration turns it on.
 */
class AppMonConfigBlock(private val preferences: SharedPreferences) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val appMon = configDocument.appMon ?: return
        preferences.edit().putBoolean(KEY_ENABLED, appMon.enabled).apply()
    }

    val isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)

    companion object {
        const val KEY_ENABLED = "appmon.enabled"
    }
}
