package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mailbox storage of the account, in bytes: how much is used and how much it may hold (0 or
 * absent while the service does not tell). Unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class QuotaResponse(
    @JsonProperty("currentSize") val currentSize: Long = 0L,
    @JsonProperty("maxSize") val maxSize: Long = 0L,
)
