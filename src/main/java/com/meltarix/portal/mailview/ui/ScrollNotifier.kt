package com.meltarix.portal.mailview.ui

/**
 * A view that tells listeners its vertical scroll position.
 */
interface ScrollNotifier {

    fun interface ScrollListener {
        fun onNotifierScroll(y: Int)
    }

    fun addScrollListener(listener: ScrollListener)

    fun removeScrollListener(listener: ScrollListener)
}
