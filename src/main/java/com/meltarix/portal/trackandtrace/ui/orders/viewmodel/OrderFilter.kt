package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A filter the user can switch on in the orders list: only unread items, only items with attachments.
 * Parcelable because the chosen filters are kept in saved state and fragment arguments.
 */
@Parcelize
enum class OrderFilter : Parcelable {
    UNREAD,
    ATTACHMENTS,
}
