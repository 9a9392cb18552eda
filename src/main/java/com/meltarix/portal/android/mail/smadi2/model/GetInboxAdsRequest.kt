package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The body of an inbox ads request: where the ads go ([aditionContext]), for whom ([userContext]),
 * on which device ([deviceContext]) and the bids already made ([preBiddingInfo], empty for none).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetInboxAdsRequest(
    @JsonProperty("aditionContext") val aditionContext: AditionContext,
    @JsonProperty("userContext") val userContext: UserContext,
    @JsonProperty("deviceContext") val deviceContext: DeviceContext,
    @JsonProperty("preBiddingInfo") val preBiddingInfo: List<PreBiddingInfo> = emptyList(),
) {
    companion object {
        /** A request without targeting: no user ids, device values or bids. */
        @JvmStatic
        fun dummyRequest() = GetInboxAdsRequest(
            aditionContext = AditionContext("", "", "", "", ""),
            userContext = UserContext(emptyList(), ""),
            deviceContext = DeviceContext(),
        )
    }
}
