package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * Which app-rating prompt the config service chose, kept in the config handler's preferences.
 */
class RatingTypeConfigBlock(private val preferences: SharedPreferences) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val ratingType = configDocument.ratingType ?: return
        preferences.edit().putString(KEY_RATING_TYPE, ratingType).apply()
    }

    /** Null until a configuration names one. */
    val ratingType: String?
        get() = preferences.getString(KEY_RATING_TYPE, null)

    companion object {
        const val KEY_RATING_TYPE = "rating.type"
    }
}
