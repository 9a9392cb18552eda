package com.meltarix.portal.android.mail.alertcenter.data.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the alert center's epoch-millisecond timestamps for the cards.
 */
object DateConvertor {

    private const val GERMAN_DATE_PATTERN = "dd.MM.yyyy"

    fun toGermanDate(epochMillis: Long): String =
        SimpleDateFormat(GERMAN_DATE_PATTERN, Locale.GERMANY).format(Date(epochMillis))
}
