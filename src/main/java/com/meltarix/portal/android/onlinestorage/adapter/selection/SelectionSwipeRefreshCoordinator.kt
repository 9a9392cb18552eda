package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Disables SwipeRefresh while items are selected and the finger is pressed down, so that drag selection
 * does not conflict with SwipeRefresh. It is enabled again once the finger is lifted.
 *
 * When [canEnableSwipeToRefresh] is false, SwipeRefresh is never enabled by this coordinator.
 */
class SelectionSwipeRefreshCoordinator<T>(
    private val selectionTracker: CloudSelectionTracker<T>,
    private val recyclerView: RecyclerView,
    private val swipeRefresh: SwipeRefreshLayout
) {

    /**
     * When false, the coordinator can still disable SwipeRefresh but never enables it.
     */
    var canEnableSwipeToRefresh = true

    private var isPressedDown = false

    /**
     * Call once; each call adds another touch listener and selection observer.
     */
    fun coordinate() {
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isPressedDown = true
                    }
                    MotionEvent.ACTION_UP -> {
                        isPressedDown = false
                        setSwipeToRefreshEnabled(true)
                    }
                }
                // The listener only watches touches and never takes them from the list.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // No op
            }

            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
                // No op
            }
        })

        val selectionObserver = object : SelectionTracker.SelectionObserver<T>() {
            override fun onSelectionChanged() {
                val selectionIsEmpty = !selectionTracker.hasSelection()
                val notPressedDown = !isPressedDown
                // Disabled only while items are selected and the finger is down, for example
                // during drag selection.
                setSwipeToRefreshEnabled(selectionIsEmpty || notPressedDown)
            }
        }
        selectionTracker.addObserver(selectionObserver)
    }

    private fun setSwipeToRefreshEnabled(isEnabled: Boolean) {
        // A true request with canEnableSwipeToRefresh false leaves the current state unchanged
        // instead of forcing it off.
        if (canEnableSwipeToRefresh && isEnabled) {
            swipeRefresh.isEnabled = true
        } else if (!isEnabled) {
            swipeRefresh.isEnabled = false
        }
    }
}
