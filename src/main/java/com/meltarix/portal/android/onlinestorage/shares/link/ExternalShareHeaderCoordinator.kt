package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * The share link screen's header (share details) sits behind the list's bottom sheet: the header
 * shows when the sheet is collapsed to its peek height and is covered when the sheet is expanded.
 * Without share details the sheet stays expanded and cannot be dragged.
 */
class ExternalShareHeaderCoordinator(
    private val shareSwipeRefreshLayout: SwipeRefreshLayout,
    private val containerBehavior: LockableBottomSheetBehavior<View>,
    private val selectionSwipeRefreshCoordinator: SelectionSwipeRefreshCoordinator<Resource>,
    private val containerShareDetails: View
) {

    private var root: View? = null

    /**
     * Shows or hides the header; a shown header is opened when [toExpanded].
     */
    fun setHeaderEnabled(addVisibility: Boolean, toExpanded: Boolean) {
        containerShareDetails.visibility = if (addVisibility) View.VISIBLE else View.INVISIBLE
        containerBehavior.locked = !addVisibility
        containerBehavior.state = if (addVisibility && toExpanded) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
        enablePullToRefresh(containerBehavior.state == BottomSheetBehavior.STATE_COLLAPSED || !addVisibility)
    }

    /**
     * Sets the sheet's peek height once [root] has been laid out.
     */
    fun initPeekHeight(root: View) {
        this.root = root
        root.post { setCorrectPeekHeight() }
    }

    /**
     * The sheet peeks over all of the screen below the header.
     */
    fun setCorrectPeekHeight() {
        val height = root?.height ?: return
        containerBehavior.peekHeight = (height - containerShareDetails.height).coerceAtLeast(0)
    }

    /**
     * Pull to refresh only works while the list is at rest in its place.
     */
    fun enablePullToRefresh(enabled: Boolean) {
        selectionSwipeRefreshCoordinator.canEnableSwipeToRefresh = enabled
        shareSwipeRefreshLayout.isEnabled = enabled
    }
}
