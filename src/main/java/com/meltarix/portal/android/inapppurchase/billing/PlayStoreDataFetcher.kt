/*
 * Reads subscription data from the Play Store. Each public method gets a new client from the
 * provider and connects through the serialized connect extension. It then runs its queries and
 * ends the connection in finally. Connect failures and query exceptions both surface as
 * PlayStoreDataException.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

internal class PlayStoreDataFetcher(
    private val billingClientProvider: BillingClientProvider,
) {

    /**
     * Queries ProductDetails and purchases from the Play Store.
     *
     * Returns the product details together with the ids of the purchased products.
     *
     * @throws PlayStoreDataException if client cannot connect to the Play Store or some other error occurs
     */
    suspend fun fetchPlayStoreData(productIds: List<String>): PlayStoreData {
        // Each requested id becomes a subscription-typed product entry for the details query.
        val productDetailParams = productIds.map { sku ->
            Product.newBuilder()
                .setProductId(sku)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        // A new client is used per call, so no connection state carries over between fetches.
        val billingClient = billingClientProvider.provideBillingClient()
        val connectResult = billingClient.connect()
        // This check sits outside the try, so a failed connect throws without reaching
        // endConnection in finally.
        if (connectResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw PlayStoreDataException("Unable to connect to the play store to fetch the data")
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productDetailParams)
            .build()
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        return try {
            val productDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams)
            // A null details list becomes an empty list rather than an error.
            val productDetails = productDetailsResult.productDetailsList ?: emptyList()

            val purchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParams)
            // A purchase can cover several products, so ids are flattened; purchases [a] and [b,
            // c] give [a, b, c].
            val purchasedProductIds: List<String> = purchasesResult.purchasesList.flatMapTo(ArrayList(), Purchase::getProducts)

            PlayStoreData(
                productDetails = productDetails,
                purchasedProductIds = purchasedProductIds,
            )
        } catch (e: Exception) {
            // Any exception from the queries, including coroutine cancellation, is rewrapped here
            // with the original as cause.
            throw PlayStoreDataException("An exception occurred while fetching the play store data", e)
        } finally {
            // Runs on success and on failure alike, so the connection is released after each
            // fetch.
            billingClient.endConnection()
        }
    }

    /**
     * Uses the same connect, query and cleanup flow as fetchPlayStoreData, but returns only the
     * flattened subscription purchase ids.
     */
    suspend fun fetchPurchasedProductIds(): List<String> {
        val billingClient = billingClientProvider.provideBillingClient()
        val connectResult = billingClient.connect()
        if (connectResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw PlayStoreDataException("Cant IAP: Unable to connect to the play store to fetch the data")
        }

        return try {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            val purchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParams)
            purchasesResult.purchasesList.flatMapTo(ArrayList(), Purchase::getProducts)
        } catch (e: Exception) {
            throw PlayStoreDataException("Cant IAP: An exception occurred while fetching the play store data", e)
        } finally {
            billingClient.endConnection()
        }
    }
}
