/*
 * Shows one own-share row. It reuses ResourceViewHolder's binding, then replaces the details text
 * with the share's expiration text from an injected ShareLabelsProvider. It injects itself from
 * the application component while it is being constructed, and it rebinds the long-press listener
 * on every bind.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.View
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import javax.inject.Inject

/**
 * A row of the user's own shares: the shared file or folder, with how long its link lasts instead of the size.
 * A long press goes to [onLongClick].
 */
class InternalShareListViewHolder(
    view: View,
    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    onItemClickListener: OnItemClickListener,
    private val onLongClick: (Resource) -> Unit
) : ResourceViewHolder(view, glideRequestBuilderProvider, onItemClickListener, FileOpenScreen.SHARES) {

    @Inject
    internal lateinit var shareLabelsProvider: ShareLabelsProvider

    private val details: TextView = view.findViewById(R.id.cloud_resource_details)

    init {
        // This runs after the superclass constructor, so that constructor cannot use
        // shareLabelsProvider.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun bind(resource: Resource, isSelected: Boolean, isInSelectionMode: Boolean) {
        super.bind(resource, isSelected, isInSelectionMode)
        // This runs after super.bind, so it overrides anything the base binding writes to the same
        // view.
        details.text = shareLabelsProvider.getShareExpirationFullText(resource.shareExpirationDateMillis)
        // The listener is replaced on each bind so that a recycled row reports its current
        // resource. Returning true consumes the long press.
        itemView.setOnLongClickListener {
            onLongClick(resource)
            true
        }
    }
}
