/*
 * Checks Address.parseUnencoded on comma-separated lists. Each entry yields its address, and
 * toFriendly gives the display name when there is one, otherwise the bare address. Empty entries
 * produce no Address.
 */
package com.meltarix.portal.mail.maillist

import com.meltarix.portal.mail.maillist.helper.Address
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Contact badges and sender names: address lists are split into addresses with their display names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressTest {
    @Test
    fun aListIsSplitAndEachEntryShowsItsNameOrElseItsAddress() {
        // The first entry has a name plus an angle-bracketed address, the second only a bare
        // address, which covers both toFriendly cases.
        val addresses = Address.parseUnencoded("Ann Example <ann@example.org>, bob@example.org")
        assertEquals(listOf("ann@example.org", "bob@example.org"), addresses.map { it.address })
        assertEquals("Ann Example", addresses[0].toFriendly())
        assertEquals("bob@example.org", addresses[1].toFriendly())
    }

    @Test
    fun entriesWithoutAnAddressAreDropped() {
        assertEquals(0, Address.parseUnencoded("").size)
        // The two empty entries after the commas are dropped, leaving only Ann's.
        assertEquals(1, Address.parseUnencoded("Ann <ann@example.org>, ,").size)
    }
}
