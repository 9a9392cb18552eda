package com.meltarix.portal.mail.maillist.view.utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * Caps the view's height at [maxHeight] pixels once it is measured: before its next draw, a view
 * taller than that gets a fixed height of [maxHeight].
 */
fun View.setMaxHeightOnPreDraw(maxHeight: Int) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            if (height > maxHeight) {
                layoutParams = layoutParams.also { it.height = maxHeight }
                return false
            }
            return true
        }
    })
}
