package com.meltarix.portal.trackandtrace.ui.orders

/**
 * The undo of a swiped-away item of the orders list; run off the main thread.
 */
fun interface ShippableUndoable {
    suspend fun execute()
}
