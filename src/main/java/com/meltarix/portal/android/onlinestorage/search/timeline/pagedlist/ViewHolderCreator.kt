package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider

/**
 * Creates the view holders of a list's media items, so the screen decides how its items react to touches.
 */
interface ViewHolderCreator<T> {
    fun create(
        parent: ViewGroup,
        glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
        viewHolderDrawableLoader: ViewHolderDrawableLoader
    ): T
}
