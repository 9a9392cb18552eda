package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The visit the event belongs to.
 */
data class VisitInfoRepresentationV1(
    @get:JsonProperty("visitId")
    val visitId: String
)
