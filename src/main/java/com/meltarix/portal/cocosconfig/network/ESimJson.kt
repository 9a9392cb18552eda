/*
 * Jackson maps eSIM JSON onto this class. Absent fields leave the feature disabled, with empty
 * default URLs and an empty urlRegex.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class ESimJson(
    @JsonProperty("isEnabled")
    val isEnabled: Boolean = false,

    @JsonProperty("defaultUrlIfESimSupported")
    val defaultUrlIfESimSupported: String = "",

    @JsonProperty("defaultUrlIfESimNotSupported")
    val defaultUrlIfESimNotSupported: String = "",

    @JsonProperty("urlRegex")
    val urlRegex: String = "",
)
