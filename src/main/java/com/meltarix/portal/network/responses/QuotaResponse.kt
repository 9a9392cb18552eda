package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mailbox storage of the account as the mail service reports it, in bytes: what is used and
 * what the account may use. Unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class QuotaResponse(
    @JsonProperty("currentSize") val currentSize: Long = 0L,
    @JsonProperty("maxSize") val maxSize: Long = 0L
)
