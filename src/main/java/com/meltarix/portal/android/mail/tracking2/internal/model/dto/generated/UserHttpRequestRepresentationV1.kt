package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The request that led to the event.
 */
data class UserHttpRequestRepresentationV1(
    @get:JsonProperty("referrer")
    val referrer: String? = null
)
