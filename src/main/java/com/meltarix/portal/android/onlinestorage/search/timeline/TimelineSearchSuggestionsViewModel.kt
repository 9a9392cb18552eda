/*
 * Builds the suggestion list for a typed phrase and reports loading, failure and a submitted query
 * through LiveData. searchSuggestions reads the stored history on the IO dispatcher and keeps the
 * entries whose display name contains the trimmed phrase. It passes those entries and the phrase
 * to the extension, then passes that result to the cleaner, and posts the cleaned list. Each new
 * call cancels the previous job, and only the newest job clears the loading flag. Removing an
 * entry runs the lookup again with the last stored phrase.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The suggestions for the phrase typed into the timeline search: the user's earlier picks that match it and
 * the app's own entries, cleaned for display.
 */
class TimelineSearchSuggestionsViewModel(
    private val suggestionsExtension: SuggestionsExtension,
    private val historyProvider: SuggestionsHistoryProvider,
    private val spotlightManager: SpotlightManager,
    private val listCleaner: SuggestionsListCleaner
) : ViewModel() {

    private val suggestions = MutableLiveData<List<Suggestion>>()
    private val error = MutableLiveData<Exception>()
    private val showLoading = MutableLiveData<Boolean>()
    private val showSearchResult = MutableLiveData<TimelineSearchParams>()
    /**
     * Null until the first lookup and replaced on every searchSuggestions call. The finally block
     * compares against it.
     */
    private var searchJob: Job? = null

    val suggestionsLiveData: LiveData<List<Suggestion>> = suggestions
    val errorLiveData: LiveData<Exception> = error
    val showLoadingLiveData: LiveData<Boolean> = showLoading
    val showSearchResultLiveData: LiveData<TimelineSearchParams> = showSearchResult

    var searchPhrase: String = ""

    /** The user found the search, so its spotlight is not shown again. */
    fun initialize() {
        spotlightManager.markShown(SpotlightManager.Spotlight.GEO_SEARCH)
    }

    /** A newer phrase cancels the lookup of the previous one. */
    fun searchSuggestions(phrase: String) {
        searchPhrase = phrase
        searchJob?.cancel()
        showLoading.value = true
        searchJob = viewModelScope.launch {
            try {
                val found = withContext(CDispatchers.IO) {
                    val history = historyProvider.getHistory()
                        .filter { phrase.isBlank() || it.displayName.contains(phrase.trim(), ignoreCase = true) }
                    listCleaner.clean(suggestionsExtension.extend(phrase, history))
                }
                suggestions.value = found
            } catch (e: Exception) {
                // Rethrowing cancellation means a superseded lookup is never posted as an error.
                if (e is kotlinx.coroutines.CancellationException) throw e
                error.value = e
            } finally {
                // Example: lookup A starts, then lookup B starts. When A's cancellation reaches
                // this point, searchJob already holds B, so only B turns loading off.
                if (searchJob == coroutineContext[Job]) showLoading.value = false
            }
        }
    }

    /** A typed phrase searches places by that text. */
    fun onQuerySubmitted(query: String) {
        if (query.isNotBlank()) {
            // The trimmed text becomes a place search. A blank query emits nothing.
            showSearchResult.value = TimelineSearchParams(geoSearchByText = query.trim())
        }
    }

    fun onQuerySelected(suggestion: Suggestion) {
        // The chosen suggestion is stored on the IO dispatcher. The list on screen is not reloaded
        // here.
        viewModelScope.launch(CDispatchers.IO) { historyProvider.add(suggestion) }
    }

    fun onRemoveFromHistory(suggestion: Suggestion) {
        viewModelScope.launch {
            withContext(CDispatchers.IO) { historyProvider.remove(suggestion) }
            // This runs only after the removal has finished, so the reloaded history no longer
            // contains the entry. It reuses searchPhrase, the phrase of the most recent lookup.
            searchSuggestions(searchPhrase)
        }
    }
}
