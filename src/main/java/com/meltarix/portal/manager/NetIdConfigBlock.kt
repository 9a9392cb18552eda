package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * Whether netID sign-in is offered as the config service set it, kept in the config handler's preferences; off until a
 * configuration says otherwise.
 */
class NetIdConfigBlock(private val preferences: SharedPreferences) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val section = configDocument.netId ?: return
        preferences.edit().putBoolean(KEY_ENABLED, section.enabled).apply()
    }

    val isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)

    companion object {
        const val KEY_ENABLED = "netid.enabled"
    }
}
