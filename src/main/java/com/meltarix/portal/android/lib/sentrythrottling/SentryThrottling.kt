/*
 * Limits how often a recurring exception is reported, allowing one report per fingerprint per
 * calendar day. Each call fingerprints the throwable, reads the stored count and last-seen date
 * for it, decides whether to send, and then writes back a new count and today's date.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import com.meltarix.portal.android.lib.util.TimeProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SentryThrottling(
    private val sentryEventStore: SentryEventStore,
    private val currentTime: TimeProvider,
    private val stacktraceFingerprint: StacktraceFingerprint
) {

    private val simpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.US) }

    fun captureEvent(throwable: Throwable, description: String): CaptureResult {
        val eventFingerprint = stacktraceFingerprint.calculateFingerprint(throwable, description)
        val eventCount = getEventCount(eventFingerprint)
        // The count and the decision both come from the state stored before this call.
        val shouldSend = shouldSendEvent(eventFingerprint)

        // When sending, the count restarts at 1, which covers this occurrence. Example: stored (4,
        // yesterday) returns count 4 with shouldSend true and stores (1, today).
        if (shouldSend) {
            sentryEventStore.setExceptionEvent(eventFingerprint, ExceptionCountAndDate(1, getCurrentDate()))
        } else {
            // Suppressed repeats accumulate: stored (3, today) returns count 3 with shouldSend
            // false and stores (4, today).
            sentryEventStore.setExceptionEvent(eventFingerprint, ExceptionCountAndDate(1 + eventCount, getCurrentDate()))
        }

        return CaptureResult(eventCount, shouldSend)
    }

    private fun getEventCount(eventFingerprint: String): Long {
        return sentryEventStore.getExceptionEvent(eventFingerprint)?.count ?: 0L
    }

    private fun shouldSendEvent(eventFingerprint: String): Boolean {
        val lastExceptionReportDate = sentryEventStore.getExceptionEvent(eventFingerprint)?.lastSeenDate
        // With no stored entry, the date is null and never equals today, so the first occurrence
        // is always sent.
        return lastExceptionReportDate != getCurrentDate()
    }

    private fun getCurrentDate(): String {
        // Dates are compared as yyyy-MM-dd strings in the default time zone, so the daily window
        // resets at local midnight.
        return simpleDateFormat.format(Date(currentTime.currentTimeMillis)).toString()
    }
}
