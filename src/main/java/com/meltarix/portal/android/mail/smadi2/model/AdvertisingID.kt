package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The advertising id of the device, of the kind [type]; null when none is known. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AdvertisingID(
    @JsonProperty("type") val type: String,
    @JsonProperty("id") val id: String?,
)
