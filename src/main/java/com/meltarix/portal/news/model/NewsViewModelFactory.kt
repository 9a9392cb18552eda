package com.meltarix.portal.news.model

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.manager.NewsConfigBlock
import com.meltarix.portal.news.webview.NewsHeaderProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds the news screen's view model; the component hands over the news account's token and
 * header providers and the news configuration with it.
 */
class NewsViewModelFactory(
    newsAccessTokenProvider: NewsAccessTokenProvider,
    newsHeaderProvider: NewsHeaderProvider,
    newsConfigBlock: NewsConfigBlock,
    timeRetriever: TimeRetriever,
    backgroundDispatcher: CoroutineDispatcher,
) {

    /** The factory for the view models of [owner] (the news screen). */
    fun create(owner: SavedStateRegistryOwner): AbstractSavedStateViewModelFactory =
        object : AbstractSavedStateViewModelFactory(owner, null) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                NewsViewModel(handle) as T
        }
}
