package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Joins place suggestions that share one name and type into one entry searching all their ids.
 */
class SuggestionsMerger {

    fun merge(suggestions: List<Suggestion>): List<Suggestion> =
        suggestions
            .groupBy { it.type to it.displayName.lowercase() }
            .values
            .map { group ->
                if (group.size == 1) {
                    group[0]
                } else {
                    group[0].copy(
                        geoSearchByIds = group.flatMap { it.geoSearchByIds.orEmpty() }.distinct(),
                        isFromHistory = group.any { it.isFromHistory }
                    )
                }
            }
}
