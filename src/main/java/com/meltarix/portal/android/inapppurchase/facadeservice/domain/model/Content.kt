package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.inapppurchase.data.FacadeData
import com.meltarix.portal.android.inapppurchase.data.HeaderIcon
import com.meltarix.portal.android.inapppurchase.data.LegalFootNote
import com.meltarix.portal.android.inapppurchase.data.ProductData
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.TemplateDTO
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

/**
 * Contains cards and tracking information
 * @param campaignInfo The campaign information from the template
 * @param tracking The tracking information of the template
 * @param cards The list of cards
 * @param preselectedCard The index of the preselected card
 */
@StabilityInferred(parameters = 0)
data class Content(
    val campaignInfo: CampaignInfo,
    val tracking: TrackingData,
    val cards: List<Card>,
    val preselectedCard: Int
) {

    /**
     * Converts to FacadeData
     * @param listOfSkus The local list of skus
     * @param entryPointEntity Stored information from the main screen
     * @param activeProductId The product which is active on the main screen
     * @param cocosProductList List of cocos products that should match the cards
     */
    internal fun asFacadeData(
        listOfSkus: List<String>,
        entryPointEntity: EntryPointEntity,
        activeProductId: String,
        cocosProductList: List<ProductEntity>
    ): FacadeData {
        // The tracking builder is passed on unbuilt, so FacadeData gets campaign and variant set
        // and can add further fields before building.
        val trackingInfo = getTrackingBuilder(tracking)
        val productData = convertToProductData(entryPointEntity, activeProductId, cocosProductList)
        val listOfSkusMissedOnResponse = getListOfMissingSkusOnResponse(listOfSkus)
        return FacadeData(productData, trackingInfo, listOfSkusMissedOnResponse)
    }

    /**
     * Computes the difference between the local list of skus and the skus provided in a card object
     * @param localListOfSkus The local list of skus
     * @return a list of skus which are not present in the response data
     */
    private fun getListOfMissingSkusOnResponse(localListOfSkus: List<String>): List<String> {
        // Collects the SKUs of every offer on every card, not only the first offer used for the
        // product data. A SKU listed only in a later offer therefore counts as supplied.
        val productsSuppliedAsCards = cards.flatMap { card ->
            card.offers.map { offer ->
                offer.sku
            }
        }.toSet()

        // Keeps the local order and drops every occurrence of a supplied SKU. For example, local
        // [a, b, c] with cards offering a gives [b, c]. An empty card SKU removes nothing unless
        // the local list holds an empty string.
        return localListOfSkus.minus(productsSuppliedAsCards)
    }

    /**
     * Get the [TrackingInfo.Builder] for the main tracking object
     * @param trackingData tracking data object from the template
     * @return a [TrackingInfo.Builder]
     */
    private fun getTrackingBuilder(trackingData: TrackingData): TrackingInfo.Builder {
        // apply returns the builder itself, so campaign and variant are set before build is
        // called.
        return TrackingInfo.Builder().apply {
            setCampaign(trackingData.campaign)
            setVariant(trackingData.variant)
        }
    }

    /**
     * Returns all the cards in one list
     * @return List of products
     */
    private fun convertToProductData(
        entryPointEntity: EntryPointEntity,
        activeProductId: String,
        cocosProductList: List<ProductEntity>
    ): List<ProductData> {
        val productDataList = mutableListOf<ProductData>()
        // Each card yields at most one ProductData, so the result can be shorter than cards. Its
        // indices then no longer line up with preselectedCard; the isPreselected flag on each item
        // is what stays correct.
        cards.forEach { card ->
            val offer = card.offers.first()
            // An empty SKU marks a card with no store product, so no ProductEntity lookup is done.
            if (offer.sku.isEmpty()) {
                productDataList.add(mapToFreeProductCard(card, offer))
            } else {
                // If several entities share the SKU, the first match in cocosProductList is used.
                val product = cocosProductList.find { product ->
                    product.playStoreProductId == offer.sku
                }
                // A paid card whose SKU has no matching entity is left out entirely rather than
                // shown without pricing.
                product?.let {
                    productDataList.add(mapToPaidProduct(activeProductId, card, offer, product, entryPointEntity))
                }
            }
        }
        return productDataList
    }

    /**
     * Maps a card with an empty product id to a Product card
     * @param card the card received from the Facade Service
     * @param offer the first offer of a card
     * @return a [ProductData] object with hardcoded isBestSeller and isSpecialOffer and no pricing
     */
    private fun mapToFreeProductCard(card: Card, offer: Offer): ProductData {
        // A free card always hides the purchase button, counts as the active product and carries
        // no pricing or remote legal text.
        return ProductData(
            productId = offer.sku,
            name = card.product.title.text,
            subtitle = card.product.subtitle?.text ?: "",
            headerIcon = HeaderIcon.RemoteResource(url = card.icon ?: ""),
            animationImage = card.illustration ?: "",
            productHighlights = card.product.bullets.map { bullet ->
                bullet.asHighlightText()
            },
            hidePurchaseButton = true,
            purchaseButtonText = offer.button?.text?.text,
            isBestSeller = false,
            isSpecial = false,
            isActiveProduct = true,
            isPreselected = card.isPreselected,
            legalFootNote = LegalFootNote.Local(null),
            uiVariant = offer.uiVariant
        )
    }

    /**
     * Map a card with non-empty product id to a Product card
     * @param activeProductId parameter from the receiver
     * @param card the card received from the Facade Service
     * @param offer the first offer of a card
     * @return a [ProductData] object with the pricing of the matching product entity
     */
    private fun mapToPaidProduct(
        activeProductId: String,
        card: Card,
        offer: Offer,
        productEntity: ProductEntity,
        entryPointEntity: EntryPointEntity
    ): ProductData {
        // The flags compare idInCocos, not the SKU, with the entry point ids and activeProductId.
        // Those values must therefore be Cocos ids.
        return ProductData(
            productId = offer.sku,
            name = card.product.title.text,
            subtitle = card.product.subtitle?.text ?: "",
            headerIcon = HeaderIcon.RemoteResource(url = card.icon ?: ""),
            animationImage = card.illustration ?: "",
            productHighlights = card.product.bullets.map { bullet ->
                bullet.asHighlightText()
            },
            pricing = productEntity.toPricing(),
            hidePurchaseButton = productEntity.hidePurchaseButton,
            isPreselected = card.isPreselected,
            legalFootNote = LegalFootNote.Remote(
                legalText = card.product.legalText?.text,
                remarks = card.product.remark?.text
            ),
            purchaseButtonText = offer.button?.text?.text,
            isBestSeller = productEntity.idInCocos == entryPointEntity.bestSellerProductId,
            isSpecial = productEntity.idInCocos == entryPointEntity.specialProductId,
            isActiveProduct = productEntity.idInCocos == activeProductId,
            uiVariant = offer.uiVariant

        )
    }

    companion object {
        /**
         * @param source DTO class for deserializing the incoming json template
         * Checks if the cards array is not empty and if all the index of the cards is correct
         * @return a [Content] from the template
         * @throws IllegalArgumentException Is the cards array is empty or the preselected card is not present in the list
         */
        internal fun init(source: TemplateDTO): Content {
            source.content.run {
                // Empty cards throw IllegalArgumentException, so a Content always has at least one
                // card.
                require(cards.isNotEmpty()) { "Content cards cannot be empty/blank" }
                val listSize = cards.size
                // Valid indices run from 0 to size - 1. For 3 cards, only 0, 1 or 2 pass.
                require((preselectedCard >= 0) && (preselectedCard < listSize)) { "Invalid preselected card index" }
                // Exactly one card, the one at preselectedCard, gets isPreselected set to true.
                return Content(
                    campaignInfo = CampaignInfo.init(source.debugInfo),
                    tracking = TrackingData.init(tracking),
                    cards = cards.mapIndexed { index, card ->
                        Card.init(source = card, isPreselected = (index == preselectedCard))
                    },
                    preselectedCard = preselectedCard
                )
            }
        }
    }
}
