package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.TypeConverter
import org.json.JSONArray

/** Stores a list of ids in one column as a JSON array. */
internal class ProductsDatabaseRoomConverter {
    @TypeConverter
    fun fromStringListToString(list: List<String>?): String? = list?.let { JSONArray(it).toString() }

    @TypeConverter
    fun fromStringToStringList(value: String?): List<String>? = value?.let { text ->
        val array = JSONArray(text)
        List(array.length()) { array.getString(it) }
    }
}
