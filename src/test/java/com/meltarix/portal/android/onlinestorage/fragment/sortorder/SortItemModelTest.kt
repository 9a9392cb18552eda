/*
 * Checks how SortItemModel entries and SortOrder values map to each other. For every entry, each
 * direction gives an order that maps back to that entry, and entries have default directions.
 * SortOrder also survives a round trip through its stored string, and unknown or null input gives
 * null.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SortItemModelTest {

    @Test
    fun everySortOrderMapsBackToItsItemAndDirection() {
        // Walks every entry in both directions, so an entry added without a matching SortOrder for
        // each direction fails here.
        for (item in SortItemModel.entries) {
            for (ascending in listOf(true, false)) {
                val order = item.getSortOrder(ascending)
                assertEquals(item, SortItemModel.fromSortOrder(order))
                assertEquals(ascending, order.isAscending)
            }
        }
    }

    @Test
    fun datesDefaultToNewestFirstAndTheRestToAscending() {
        assertTrue(SortItemModel.NAME.isDefaultAscending)
        assertFalse(SortItemModel.MODIFICATION_DATE.isDefaultAscending)
        assertEquals(SortOrder.NAME_ASC, SortOrder.DEFAULT_SORT_ORDER)
    }

    @Test
    fun storedValuesRoundTripAndUnknownOnesGiveNull() {
        SortOrder.entries.forEach { assertEquals(it, SortOrder.fromString(it.value)) }
        assertNull(SortOrder.fromString("by_color"))
        assertNull(SortOrder.fromString(null))
    }
}
