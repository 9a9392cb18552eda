/*
 * Answers questions about an entry point's in-app purchases: whether it can be offered, what
 * tracking info is stored for it and what price label its cheapest product has. It can also
 * schedule the facade request worker. The availability check combines product ids fetched from the
 * Play Store with the entry point's products in the database. The price label joins the cheapest
 * product's price with a localized period text. Both read the database directly through its DAOs.
 */
package com.meltarix.portal.android.inapppurchase.api

import android.content.Context
import android.content.res.Resources
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataException
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.data.PricingPeriod
import com.meltarix.portal.android.inapppurchase.di.IAPScope
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRequestWorker
import com.meltarix.portal.android.inapppurchase.helper.PeriodHelper
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductWithDetails
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import timber.log.Timber

@IAPScope
class InAppPurchaseApi internal constructor(
    private val playStoreDataFetcher: PlayStoreDataFetcher,
    private val database: ProductsDatabase
) {
    @Suppress("ReturnCount")
    suspend fun isEntryPointAvailable(
        entryPointName: String
    ): Boolean {
        // Only PlayStoreDataException is turned into false; any other exception from the fetch or
        // the DAO reaches the caller.
        try {
            val productsId: List<String> = playStoreDataFetcher.fetchPurchasedProductIds()
            // A missing entry point or product list gives false; the return inside forEach leaves
            // the whole function, because forEach is inline.
            database.productsDao().getProductsForEntryPoint(entryPointName=entryPointName)?.productList?.let{ productList ->
                productList.forEach { product ->
                    if (!isValidProduct(product, productsId)) {
                        Timber.d("Cant IAP: contains invalid product")
                        return false
                    }
                }
            } ?: run {
                Timber.d("Cant IAP: product list is null, are you using withoutSuffix variant?")
                return false
            }

            // An empty product list passes every check and ends here as true.
            return true
        } catch (e: PlayStoreDataException) {
            Timber.i(e, "Cant IAP: couldn't get the ProductIds")
            return false
        }
    }

    @Suppress("EmptyFunctionBlock")
    suspend fun getTrackingInfoForEntryPoint(entryPointName: String): TrackingInfo? {
        // Unlike ProductsRepo, this applies no campaign or variant overrides and does not switch
        // dispatchers.
        return database.entryPointDao().getTrackingInfoForEntryPoint(entryPointName)
    }

    private fun isValidProduct(product: ProductWithDetails, productsId: List<String>): Boolean {
        val productIds = product.productEntity.productIds
        return productIds.isEmpty() ||
            productIds.any { !productsId.contains(it) }
    }

    @Suppress("EmptyFunctionBlock")
    suspend fun getCheapestPricingForEntryPoint(
        resources: Resources,
        entryPointName: String
    ): String {
        // Products are compared by priceAmountMicros rather than the display price string, and
        // minByOrNull keeps the first of equal minimums.
        database.productsDao().getProductsForEntryPoint(entryPointName)?.productList?.minByOrNull {
            it.productEntity.priceAmountMicros
        }?.let {
            val period = with(PeriodHelper) { it.productEntity.subscriptionPeriod.toPricingPeriod() }
            // Builds "<price>/<period text>"; e.g. a MONTH_3 product yields its price, a slash,
            // then "3 " followed by the iap_months string.
            return "${it.productEntity.price}/${convertPricingPeriodToString(resources, period)}"
        }
        // An empty string is returned when the entry point is missing or has no products.
        return ""
    }

    fun startIAPFacadeRequest(context: Context) {
        // Each call enqueues a request through the worker's Enqueuer.
        IAPFacadeRequestWorker.Enqueuer(context = context).enqueue()
    }

    private fun convertPricingPeriodToString(resources: Resources, pricingPeriod: PricingPeriod): String {
        // The when covers every PricingPeriod value, and the multi-unit periods put their count
        // before the plural unit string.
        return when (pricingPeriod) {
            PricingPeriod.WEEK -> resources.getString(R.string.iap_week)
            PricingPeriod.WEEKS_4 -> "4 " + resources.getString(R.string.iap_weeks)
            PricingPeriod.MONTH -> resources.getString(R.string.iap_month)
            PricingPeriod.YEAR -> resources.getString(R.string.iap_year)
            PricingPeriod.MONTH_3 -> "3 " + resources.getString(R.string.iap_months)
            PricingPeriod.MONTH_6 -> "6 " + resources.getString(R.string.iap_months)
        }
    }
}
