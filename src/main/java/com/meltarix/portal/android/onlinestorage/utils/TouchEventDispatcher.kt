package com.meltarix.portal.android.onlinestorage.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Sends synthetic touch events to a view, for instance to end a running drag.
 */
object TouchEventDispatcher {

    /** Lets the view see the finger go up, which ends a drag (such as a drag selection) in progress. */
    @JvmStatic
    fun actionUp(view: View) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}
