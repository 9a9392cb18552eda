/*
 * Shows a timestamp row with the long localized date as title and the weekday name plus short time
 * as subtitle, all in the device's default locale, and hides the row when there is no valid time.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.ViewGroup

import com.meltarix.portal.android.onlinestorage.module.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) : AspectViewHolder<Any>(inflater, parent) {

    override fun update(data: Any) {
        // Any Number is narrowed to Long, so a fraction is dropped, and a non-Number value throws
        // ClassCastException.
        update((data as Number).toLong())
    }

    fun update(data: Long) {
        // Zero or negative millis count as no date and hide the row.
        if (data > 0) {
            setVisible(true)
            val date = Date(data)
            val dateFormatter = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            val timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            val weekFormatter = SimpleDateFormat("EEEE", Locale.getDefault())

            val dateString = dateFormatter.format(date)
            val timeString = weekFormatter.format(date) + " " + timeFormatter.format(date)

            setData(dateString, timeString, R.drawable.cloud_ic_event)
        } else {
            setVisible(false)
        }
    }
}
