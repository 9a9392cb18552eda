package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** One id of the user, of the kind [type]; [isHashed] says whether [id] is already hashed. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserID(
    @JsonProperty("id") val id: String?,
    @JsonProperty("type") val type: String,
    @JsonProperty("hashed") val isHashed: Boolean,
)
