package com.meltarix.portal.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate
import com.meltarix.portal.billing.BillingUserInventory
import timber.log.Timber

/**
 * Asks the connected billing client for the user's one-time purchases and stores the answer in
 * the [BillingUserInventory]. A failed query leaves the stored inventory as it was.
 */
class MailUserInventoryDelegate(
    private val billingUserInventory: BillingUserInventory,
) : UserInventoryDelegate {

    override fun updateUserInventoryIfNeeded(billingClient: BillingClient) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                billingUserInventory.update(purchases)
            } else {
                Timber.w("Purchases query failed: %d %s", result.responseCode, result.debugMessage)
            }
        }
    }
}
