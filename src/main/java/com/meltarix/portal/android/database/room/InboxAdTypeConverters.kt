/*
 * Room calls each pair when it writes and reads a column of that type. For lists and maps the read
 * side reverses the write side, so listOf("a", "b") is stored as ["a","b"] and read back equal. A
 * null column reads as an empty list or map rather than failing.
 */
package com.meltarix.portal.android.database.room

import androidx.room.TypeConverter
import com.meltarix.portal.model.MessageType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores the inbox ads' lists and key-values as JSON text and their message type as its text.
 */
object InboxAdTypeConverters {

    @TypeConverter
    @JvmStatic
    fun fromStringList(values: List<String>): String = JSONArray(values).toString()

    @TypeConverter
    @JvmStatic
    fun toStringList(json: String?): List<String> {
        // Text that is not a JSON array throws JSONException from the constructor.
        val array = JSONArray(json ?: return emptyList())
        return List(array.length()) { array.getString(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromStringMap(values: Map<String, String>): String = JSONObject(values).toString()

    @TypeConverter
    @JvmStatic
    fun toStringMap(json: String?): Map<String, String> {
        val obj = JSONObject(json ?: return emptyMap())
        return obj.keys().asSequence().associateWith { obj.getString(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromMessageType(type: MessageType): String = type.text

    @TypeConverter
    @JvmStatic
    fun toMessageType(text: String?): MessageType = MessageType.fromString(text)
}
