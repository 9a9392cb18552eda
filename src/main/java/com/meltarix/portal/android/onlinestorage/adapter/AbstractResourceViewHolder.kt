/*
 * Draws one file or folder into a list row or grid cell and forwards its taps. bind runs for each
 * new position. It reloads the thumbnail only when the resource changed, and it always refreshes
 * the name, share mark and selection mark. Subclasses supply the share expiry check through
 * shareExpirityDeciderForRow and can add their own fields after calling bind. extractItemDetails
 * gives the selection library the position and resource of the latest bind.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemDetails
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper
import javax.inject.Inject

/**
 * One file or folder of a file list: its icon or thumbnail, name, share mark and, in selection mode, whether it
 * is selected. A tap goes to [onItemClickListener], saying whether the list is selecting.
 */
abstract class AbstractResourceViewHolder(
    view: View,
    private val glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val onItemClickListener: OnItemClickListener,
    val fileOpenScreen: FileOpenScreen
) : RecyclerView.ViewHolder(view), SelectionItemDetailsLookup.ItemDetailsExtractor {

    /**
     * isSelectable is the selection mode at the last bind, so the receiver can tell a tap in
     * selection mode from a plain tap.
     */
    fun interface OnItemClickListener {
        fun onItemClicked(position: Int, resource: Resource, isSelectable: Boolean)
    }

    @Inject
    lateinit var tracker: Tracker

    private val thumbnail: ImageView = view.findViewById(R.id.cloud_resource_thumbnail)
    private val name: TextView = view.findViewById(R.id.cloud_resource_name)
    private val shareIndicator: ImageView = view.findViewById(R.id.cloud_resource_share_indicator)
    private val selectionIndicator: ImageView = view.findViewById(R.id.cloud_resource_selection_indicator)

    /**
     * Null until the first bind; whether the next resource equals it decides whether the thumbnail
     * is reloaded.
     */
    protected var resource: Resource? = null
        private set

    protected abstract val shareExpirityDeciderForRow: ShareExpirityDecider

    open fun bind(resource: Resource, isSelected: Boolean, isInSelectionMode: Boolean) {
        // Compared before the assignment below. When a row is rebound with an equal resource, for
        // example after only the selection changed, it keeps the thumbnail it already shows
        // instead of clearing it and loading it again.
        if (this.resource != resource) {
            showThumbnail(resource)
        }
        this.resource = resource
        name.text = resource.name
        showShareIndicator(resource)
        selectionIndicator.visibility = if (isInSelectionMode) View.VISIBLE else View.GONE
        selectionIndicator.setImageResource(
            if (isSelected) R.drawable.cloud_ic_timeline_selected else R.drawable.cloud_ic_timeline_unselected
        )
        itemView.isActivated = isSelected
        // The position is read at tap time, not at bind, because rows move after binding. When the
        // row has no position, for example while it is being removed, the tap is dropped.
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(position, resource, isInSelectionMode)
            }
        }
    }

    private fun showThumbnail(resource: Resource) {
        // A load still running for the row's earlier file would otherwise land on this one.
        Glide.with(thumbnail).clear(thumbnail)
        when {
            resource.isContainer -> thumbnail.setImageResource(R.drawable.cloud_ic_thumb_folder)
            // Only pictures and videos get a loaded thumbnail. If the load fails, the file-type
            // icon for the name and MIME type is shown instead.
            MimeUtils.isImage(resource.mimeType) || MimeUtils.isVideo(resource.mimeType) ->
                glideRequestBuilderProvider.getRequestBuilder(resource)
                    .error(IconHelper.getFileIconRes(resource.name, resource.mimeType))
                    .into(thumbnail)
            else -> thumbnail.setImageResource(IconHelper.getFileIconRes(resource.name, resource.mimeType))
        }
    }

    private fun showShareIndicator(resource: Resource) {
        if (!resource.isShared) {
            shareIndicator.visibility = View.GONE
            return
        }
        shareIndicator.visibility = View.VISIBLE
        shareIndicator.setImageResource(
            when {
                // An expired share shows the expired mark even when it also has a PIN, because
                // this case is checked first.
                shareExpirityDeciderForRow.isExpired(resource.shareExpirationDateMillis) -> R.drawable.cloud_ic_resource_share_expired
                resource.hasSharePin() -> R.drawable.cloud_ic_resource_share_pin
                else -> R.drawable.cloud_ic_resource_share
            }
        )
    }

    /**
     * resource is still null here before the first bind.
     */
    override fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String> =
        ExplorerItemDetails(bindingAdapterPosition, resource)
}
