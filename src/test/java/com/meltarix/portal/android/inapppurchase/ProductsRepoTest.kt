/*
 * Checks how ProductsRepo reads an entry point's products from an in-memory Room ProductsDatabase.
 * The test fills four DAOs (products, highlights, entry point and cross references). It then
 * builds the repo with a store detail map that has an entry only for "free". Results come back in
 * the order the entry point row lists. Pricing comes from ISO period strings, and the product
 * without periods gets none. The best seller, preselected and active flags come from the entry
 * point row and from the active product id passed in.
 */
package com.meltarix.portal.android.inapppurchase

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.data.CrownType
import com.meltarix.portal.android.inapppurchase.data.HighlightType
import com.meltarix.portal.android.inapppurchase.data.PricingPeriod
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductsRepoTest {
    /**
     * Builds a ProductEntity whose store id is "store." plus the id; only the period and trial
     * strings vary, and every other column is fixed.
     */
    private fun product(id: String, period: String, trial: String) = ProductEntity(
        id, "store.$id", "Title $id", "Description", "", "1,99 €", period, trial, CrownType.GOLD, false, null, "mail"
    )

    @Test
    fun storedProductsComeBackInConfiguredOrderWithPricingAndTracking() = runBlocking {
        // allowMainThreadQueries lets DAO calls run on the test thread without Room's main-thread
        // check failing; the database lives only until close.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProductsDatabase::class.java)
            .allowMainThreadQueries().build()
        db.productsDao().insertOrUpdate(listOf(product("free", "", ""), product("pro", "P1M", "P1W")))
        db.productHighlightsDao().insert(HighlightEntity(productId = "pro", text = "No ads", type = 1, moduleType = "mail"))
        // The entry point names "pro" in two slots and lists "pro" before "free". The result order
        // pro, free follows this list, not the cross reference rows, which are inserted with
        // "free" first.
        db.entryPointDao().insert(EntryPointEntity("menu", "pro", "pro", null, listOf("pro", "free"), "spring", "b", "mail"))
        db.entryPointProductXRefDao().insert(
            listOf(EntryPointProductXRefEntity("menu", "free", "mail"), EntryPointProductXRefEntity("menu", "pro", "mail"))
        )
        // Dispatchers.Unconfined runs the repo's coroutine work on the calling thread.
        val repo = ProductsRepo(db, mapOf("free" to PlayStoreDetail("", "", "")), Dispatchers.Unconfined)

        // Passing "free" as the active product marks that entry active and leaves "pro" inactive.
        val products = repo.getProductsForEntryPoint("menu", activeProductId = "free")

        assertEquals(listOf("store.pro", "store.free"), products.map { it.productId })
        // "P1M" becomes MONTH, and the "P1W" trial becomes 7 days.
        assertEquals(PricingPeriod.MONTH, products[0].pricing!!.pricingPeriod)
        assertEquals(7, products[0].pricing!!.trialPeriodDays)
        // A highlight stored with type 1 comes back as HighlightType.DASH.
        assertEquals(HighlightType.DASH, products[0].productHighlights.single().highlightType)
        assertTrue(products[0].isBestSeller && products[0].isPreselected && !products[0].isActiveProduct)
        assertNull(products[1].pricing)
        assertTrue(products[1].isActiveProduct)
        // A campaign passed in replaces the stored "spring" campaign in the tracking info.
        assertEquals("override", repo.getTrackingInfoForEntryPoint("menu", "override", null)!!.campaign)
        // An unknown entry point gives an empty list rather than null.
        assertEquals(emptyList<Any>(), repo.getProductsForEntryPoint("unknown", null))
        db.close()
    }
}
