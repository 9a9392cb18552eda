/*
 * Sets the filter menu item's icon from the order filter set it is invoked with.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.MenuItem

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter

import de.web.mobile.android.mail.R

class FilterIconUpdater(private val filterMenuItem: MenuItem) : (Set<OrderFilter>) -> Unit {
    override fun invoke(mailFilters: Set<OrderFilter>) {
        // Any non-empty set, even a single filter, selects the active icon.
        val iconRes = if (mailFilters.isEmpty()) R.drawable.ic_filter_flat else R.drawable.ic_filter_active
        filterMenuItem.setIcon(iconRes)
    }
}
