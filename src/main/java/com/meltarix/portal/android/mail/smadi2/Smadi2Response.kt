package com.meltarix.portal.android.mail.smadi2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.smadi2.model.PreBiddingInfo

/**
 * The ad service's answer to an inbox ads request: the [ads] to place and, when the service asks
 * for a bid on the next request, its [preBiddingInfo].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Smadi2Response(
    @JsonProperty("ads") val ads: List<InboxAd>? = null,
    @JsonProperty("preBiddingInfo") val preBiddingInfo: PreBiddingInfo? = null,
)
