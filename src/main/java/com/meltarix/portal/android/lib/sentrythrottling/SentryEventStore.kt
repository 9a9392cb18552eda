/*
 * Persists, for each exception fingerprint, a seen count and a last-seen day as one "count|day"
 * string in private shared preferences; setExceptionEvent writes the pair and getExceptionEvent
 * splits it back.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import android.content.Context

/**
 * Keeps count and last day per exception fingerprint in the named shared preferences.
 */
class SentryEventStore(context: Context, name: String) {

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getExceptionEvent(fingerprint: String): ExceptionCountAndDate? {
        val value = preferences.getString(fingerprint, null) ?: return null
        // A missing key or a non-numeric count part gives null, so a damaged entry reads the same
        // as an absent one.
        val count = value.substringBefore(SEPARATOR).toLongOrNull() ?: return null
        return ExceptionCountAndDate(count, value.substringAfter(SEPARATOR))
    }

    fun setExceptionEvent(fingerprint: String, event: ExceptionCountAndDate) {
        preferences.edit().putString(fingerprint, "${event.count}$SEPARATOR${event.lastSeenDate}").apply()
    }

    private companion object {
        const val SEPARATOR = "|"
    }
}
