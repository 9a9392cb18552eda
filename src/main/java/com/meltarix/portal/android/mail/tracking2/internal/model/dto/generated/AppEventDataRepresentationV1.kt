package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This object creates a representation of client event data and a screen view id attached to a user event.
 *
 * @param screenViewId Id to identify the triggered screen view for analytics.
 *
 */
data class AppEventDataRepresentationV1(
    @get:JsonProperty("clientEventData")
    val clientEventData: ClientEventDataRepresentationV3,
    @get:JsonProperty("screenViewId")
    val screenViewId: String,
    @get:JsonProperty("mobileDeviceInfo")
    val mobileDeviceInfo: MobileDeviceInfoRepresentationV1? = null
)
