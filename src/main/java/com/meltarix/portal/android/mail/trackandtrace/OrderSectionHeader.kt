package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.mailutils.SectionHeader

/**
 * A date section's title row in the orders list.
 */
data class OrderSectionHeader(val sectionHeader: SectionHeader) : Shippable
