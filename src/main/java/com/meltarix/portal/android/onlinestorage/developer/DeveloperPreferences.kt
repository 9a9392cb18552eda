package com.meltarix.portal.android.onlinestorage.developer

import android.content.Context
import javax.inject.Inject

/**
 * Switches of the developer menu. They only take effect in debug builds; the callers check that.
 */
class DeveloperPreferences @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Ask the configuration service for draft configurations instead of the published ones. */
    var cocosDraft: Boolean
        get() = preferences.getBoolean(KEY_COCOS_DRAFT, false)
        set(value) = preferences.edit().putBoolean(KEY_COCOS_DRAFT, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "cloud_developer"
        const val KEY_COCOS_DRAFT = "cocos_draft"
    }
}
