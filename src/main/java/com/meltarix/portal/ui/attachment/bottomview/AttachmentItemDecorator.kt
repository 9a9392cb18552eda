package com.meltarix.portal.ui.attachment.bottomview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of [dividerHeight] pixels in [dividerColor] under every attachment row but the
 * last, starting [leftMargin] pixels from the left.
 */
class AttachmentItemDecorator(
    @Suppress("unused") context: Context,
    dividerColor: Int,
    private val leftMargin: Int,
    private val dividerHeight: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLast(view, parent)) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (isLast(child, parent)) {
                continue
            }
            val top = child.bottom.toFloat()
            canvas.drawRect(
                (parent.paddingLeft + leftMargin).toFloat(), top,
                (parent.width - parent.paddingRight).toFloat(), top + dividerHeight, paint
            )
        }
    }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1
    }
}
