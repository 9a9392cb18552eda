/*
 * Holds the file list and binds it to rows built by an exchangeable view holder creator. setList
 * diffs the new list against the shown one and reports the changes first to an optional outside
 * callback, then to the adapter itself. Creating a row needs both the creator and the thumbnail
 * request provider to be set, and binding asks the selection checker for each row's state. For
 * Glide's preloader, each position yields at most one picture or video to load ahead.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils

/**
 * The rows of a file list. A new list is compared with the shown one by resource id, so only changed rows are
 * redrawn; the list callback hears each change before the rows move, while [getItem] still sees the old list.
 * Thumbnails of the pictures and videos next to the visible rows are loaded ahead.
 */
class ResourceAdapter(
    private val context: Context,
    private val selectionChecker: SelectionChecker<Resource>
) : RecyclerView.Adapter<AbstractResourceViewHolder>(), ListPreloader.PreloadModelProvider<Resource> {

    var items: List<Resource> = emptyList()
        private set

    private var listUpdateCallback: ListUpdateCallback? = null
    private var thumbnailRequestBuilderProvider: ListGlideRequestBuilderProvider? = null
    private var viewHolderCreator: ViewHolderCreator<AbstractResourceViewHolder>? = null

    fun setListUpdateCallback(callback: ListUpdateCallback?) {
        listUpdateCallback = callback
    }

    fun setThumbnailRequestBuilderProvider(provider: ListGlideRequestBuilderProvider?) {
        thumbnailRequestBuilderProvider = provider
    }

    /** Switching between list and grid rows redraws every row. */
    fun setViewHolderCreator(creator: ViewHolderCreator<AbstractResourceViewHolder>?) {
        // Compared by identity, so setting the same creator again does not redraw the rows.
        if (creator !== viewHolderCreator) {
            viewHolderCreator = creator
            notifyDataSetChanged()
        }
    }

    fun setList(list: List<Resource>) {
        val oldList = items
        // Example: old ids A, B, C and new ids A, C, D give a removal of B and an insertion of D.
        // A and C count as changed only when their resources are not equal.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                oldList[oldPosition].resourceId == list[newPosition].resourceId

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldList[oldPosition] == list[newPosition]
        })
        // Runs while items still holds the old list, so the callback can still look up rows about
        // to be removed with getItem.
        listUpdateCallback?.let { diff.dispatchUpdatesTo(it) }
        // toList copies the list, so later changes to the caller's list cannot alter the rows
        // without another setList.
        items = list.toList()
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    fun getItem(position: Int): Resource = items[position]

    /** The row of the resource with [resourceId], or [RecyclerView.NO_POSITION]. */
    fun getPosition(resourceId: String): Int = items.indexOfFirst { it.resourceId == resourceId }

    override fun getItemCount() = items.size

    /**
     * Throws IllegalStateException if either setter was not called before the first row is
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractResourceViewHolder =
        checkNotNull(viewHolderCreator) { "No view holder creator set" }
            .create(parent, checkNotNull(thumbnailRequestBuilderProvider) { "No thumbnail request builder set" })

    override fun onBindViewHolder(holder: AbstractResourceViewHolder, position: Int) {
        val resource = items[position]
        holder.bind(resource, selectionChecker.isSelected(resource), selectionChecker.isInSelectionMode())
    }

    /**
     * Returns at most one item. The list is empty for a folder, a file that is neither picture nor
     * video, or a position past the end, so only real thumbnails are preloaded.
     */
    override fun getPreloadItems(position: Int): List<Resource> =
        listOfNotNull(items.getOrNull(position)?.takeIf { !it.isContainer && (MimeUtils.isImage(it.mimeType) || MimeUtils.isVideo(it.mimeType)) })

    /**
     * Null while no thumbnail provider is set.
     */
    override fun getPreloadRequestBuilder(item: Resource): RequestBuilder<*>? =
        thumbnailRequestBuilderProvider?.getRequestBuilder(item)
}
