package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Tidies the list shown to the user: blank names are dropped, same places merged, repeated names removed.
 */
class SuggestionsListCleaner(
    private val merger: SuggestionsMerger,
    private val nameUniquifier: SuggestionsNameUniquifier
) {

    fun clean(suggestions: List<Suggestion>): List<Suggestion> =
        nameUniquifier.uniquify(merger.merge(suggestions.filter { it.displayName.isNotBlank() }))
}
