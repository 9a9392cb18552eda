package com.meltarix.portal.android.inapppurchase.data

/**
 * The billing period a subscription price is quoted for.
 */
enum class PricingPeriod {
    WEEK,
    WEEKS_4,
    MONTH,
    MONTH_3,
    MONTH_6,
    YEAR,
}
