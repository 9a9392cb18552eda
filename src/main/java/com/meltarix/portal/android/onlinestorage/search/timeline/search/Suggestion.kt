package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * One entry of the timeline search suggestions.
 *
 * @property geoSearchByIds the ids of the places this entry searches, for the geo types
 * @property isFromHistory true for an entry the user picked before, which can be removed again
 */
data class Suggestion(
    val displayName: String,
    val type: SuggestionType,
    val geoSearchByIds: List<String>? = null,
    val isFromHistory: Boolean = false
)
