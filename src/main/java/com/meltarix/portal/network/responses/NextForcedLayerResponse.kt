package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response of MailCommunicator's call of the same name: the consent layer the user has to see
 * next, if any. Unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class NextForcedLayerResponse(
    @JsonProperty("nextShowLayer") val nextShowLayer: String? = null
)
