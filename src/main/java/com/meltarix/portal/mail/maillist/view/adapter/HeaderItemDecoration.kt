package com.meltarix.portal.mail.maillist.view.adapter

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the topmost visible section over the list, [topOffset] pixels from its top;
 * the next section's header pushes it up as it arrives. The header view is made by the list's
 * adapter for the header row's type and filled by [stickyHeaderInterface].
 */
class HeaderItemDecoration(
    private val stickyHeaderInterface: StickyHeaderInterface,
    private val topOffset: Int,
) : RecyclerView.ItemDecoration() {

    private var headerView: View? = null
    private var headerViewType: Int = RecyclerView.INVALID_TYPE

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        val headerPosition = stickyHeaderInterface.getHeaderPositionForItem(topChildPosition)
        if (headerPosition < 0) {
            return
        }
        val header = headerFor(parent, headerPosition) ?: return
        stickyHeaderInterface.bindHeaderData(parent.context, header, headerPosition)
        measure(parent, header)

        val contactPoint = header.bottom + topOffset
        val nextHeader = (0 until parent.childCount).map(parent::getChildAt).firstOrNull { child ->
            val position = parent.getChildAdapterPosition(child)
            child.bottom > contactPoint && child.top <= contactPoint &&
                position != RecyclerView.NO_POSITION && stickyHeaderInterface.isHeader(position)
        }
        val shift = nextHeader?.let { (it.top - header.height - topOffset).toFloat() } ?: 0f
        canvas.save()
        canvas.translate(0f, topOffset + shift)
        header.draw(canvas)
        canvas.restore()
    }

    private fun headerFor(parent: RecyclerView, headerPosition: Int): View? {
        val adapter = parent.adapter ?: return null
        val viewType = adapter.getItemViewType(headerPosition)
        if (headerView == null || headerViewType != viewType) {
            headerView = adapter.createViewHolder(parent, viewType).itemView
            headerViewType = viewType
        }
        return headerView
    }

    private fun measure(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
