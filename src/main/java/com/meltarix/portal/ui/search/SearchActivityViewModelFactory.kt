/*
 * Creates SearchActivityViewModel for a ViewModelProvider, combining the injected suggestions DAO,
 * search repository and command enqueuer with the IO dispatcher.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SearchActivityViewModelFactory @Inject constructor(
    private val searchSuggestionsDao: SearchSuggestionsDao,
    private val searchRepo: SearchRepo,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer
) : ViewModelProvider.Factory {

    /** Searches and suggestion lookups run on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for any class that SearchActivityViewModel cannot be assigned to fail with
        // IllegalArgumentException.
        require(modelClass.isAssignableFrom(SearchActivityViewModel::class.java)) {
            "Only SearchActivityViewModel can be created by this factory"
        }
        // The dispatcher is fixed here rather than injected.
        return SearchActivityViewModel(searchSuggestionsDao, searchRepo, persistentCommandEnqueuer, Dispatchers.IO) as T
    }
}
