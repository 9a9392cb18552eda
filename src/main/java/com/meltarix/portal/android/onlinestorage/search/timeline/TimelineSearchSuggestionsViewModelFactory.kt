/*
 * Creates a new TimelineSearchSuggestionsViewModel on every create call, from the collaborators
 * the factory was built with, so the ViewModelProvider decides how long an instance lives.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager

/**
 * Builds [TimelineSearchSuggestionsViewModel]; it serves no other view model class.
 */
class TimelineSearchSuggestionsViewModelFactory(
    private val accountManager: OnlineStorageAccountManager,
    private val suggestionsExtension: SuggestionsExtension,
    private val historyProvider: SuggestionsHistoryProvider,
    private val spotlightManager: SpotlightManager,
    private val listCleaner: SuggestionsListCleaner
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself. Any unrelated class
        // fails with IllegalArgumentException, and the message names that class.
        require(modelClass.isAssignableFrom(TimelineSearchSuggestionsViewModel::class.java)) { "Unknown view model $modelClass" }
        // The unchecked cast holds because the check above proved that T is a supertype of the
        // created class.
        return TimelineSearchSuggestionsViewModel(suggestionsExtension, historyProvider, spotlightManager, listCleaner) as T
    }
}
