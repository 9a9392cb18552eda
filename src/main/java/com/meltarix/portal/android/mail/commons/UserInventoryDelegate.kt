package com.meltarix.portal.android.mail.commons

import com.android.billingclient.api.BillingClient

/**
 * Keeps the user's purchases (the inventory) in step with the billing service once an activity's
 * billing client is connected.
 */
interface UserInventoryDelegate {
    fun updateUserInventoryIfNeeded(billingClient: BillingClient)
}
