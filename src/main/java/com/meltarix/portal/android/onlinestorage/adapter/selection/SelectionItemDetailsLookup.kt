/*
 * Finds the row under a touch point and asks its view holder for selection details. It returns
 * null when no child lies under the point or when the holder does not implement the nested
 * extractor interface.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class SelectionItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {

    override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        return view?.let {
            val viewHolder = recyclerView.getChildViewHolder(it)
            (viewHolder as? ItemDetailsExtractor)?.extractItemDetails()
        }
    }

    fun interface ItemDetailsExtractor {
        fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String>
    }
}
