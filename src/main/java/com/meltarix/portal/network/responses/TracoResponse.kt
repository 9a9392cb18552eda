package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The account's tracking consents: each consent flag (TracoFlag values) to granted or not, and
 * the IAB consent strings (TCF "TC string" and Google's additional-consent "AC string") that ad
 * SDKs read. Unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TracoResponse(
    val consents: Map<String, Boolean> = emptyMap(),
    val tcString: String? = null,
    val acString: String? = null,
)
