package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout

/**
 * Pull-to-refresh of the mail lists that can be locked while a row is swiped sideways, so the
 * swipe gesture does not also start a refresh.
 */
class MailSwipeRefreshLayout : ThemedSwipeRefreshLayout {

    /**
     * How many more touch gestures (down to up or cancel) are kept from starting a refresh.
     */
    private var lockedGestures = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Keeps pull-to-refresh from reacting until [gestures] touch gestures have ended, or until
     * [releaseLock] is called.
     */
    fun lockSwipeToRefreshUntilNextTouchEvent(gestures: Int) {
        lockedGestures = gestures
    }

    fun releaseLock() {
        lockedGestures = 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (lockedGestures > 0) {
            if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                lockedGestures--
            }
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
