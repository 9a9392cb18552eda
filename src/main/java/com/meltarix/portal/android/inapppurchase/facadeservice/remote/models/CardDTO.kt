package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One product card of the template: optional badge, icon and illustration, the product's texts and the
 * store offers that buy it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardDTO(
    @JsonProperty("badge") val badge: TextDTO? = null,
    @JsonProperty("icon") val icon: String? = null,
    @JsonProperty("illustration") val illustration: String? = null,
    @JsonProperty("product") val product: ProductDTO,
    @JsonProperty("offers") val offers: List<OfferDTO> = emptyList(),
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductDTO(
    @JsonProperty("headline") val headline: String,
    @JsonProperty("subline") val subline: String? = null,
    @JsonProperty("bullets") val bullets: List<TextDTO> = emptyList(),
    @JsonProperty("legalText") val legalText: String? = null,
    @JsonProperty("remark") val remark: String? = null,
)

/**
 * A store offer of a card: the Play Store product id (empty for a free product), the facade's offer id,
 * the button text and the UI variant reported with its tracking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OfferDTO(
    @JsonProperty("sku") val sku: String = "",
    @JsonProperty("offerId") val offerId: Long,
    @JsonProperty("button") val button: ButtonDTO? = null,
    @JsonProperty("tracking") val tracking: OfferTrackingDTO = OfferTrackingDTO(),
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class OfferTrackingDTO(
    @JsonProperty("uiVariant") val uiVariant: String = "",
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class TextDTO(
    @JsonProperty("text") val text: String = "",
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class ButtonDTO(
    @JsonProperty("text") val text: String = "",
)
