/*
 * Lets the user swipe one child view sideways to dismiss it. The row follows the finger, fades as
 * it moves, and then either slides out or springs back. `onInterceptTouchEvent` spots a mostly
 * horizontal move and takes the gesture from the child. `onTouchEvent` moves and fades the child.
 * `finishSwipe` picks dismissal or return when the finger lifts. `downX`, `downY` and `isSwiping`
 * are shared by these steps. `startSwipe` is the only place that sets `isSwiping` to true.
 */
package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds one row (the in-app message) that the user can swipe sideways to dismiss. A swipe past a
 * third of the width dismisses it; a shorter one snaps back.
 */
class SwipeToDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Told when a swipe starts, when it dismissed the row and when it was given up.
     */
    interface SwipeListener {
        fun onSwipeStarted()

        /**
         * Called only after the slide-out animation has finished normally.
         */
        fun onSwiped()

        fun onSwipeAborted()
    }

    /**
     * Distance in pixels a finger may move before it counts as a swipe; it is scaled to the
     * device.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipeListener: SwipeListener? = null
    private var swipeEnabled = true
    /**
     * Recorded by both touch handlers, so the offset is measured from wherever the gesture began.
     */
    private var downX = 0f
    private var downY = 0f
    private var isSwiping = false

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        // Disabling mid-gesture puts the row back, and the listener hears nothing about it.
        if (!enabled) resetSwipeState()
    }

    /**
     * Puts the row back in place, without telling the listener.
     */
    fun resetSwipeState() {
        isSwiping = false
        // Only the first child is moved. With no child, nothing happens.
        getChildAt(0)?.apply {
            // Cancelling a running slide-out stops its end action, so `onSwiped` is not called for
            // it.
            animate().cancel()
            translationX = 0f
            alpha = 1f
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isSwiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // With a slop of 16, a move of dx 30 and dy 10 becomes a swipe, while dx 30 and dy
                // 40 is left to the parent to scroll.
                if (!isSwiping && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    startSwipe()
                }
            }
        }
        // Returning true sends the rest of the gesture to `onTouchEvent` instead of the child.
        return isSwiping
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled) return super.onTouchEvent(event)
        val child = getChildAt(0) ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Claiming the down event makes sure the later moves arrive here when no child
                // consumed the touch.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                // Unlike the intercept check, this one ignores vertical movement.
                if (!isSwiping && abs(dx) > touchSlop) startSwipe()
                if (isSwiping) {
                    child.translationX = dx
                    // The fade is linear. A drag of half the width gives alpha 0.5, a full width
                    // gives 0, and `coerceAtLeast(1)` avoids dividing by zero before layout.
                    child.alpha = 1f - (abs(dx) / width.coerceAtLeast(1)).coerceAtMost(1f)
                }
            }
            // A cancel counts as not released, so it always springs back.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isSwiping) finishSwipe(event.x - downX, event.actionMasked == MotionEvent.ACTION_UP)
        }
        return true
    }

    private fun startSwipe() {
        isSwiping = true
        // Stops the parent list from taking the gesture back once the row moves.
        parent?.requestDisallowInterceptTouchEvent(true)
        swipeListener?.onSwipeStarted()
    }

    private fun finishSwipe(dx: Float, released: Boolean) {
        isSwiping = false
        val child = getChildAt(0) ?: return
        // With a width of 900, the finger must have moved more than 300 px either way to dismiss.
        if (released && abs(dx) > width / 3f) {
            // The row slides out on the side it was dragged towards.
            val target = if (dx > 0) width.toFloat() else -width.toFloat()
            child.animate().translationX(target).alpha(0f).withEndAction {
                swipeListener?.onSwiped()
            }.start()
        } else {
            child.animate().translationX(0f).alpha(1f).start()
            // The listener hears of the abort at once, while the return animation is still
            // running.
            swipeListener?.onSwipeAborted()
        }
    }
}
