package com.meltarix.portal.android.mail.account.sort

import java.util.Comparator

/**
 * Orders [firstElement] before the other elements and leaves the order of all others untouched.
 */
class MoveElementOnTopComparator<T : Any> (private val firstElement: T) : Comparator<T> {

    /**
     * Returning 0 for all other pairs lets a stable sort keep their relative order.
     */
    override fun compare(base: T, other: T): Int {
        return when {
            base == other -> 0
            base == firstElement -> -1
            other == firstElement -> 1
            else -> 0
        }
    }
}
