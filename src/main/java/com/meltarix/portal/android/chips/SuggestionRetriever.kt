package com.meltarix.portal.android.chips

/**
 * Looks up recipient suggestions for what the user typed; null when none could be had.
 */
interface SuggestionRetriever {
    fun retrieveSuggestions(searchText: String): List<SuggestionResponse>?
}
