package com.meltarix.portal.mail.maillist.helper

import android.content.Context
import java.sql.Date
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    /**
     * The UTC method uses this shared formatter and sets its time zone before formatting.
     */
    private val tz = TimeZone.getTimeZone("UTC")
    private val dateFormatWithMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.GERMAN)

    /**
     * Get short time display format from system/locale
     */
    fun getTimeFormat(context: Context): DateFormat? = android.text.format.DateFormat.getTimeFormat(context)

    /**
     * Get short date display format from system/locale
     */
    fun getDateFormat(context: Context): DateFormat? = android.text.format.DateFormat.getDateFormat(context)

    /**
     * Get formatted date YYYY-MM-DD'T'HH:mm:ss.mmm
     * @param currentTimeMillis milis ( long ) from which the date is passed on to be formatted
     */
    fun getTimeFormattedISO8601ForUTC(currentTimeMillis: Long = System.currentTimeMillis()): String {
        // For example, 0 millis gives "1970-01-01T00:00:00.000Z".
        dateFormatWithMillis.timeZone = tz
        return dateFormatWithMillis.format(Date(currentTimeMillis))
    }

    fun getTimeFormattedISO8601ForLocalTimezone(currentTimeMillis: Long = System.currentTimeMillis()): String {
        // Uses the device zone and appends its offset from UTC.
        val localFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.GERMAN)
        localFormat.timeZone = TimeZone.getDefault()
        return localFormat.format(Date(currentTimeMillis))
    }

    fun formatToUserLocale(context: Context, timestampMillis: Long): String {
        val date = Date(timestampMillis)
        // Fixed US-style patterns are used if the system returns no format.
        val dateFormat = getDateFormat(context) ?: SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        val timeFormat = getTimeFormat(context) ?: SimpleDateFormat("h:mm a", Locale.ENGLISH)
        return "${dateFormat.format(date)} ${timeFormat.format(date)}"
    }
}
