package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The account holder's data as the mobile services know it: name, the account's hashed id (which
 * ad requests and trackers name the account by) and the profile data shared for
 * advertising (gender "m"/"f", birth date yyyy-MM-dd, address country and zip code, registration
 * time in epoch milliseconds). Unknown fields are ignored; absent ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserDataResponse(
    @JsonProperty("firstName") val firstName: String? = null,
    @JsonProperty("lastName") val lastName: String? = null,
    @JsonProperty("hashedAccountId") val hashedAccountId: String? = null,
    @JsonProperty("gender") val gender: String? = null,
    @JsonProperty("birthDate") val birthDate: String? = null,
    @JsonProperty("countryIso") val countryIso: String? = null,
    @JsonProperty("zipCode") val zipCode: String? = null,
    @JsonProperty("registeredSince") val registeredSince: Long? = null,
)
