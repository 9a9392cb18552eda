package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute

/**
 * Pull-to-refresh in the theme's colours around a list that may be swapped for an empty view: the gesture only
 * starts when the visible one of its children is scrolled to the top.
 */
class ThemedSwipeRefreshLayoutWithEmptyViewFix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeColors(context.resolveColorAttribute(R.attr.colorPrimary))
    }

    override fun canChildScrollUp(): Boolean {
        val content = getChildAt(childCount - 1) ?: return false
        val visibleChildren = if (content is ViewGroup && content !is androidx.recyclerview.widget.RecyclerView) {
            (0 until content.childCount).map { content.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        } else {
            listOf(content)
        }
        return visibleChildren.any { it.canScrollVertically(-1) }
    }
}
