package com.meltarix.portal.smartinbox.ui

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maildetails.SmartInboxViewTrackingCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [ActionableSmartInboxHeaderFragment] provides the skeleton to create Smart Inbox header views
 * with an action on it.
 *
 * @param type of [FolderType]
 * @param categoryName of the category to be shown
 * @param contentLayoutId of [Int]
 * @param linkText of [Int]
 */
abstract class ActionableSmartInboxHeaderFragment(
        type: FolderType,
        categoryName: String,
        @LayoutRes contentLayoutId: Int,
        @StringRes private val linkText: Int
) : SmartInboxHeaderFragment(type, categoryName, contentLayoutId), SmartInboxViewTrackingCallback {

    override var pixelSmartDisplayTypeName = "category_link"

    /**
     * Hook to override in subclasses to set a specific label to the link clicked tracking event.
     *
     * @return The tracking label as [String]
     */
    open fun getLinkClickedTrackingLabel(): String = ""

    /**
     * Hook to override in subclasses to hide the action link.
     *
     * @return The visibility of the action link. Defaults to true
     */
    open fun isActionLinkVisible(): Boolean = true

    /**
     * Returns whether the action link click is possible.
     *
     * @return true if the action link can be clicked, false if this is not intended to be happening.
     */
    open fun isActionLinkClickable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isActionLinkVisible()) {
            // Throws if smartInboxHeaderView is still null after super.onViewCreated.
            smartInboxHeaderView!!.setState(HeaderState.Link({
                // When not clickable, the link still shows but a tap neither tracks nor runs the
                // action.
                if (isActionLinkClickable()) {
                    // Track the link click in the background before performing the action
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The label is the subclass prefix followed by smartCategoryLabel; with
                        // the default empty prefix only smartCategoryLabel is sent. The launch
                        // belongs to lifecycleScope, so it is cancelled if the fragment is
                        // destroyed first.
                        tracker.trackSingleMailAction(
                                MailTrackerSections.SMART_SERVICE_LINK_CLICK,
                                FolderHelper.getFolderType(callingFolder),
                                mailId,
                                accountId,
                                getLinkClickedTrackingLabel() + getSmartCategoryLabel()
                        )
                    }
                    // Runs at once on the calling thread without waiting for the tracking
                    // coroutine, so the event may be recorded after the action has started.
                    onActionLinkClicked()
                }
            }, linkText))
        } else {
            smartInboxHeaderView!!.setState(HeaderState.Empty)
        }
    }

    /**
     * Hook to override in subclasses to perform the specific action when the link inside the card is clicked.
     */
    abstract fun onActionLinkClicked()
}
