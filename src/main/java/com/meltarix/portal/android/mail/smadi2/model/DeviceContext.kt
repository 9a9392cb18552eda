package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The device the ads are shown on. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeviceContext(
    @JsonProperty("brand") val brand: String? = null,
    @JsonProperty("model") val model: String? = null,
    @JsonProperty("os") val os: DeviceOS? = null,
    @JsonProperty("app") val app: App? = null,
    @JsonProperty("network") val network: Network? = null,
    @JsonProperty("viewport") val viewport: Viewport? = null,
    @JsonProperty("advertisingID") val advertisingID: AdvertisingID? = null,
    @JsonProperty("screenSizeBucket") val screenSizeBucket: String? = null,
    @JsonProperty("screenOrientation") val screenOrientation: String? = null,
    @JsonProperty("screenDensity") val screenDensity: Int? = null,
)
