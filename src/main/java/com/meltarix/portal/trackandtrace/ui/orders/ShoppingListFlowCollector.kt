/*
 * Renders each emitted shipment list in the fragment: it toggles the empty view, submits a copy to
 * the adapter, then gives the first two items to auto-scroll.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.trackandtrace.Shippable

import kotlinx.coroutines.flow.FlowCollector

class ShoppingListFlowCollector(
    private val fragment: ShoppingListFragment
) : FlowCollector<List<Shippable>> {
    override suspend fun emit(value: List<Shippable>) {
        with(fragment) {
            setEmptyView(value.isEmpty())
            with(shoppingListAdapter) {
                // With a null adapter nothing is submitted and the scroll callback never runs.
                this?.submitList(value.toMutableList()) {
                    // Once the list is applied, hand the first two items to the auto-scroll handler
                    val pair = value.take(2).let { it.getOrNull(0) to it.getOrNull(1) }
                    autoScrollHandler?.eventuallyScrollToTop(pair.first, pair.second)
                }
            }
        }
    }
}
