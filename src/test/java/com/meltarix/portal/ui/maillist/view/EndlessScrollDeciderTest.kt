/*
 * Tests EndlessScrollDecider's load-more rule. The decider remembers the list length it last
 * allowed a load for, so one instance is shared across the calls in each test. setAfterOnResume
 * lets that same length load once more.
 */
package com.meltarix.portal.ui.maillist.view

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Load more: the next page is asked for near the end of the list, once per list length. */
class EndlessScrollDeciderTest {
    private val decider = EndlessScrollDecider()

    @Test
    fun loadsNearTheEndWhenScrollingDownOncePerLength() {
        // Item 10 of 50 is far from the end, and a negative dy means scrolling up, so neither
        // loads.
        assertFalse(decider.shouldLoadMoreMails(dy = 10, lastVisibleItemPosition = 10, itemCount = 50))
        assertFalse(decider.shouldLoadMoreMails(dy = -10, lastVisibleItemPosition = 48, itemCount = 50))
        // Position 45 of 50 is near the end while scrolling down, so it loads.
        assertTrue(decider.shouldLoadMoreMails(dy = 10, lastVisibleItemPosition = 45, itemCount = 50))
        // The length is still 50, so it does not load again even closer to the end; at 100 items
        // it loads once more.
        assertFalse(decider.shouldLoadMoreMails(dy = 10, lastVisibleItemPosition = 49, itemCount = 50))
        assertTrue(decider.shouldLoadMoreMails(dy = 10, lastVisibleItemPosition = 95, itemCount = 100))
    }

    @Test
    fun afterResumeTheSameLengthMayLoadAgainWithoutScrolling() {
        assertTrue(decider.shouldLoadMoreMails(dy = 5, lastVisibleItemPosition = 19, itemCount = 20))
        decider.setAfterOnResume(true)
        // After a resume, a dy of 0 at the same length loads once; the call after that is refused,
        // so the flag is used up.
        assertTrue(decider.shouldLoadMoreMails(dy = 0, lastVisibleItemPosition = 19, itemCount = 20))
        assertFalse(decider.shouldLoadMoreMails(dy = 0, lastVisibleItemPosition = 19, itemCount = 20))
    }
}
