/*
 * Supplies the fast-scroll handle from a layout and passes the library's grab and release
 * callbacks on to the listener.
 */
package com.meltarix.portal.android.onlinestorage.widget.scrollbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.futuremind.recyclerviewfastscroll.ScrollerViewProvider
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The cloud lists' fast-scroll handle, reporting grabs and releases to [listener].
 */
class CustomScrollerViewProvider(private val listener: OnGrabListener) : ScrollerViewProvider() {

    /**
     * Inflated with the container's layout parameters but not attached to it; the returned view is
     * added by the caller.
     */
    override fun provideHandleView(container: ViewGroup): View =
        LayoutInflater.from(container.context).inflate(R.layout.cloud_fast_scroll_handle, container, false)

    override fun onHandleGrabbed() {
        listener.onHandleGrabbed()
    }

    override fun onHandleReleased() {
        listener.onHandleReleased()
    }
}
