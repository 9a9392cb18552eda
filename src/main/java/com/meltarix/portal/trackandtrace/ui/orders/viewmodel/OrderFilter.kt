package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

/**
 * A filter the user can switch on in the orders list: only unread items, only items with attachments.
 */
enum class OrderFilter {
    UNREAD,
    ATTACHMENTS,
}
