package com.meltarix.portal.android.mail.commons

import com.android.billingclient.api.BillingClient

/** Brings the user's store inventory up to date once an activity's billing client is connected. */
interface UserInventoryDelegate {
    fun updateUserInventoryIfNeeded(billingClient: BillingClient)
}
