package com.meltarix.portal.android.inapppurchase.data

/** Store price text, the billing period it covers and the free trial in days (0 for none). */
data class Pricing(val price: String, val pricingPeriod: PricingPeriod, val trialPeriodDays: Int)
