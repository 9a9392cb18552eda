package com.meltarix.portal.trackandtrace.ui.orders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.Shippable

/**
 * What the auto-scroll of the orders list remembers across view re-creation: the keys of the first
 * two items last shown and whether a pull to refresh is waiting for its result.
 */
data class ShoppingListAutoScrollHandlerState(
    var firstItemKey: String? = null,
    var secondItemKey: String? = null,
    var pullToRefreshPending: Boolean = false,
)

/**
 * Gives the auto-scroll state, which lives longer than the list's view.
 */
interface AutoScrollStateProvider {
    fun provide(): ShoppingListAutoScrollHandlerState
}

/**
 * Scrolls the orders list to the top when a new item arrived above the one that was first while the
 * user looked at the top, or when a pull to refresh brought a new first item.
 */
class ShoppingListAutoScrollHandler(private val stateProvider: AutoScrollStateProvider) {

    private var recyclerView: RecyclerView? = null

    fun onFragmentViewCreated(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun onFragmentPullToRefresh() {
        stateProvider.provide().pullToRefreshPending = true
    }

    fun onFragmentDestroy() {
        recyclerView = null
    }

    fun eventuallyScrollToTop(first: Shippable?, second: Shippable?) {
        val state = stateProvider.provide()
        val firstKey = first?.let(::keyOf)
        val secondKey = second?.let(::keyOf)
        val list = recyclerView
        if (list != null && firstKey != null && state.firstItemKey != null && firstKey != state.firstItemKey) {
            val wasAtTop = (list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.let { it <= 0 } == true
            val insertedAboveFirst = secondKey == state.firstItemKey
            if ((wasAtTop && insertedAboveFirst) || state.pullToRefreshPending) {
                list.scrollToPosition(0)
            }
            state.pullToRefreshPending = false
        }
        state.firstItemKey = firstKey
        state.secondItemKey = secondKey
    }

    private fun keyOf(shippable: Shippable): String? = when (shippable) {
        is Order -> shippable.orderId
        is Mail -> shippable.mailId
        is OrderAdShippable -> shippable.id
        else -> null
    }
}
