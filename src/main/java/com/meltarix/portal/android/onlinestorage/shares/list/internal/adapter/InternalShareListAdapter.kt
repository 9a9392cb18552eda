/*
 * Shows a list of section headers and share rows in a RecyclerView. setItems swaps the whole list,
 * and getItemViewType picks a header or a row from each item's class. onCreateViewHolder builds a
 * matching holder for each type, and onBindViewHolder fills it from the same list. Clicks and long
 * presses are passed on to each InternalShareListViewHolder.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem

/**
 * The user's own shares under their section headers (active, expired).
 */
class InternalShareListAdapter(
    private val glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val onItemClickListener: AbstractResourceViewHolder.OnItemClickListener,
    private val onLongClick: (Resource) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<InternalShareListItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<InternalShareListItem>) {
        items = newItems
        // Every update rebinds all rows, with no diffing and no item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Everything that is not a Section gets the resource view type, which onBindViewHolder relies
     * on when it casts.
     */
    override fun getItemViewType(position: Int) =
        if (items[position] is InternalShareListItem.Section) VIEW_TYPE_SECTION else VIEW_TYPE_RESOURCE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_SECTION) {
            // The header holder has no fields. Its layout root must be a TextView, because
            // onBindViewHolder casts itemView to one.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.cloud_shares_section, parent, false)) {}
        } else {
            InternalShareListViewHolder(
                inflater.inflate(R.layout.cloud_row_base_file_list, parent, false),
                glideRequestBuilderProvider,
                onItemClickListener,
                onLongClick
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is InternalShareListItem.Section -> (holder.itemView as TextView).setText(
                if (item.type == SharesType.ACTIVE) R.string.cloud_sharing_label_is_active else R.string.cloud_sharing_label_is_expired
            )
            is InternalShareListItem.Resource -> (holder as InternalShareListViewHolder).bind(item.resource, false, false)
        }
    }

    private companion object {
        const val VIEW_TYPE_SECTION = 0
        const val VIEW_TYPE_RESOURCE = 1
    }
}
