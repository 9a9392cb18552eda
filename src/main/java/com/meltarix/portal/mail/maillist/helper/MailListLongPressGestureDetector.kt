package com.meltarix.portal.mail.maillist.helper

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

/**
 * Watches the touches on a mail row: a long press, which starts the selection through the row's
 * own long-click listener, is confirmed with haptic feedback. It consumes no event.
 */
class MailListLongPressGestureDetector(private val view: View) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}
