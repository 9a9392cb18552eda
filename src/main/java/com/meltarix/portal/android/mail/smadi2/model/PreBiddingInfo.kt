package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A bid of [bidder] for [adunit] at [price]; in the answer, the ad unit to bid for next time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PreBiddingInfo(
    @JsonProperty("bidder") val bidder: String? = null,
    @JsonProperty("adunit") val adunit: String? = null,
    @JsonProperty("price") val price: String? = null,
)
