package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The sharing picker's grid: headers (view type [TYPE_HEADER], a full row) and apps with their
 * icon above their name.
 */
class SharingPickerAdapter : RecyclerView.Adapter<SharingPickerAdapter.ItemViewHolder>() {

    private var items: List<PickerItem> = emptyList()
    private var listener: OnPickerItemClickListener? = null

    fun setItems(items: List<PickerItem>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    fun setOnPickerItemClickListener(listener: OnPickerItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is PickerItem.Header) TYPE_HEADER else TYPE_APP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = if (viewType == TYPE_HEADER) Gravity.START else Gravity.CENTER_HORIZONTAL
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView as TextView
        when (val item = items[position]) {
            is PickerItem.Header -> {
                view.text = item.title
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                view.setOnClickListener(null)
            }
            is PickerItem.AppItem -> {
                view.text = item.label
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, item.icon, null, null)
                view.setOnClickListener { listener?.onPickerItemClicked(item) }
            }
        }
    }

    class ItemViewHolder(view: TextView) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_APP = 0
        const val TYPE_HEADER = 1
    }
}
