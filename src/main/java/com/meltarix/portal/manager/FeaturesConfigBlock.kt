package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher
import dagger.Lazy

/**
 * The feature switches the config service sends, kept in the config handler's preferences as
 * "feature.<NAME>". Switching the smart folder service moves the folder sync to or from it;
 * switching traffic control off forgets its waiting times.
 */
class FeaturesConfigBlock(
    private val preferences: Lazy<SharedPreferences>,
    private val smartFolderServiceSwitcher: SmartFolderServiceSwitcher,
    private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper,
) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val features = configDocument.features ?: return
        val stored = preferences.get()
        val wasTrafficControlEnabled = stored.getBoolean(key(TRAFFIC_CONTROL), true)
        stored.edit().apply {
            features.forEach { (name, enabled) -> putBoolean(key(name), enabled) }
        }.apply()
        features[SMART_FOLDER_SERVICE]?.let { smartFolderServiceSwitcher.setSmartFolderServiceEnabled(it) }
        if (wasTrafficControlEnabled && features[TRAFFIC_CONTROL] == false) {
            trafficControlPreferencesWrapper.resetTrafficControl()
        }
    }

    /** Null when the service never sent the switch. */
    fun isFeatureEnabled(name: String): Boolean? =
        preferences.get().takeIf { it.contains(key(name)) }?.getBoolean(key(name), false)

    private fun key(name: String) = "feature.$name"

    companion object {
        const val SMART_FOLDER_SERVICE = "SMART_FOLDER_SERVICE"
        const val TRAFFIC_CONTROL = "TRAFFIC_CONTROL"
    }
}
