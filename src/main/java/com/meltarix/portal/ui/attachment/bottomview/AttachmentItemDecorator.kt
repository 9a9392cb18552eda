/*
 * Paints divider lines for a RecyclerView from three resources that are read once, at
 * construction. onDraw runs before the rows are drawn. For each attached row it fills a rectangle
 * that starts at the row's bottom edge.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of the given colour and height below every row but the last, indented by the
 * left margin.
 */
class AttachmentItemDecorator(
    context: Context,
    @ColorRes dividerColor: Int,
    @DimenRes leftMargin: Int,
    @DimenRes dividerHeight: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, dividerColor) }
    private val left = context.resources.getDimensionPixelSize(leftMargin)
    private val height = context.resources.getDimensionPixelSize(dividerHeight)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            // Compared by adapter position, not by child index, so the divider is left off only
            // the true last item. With 10 items only the row at position 9 is skipped, and the
            // lowest visible row still gets a divider when it isn't the last.
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            canvas.drawRect((parent.paddingLeft + left).toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
