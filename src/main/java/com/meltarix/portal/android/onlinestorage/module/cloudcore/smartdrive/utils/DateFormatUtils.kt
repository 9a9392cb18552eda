package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the cloud's services write them.
 */
object DateFormatUtils {

    /** [millis] (epoch milliseconds) as an ISO 8601 time in UTC, e.g. 2024-05-01T12:30:00.000Z. */
    @JvmStatic
    fun formatToIsoString(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))
}
