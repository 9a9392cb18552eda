package com.meltarix.portal.trackandtrace.ui.orders

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Told about a row of the orders list swiped away.
 */
interface ShippableSwipeHandlerCallback {
    fun onSwiped(viewHolder: RecyclerView.ViewHolder)
}

/**
 * Swipe to the side deletes a row of the orders list; rows without an item (headers, loading row)
 * can't be swiped, nor any row while [isEnabled] is false.
 */
class ShippableSwipeHandler(
    context: Context,
    private val callback: ShippableSwipeHandlerCallback,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    var isEnabled: Boolean = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter as? ShoppingRecyclerViewAdapter
        val swipeable = isEnabled && adapter?.getShippableAtPosition(viewHolder.bindingAdapterPosition) != null
        return if (swipeable) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        callback.onSwiped(viewHolder)
    }
}
