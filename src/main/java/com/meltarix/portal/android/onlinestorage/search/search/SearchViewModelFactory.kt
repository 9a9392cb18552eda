/*
 * Hands the five collaborators it was constructed with to every SearchViewModel it creates, so
 * each view model built through a ViewModelProvider with this factory shares those same instances.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

/**
 * Builds [SearchViewModel]; it serves no other view model class.
 */
class SearchViewModelFactory(
    private val searchRepository: SearchRepository,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val containerEvents: ContainerEvents,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for SearchViewModel itself or any supertype of it, such as ViewModel.
        // Any other requested class fails with IllegalArgumentException naming that class, which
        // keeps the unchecked cast below correct.
        require(modelClass.isAssignableFrom(SearchViewModel::class.java)) { "Unknown view model $modelClass" }
        return SearchViewModel(searchRepository, resourceRepository, transferHelper, containerEvents, resourceOpenerDecider) as T
    }
}
