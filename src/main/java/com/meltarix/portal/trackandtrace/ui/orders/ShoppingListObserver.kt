/*
 * Suspends while sending every shopping item emission from the view model flow to the fragment's
 * collector.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel

internal suspend fun collectShoppingItems(
    viewModel: ShoppingListViewModel,
    fragment: ShoppingListFragment
) {
    viewModel.shoppingItemsFlow.collect(ShoppingListFlowCollector(fragment))
}
