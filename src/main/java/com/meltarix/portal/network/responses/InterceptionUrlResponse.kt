package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One page the account must see before it goes on (an interception): the address to open. Unknown
 * fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InterceptionUrlResponse(
    @JsonProperty("url") val url: String? = null,
)
