package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import javax.inject.Inject

/**
 * Adds the app's own entries to the timeline search suggestions, with texts from [context].
 */
class SuggestionsExtension @Inject constructor(private val context: Context) {

    /**
     * The media-type entries whose names contain [searchPhrase] (all of them for an empty phrase), and for a
     * non-empty phrase a free-text entry first.
     */
    fun extend(searchPhrase: String, suggestions: List<Suggestion>): List<Suggestion> {
        val phrase = searchPhrase.trim()
        val own = listOf(
            Suggestion(context.getString(R.string.cloud_timeline_search_all), SuggestionType.ALL),
            Suggestion(context.getString(R.string.cloud_timeline_search_all_photos), SuggestionType.ALL_PHOTOS),
            Suggestion(context.getString(R.string.cloud_timeline_search_all_videos), SuggestionType.ALL_VIDEOS)
        ).filter { phrase.isEmpty() || it.displayName.contains(phrase, ignoreCase = true) }
        val text = if (phrase.isEmpty()) emptyList() else listOf(Suggestion(phrase, SuggestionType.TEXT_SEARCH))
        return text + suggestions + own
    }
}
