package com.meltarix.portal.android.onlinestorage.preferences

import android.content.Context

/**
 * Remembers whether the host's PIN lock is set up, as the host last reported it to the cloud module.
 */
class PinlockStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var isPinLockConfigured: Boolean
        get() = preferences.getBoolean(KEY_CONFIGURED, false)
        set(value) = preferences.edit().putBoolean(KEY_CONFIGURED, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "cloud_pinlock"
        const val KEY_CONFIGURED = "pin_lock_configured"
    }
}
