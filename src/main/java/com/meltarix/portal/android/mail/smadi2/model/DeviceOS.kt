package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The operating system [name] and its [version]. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeviceOS(
    @JsonProperty("name") val name: String,
    @JsonProperty("version") val version: String,
)
