package com.meltarix.portal.android.mail.draftsync

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds, so revisions can be ordered in SQL.
 */
class DraftTypeConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
