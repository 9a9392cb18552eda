package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Screen and language of the device.
 */
data class DeviceInfoRepresentationV1(
    @get:JsonProperty("screenHeight")
    val screenHeight: Int? = null,
    @get:JsonProperty("screenWidth")
    val screenWidth: Int? = null,
    @get:JsonProperty("screenPpi")
    val screenPpi: Int? = null,
    @get:JsonProperty("clientOS")
    val clientOS: String? = null,
    @get:JsonProperty("userLanguage")
    val userLanguage: String? = null,
    @get:JsonProperty("screenOrientation")
    val screenOrientation: String? = null
)
