/*
 * Exercises IapConfigurationDownloader through CocosRequestExecutors with two fake executors. One
 * reports an error, and the other answers synchronously with a one-product configuration. The
 * downloader gets a real PlayStoreDataFetcher, which has no billing service under Robolectric, so
 * no product is confirmed and the in-memory database stays empty. Two downloads in a row show that
 * the answering executor is asked each time, so an earlier run without store data does not stop
 * the next sync.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import androidx.room.Room
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestCallback
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The configuration sync keeps only products the store confirms: without the store's billing service nothing
 * is stored, and the next sync runs again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IapConfigurationDownloaderTest {

    @Test
    fun withoutStoreNothingIsStoredAndSyncCanRunAgain() {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, ProductsDatabase::class.java).allowMainThreadQueries().build()
        // Counts only calls that reach the answering executor; the failing one is not counted.
        var requests = 0
        // Replies at once with product "premium", mapped to store id "premium_yearly", and entry
        // point "quota" offering it.
        val executor = object : CocosRequestExecutor<IapCocosConfigDocument> {
            override fun executeCocosRequest(callback: CocosRequestCallback<IapCocosConfigDocument>) {
                requests++
                callback.onSuccess(
                    IapCocosConfigDocument(
                        listOf(CocosProduct(cocosId = "premium", productIds = listOf("premium_yearly"))),
                        listOf(CocosEntryPoints(entryPointId = "quota", products = listOf("premium"))),
                    ),
                )
            }
        }
        // Reports an error through the callback; it is listed first, and the request count shows
        // the answering executor is still reached after it.
        val failing = object : CocosRequestExecutor<IapCocosConfigDocument> {
            override fun executeCocosRequest(callback: CocosRequestCallback<IapCocosConfigDocument>) =
                callback.onError(CocosException("offline"))
        }
        val downloader = IapConfigurationDownloader(
            CocosRequestExecutors(listOf(failing, executor)),
            database,
            PlayStoreDataFetcher(BillingClientProvider(context)),
            ConfigValidator(FreeProductsProvider(emptyMap())),
            Dispatchers.IO,
        )

        runBlocking {
            // One timeout bounds both downloads together, so a hanging billing connection fails
            // the test after 20 seconds instead of blocking it.
            withTimeout(20_000) {
                downloader.download()
                downloader.download()
            }
            // The DAO returns null, not an empty list, for an entry point with nothing stored.
            assertNull(database.productsDao().getProductsForEntryPoint("quota"))
        }
        // Two requests mean the second download was not skipped after the first one stored
        // nothing.
        assertEquals(2, requests)
        database.close()
    }
}
