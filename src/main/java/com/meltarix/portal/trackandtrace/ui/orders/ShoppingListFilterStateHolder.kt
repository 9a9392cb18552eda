package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter

/**
 * The parent of the orders list, which keeps the chosen filters while the list is replaced.
 */
interface ShoppingListFilterStateHolder {
    fun setFilterState(filters: Set<OrderFilter>)
}
