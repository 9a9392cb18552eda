package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The account holder's data as the mobile services know it: first and last name. Unknown fields
 * are ignored; absent ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserDataResponse(
    @JsonProperty("firstName") val firstName: String? = null,
    @JsonProperty("lastName") val lastName: String? = null,
)
