package com.meltarix.portal.ui.maillist.view

/**
 * Decides when a scrolled list has come close enough to its end to load the next page.
 *
 * A page is asked for once per list length: after a load was triggered at a given item count,
 * the next one waits until the list has grown (or the screen was resumed), so a failing or empty
 * load does not repeat on every scroll event.
 */
class EndlessScrollDecider {
    private var afterOnResume = false
    private var itemCountAtLastLoad = NO_LOAD

    /** After the screen resumes, the next check may load even without a downward scroll. */
    fun setAfterOnResume(afterOnResume: Boolean) {
        this.afterOnResume = afterOnResume
        if (afterOnResume) itemCountAtLastLoad = NO_LOAD
    }

    fun shouldLoadMoreMails(dy: Int, lastVisibleItemPosition: Int, itemCount: Int): Boolean {
        val movingTowardsEnd = dy > 0 || afterOnResume
        if (!movingTowardsEnd || itemCount == 0) return false
        if (lastVisibleItemPosition < itemCount - 1 - VISIBLE_THRESHOLD) return false
        if (itemCount == itemCountAtLastLoad) return false
        afterOnResume = false
        itemCountAtLastLoad = itemCount
        return true
    }

    private companion object {
        /** How many rows before the end the next page is asked for. */
        const val VISIBLE_THRESHOLD = 5
        const val NO_LOAD = -1
    }
}
