/*
 * Result of one Play Store fetch: subscription details plus purchased product ids.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.ProductDetails

data class PlayStoreData(
    val productDetails: List<ProductDetails>,
    val purchasedProductIds: List<String>,
)
