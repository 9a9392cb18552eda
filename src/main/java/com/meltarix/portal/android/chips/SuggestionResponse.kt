package com.meltarix.portal.android.chips

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One entry of the suggestion service's answer; [cepType] says what it is (EMAIL, GROUP, ...),
 * [email] the address to write to and [name] the name shown with it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SuggestionResponse(val cepType: String? = null, val email: String? = null, val name: String? = null)
