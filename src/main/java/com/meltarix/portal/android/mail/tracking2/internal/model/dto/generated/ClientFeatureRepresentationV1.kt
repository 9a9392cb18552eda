package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A client feature and whether it is available.
 */
data class ClientFeatureRepresentationV1(
    @get:JsonProperty("name")
    val name: String,
    @get:JsonProperty("enabled")
    val enabled: Boolean
)
