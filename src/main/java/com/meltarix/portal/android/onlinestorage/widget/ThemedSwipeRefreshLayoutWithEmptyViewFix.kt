package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute

/**
 * Pull-to-refresh in the theme's colours around a list that may be hidden behind an empty view: the gesture
 * starts when the list set with [setView] is at its top, or whenever the list is hidden.
 */
class ThemedSwipeRefreshLayoutWithEmptyViewFix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var scrollingView: View? = null

    init {
        setColorSchemeColors(context.resolveColorAttribute(R.attr.colorPrimary))
    }

    fun setView(view: View) {
        scrollingView = view
    }

    override fun canChildScrollUp(): Boolean {
        val view = scrollingView ?: return super.canChildScrollUp()
        return view.visibility == View.VISIBLE && view.canScrollVertically(-1)
    }
}
