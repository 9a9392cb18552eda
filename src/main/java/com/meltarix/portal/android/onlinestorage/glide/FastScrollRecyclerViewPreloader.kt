package com.meltarix.portal.android.onlinestorage.glide

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider

/**
 * Loads the thumbnails of the next items ahead of scrolling. The adapter names the items and their requests; while
 * the user drags the fast-scroll handle the adapter stops naming any, so the jump does not load every item passed.
 */
class FastScrollRecyclerViewPreloader<T : Any>(
    requestManager: RequestManager,
    preloadModelProvider: ListPreloader.PreloadModelProvider<T>,
    maxPreload: Int
) : RecyclerView.OnScrollListener() {

    private val preloader = RecyclerViewPreloader(
        requestManager,
        preloadModelProvider,
        FixedPreloadSizeProvider<T>(PRELOAD_SIZE, PRELOAD_SIZE),
        maxPreload
    )

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        preloader.onScrolled(recyclerView, dx, dy)
    }

    private companion object {
        const val PRELOAD_SIZE = 256
    }
}
