/*
 * Decides whether ads are shown. Ads are suppressed when either a purchased ADFREE product or the
 * pay mail manager's ad-free flag is set, and the answer is recomputed on every read.
 */
package com.meltarix.portal.ads

import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.injection.ComponentProvider
import dagger.Reusable

@Reusable
class AdController {
    fun shouldShowAds() = !isAdfree

    companion object {
        val isAdfree: Boolean
            get() {
                val context = ComponentProvider.getApplicationComponent().applicationContext
                // The inventory is built fresh from the application context on each access, so a
                // purchase counts without any cached state.
                return (
                    BillingUserInventory(context).hasProduct(BillingProduct.ADFREE) ||
                        ComponentProvider.getApplicationComponent().payMailManager.isAdFreeCustomer
                    )
            }
    }
}
