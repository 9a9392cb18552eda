package com.meltarix.portal.android.inapppurchase.cocos.entities

/**
 * A store product's details as the store reports them; a free product has an empty price and
 * periods.
 */
data class PlayStoreDetail(
    val productId: String,
    val description: String,
    val title: String,
    val price: String = "",
    val subscriptionPeriod: String = "",
    val freeTrialPeriod: String = "",
    val priceAmountMicros: Long = 0L
)
