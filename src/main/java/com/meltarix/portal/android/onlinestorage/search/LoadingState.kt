package com.meltarix.portal.android.onlinestorage.search

/**
 * Where loading a paged list stands.
 */
sealed class LoadingState {

    /** Loading runs; [isPreviewJustLoaded] is true once a first part of the items can be shown. */
    data class LOADING(val isPreviewJustLoaded: Boolean = false) : LoadingState()

    object DONE : LoadingState()

    /** Loading finished without any item. */
    object EMPTY : LoadingState()

    data class Error(val exception: Exception) : LoadingState()
}
