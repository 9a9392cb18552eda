package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Who the ads are for: the user ids and the brand. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserContext(
    @JsonProperty("userIDs") val userIDs: List<UserID>,
    @JsonProperty("brand") val brand: String,
)
