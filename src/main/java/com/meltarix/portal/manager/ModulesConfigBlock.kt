package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * Which feature modules the config service lets the app show, kept in the config handler's
 * preferences (ConfigHandler.isCloudEnabled reads the same key). The cloud tab is on until a
 * configuration turns it off.
 */
class ModulesConfigBlock(private val preferences: SharedPreferences) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val modules = configDocument.modules ?: return
        preferences.edit().putBoolean(KEY_CLOUD_ENABLED, modules.cloudEnabled).apply()
    }

    val isCloudEnabled: Boolean
        get() = preferences.getBoolean(KEY_CLOUD_ENABLED, true)

    companion object {
        const val KEY_CLOUD_ENABLED = "cloud.enabled"
    }
}
