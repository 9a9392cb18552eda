package com.meltarix.portal.android.onlinestorage.adapter

import android.view.View
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen

/**
 * A folder row of a move or copy target list; it gets no share decider of its own.
 */
class TargetViewHolder(
    view: View,
    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    onItemClickListener: OnItemClickListener,
    fileOpenScreen: FileOpenScreen
) : AbstractResourceViewHolder(view, glideRequestBuilderProvider, onItemClickListener, fileOpenScreen) {

    override val shareExpirityDeciderForRow = ShareExpirityDecider()

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }
}
