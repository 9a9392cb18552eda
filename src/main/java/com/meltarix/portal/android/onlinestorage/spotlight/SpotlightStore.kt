package com.meltarix.portal.android.onlinestorage.spotlight

import android.content.Context

/**
 * Remembers which spotlights were shown, per account.
 */
class SpotlightStore(context: Context) {

    private val preferences = context.getSharedPreferences("cloud_spotlights", Context.MODE_PRIVATE)

    fun wasShown(accountKey: String, spotlight: String): Boolean = preferences.getBoolean("$accountKey:$spotlight", false)

    fun setShown(accountKey: String, spotlight: String) {
        preferences.edit().putBoolean("$accountKey:$spotlight", true).apply()
    }

    /** Forgets every spotlight shown, so each is shown again. */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
