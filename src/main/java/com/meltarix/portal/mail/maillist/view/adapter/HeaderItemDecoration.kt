/*
 * Draws a detached copy of the current section header over the list after the rows are drawn.
 * onDrawOver asks the StickyHeaderInterface which header owns the topmost visible row. It gets a
 * view for that header from one cached holder, lets the listener bind it and measures it. It then
 * draws the header shifted, so that an arriving header can push it up. The header view is not
 * added to the RecyclerView, so it receives no touches.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the topmost visible section pinned at [stickyTopOffset] pixels from the top
 * of the list; the next section's header pushes it up as it arrives.
 */
class HeaderItemDecoration(
    private val listener: StickyHeaderInterface,
    private val stickyTopOffset: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * A single cached holder, rebuilt only when the header's view type changes. Rebinding it on
     * each draw keeps its content current.
     */
    private var headerHolder: RecyclerView.ViewHolder? = null
    private var headerType = RecyclerView.INVALID_TYPE

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        // A top child that is animating out has no adapter position; nothing is drawn then.
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getHeaderPositionForItem(topPosition)
        if (headerPosition < 0) return
        val header = getHeaderView(parent, headerPosition) ?: return
        fixLayoutSize(parent, header)

        // Example: a header 40 px high with stickyTopOffset 10 gives contactPoint 50. If the row
        // spanning y=50 is a header whose top is at 30, the offset is min(30 - 40, 10) = -10, so
        // the old header is drawn 10 px above the top and slides out.
        val contactPoint = header.bottom + stickyTopOffset
        val childInContact = getChildInContact(parent, contactPoint)
        val offset = if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            (childInContact.top - header.height).coerceAtMost(stickyTopOffset)
        } else {
            stickyTopOffset
        }
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }

    private fun getHeaderView(parent: RecyclerView, headerPosition: Int): View? {
        val adapter = parent.adapter ?: return null
        val type = adapter.getItemViewType(headerPosition)
        val holder = headerHolder?.takeIf { headerType == type } ?: adapter.createViewHolder(parent, type).also {
            headerHolder = it
            headerType = type
        }
        listener.bindHeaderData(parent.context, holder.itemView, headerPosition)
        return holder.itemView
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Picks the row spanning the contact point: its top may sit exactly on that point, but
            // its bottom must be below it.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        // Needed because the RecyclerView never measures this detached view. The width is the list
        // width minus its horizontal padding, and the height is unbounded so a wrap_content header
        // takes its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
