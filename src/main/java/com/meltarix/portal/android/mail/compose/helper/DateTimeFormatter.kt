/*
 * Formats millisecond timestamps as time or date text in the patterns chosen by the Context's
 * locale and user settings, such as 12- or 24-hour time.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.content.Context
import android.text.format.DateFormat

class DateTimeFormatter(private val context: Context) {

    /**
     * Format timestamp to time
     */
    fun formatToTime(timeStamp: Long): String {
        return DateFormat.getTimeFormat(context).format(timeStamp)
    }

    /**
     * Format timestamp to date
     */
    fun formatToDate(timeStamp: Long): String {
        return DateFormat.getDateFormat(context).format(timeStamp)
    }
}
