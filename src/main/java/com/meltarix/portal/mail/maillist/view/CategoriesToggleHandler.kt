/*
 * Handles toggling of the categories navigation header. Opening scrolls the mail list to the top
 * and may send an opened tracking event, and closing sends a closed event. In both cases the new
 * state is then recorded in the view model.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maillist.oneinbox.CategoriesHeaderLayout

internal class CategoriesToggleHandler(
    private val binding: MailListFragmentBinding,
    private val categoriesHeaderLayout: CategoriesHeaderLayout,
    private val fragment: MailListFragment
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (show) {
            binding.mailListView.smoothScrollToPosition(0)
            // The new-mail badge case comes first and tags the event with a UI variant. Without a
            // badge, the event is sent only while the header is pressed, so an open with neither
            // sends nothing.
            if (categoriesHeaderLayout.hasNewMails()) {
                fragment.trackerHelper.callTracker(
                    fragment.viewModel.accountId,
                    MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_OPENED,
                    "uivariant=newbadge"
                )
            } else if (binding.categoriesHeaderLayout.isPressed) {
                fragment.trackerHelper.callTracker(
                    fragment.viewModel.accountId,
                    MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_OPENED
                )
            }
        } else {
            fragment.trackerHelper.callTracker(
                fragment.viewModel.accountId,
                MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_CLOSED
            )
        }
        // Stored after tracking in both directions, so the view model holds the last toggled
        // state.
        fragment.viewModel.setCategoriesHeaderLayoutIsExpanded(show)
    }
}
