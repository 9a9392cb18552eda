package com.meltarix.portal.ui.maillist.view

import androidx.recyclerview.widget.RecyclerView

/**
 * What a mail list hears from its swipe-to-delete handling.
 */
interface MailSwipeHandlerCallback {
    /** The row of [viewHolder] was swiped out of the list. */
    fun onSwiped(viewHolder: RecyclerView.ViewHolder)

    /** A row started moving sideways. */
    fun onSwipeStarted()

    /** The row came back or went out; either way the gesture is over. */
    fun onSwipeAbortedOrFinished()
}
