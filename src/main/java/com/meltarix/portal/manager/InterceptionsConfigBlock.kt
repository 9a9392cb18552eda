package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * Interceptions (full-screen notices at app start) as the config service set them, kept under
 * the keys ConfigHandler.isInterceptionEnabled and getInterceptionFrequencyCap read.
 */
class InterceptionsConfigBlock(private val preferences: SharedPreferences) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val interceptions = configDocument.interceptions ?: return
        preferences.edit()
            .putBoolean(KEY_ENABLED, interceptions.enabled)
            .putInt(KEY_FREQUENCY_CAP, interceptions.frequencyCapHours)
            .apply()
    }

    companion object {
        const val KEY_ENABLED = "interceptions.enabled"
        const val KEY_FREQUENCY_CAP = "interceptions.frequency.cap"
    }
}
