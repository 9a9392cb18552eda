package com.meltarix.portal.android.mail.smadi2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One inbox ad of the ad service's answer: [subtype] names its kind (see
 * MessageType.fromInboxAdResponse), [details] what the list row shows and where a click leads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InboxAd(
    @JsonProperty("subtype") val subtype: String?,
    @JsonProperty("details") val details: Details,
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Details(
        @JsonProperty("contentUrl") val contentUrl: String?,
        @JsonProperty("sender") val sender: String?,
        @JsonProperty("subject") val subject: String?,
    )
}
