package com.meltarix.portal.android.mail.tracking.brain

import androidx.room.TypeConverter

/**
 * Labels are stored joined by '&', the separator they were split at.
 */
class BrainConverters {
    @TypeConverter
    fun labelsToString(labels: List<String>): String = labels.joinToString("&")

    @TypeConverter
    fun stringToLabels(value: String): List<String> = if (value.isEmpty()) emptyList() else value.split("&")
}
