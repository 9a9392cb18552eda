/*
 * Handles the order list filter menu: each toggle records a select or deselect tracking event,
 * updates the view model's filter set, then passes that set to the parent fragment when it holds
 * filter state. Dismissing only clears the menu-open status in the view model.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.trackandtrace.ui.OrderListFilterMenu
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter
import com.meltarix.portal.tracking.MailListTrackerSections

class FilterMenuClickListener(
    private val fragment: ShoppingListFragment
) : OrderListFilterMenu.ClickListener {

    override fun onUnreadToggled(isActive: Boolean) {
        callTracker(
            if (isActive) MailListTrackerSections.SELECT_UNREAD_FILTER_EVENT else
                MailListTrackerSections.DESELECT_UNREAD_FILTER_EVENT
        )
        // The filter set is read after changeFilter so the parent gets the updated set; a parent
        // of any other type is skipped.
        fragment.viewModel.changeFilter(OrderFilter.UNREAD, isActive)
        (fragment.parentFragment as? ShoppingListFilterStateHolder)?.setFilterState(fragment.viewModel.orderFilters)
    }

    override fun onAttachmentsToggled(isActive: Boolean) {
        callTracker(
            if (isActive) MailListTrackerSections.SELECT_ATTACHMENT_FILTER_EVENT else
                MailListTrackerSections.DESELECT_ATTACHMENT_FILTER_EVENT
        )
        fragment.viewModel.changeFilter(OrderFilter.ATTACHMENTS, isActive)
        (fragment.parentFragment as? ShoppingListFilterStateHolder)?.setFilterState(fragment.viewModel.orderFilters)
    }

    override fun onDismiss() {
        fragment.viewModel.setFilterMenuStatus(false)
    }

    private fun callTracker(section: TrackerSection) {
        // Every event carries the view model's account id and a fixed smartcategory parameter.
        fragment.mailModuleTracker.callTracker(
            fragment.viewModel.accountId,
            section,
            "smartcategory=tnt"
        )
    }
}
