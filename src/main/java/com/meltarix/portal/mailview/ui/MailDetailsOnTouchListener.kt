/*
 * Sorts touches on the mail details area into drags, which are handed to the MessageScrollView,
 * and taps. The down position is stored and each move is measured against it. Once the finger
 * moves farther than the threshold, the scroll view is forced to take the gesture. On release that
 * forcing is undone, or else a text selection is cleared or a click is performed. Cancel also
 * resets the forcing.
 */
package com.meltarix.portal.mailview.ui

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.android.lib.util.DeviceUtils

internal class MailDetailsOnTouchListener(context: Context, private val scrollView: MessageScrollView) : OnTouchListener {
    /**
     * The threshold is 24dp in pixels, so on a density-2 screen a move must pass 48px.
     */
    private val allowedMovePixels = DeviceUtils.dpToPx(context, 24f)
    private var initialPoint = PointF()

    override fun onTouch(view: View?, event: MotionEvent?) = when (event?.action) {
        // Consuming ACTION_DOWN makes the view keep receiving the move and up events of the
        // gesture.
        MotionEvent.ACTION_DOWN -> {
            initialPoint.set(event.x, event.y)
            true
        }
        MotionEvent.ACTION_UP -> {
            onActionUp(view)
            false
        }
        MotionEvent.ACTION_CANCEL -> {
            scrollView.forceToHandleTouchEvent(false)
            false
        }
        MotionEvent.ACTION_MOVE -> onMove(event)
        else -> false
    }

    private fun onMove(event: MotionEvent): Boolean {
        val distance = distance(initialPoint, event.x, event.y)
        // A move of dX=18, dY=24 gives distance 30, below a 48px threshold, so the gesture is not
        // forced and false is returned.
        val shouldForce = distance > allowedMovePixels
        if (shouldForce) {
            scrollView.forceToHandleTouchEvent(shouldForce)
        }
        return shouldForce
    }

    /**
     * A forced gesture ends with no click, so a drag that scrolled never also counts as a tap.
     */
    private fun onActionUp(eventView: View?) {
        if (scrollView.isForcedToHandleTouchEvent) {
            scrollView.forceToHandleTouchEvent(false)
        } else {
            val textView = firstTextViewWithTextSelection(eventView)
            if (textView != null) {
                clearTextSelection(textView)
            } else {
                eventView?.performClick()
            }
        }
    }

    /**
     * Searches depth-first in child order and returns the first TextView with a selection. Only
     * TextViews and their ViewGroup ancestors are walked; other views give null.
     */
    private fun firstTextViewWithTextSelection(view: View?): TextView? {
        if (view == null) {
            return null
        } else if (view is TextView) {
            return if (view.hasSelection()) view else null
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val textView = firstTextViewWithTextSelection(view.getChildAt(i))
                if (textView != null) {
                    return textView
                }
            }
        }
        return null
    }

    private fun distance(initialPoint: PointF, toX: Float, toY: Float): Float {
        val dX = toX - initialPoint.x
        val dY = toY - initialPoint.y
        // This is the straight-line Euclidean distance from the down point.
        return Math.sqrt((dX * dX + dY * dY).toDouble()).toFloat()
    }

    private fun clearTextSelection(textView: TextView) {
        textView.clearFocus()
    }
}
