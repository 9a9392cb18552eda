package com.meltarix.portal.billing

/** The one-time products the app sells through the Play store, by their store product id. */
enum class BillingProduct(val productId: String) {
    /** The mail app without advertising. */
    ADFREE("adfree"),
}
