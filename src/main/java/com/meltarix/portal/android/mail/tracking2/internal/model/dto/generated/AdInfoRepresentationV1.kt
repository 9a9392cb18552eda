package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds optional ad information.
 *
 * @param format Ad format
 *
 * @param property Ad property
 *
 */
data class AdInfoRepresentationV1(
    @get:JsonProperty("format")
    val format: String? = null,
    @get:JsonProperty("property")
    val property: String? = null
)
