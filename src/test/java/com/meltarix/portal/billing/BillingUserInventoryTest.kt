/*
 * Checks that BillingUserInventory counts only completed purchases, and that each update replaces
 * what the inventory held instead of adding to it.
 */
package com.meltarix.portal.billing

import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingUserInventoryTest {

    /**
     * Builds a Purchase from the store's JSON with an empty signature, and a token derived from
     * the product id.
     */
    private fun purchase(product: String, state: Int) =
        Purchase("""{"productId":"$product","purchaseState":$state,"purchaseToken":"t-$product"}""", "")

    @Test
    fun onlyCompletedPurchasesCountAndTheStoreAnswerReplacesTheInventory() {
        val inventory = BillingUserInventory(RuntimeEnvironment.getApplication())
        assertFalse(inventory.hasProduct(BillingProduct.ADFREE))
        assertNull(inventory.purchasedProductId)

        // purchaseState 4 is a pending purchase in the store's JSON.
        inventory.update(listOf(purchase("adfree", 4)))
        assertFalse(inventory.hasProduct(BillingProduct.ADFREE))

        // purchaseState 0 is a completed purchase, so the product now counts and its id is
        // exposed.
        inventory.update(listOf(purchase("adfree", 0)))
        assertTrue(inventory.hasProduct(BillingProduct.ADFREE))
        assertEquals("adfree", inventory.purchasedProductId)

        // An empty store answer clears the product, which shows that update replaces the earlier
        // state.
        inventory.update(emptyList())
        assertFalse(inventory.hasProduct(BillingProduct.ADFREE))
    }
}
