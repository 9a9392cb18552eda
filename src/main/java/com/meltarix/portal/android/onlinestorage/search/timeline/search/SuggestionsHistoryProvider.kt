/*
 * Stores the history as one JSON array string in private shared preferences, each entry holding
 * the name, the type name and optional place ids. Every add or remove reads the whole array,
 * rebuilds it and writes it back. All three public methods lock on the instance, so such updates
 * on one instance do not interleave. Entries read back are always marked as coming from history.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The suggestions the user picked before, newest first, kept in the module's preferences.
 */
class SuggestionsHistoryProvider(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Synchronized
    fun getHistory(): List<Suggestion> {
        val array = JSONArray(preferences.getString(KEY_HISTORY, "[]"))
        return (0 until array.length()).mapNotNull { index ->
            val item = array.getJSONObject(index)
            // An entry whose type name matches no enum constant is skipped instead of failing the
            // whole history.
            val type = runCatching { SuggestionType.valueOf(item.getString("type")) }.getOrNull() ?: return@mapNotNull null
            val ids = item.optJSONArray("ids")?.let { ids -> (0 until ids.length()).map { ids.getString(it) } }
            Suggestion(item.getString("name"), type, ids, isFromHistory = true)
        }
    }

    /** Puts [suggestion] first; an older entry with the same name and type is replaced, the list keeps [MAX_ENTRIES]. */
    @Synchronized
    fun add(suggestion: Suggestion) {
        // Example: the history Berlin/CITY, Paris/CITY plus berlin/CITY gives berlin, Paris;
        // matching ignores case, and the new spelling replaces the old.
        val history = listOf(suggestion.copy(isFromHistory = true)) + getHistory().filterNot { it.isSameAs(suggestion) }
        // take drops the oldest entries beyond MAX_ENTRIES.
        write(history.take(MAX_ENTRIES))
    }

    @Synchronized
    fun remove(suggestion: Suggestion) {
        write(getHistory().filterNot { it.isSameAs(suggestion) })
    }

    private fun Suggestion.isSameAs(other: Suggestion) =
        type == other.type && displayName.equals(other.displayName, ignoreCase = true)

    private fun write(history: List<Suggestion>) {
        val array = JSONArray()
        history.forEach { suggestion ->
            val item = JSONObject().put("name", suggestion.displayName).put("type", suggestion.type.name)
            // An entry without ids gets no ids key, which getHistory reads back as null.
            suggestion.geoSearchByIds?.let { item.put("ids", JSONArray(it)) }
            array.put(item)
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value, so a following getHistory sees it.
        preferences.edit().putString(KEY_HISTORY, array.toString()).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "cloud_timeline_search_history"
        const val KEY_HISTORY = "history"
        const val MAX_ENTRIES = 10
    }
}
