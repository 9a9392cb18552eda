package com.meltarix.portal.android.onlinestorage.widget.scrollbar

/**
 * Hears when the user takes and lets go of the fast-scroll handle.
 */
interface OnGrabListener {
    fun onHandleGrabbed()

    fun onHandleReleased()
}
