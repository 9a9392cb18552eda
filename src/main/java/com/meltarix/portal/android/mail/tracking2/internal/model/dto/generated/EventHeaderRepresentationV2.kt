package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Header of an event.
 */
data class EventHeaderRepresentationV2(
    @get:JsonProperty("eventId")
    val eventId: String
)
