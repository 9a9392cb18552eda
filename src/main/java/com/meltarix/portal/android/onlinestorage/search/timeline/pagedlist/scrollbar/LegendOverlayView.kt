package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The label beside the fast-scroll handle naming where in the timeline the list stands (such as its month).
 */
class LegendOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun submitState(state: LegendState) {
        text = state.label
        visibility = if (state.label.isNullOrEmpty()) GONE else VISIBLE
    }
}

/** What the legend shows; no label hides it. */
data class LegendState(val label: String?)
