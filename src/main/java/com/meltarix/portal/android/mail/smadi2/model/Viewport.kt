package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The display size in pixels. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Viewport(
    @JsonProperty("height") val height: Int,
    @JsonProperty("width") val width: Int,
)
