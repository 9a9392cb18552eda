/*
 * Keeps the FAQ as a single JSON array string in a private preferences file and converts it to and
 * from FaqElement on every property access.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The FAQ last downloaded from the config service, kept across starts for the help screen.
 */
class FaqConfig(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var faqElements: List<FaqElement>
        get() {
            // Parsed on every read. Before the first save, the default "[]" yields an empty list.
            val array = JSONArray(preferences.getString(KEY_ELEMENTS, "[]"))
            return (0 until array.length()).map { index ->
                val element = array.getJSONObject(index)
                FaqElement(element.optString(TITLE, null), element.optString(SUBTITLE, null), element.optString(ACTION, null))
            }
        }
        set(value) {
            val array = JSONArray()
            // Android's JSONObject.put removes a key whose value is null, and the null fallback of
            // optString turns that missing key back into null.
            value.forEach { element ->
                array.put(JSONObject().put(TITLE, element.title).put(SUBTITLE, element.subtitle).put(ACTION, element.action))
            }
            preferences.edit().putString(KEY_ELEMENTS, array.toString()).apply()
        }

    private companion object {
        const val PREFERENCES_NAME = "cloud_faq"
        const val KEY_ELEMENTS = "faq_elements"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val ACTION = "action"
    }
}
