/*
 * Builds a new billing client on each call from the injected context, with pending purchases
 * enabled and a listener that discards purchase updates.
 */
package com.meltarix.portal.android.inapppurchase.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.meltarix.portal.android.inapppurchase.di.IAPScope

@IAPScope
class BillingClientProvider(
    private val context: Context,
) {
    fun provideBillingClient(): BillingClient = BillingClient
        .newBuilder(context)
        .enablePendingPurchases()
        // Purchase updates are ignored
        .setListener { _, _ -> }
        .build()
}
