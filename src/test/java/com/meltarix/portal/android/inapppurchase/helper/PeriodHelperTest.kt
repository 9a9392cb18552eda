/*
 * Checks the PeriodHelper string extensions. Year, month, three-month, six-month and week periods
 * map to PricingPeriod values, and "P3D" throws. toDays adds up the parts, as in "P1Y1W2D" giving
 * 365 + 7 + 2, and "P2W" gives 14, "P1M" gives 30 and an empty string gives 0.
 */
package com.meltarix.portal.android.inapppurchase.helper

import com.meltarix.portal.android.inapppurchase.data.PricingPeriod
import com.meltarix.portal.android.inapppurchase.helper.PeriodHelper.toDays
import com.meltarix.portal.android.inapppurchase.helper.PeriodHelper.toPricingPeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Store periods (ISO 8601) become the price's period on the purchase screen and trial days.
 */
class PeriodHelperTest {

    @Test
    fun isoPeriodsMapToPricingPeriodsAndDays() {
        assertEquals(
            listOf(PricingPeriod.YEAR, PricingPeriod.MONTH, PricingPeriod.MONTH_3, PricingPeriod.MONTH_6, PricingPeriod.WEEK),
            listOf("P1Y", "P1M", "P3M", "P6M", "P1W").map { it.toPricingPeriod() },
        )
        assertThrows(IllegalArgumentException::class.java) { "P3D".toPricingPeriod() }
        assertEquals(listOf(14, 30, 365 + 7 + 2, 0), listOf("P2W", "P1M", "P1Y1W2D", "").map { it.toDays() })
    }
}
