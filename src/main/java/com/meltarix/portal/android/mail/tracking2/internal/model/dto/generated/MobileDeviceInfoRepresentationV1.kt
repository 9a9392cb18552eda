package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mobile device.
 */
data class MobileDeviceInfoRepresentationV1(
    @get:JsonProperty("deviceCode")
    val deviceCode: String? = null,
    @get:JsonProperty("os")
    val os: String? = null,
    @get:JsonProperty("osApiLevel")
    val osApiLevel: String? = null,
    @get:JsonProperty("osVersion")
    val osVersion: String? = null,
    @get:JsonProperty("maid")
    val maid: String? = null
)
