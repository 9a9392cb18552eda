/*
 * Keeps one random UUID per app install in the default shared preferences and returns it as the
 * user agent id. The constructor writes a value only when the key is absent, so later instances
 * reuse it. apply() persists asynchronously but updates the in-memory preferences at once, so
 * getUserAgentId can read the value straight away.
 */
package com.meltarix.portal.android.mail.tracking.helper

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import java.util.UUID

class UserAgentIdProvider(context: Context) {

    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        private const val KEY_UNIQUE_APP_IDENTIFIER = "KEY_UNIQUE_APP_IDENTIFIER"
    }

    init {
        generateUAIdIfNotExists()
    }

    private fun generateUAIdIfNotExists() {
        if (sharedPreferences.getString(KEY_UNIQUE_APP_IDENTIFIER, null) == null) {
            sharedPreferences
                .edit()
                .putString(
                    KEY_UNIQUE_APP_IDENTIFIER,
                    UUID.randomUUID().toString()
                )
                .apply()
        }
    }

    fun getUserAgentId(): String {
        return sharedPreferences.getString(KEY_UNIQUE_APP_IDENTIFIER, "")!!
    }
}
