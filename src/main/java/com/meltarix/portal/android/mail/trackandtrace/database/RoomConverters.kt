/*
 * Room calls these converters to read and write nullable dates and id lists; reading a list never
 * yields null.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates as epoch milliseconds and id lists as one comma-separated column.
 */
class RoomConverters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromListToString(list: List<String>?): String? = list?.joinToString(SEPARATOR)

    /**
     * Both null and an empty column give an empty list, so an empty list written as "" reads back
     * empty.
     */
    @TypeConverter
    fun fromStringToList(value: String?): List<String> =
        value?.takeIf { it.isNotEmpty() }?.split(SEPARATOR) ?: emptyList()

    private companion object {
        const val SEPARATOR = ","
    }
}
