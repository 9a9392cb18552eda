package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

/**
 * Whether the config service offers the news (magazine) tab, kept in the config handler's
 * preferences; ConfigHandler.isNewsEnabled reads the same key with the bundled default.
 */
class NewsConfigBlock(private val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val news = configDocument.news ?: return
        preferences.get().edit().putBoolean(KEY_MAGAZINE_ENABLED, news.magazineEnabled).apply()
    }

    companion object {
        const val KEY_MAGAZINE_ENABLED = "magazine.enabled"
    }
}
