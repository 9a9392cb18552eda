package com.meltarix.portal.android.chips

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One entry of the suggestion service's answer; [cepType] says what it is (EMAIL, GROUP, ...),
 * [email] (the entry's "value") the address to write to and [name] the name shown with it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SuggestionResponse(
    val cepType: String? = null,
    @field:JsonProperty("value") val email: String? = null,
    val name: String? = null,
)
