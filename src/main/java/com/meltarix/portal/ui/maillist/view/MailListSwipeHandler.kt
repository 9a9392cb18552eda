/*
 * Lets mail list rows be swiped left or right, and draws a coloured background behind the row
 * while it moves. `getSwipeDirs` decides for each row whether it may move at all. `onChildDraw`
 * reports the start of a gesture once. `clearView` reports its end, and `onSwiped` hands the
 * swiped row to the callback. The shared `swipeInProgress` flag pairs each reported start with
 * exactly one reported end.
 */
package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter

/**
 * Swipe-to-delete of the mail list rows, in both directions. Only mail and inbox ad rows move, and
 * only while swiping is enabled for the shown folder.
 */
class MailListSwipeHandler(
    context: Context,
    private val callback: MailSwipeHandlerCallback,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Checked only when a gesture starts on a row, so turning it off does not stop a swipe already
     * under way.
     */
    private var enabled = true
    /**
     * Set on the first real movement and cleared in `clearView`. This keeps start and end reports
     * paired, even though `onChildDraw` runs many times per gesture.
     */
    private var swipeInProgress = false
    /**
     * The colour is resolved once, from the context given at construction.
     */
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.mail_list_swipe_delete_background)
    }

    /**
     * Height of the row last dragged, or -1 before any drag; the delete confirmation row keeps it.
     */
    var lastDraggedRowHeight: Int = -1
        /**
         * Written only when a swipe starts, so it keeps the height of the row swiped most
         * recently.
         */
        private set

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Returning 0 makes the row immovable. Otherwise the parent returns the directions given to
     * the constructor, left and right.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (enabled && MailListAdapter.isSwipeable(viewHolder.itemViewType)) {
            super.getSwipeDirs(recyclerView, viewHolder)
        } else {
            0
        }

    /**
     * Rows are never reordered, and the drag directions are 0 anyway.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    /**
     * The direction is ignored: a swipe either way has the same outcome.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        callback.onSwiped(viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The first draw of a swipe can come with `dX` 0. The start is reported only once the
            // row has really moved and the finger is still down, not while it settles back.
            if (isCurrentlyActive && !swipeInProgress && dX != 0f) {
                swipeInProgress = true
                lastDraggedRowHeight = viewHolder.itemView.height
                callback.onSwipeStarted()
            }
            val item = viewHolder.itemView
            // The background fills only the part the row has uncovered. A row moved 120 px to the
            // right gets a rectangle from its left edge to left + 120; a row moved to the left
            // gets one ending at its right edge.
            if (dX > 0) {
                c.drawRect(item.left.toFloat(), item.top.toFloat(), item.left + dX, item.bottom.toFloat(), backgroundPaint)
            } else if (dX < 0) {
                c.drawRect(item.right + dX, item.top.toFloat(), item.right.toFloat(), item.bottom.toFloat(), backgroundPaint)
            }
        }
        // The parent moves the row by `dX` after the background is drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // `clearView` also runs for rows that never moved. The check keeps those from reporting an
        // end without a start.
        if (swipeInProgress) {
            swipeInProgress = false
            callback.onSwipeAbortedOrFinished()
        }
    }
}
