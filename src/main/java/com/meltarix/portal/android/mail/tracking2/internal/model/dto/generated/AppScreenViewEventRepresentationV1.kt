package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A screen view event as sent to the tracking backend.
 */
data class AppScreenViewEventRepresentationV1(
    @get:JsonProperty("type")
    val type: String,
    @get:JsonProperty("eventData")
    val eventData: AppEventDataRepresentationV1,
    @get:JsonProperty("screenName")
    val screenName: String? = null,
    @get:JsonProperty("eventHeader")
    val eventHeaderRepresentation: EventHeaderRepresentationV2,
    @get:JsonProperty("debugInfo")
    val debugInfo: DebugInfoRepresentationV1? = null
)
