package com.meltarix.portal.android.inapppurchase.billing

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Without the store's billing service there are no products and no purchases: fetching fails,
 * so nothing counts as bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayStoreDataFetcherTest {

    @Test
    fun noBillingServiceMeansNoStoreData() {
        val fetcher = PlayStoreDataFetcher(BillingClientProvider(RuntimeEnvironment.getApplication()))
        assertThrows(PlayStoreDataException::class.java) {
            runBlocking { withTimeout(10_000) { fetcher.fetchPlayStoreData(listOf("premium_yearly")) } }
        }
    }
}
