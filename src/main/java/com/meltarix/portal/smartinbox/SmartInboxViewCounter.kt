/*
 * Keeps view counts in a private SharedPreferences file, with one integer key per header or Track
 * and Trace view. Callers raise a count through increment or the Track and Trace methods, and read
 * it through the count properties. Every write goes through incrementCount and every read through
 * getCount, so a key never written reads as 0.
 */
package com.meltarix.portal.smartinbox

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import timber.log.Timber

class SmartInboxViewCounter(private val preferences: SharedPreferences) {

    /**
     * Opens the private preferences file named SmartInboxViewCounter. The primary constructor
     * accepts any SharedPreferences.
     */
    constructor(context: Context) :
        this(context.getSharedPreferences("SmartInboxViewCounter", Context.MODE_PRIVATE))

    /**
     * Only SOCIAL_MEDIA and NEWSLETTER are counted. Any other type, IMPORTANT and CONTRACT
     * included, only logs a warning and stores nothing.
     */
    fun increment(smartHeaderType: SmartHeaderType) {
        when (smartHeaderType) {
            SmartHeaderType.SOCIAL_MEDIA -> incrementSocialMediaHeaderShownCount()
            SmartHeaderType.NEWSLETTER -> incrementNewsletterHeaderShownCount()
            else -> Timber.w("Unknown type %s - cannot increment counter", smartHeaderType)
        }
    }

    fun incrementTrackAndTraceSmartServiceShown() {
        // This literal key equals TRACK_TRACE_SMART_SERVICE_SHOWN_COUNT, so the matching property
        // reads back the same value. The same holds for the my-orders key below.
        incrementCount("TrackAndTraceSmartServiceShownCount")
    }

    fun incrementTrackAndTraceMyOrdersShownCount() {
        incrementCount("TrackAndTraceMyOrdersShownCount")
    }

    val socialMediaHeaderShownCount: Int
        get() = getCount(SOCIAL_HEADER_SHOWN_COUNT)

    val newsletterHeaderShownCount: Int
        get() = getCount(NEWSLETTER_HEADER_SHOWN_COUNT)

    val trackAndTraceSmartServiceShownCount: Int
        get() = getCount(TRACK_TRACE_SMART_SERVICE_SHOWN_COUNT)

    val trackAndTraceMyOrdersShownCount: Int
        get() = getCount(TRACK_TRACE_MY_ORDERS_SHOWN_COUNT)

    private fun getCount(name: String): Int = preferences.getInt(name, 0)

    private fun incrementSocialMediaHeaderShownCount() {
        incrementCount(SOCIAL_HEADER_SHOWN_COUNT)
    }

    private fun incrementNewsletterHeaderShownCount() {
        incrementCount(NEWSLETTER_HEADER_SHOWN_COUNT)
    }

    /**
     * The parameter is the preference key for whichever counter is bumped. The stored value, or 0
     * if absent, plus one is written back, so a first call stores 1. apply updates memory at once
     * and writes to disk in the background.
     */
    private fun incrementCount(newsletterHeaderShownCount: String) {
        val counter = preferences.edit()
        counter.putInt(newsletterHeaderShownCount, preferences.getInt(newsletterHeaderShownCount, 0) + 1)
        counter.apply()
    }

    companion object {
        private const val SOCIAL_HEADER_SHOWN_COUNT = "SocialMediaHeaderShownCount"
        private const val NEWSLETTER_HEADER_SHOWN_COUNT = "NewsletterHeaderShownCount"
        private const val TRACK_TRACE_SMART_SERVICE_SHOWN_COUNT = "TrackAndTraceSmartServiceShownCount"
        private const val TRACK_TRACE_MY_ORDERS_SHOWN_COUNT = "TrackAndTraceMyOrdersShownCount"
    }
}
