package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The ad service's answer to MailCommunicator.getInboxAds: the inbox ads for the requested folder,
 * and the Criteo ad unit to ask a bid for on the next request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SmadiResponse(
    @JsonProperty("inboxAds") val inboxAds: List<InboxAdResponse>? = null,
    @JsonProperty("criteoConfig") val criteoConfig: CriteoConfig = CriteoConfig(),
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    class CriteoConfig(
        @JsonProperty("prebiddingAdUnit") val prebiddingAdUnit: String = "",
    )
}
