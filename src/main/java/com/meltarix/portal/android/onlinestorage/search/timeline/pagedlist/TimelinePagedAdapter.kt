/*
 * Shows the timeline rows in a RecyclerView through a ListAdapter, which diffs each submitted list
 * and calls onCurrentListChanged once the list is in place. Each row kind has its own view type
 * and holder. Photo cells take their selection state from the selection checker at bind time, and
 * only a header in the first row of the regular timeline shows the status. The same rows feed
 * Glide's ListPreloader, which asks for the photo at a position and for a request to load it
 * ahead.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType

/**
 * The rows of the photo timeline: day headers, photo and video cells, and the end of the list. It also names the
 * thumbnails to load ahead of scrolling, unless preloading is switched off.
 */
class TimelinePagedAdapter(
    private val viewHolderCreator: ViewHolderCreator<TimelineViewHolder>,
    private val drawableLoader: ViewHolderDrawableLoader,
    private val requestBuilderProvider: ListGlideRequestBuilderProvider,
    private val selectionChecker: SelectionChecker<TimelineItem>,
    private val cloudClickedListener: TimelineSectionWithStatusViewHolder.OnCloudClickedListener,
    private val timelineType: TimelineType,
    context: Context
) : ListAdapter<TimelineItem, RecyclerView.ViewHolder>(DIFF_CALLBACK), ListPreloader.PreloadModelProvider<ResourceLight> {

    private val inflater = LayoutInflater.from(context)
    private val diffDone = MutableLiveData<Unit>()
    /**
     * Read on every getPreloadItems call, so switching it off stops new preloads at once.
     */
    private var preloadEnabled = true

    /** Emits after each new list is in place. */
    val diffDoneLiveData: LiveData<Unit> = diffDone

    fun setPreloadEnabled(enabled: Boolean) {
        preloadEnabled = enabled
    }

    /**
     * Made public so code outside the adapter can read a row.
     */
    public override fun getItem(position: Int): TimelineItem = super.getItem(position)

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TimelineItem.Resource -> TYPE_RESOURCE
        is TimelineItem.Section -> TYPE_SECTION
        TimelineItem.Footer -> TYPE_FOOTER
    }

    /**
     * A photo's id is the hash of its resource id, a header's id is its day start, and the
     * footer's id is Long.MIN_VALUE.
     */
    override fun getItemId(position: Int): Long = when (val item = getItem(position)) {
        is TimelineItem.Resource -> item.resource.resourceId.hashCode().toLong()
        is TimelineItem.Section -> item.dayStartMillis
        TimelineItem.Footer -> Long.MIN_VALUE
    }

    /**
     * Any view type other than photo or header gets a plain footer holder with nothing to bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_RESOURCE -> viewHolderCreator.create(parent, requestBuilderProvider, drawableLoader)
        TYPE_SECTION -> TimelineSectionWithStatusViewHolder.create(parent, cloudClickedListener)
        else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.cloud_timeline_footer, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder for this position's view
        // type. Only a header at position 0 on the regular timeline shows the status, and search
        // headers never do.
        when (val item = getItem(position)) {
            is TimelineItem.Resource -> (holder as TimelineViewHolder).bind(
                item.resource,
                selectionChecker.isSelected(item),
                selectionChecker.isInSelectionMode()
            )
            is TimelineItem.Section -> (holder as TimelineSectionWithStatusViewHolder).bind(
                item,
                showStatus = position == 0 && timelineType == TimelineType.TIMELINE_REGULAR
            )
            TimelineItem.Footer -> Unit
        }
    }

    /**
     * Only header holders have something to release. Photo and footer holders pass through
     * unchanged.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? TimelineSectionWithStatusViewHolder)?.unbind()
    }

    override fun onCurrentListChanged(previousList: MutableList<TimelineItem>, currentList: MutableList<TimelineItem>) {
        // Only the topmost header shows the status, but the diff does not rebind a header that merely moved off or
        // onto the top: when the top changed, the former and the new topmost are bound anew.
        val previousTop = previousList.firstOrNull()
        // Example: the old top header was day D, the new list starts with day E, and D moved to
        // index 5. Rows 0 and 5 are rebound, row 0 to show the status and row 5 to drop it. If D
        // is gone, only row 0 is rebound.
        if (previousTop != null && currentList.isNotEmpty() && !DIFF_CALLBACK.areItemsTheSame(previousTop, currentList[0])) {
            notifyItemChanged(0)
            currentList.indexOfFirst { DIFF_CALLBACK.areItemsTheSame(previousTop, it) }.takeIf { it > 0 }?.let(::notifyItemChanged)
        }
        // Sent after every list swap, even when the top row did not change.
        diffDone.value = Unit
    }

    /** The position of the cell showing [resourceId], or [RecyclerView.NO_POSITION]. */
    fun getPosition(resourceId: String): Int =
        currentList.indexOfFirst { it is TimelineItem.Resource && it.resource.resourceId == resourceId }
            .takeIf { it >= 0 } ?: RecyclerView.NO_POSITION

    override fun getPreloadItems(position: Int): List<ResourceLight> {
        // Positions outside the current list return nothing, and so do headers and the footer, so
        // a position yields at most one photo.
        if (!preloadEnabled || position !in 0 until itemCount) {
            return emptyList()
        }
        return listOfNotNull((getItem(position) as? TimelineItem.Resource)?.resource)
    }

    override fun getPreloadRequestBuilder(item: ResourceLight): RequestBuilder<*> =
        requestBuilderProvider.getRequestBuilder(item)

    /**
     * The view type numbers only need to differ from each other.
     */
    private companion object {
        const val TYPE_RESOURCE = 0
        const val TYPE_SECTION = 1
        const val TYPE_FOOTER = 2

        // Photos match by resource id and headers by day start, so a renamed photo or a header
        // with a changed count is updated in place rather than removed and added again. The
        // footer, a single object, matches only itself.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TimelineItem>() {
            override fun areItemsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean = when {
                oldItem is TimelineItem.Resource && newItem is TimelineItem.Resource ->
                    oldItem.resource.resourceId == newItem.resource.resourceId
                oldItem is TimelineItem.Section && newItem is TimelineItem.Section ->
                    oldItem.dayStartMillis == newItem.dayStartMillis
                else -> oldItem === newItem
            }

            // Data-class equality, so a change to any field of a photo or header rebinds its row.
            override fun areContentsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean = oldItem == newItem
        }
    }
}
