package com.meltarix.portal.mailview.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

/**
 * The scroll view of mail details. It scrolls the header and the mail's web view as one page and
 * leaves touches on the header (text selection, taps) to the header, unless a gesture was handed
 * to it with [forceToHandleTouchEvent].
 */
class MessageScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), ScrollNotifier {

    private val listeners = mutableListOf<ScrollNotifier.ScrollListener>()
    private var innerScrollableView: View? = null
    private var nonInterceptableView: View? = null

    var isForcedToHandleTouchEvent: Boolean = false
        private set

    /** While forced, this view takes every touch of the running gesture. */
    fun forceToHandleTouchEvent(force: Boolean) {
        isForcedToHandleTouchEvent = force
    }

    /** The scrollable content inside (the mail's web view); it scrolls with this view. */
    fun setInnerScrollableView(view: View) {
        innerScrollableView = view
    }

    /** Touches that start on this view stay with it unless the gesture is forced. */
    fun setNonInterceptableView(view: View) {
        nonInterceptableView = view
    }

    override fun addScrollListener(listener: ScrollNotifier.ScrollListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    override fun removeScrollListener(listener: ScrollNotifier.ScrollListener) {
        listeners.remove(listener)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (isForcedToHandleTouchEvent) return true
        if (event.actionMasked == MotionEvent.ACTION_DOWN && isOnView(nonInterceptableView, event)) return false
        return super.onInterceptTouchEvent(event)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listeners.toList().forEach { it.onNotifierScroll(t) }
    }

    private fun isOnView(view: View?, event: MotionEvent): Boolean {
        if (view == null || view.visibility != VISIBLE) return false
        val rect = Rect()
        view.getDrawingRect(rect)
        offsetDescendantRectToMyCoords(view, rect)
        return rect.contains(event.x.toInt() + scrollX, event.y.toInt() + scrollY)
    }
}
