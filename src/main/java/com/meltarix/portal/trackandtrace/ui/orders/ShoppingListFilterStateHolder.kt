package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter

/**
 * The orders list's parent, told which filters the user switched on.
 */
interface ShoppingListFilterStateHolder {
    fun setFilterState(filters: Set<OrderFilter>)
}
