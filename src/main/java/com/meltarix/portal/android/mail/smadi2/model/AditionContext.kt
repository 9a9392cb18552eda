package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The placement the ads are requested for. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AditionContext(
    @JsonProperty("subbrand") val subbrand: String,
    @JsonProperty("platform") val platform: String,
    @JsonProperty("targetingSection") val targetingSection: String,
    @JsonProperty("adunitCode") val adunitCode: String,
    @JsonProperty("adunitShape") val adunitShape: String,
)
