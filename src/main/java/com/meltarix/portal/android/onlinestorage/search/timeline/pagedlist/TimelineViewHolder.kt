/*
 * Binds one media cell. The thumbnail is requested through Glide only when the cell shows a
 * different resource id than before. The video mark, the selection mark and the activated state
 * are then set from the arguments. A tap reaches the callback only outside selection mode and
 * while the holder still has an adapter position. As an item details extractor, it gives the
 * selection library the holder's current position and the bound resource id as the key.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils

/**
 * One photo or video cell of the timeline: its thumbnail, a mark for videos and, in selection mode, whether it
 * is selected.
 */
class TimelineViewHolder private constructor(
    view: View,
    private val glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val drawableLoader: ViewHolderDrawableLoader,
    private val callback: Callback
) : RecyclerView.ViewHolder(view), SelectionItemDetailsLookup.ItemDetailsExtractor {

    /** Hears taps on a cell outside selection mode (in selection mode the selection tracker takes them). */
    interface Callback {
        fun onResourceClicked(resource: ResourceLight)
    }

    private val thumbnail: ImageView = view.findViewById(R.id.cloud_timeline_thumbnail)
    private val videoIndicator: ImageView = view.findViewById(R.id.cloud_timeline_video_indicator)
    private val selectionIndicator: ImageView = view.findViewById(R.id.cloud_timeline_selection_indicator)
    private var resource: ResourceLight? = null

    fun bind(resource: ResourceLight, isSelected: Boolean, isInSelectionMode: Boolean) {
        // Rebinding the same id does not start a new image request, for example when every cell is
        // redrawn only to change its selection marks. A resource with the same id but new content
        // keeps the thumbnail already shown.
        if (this.resource?.resourceId != resource.resourceId) {
            glideRequestBuilderProvider.getRequestBuilder(resource).into(thumbnail)
        }
        this.resource = resource
        thumbnail.contentDescription = resource.name
        val isVideo = MimeUtils.isVideo(resource.mimeType)
        videoIndicator.visibility = if (isVideo) View.VISIBLE else View.GONE
        // Set on every bind, even for photos, where the mark stays hidden.
        videoIndicator.setImageDrawable(drawableLoader.videoIndicator)
        selectionIndicator.visibility = if (isInSelectionMode) View.VISIBLE else View.GONE
        // Both marks come from the shared loader, so the cells do not load drawables themselves.
        selectionIndicator.setImageDrawable(if (isSelected) drawableLoader.selectedIndicator else drawableLoader.unselectedIndicator)
        itemView.isActivated = isSelected
        // The listener captures this bind's isInSelectionMode and resource, so a later mode change
        // only takes effect once the cell is bound again.
        itemView.setOnClickListener {
            // NO_POSITION means the holder is being removed or its data is changing before the
            // next layout, so the tap is dropped.
            if (!isInSelectionMode && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                callback.onResourceClicked(resource)
            }
        }
    }

    /**
     * The details object reads position and key each time the library asks, not when it is
     * created.
     */
    override fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String> =
        object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getPosition(): Int = bindingAdapterPosition

            // Null until the first bind has set a resource.
            override fun getSelectionKey(): String? = resource?.resourceId
        }

    companion object {
        fun create(
            parent: ViewGroup,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
            drawableLoader: ViewHolderDrawableLoader,
            callback: Callback
        ): TimelineViewHolder =
            TimelineViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cloud_timeline_item, parent, false),
                glideRequestBuilderProvider,
                drawableLoader,
                callback
            )
    }
}
