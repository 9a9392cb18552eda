package com.meltarix.portal.android.chips

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One entry of the suggestion service's answer; [cepType] says what it is (EMAIL, GROUP, ...).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SuggestionResponse(val cepType: String? = null)
