package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context

/**
 * Keeps what the cloud tab's attention message needs across starts: whether the remote app settings offer it,
 * for how many days, when its period ends, and which messages the host has shown already.
 */
class AttentionMessageStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_ENABLED, value).apply()

    var durationDays: Int
        get() = preferences.getInt(KEY_DURATION_DAYS, DEFAULT_DURATION_DAYS)
        set(value) = preferences.edit().putInt(KEY_DURATION_DAYS, value).apply()

    /** The end of the message's period in epoch milliseconds, 0 while it has not started. */
    var expirationDate: Long
        get() = preferences.getLong(KEY_EXPIRATION, 0L)
        set(value) = preferences.edit().putLong(KEY_EXPIRATION, value).apply()

    fun wasDisplayed(id: Int): Boolean =
        preferences.getStringSet(KEY_DISPLAYED, emptySet()).orEmpty().contains(id.toString())

    fun markDisplayed(id: Int) {
        val displayed = preferences.getStringSet(KEY_DISPLAYED, emptySet()).orEmpty() + id.toString()
        preferences.edit().putStringSet(KEY_DISPLAYED, displayed).apply()
    }

    /** Forgets which messages were shown and restarts the period, so the message is offered again. */
    fun clearDisplayed() {
        preferences.edit().remove(KEY_DISPLAYED).remove(KEY_EXPIRATION).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "cloud_attention_messages"
        const val KEY_ENABLED = "enabled"
        const val KEY_DURATION_DAYS = "duration_days"
        const val KEY_EXPIRATION = "expiration"
        const val KEY_DISPLAYED = "displayed_ids"
        const val DEFAULT_DURATION_DAYS = 14
    }
}
