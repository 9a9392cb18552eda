package com.meltarix.portal.billing

import android.content.Context
import androidx.core.content.edit
import com.android.billingclient.api.Purchase

/**
 * What the user owns from the Play store, as last reported by the billing client; kept in the
 * app's preferences so that it is known before the store answers. Nothing stored means nothing
 * bought.
 */
class BillingUserInventory(context: Context) {

    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun hasProduct(product: BillingProduct): Boolean =
        preferences.getStringSet(KEY_PURCHASED, emptySet()).orEmpty().contains(product.productId)

    /** The product id of one owned product, for the feedback text; null when nothing is owned. */
    val purchasedProductId: String?
        get() = preferences.getStringSet(KEY_PURCHASED, emptySet()).orEmpty().sorted().firstOrNull()

    /**
     * Replaces the inventory with the store's current answer. Only completed purchases count;
     * pending ones and refunded (absent) ones do not.
     */
    fun update(purchases: List<Purchase>) {
        val owned = purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { it.products }
            .toSet()
        preferences.edit { putStringSet(KEY_PURCHASED, owned) }
    }

    private companion object {
        const val PREFERENCES = "billing_user_inventory"
        const val KEY_PURCHASED = "purchased_product_ids"
    }
}
