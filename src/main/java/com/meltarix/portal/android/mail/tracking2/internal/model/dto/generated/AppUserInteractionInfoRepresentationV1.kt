package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The component a user event or expose refers to.
 */
data class AppUserInteractionInfoRepresentationV1(
    @get:JsonProperty("componentPath")
    val componentPath: String? = null,
    @get:JsonProperty("componentLabel")
    val componentLabel: String? = null,
    @get:JsonProperty("targetUrl")
    val targetUrl: String? = null,
    @get:JsonProperty("componentResultState")
    val componentResultState: String? = null,
    @get:JsonProperty("userAction")
    val userAction: String? = null,
    @get:JsonProperty("userActionObject")
    val userActionObject: String? = null
)
