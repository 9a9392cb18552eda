package com.meltarix.portal.android.mail.outboxsync

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds, so the DAO can compare them in SQL.
 */
class OutboxTypeConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
