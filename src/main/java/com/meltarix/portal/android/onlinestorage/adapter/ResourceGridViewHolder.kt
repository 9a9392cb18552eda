/*
 * A grid cell that gets its share expiry check from the application component and otherwise uses
 * the shared row binding unchanged.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import android.view.View
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import javax.inject.Inject

/**
 * A cell of the file grid: the thumbnail with the name below it.
 */
class ResourceGridViewHolder(
    view: View,
    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    onItemClickListener: OnItemClickListener,
    fileOpenScreen: FileOpenScreen
) : AbstractResourceViewHolder(view, glideRequestBuilderProvider, onItemClickListener, fileOpenScreen) {

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    /**
     * Injection runs in the constructor, so the decider is set before bind reads it through
     * shareExpirityDeciderForRow.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override val shareExpirityDeciderForRow: ShareExpirityDecider
        get() = shareExpirityDecider
}
