package com.meltarix.portal.trackandtrace.ui.orders

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderSectionHeader
import com.meltarix.portal.android.mail.trackandtrace.Shippable

/**
 * Rows of the orders list are the same item when they name the same order, mail, ad or section;
 * their content is the same when the items are equal.
 */
internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Shippable>() {

    override fun areItemsTheSame(oldItem: Shippable, newItem: Shippable): Boolean = when {
        oldItem is Order && newItem is Order -> oldItem.orderId == newItem.orderId
        oldItem is Mail && newItem is Mail -> oldItem.mailId == newItem.mailId
        oldItem is OrderAdShippable && newItem is OrderAdShippable -> oldItem.id == newItem.id
        oldItem is OrderSectionHeader && newItem is OrderSectionHeader -> oldItem == newItem
        else -> false
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Shippable, newItem: Shippable): Boolean = oldItem == newItem
}
