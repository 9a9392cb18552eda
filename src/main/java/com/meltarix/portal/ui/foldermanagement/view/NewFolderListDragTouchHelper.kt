package com.meltarix.portal.ui.foldermanagement.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drags folder rows up and down (started from the row's handle, not by a long press) and reports
 * the new order once the row is dropped. Rows are not swiped.
 */
class NewFolderListDragTouchHelper(
    private val adapter: FolderManagementListAdapter,
    private val moveCallback: ItemMoveCallback,
) : ItemTouchHelper.Callback() {

    private var moved = false

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (adapter.isMovable(viewHolder.bindingAdapterPosition)) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else {
            0
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val moveDone = adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        moved = moved || moveDone
        return moveDone
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Called when the row is dropped; only a real change of order is reported.
        if (moved) {
            moved = false
            moveCallback.moveDone()
        }
    }
}
