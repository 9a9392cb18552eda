package com.meltarix.portal.android.inapppurchase.cocos

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreData
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.cocos.entities.isFreeProduct

/**
 * Validate all filter all entities by not supportedIds.
 * In addition all product ID attributes are validated in in combination with the corresponding Android products.
 *
 */
internal class ConfigValidator(
    private val freeProductProvider: FreeProductsProvider
) {

    /**
     * This method filters invalid cocos products and matches the products against the given playStoreData
     * (if it's a free product, simply return the freeProductProvider, otherwise determine the actual/best product id to use out of the playStoreData)
     * @throws IllegalStateException Thrown if there is a clash or mismatch in the PlayStore configuration and the Cocos configuration, for example the Play Store products of one Cocos product are not identical
     * @throws NoAvailableProductIdException Thrown when the proudctIds in the cocos service have all been used/purchased already and need to be updated
     * @return a map, with each cocos ID the corresponding merged Play Store data (the matched ProductDetail etc)
     */
    @Throws(IllegalStateException::class, NoAvailableProductIdException::class)
    fun filterOutAndValidateProducts(
        cocosProducts: List<CocosProduct>,
        playStoreData: PlayStoreData
    ): Map<String, ProductUnion> {
        // Filtering runs first so that every non-free product reaching the checks below has at
        // least one known Play Store id.
        return filterCocosProductsWithProductIdsPresentInPlayStoreOrFreeProducts(
            cocosProducts,
            playStoreData.productDetails
        ).map { cocosProduct ->
            val playStoreDetail = if (isFreeProduct(cocosProduct)) {
                // Free products skip the identity and purchase checks and take their details from
                // freeProductProvider alone.
                getFreeProductPlayStoreDetails(cocosProduct)
            } else {
                if (areProductDetailsIdenticalForProduct(cocosProduct, playStoreData.productDetails)) {
                    // The first id in cocos order that is not yet purchased wins. For example,
                    // productIds [a, b, c] with a purchased yields the details of b.
                    findMatchingPurchasablePlayStoreDetails(
                        playStoreData.purchasedProductIds,
                        findPlayStoreProductDetailsForGivenCocosProductsIds(
                            cocosProduct.productIds,
                            playStoreData.productDetails
                        )
                    )
                } else {
                    // Any mismatch between the Play Store products of one cocos product aborts the
                    // whole result, not only that product.
                    throw IllegalStateException("The CoCos ProductIds for product id ${cocosProduct.cocosId} do not " +
                        "result in identical products from the play store. Either the wrong ProductIds have been given, " +
                        "or there are differences in the play store config")
                }
            }
            // With duplicate cocosIds, toMap keeps the entry produced last.
            cocosProduct.cocosId to ProductUnion(cocosProduct, playStoreDetail)
        }.toMap()
    }

    /**
     * Given a list of already purchased (not acknowledged) product ids, and a list of Play Store product details for the same product (product with the same internal ID),
     * determines and returns the Play Store details object container information about the best currently purchasable product id.
     * @param purchasedProductIds The array of all purchased (not acknowledged) product ids from the Play Store data
     * @param products the products coming from the google play store that matched with the internal product and should be available by a user to purchase
     * @return The Play Store details containing information about the best currently purchasable product id for the user
     * @throws NoAvailableProductIdException Thrown when none of the product ids in the play store config are currently available to purchase by a user (all of them have been bought already and tough luck more need to be created)
     */
    @Throws(NoAvailableProductIdException::class)
    private fun findMatchingPurchasablePlayStoreDetails(
        purchasedProductIds: List<String>,
        products: List<ProductDetails>
    ): PlayStoreDetail {
        // removed any products they have already purchased
        val playStoreProducts = products.find { !purchasedProductIds.contains(it.productId) }
        // Reached with a null product when every remaining id is in purchasedProductIds, since
        // null never equals SUBS. Non-subscription products were already rejected by the identity
        // check, so this else branch is in practice the all-purchased case.
        return if (playStoreProducts?.productType == BillingClient.ProductType.SUBS) {
            // subs apparently have a list of pricing phases, where each of the phases defines when it starts
            // and until when the phase is applied. The first phase presumable defines the current price, even if it's always 0 before the actual price of the subscription kicks in at a later time.
            val currentPhase =
                playStoreProducts.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
            PlayStoreDetail(
                playStoreProducts.productId,
                playStoreProducts.description,
                playStoreProducts.title,
                currentPhase!!.formattedPrice,
                currentPhase.billingPeriod,
                if (currentPhase.priceAmountMicros == 0L) currentPhase.billingPeriod else "",
                currentPhase.priceAmountMicros
            )
        } else {
            throw NoAvailableProductIdException("All the configured ProductIds have already been sold to this user")
        }
    }

    /**
     * Cocos Products with invalid Ids are filtered out. Cocos defines multiple product Ids, at least one of them must correspond to an existing play store product if the CoCos product
     * should be used.
     * Product Ids that are invalid are filtered out from the Cocos product.
     * Free products are simply added to the result and not checked against play store (as they obviously are not in play store).
     */
    private fun filterCocosProductsWithProductIdsPresentInPlayStoreOrFreeProducts(
        cocosProducts: List<CocosProduct>,
        playStoreProducts: List<ProductDetails>
    ): List<CocosProduct> {
        // Where we filter out the product.
        // The product itself is only filtered out if no productId is available.
        val playStoreProductIds = playStoreProducts.map { it.productId }.toSet()
        // A non-free product survives if at least one of its ids exists in the Play Store. Its id
        // list is then narrowed to those ids, so later lookups never miss an id.
        val filteredEntries = cocosProducts.filter { isFreeProduct(it) || it.productIds.intersect(playStoreProductIds).isNotEmpty() }
        // filter the product Ids from the products (if it's not a free product, since free products simply have the lis empty)
        return filteredEntries.map { if (isFreeProduct(it)) it else it.copy(productIds = it.productIds.intersect(playStoreProductIds).toList()) }
    }

    /**
     * A free product without a provider entry fails the whole call rather than being dropped.
     */
    @Throws(IllegalStateException::class)
    private fun getFreeProductPlayStoreDetails(cocosProduct: CocosProduct): PlayStoreDetail =
        freeProductProvider.getFreeProductForId(cocosProduct.cocosId) ?: throw IllegalStateException(
            "No cocos ProductIds configured and no free product could be provided for id: ${cocosProduct.cocosId}. " +
                "Either add ProductIds in CoCos or provide a valid free product for the ID"
        )

    // Determines if all the playstore products that are part of the cocos Product (internal product, with product id *s* from one store (in this case PlayStore) in ProductIds, all return the same values)
    // This is a safety mechanism if the common mobile config is somehow messed up.
    @Throws(IllegalStateException::class)
    private fun areProductDetailsIdenticalForProduct(cocosProduct: CocosProduct, playStoreProducts: List<ProductDetails>): Boolean {
        // Never empty here: filtering kept only products with at least one id present in the Play
        // Store, and intersect also dropped duplicate ids while keeping their order.
        val relatedPlayStoreProductDetails = findPlayStoreProductDetailsForGivenCocosProductsIds(cocosProduct.productIds, playStoreProducts)
        val first = relatedPlayStoreProductDetails.first()
        // The first element is compared with itself too, so a single non-subscription product
        // already fails.
        return areTheSame(relatedPlayStoreProductDetails, first)
    }

    // Only subscriptions are considered identical; any other product type fails the check.
    private fun areTheSame(
        relatedPlayStoreProductDetails: List<ProductDetails>,
        firstPlayStoreProductDetails: ProductDetails
    ): Boolean = relatedPlayStoreProductDetails.all { productDetail ->
        if (firstPlayStoreProductDetails.productType == BillingClient.ProductType.SUBS && productDetail.productType == BillingClient.ProductType.SUBS) {
            // Only the first offer's first pricing phase is compared. If both sides lack it, the
            // nulls compare equal and only title and description decide.
            val firstSubDetails =
                firstPlayStoreProductDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
            val secondSubDetails =
                productDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
            firstPlayStoreProductDetails.title == productDetail.title &&
                firstPlayStoreProductDetails.description == productDetail.description &&
                firstSubDetails?.formattedPrice == secondSubDetails?.formattedPrice &&
                firstSubDetails?.billingPeriod == secondSubDetails?.billingPeriod
        } else false
    }

    @Throws(IllegalStateException::class)
    private fun findPlayStoreProductDetailsForGivenCocosProductsIds(
        cocosProductIds: List<String>,
        playStoreProducts: List<ProductDetails>
    ): List<ProductDetails> {
        // Results follow the order of cocosProductIds, which keeps the earlier-ids-first
        // preference used when picking the purchasable product.
        return cocosProductIds.map { productId -> playStoreProducts.find { it.productId == productId } }
            .takeUnless { list -> list.any { it == null } }?.filterNotNull() ?: throw IllegalStateException("Not all ProductIds could be fetched from the Play Store")
    }

    /**
     * Cocos Entry Points with invalid product Ids are filtered out. An entry point defines multiple Products, all have to be
     * among the valid cocos product ids to be used. Entry points without products are filtered out as well.
     */
    fun filterOutInvalidEntryPoints(
        cocosEntryPoints: List<CocosEntryPoints>,
        validCocosProductIds: Set<String>
    ): List<CocosEntryPoints> =
        cocosEntryPoints.filterNot { entryPoint ->
            entryPoint.products.isEmpty() || entryPoint.products.any { !validCocosProductIds.contains(it) }
        }
}
