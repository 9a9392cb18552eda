package com.meltarix.portal.android.mail.trackandtrace.paging

import dagger.Reusable

@Reusable
class OrdersEndlessScrollDecider {

    var afterOnResume = false

    fun shouldLoadMoreMails(dy: Int, lastVisibleItemPosition: Int, itemCount: Int): Boolean {
        // PAGE_SIZE is 25, so lists with fewer than 25 items never load more.
        if (itemCount < PAGE_SIZE) {
            return false
        }
        // afterOnResume allows loading without a downward scroll. Only a downward scroll clears
        // it.
        if (dy <= 0 && !afterOnResume) {
            return false
        }
        // The offset makes the fetch start slightly earlier than the user reaches the end of the list
        if (lastVisibleItemPosition > itemCount - OFFSET) {
            if (dy > 0) {
                afterOnResume = false
            }
            return true
        } else {
            return false
        }
    }

    companion object {
        private const val OFFSET = 5
        private const val PAGE_SIZE = 5 * OFFSET
    }
}
