package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The network the device is on. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Network(
    @JsonProperty("type") val type: String,
    @JsonProperty("rat") val rat: String,
    @JsonProperty("carrier") val carrier: String,
    @JsonProperty("isRoaming") val isRoaming: Boolean,
)
