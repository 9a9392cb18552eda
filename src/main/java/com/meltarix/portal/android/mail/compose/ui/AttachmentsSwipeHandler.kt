/*
 * Adds swipe-to-delete to attachment rows through ItemTouchHelper. getSwipeDirs allows left swipes
 * only for rows bound to a real temporary UUID. While a row is dragged, onChildDraw paints a
 * coloured strip over the revealed area plus a delete icon, switching colour past 30% of the row
 * width. After a completed swipe, onSwiped animates the row's height to zero, saving the original
 * height in the view tag for AttachmentRecyclerViewAdapter to restore on rebind, and then reports
 * the UUID through OnAttachmentDeleted. Colours, drawables and sizes are resolved lazily on first
 * use.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.mailutils.lazyResolveColorAttribute
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import kotlin.math.max

class AttachmentsSwipeHandler(context: Context) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.START
) {
    private val normalBackgroundColor by lazyResolveColorAttribute(context, R.attr.composeAttachmentBackground)
    private val actionBackgroundColor by lazyResolveColorAttribute(
        context,
        R.attr.composeAttachmentItemSwipeBackgroundAction
    )
    /**
     * One drawable is reused for every frame; its bounds and colour are reset in
     * prepareBackgroundDrawable before each draw.
     */
    private val backgroundDrawable by lazyUnsync { ColorDrawable() }
    private val deleteIcon by lazyUnsync {
        // requireNotNull throws on first use if the vector cannot be created.
        requireNotNull(VectorDrawableCompat.create(context.resources, R.drawable.compose_ic_delete, context.theme))
    }
    /**
     * The icon is drawn as a square, so its intrinsic width serves as both width and height.
     */
    private val swipeIconSize by lazyUnsync { deleteIcon.intrinsicWidth }
    private val swipeIconMargin by lazyUnsync {
        context.resources.getDimensionPixelSize(R.dimen.compose_attachment_swipe_icon_margin)
    }
    /**
     * Null when the context does not implement OnAttachmentDeleted; the row then still shrinks but
     * no deletion is reported.
     */
    internal val listener = context as? OnAttachmentDeleted

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Never allow swiping of the placeholder attachment.
        val attachmentViewHolder = viewHolder as? ComposeAttachmentViewHolder
        val temporaryUuid = attachmentViewHolder?.associatedTemporaryUuid

        // The marker string matches the one ComposeAttachmentViewHolder assigns to placeholder
        // rows, and this per-row result replaces the constructor's direction.
        return if (temporaryUuid != null && temporaryUuid != "placeholder_attachment") {
            ItemTouchHelper.LEFT
        } else {
            0
        }
    }

    /**
     * Drag directions are 0, so moves never start; returning false is never relied on.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val swipedView = viewHolder.itemView
        startDecreasingHeightOf(swipedView) {
            (viewHolder as? ComposeAttachmentViewHolder)?.associatedTemporaryUuid?.let {
                listener?.onAttachmentDeleted(it)
            }
        }
    }

    /**
     * Shrinks the height of the view down to 0 so the removed attachment visibly disappears.
     * The original height is stored in the view's tag so it can be restored when the view is rebound.
     */
    private fun startDecreasingHeightOf(view: View, onFinished: () -> Unit) {
        // The height is saved before animating, since the animator overwrites layout params and
        // the adapter needs the original on rebind.
        view.tag = view.measuredHeight
        var finishedReported = false
        ValueAnimator.ofInt(view.measuredHeight, 0).apply {
            // Uses the platform's short animation duration.
            duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            addUpdateListener { anim ->
                val height = anim.animatedValue as Int
                // Reassigning layoutParams requests a new layout on each frame, so the row visibly
                // shrinks.
                view.layoutParams = view.layoutParams.apply { this.height = height }
                // The last frames of the animation yield 0, so the callback runs once, on the first
                // of them, when the shrink completes.
                if (height == 0 && !finishedReported) {
                    finishedReported = true
                    onFinished()
                }
            }
        }.start()
    }

    /**
     * Matches the 0.3 factor in onChildDraw, so the colour change marks the point where releasing
     * deletes.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.3f
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        // For a row 1000 px wide the threshold is -300; a drag of dX = -350 is past it and uses
        // the action colour.
        val swipeThreshold = -viewHolder.itemView.width * 0.3f

        val isPastSwipeThreshold = dX < swipeThreshold

        val itemView = viewHolder.itemView

        prepareBackgroundDrawable(itemView, dX, isPastSwipeThreshold)
        backgroundDrawable.draw(canvas)

        prepareDeleteIcon(viewHolder.itemView, dX.toInt())
        deleteIcon.draw(canvas)
    }

    private fun prepareBackgroundDrawable(
        itemView: View,
        scrolledDistance: Float,
        isPastSwipeThreshold: Boolean
    ) {
        // The strip spans from the right edge moved by the negative dX back to the right edge;
        // right 1000 and dX -350 give left 650.
        backgroundDrawable.bounds = Rect(
            itemView.right + scrolledDistance.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )

        val backgroundDrawableColor: Int =
            if (isPastSwipeThreshold) {
                actionBackgroundColor.toInt()
            } else {
                normalBackgroundColor.toInt()
            }
        backgroundDrawable.setColor(backgroundDrawableColor)
    }

    private fun prepareDeleteIcon(itemView: View, scrolledDistance: Int) {
        // With width 1000, margin 16 and icon 48, x = max(936, 1016 + dX): dX -40 gives 976, so
        // the icon slides in from the right, while dX -200 gives 936, where it stays.
        val x = max(
            itemView.width - swipeIconMargin - swipeIconSize,
            itemView.width + swipeIconMargin + scrolledDistance
        )

        // Centres the icon vertically within the row.
        val y = itemView.top + (itemView.height - swipeIconSize) / 2

        deleteIcon.setBounds(x, y, x + swipeIconSize, y + swipeIconSize)
    }
}
