/*
 * Formats mail timestamps for display. A timestamp on the same calendar day as "now" shows only
 * the time; any other day shows only the date. Both formats come from the user's locale settings.
 * format reuses two calendar fields under a lock on the instance, and getLastSyncText wraps a
 * formatted timestamp in a "last sync" string.
 */
package com.meltarix.portal.ui.utils

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.helper.DateFormatter

import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar

@StabilityInferred(parameters = 0)
class MailTimeFormatter(private val context: Context) {
    /**
     * Both formats are read once, when the formatter is constructed. A later change to the locale
     * or the 12/24-hour setting only takes effect in a new instance.
     */
    private val timeFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(context)
    private val dateFormat: DateFormat = android.text.format.DateFormat.getDateFormat(context)

    /**
     * These calendars are mutable and shared across calls, which is why format synchronizes before
     * setting them.
     */
    private val thenCal = GregorianCalendar()
    private val nowCal = GregorianCalendar()

    fun format(then: Long, now: Long): String {
        synchronized(this) {
            thenCal.timeInMillis = then
            nowCal.timeInMillis = now

            // Year, month and day are compared in the calendars' default time zone. For example,
            // 09:00 and 23:00 on the same day give the time format, while 23:59 yesterday gives
            // the date format.
            val dateFormat =
                if (thenCal[Calendar.YEAR] == nowCal[Calendar.YEAR] &&
                    thenCal[Calendar.MONTH] == nowCal[Calendar.MONTH] &&
                    thenCal[Calendar.DAY_OF_MONTH] == nowCal[Calendar.DAY_OF_MONTH]
                ) {
                    timeFormat
                } else {
                    this.dateFormat
                }
            return dateFormat.format(thenCal.time)
        }
    }

    /**
     * A lastChecked of 0 is treated as never synced and shows "-" instead of a date.
     */
    fun getLastSyncText(lastChecked: Long): String =
        if (lastChecked != 0L) {
            context.getString(R.string.lastSync, DateFormatter.formatToUserLocale(context, lastChecked))
        } else {
            context.getString(R.string.lastSync, "-")
        }
}
