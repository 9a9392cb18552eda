package com.meltarix.portal.cocosconfig

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import timber.log.Timber

/**
 * Hands a downloaded configuration document to every config block and notes when the next
 * download is due (read back by ConfigHandler.getNextConfigCheckTime). A block that fails is
 * logged and the others still get their sections.
 */
class CocosConfigHandler(
    private val configBlocks: Set<@JvmSuppressWildcards ConfigBlock<ConfigDocument>>,
    private val preferences: SharedPreferences,
) {

    fun handleConfig(configDocument: ConfigDocument, now: Long = System.currentTimeMillis()) {
        for (configBlock in configBlocks) {
            try {
                configBlock.update(configDocument)
            } catch (exception: RuntimeException) {
                Timber.e(exception, "Config block %s could not take the configuration", configBlock.javaClass.simpleName)
            }
        }
        val recheckInterval = configDocument.recheckInterval?.takeIf { it > 0 } ?: DEFAULT_RECHECK_INTERVAL
        preferences.edit().putLong(KEY_RECHECK_CONFIG_TIME, now + recheckInterval).apply()
    }

    companion object {
        /** The key ConfigHandler reads the next check time from. */
        const val KEY_RECHECK_CONFIG_TIME = "recheckConfigTime"
        const val DEFAULT_RECHECK_INTERVAL = 24 * 60 * 60 * 1000L
    }
}
