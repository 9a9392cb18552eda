package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The software that produced the event.
 */
data class TrackingSoftwareRepresentationV2(
    @get:JsonProperty("softwareName")
    val softwareName: String,
    @get:JsonProperty("softwareVersion")
    val softwareVersion: String
)
