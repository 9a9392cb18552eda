package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The app: its kind ([osModel]), [version] and the ad kinds it can show ([capabilities]). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class App(
    @JsonProperty("osModel") val osModel: String,
    @JsonProperty("version") val version: String,
    @JsonProperty("capabilities") val capabilities: List<String>,
)
