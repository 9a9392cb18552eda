package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.data.CrownType
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

/**
 * The in-app purchase configuration of one module from the config service: the products it sells and the
 * entry points (screens) that offer them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IapCocosConfigDocument(
    @JsonProperty("products") val cocosProducts: List<CocosProduct> = emptyList(),
    @JsonProperty("entryPoints") val cocosEntryPoints: List<CocosEntryPoints> = emptyList(),
)

/**
 * A product as configured: its id in the configuration, the Play Store product ids that sell it (none for a
 * free product), its look and its highlight lines per language.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosProduct(
    @JsonProperty("id") val cocosId: String,
    @JsonProperty("productIds") val productIds: List<String> = emptyList(),
    @JsonProperty("image") val image: String = "",
    @JsonProperty("crownType") val crownType: CrownType = CrownType.NONE,
    @JsonProperty("hidePurchaseButton") val hidePurchaseButton: Boolean = false,
    @JsonProperty("contractUrl") val contractUrl: String? = null,
    @JsonProperty("titles") val titles: Map<String, String> = emptyMap(),
    @JsonProperty("highlights") val highlights: Map<String, List<CocosHighlight>> = emptyMap(),
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosHighlight(
    @JsonProperty("text") val text: String,
    @JsonProperty("type") val type: Int = 0,
)

/**
 * An entry point: the products it offers in display order, the one preselected, the best seller, an optional
 * special offer and the campaign/variant reported with its tracking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosEntryPoints(
    @JsonProperty("id") val entryPointId: String,
    @JsonProperty("products") val products: List<String> = emptyList(),
    @JsonProperty("preSelectedProduct") val preSelectedProductId: String = "",
    @JsonProperty("bestSellerProduct") val bestSellerProductId: String = "",
    @JsonProperty("specialProduct") val specialProductId: String? = null,
    @JsonProperty("campaign") val campaign: String = "",
    @JsonProperty("variant") val variant: String = "",
)

/** A product without Play Store ids is given away; its store details come from the app's free products. */
internal fun isFreeProduct(cocosProduct: CocosProduct): Boolean = cocosProduct.productIds.isEmpty()

internal fun CocosEntryPoints.mapToEntryPointEntity(moduleType: String) = EntryPointEntity(
    entryPointId = entryPointId,
    preSelectedProductId = preSelectedProductId,
    bestSellerProductId = bestSellerProductId,
    specialProductId = specialProductId,
    productIdsSorted = products,
    campaign = campaign,
    variant = variant,
    moduleType = moduleType,
)

internal fun CocosEntryPoints.mapToXRefEntityList(moduleType: String) =
    products.map { EntryPointProductXRefEntity(entryPointId = entryPointId, productId = it, moduleType = moduleType) }

/** The highlight lines in the device's language, else in English, else none. */
internal fun CocosProduct.convertToHighlightEntityList(language: String, moduleType: String) =
    (highlights[language] ?: highlights[FALLBACK_LANGUAGE]).orEmpty().map {
        HighlightEntity(productId = cocosId, text = it.text, type = it.type, moduleType = moduleType)
    }

/** The stored product: look from the configuration, prices and periods from the store. */
internal fun CocosProduct.convertToProductEntity(playStoreDetail: PlayStoreDetail, moduleType: String, language: String) =
    ProductEntity(
        idInCocos = cocosId,
        playStoreProductId = playStoreDetail.productId,
        title = titles[language] ?: playStoreDetail.title,
        description = playStoreDetail.description,
        image = image,
        price = playStoreDetail.price,
        subscriptionPeriod = playStoreDetail.subscriptionPeriod,
        freeTrialPeriod = playStoreDetail.freeTrialPeriod,
        crownType = crownType,
        hidePurchaseButton = hidePurchaseButton,
        contractUrl = contractUrl,
        moduleType = moduleType,
        productIds = productIds,
        priceAmountMicros = playStoreDetail.priceAmountMicros,
    )

private const val FALLBACK_LANGUAGE = "en"
