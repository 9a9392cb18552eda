package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Keeps the first of several entries that would show the same name, so no name is listed twice.
 */
class SuggestionsNameUniquifier {

    fun uniquify(suggestions: List<Suggestion>): List<Suggestion> =
        suggestions.distinctBy { it.displayName.lowercase() }
}
