package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The purchase page template an entry point gets from the IAP facade: its cards, the card shown first, the
 * page's tracking values and debug information about the campaign.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TemplateDTO(
    @JsonProperty("content") val content: ContentDTO,
    @JsonProperty("debugInfo") val debugInfo: DebugInfoDTO? = null,
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class ContentDTO(
    @JsonProperty("cards") val cards: List<CardDTO> = emptyList(),
    @JsonProperty("preselectedCard") val preselectedCard: Int = 0,
    @JsonProperty("tracking") val tracking: TrackingDTO = TrackingDTO(),
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class TrackingDTO(
    @JsonProperty("campaign") val campaign: String? = null,
    @JsonProperty("variant") val variant: String? = null,
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class DebugInfoDTO(
    @JsonProperty("campaign") val campaign: String? = null,
)
