package com.meltarix.portal.android.securityverification.network.rest.confirmation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What the backend knows of the login waiting for confirmation. Every field may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfirmationProcessMetadataResponse(
    @JsonProperty("loginTime") val loginTime: String? = null,
    @JsonProperty("device") val device: String? = null,
    @JsonProperty("location") val location: String? = null,
    @JsonProperty("ipAddress") val ipAddress: String? = null,
)

/**
 * The pending confirmation process of the account, if there is one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfirmationObligationResponse(
    @JsonProperty("confirmationId") val confirmationId: String? = null,
)

data class UserAnswerBody(
    @JsonProperty("answer") val answer: String,
)
