package com.meltarix.portal.android.inapppurchase.ui

/**
 * What a product card can ask of the purchase screen: buy the product, open its contract.
 */
interface ProductCallback {
    fun onPurchaseClick(productId: String)
    fun onOpenContractClick(url: String)
}
