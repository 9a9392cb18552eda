package com.meltarix.portal.news.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The news screen's state: the page shown (relative to the news pages' base address), kept over
 * recreation; the first page is the top stories.
 */
class NewsViewModel(private val handle: SavedStateHandle) : ViewModel() {

    var currentPage: String
        get() = handle[KEY_PAGE] ?: START_PAGE
        set(value) {
            handle[KEY_PAGE] = value
        }

    /** The absolute address of [relativeUrl] under [baseUrl]; an absolute address stays as it is. */
    fun resolve(baseUrl: String, relativeUrl: String): String =
        if (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")) {
            relativeUrl
        } else {
            baseUrl.trimEnd('/') + "/" + relativeUrl.trimStart('/')
        }

    private companion object {
        const val KEY_PAGE = "page"
        const val START_PAGE = "news"
    }
}
