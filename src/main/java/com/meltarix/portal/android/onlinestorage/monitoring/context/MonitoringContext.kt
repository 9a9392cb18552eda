package com.meltarix.portal.android.onlinestorage.monitoring.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What a monitoring report carries besides its payload: the device and app it comes from and when it was made.
 */
@Keep
data class MonitoringContext(
    @get:JsonProperty("device") val device: Device,
    @get:JsonProperty("app") val app: App,
    @get:JsonProperty("creationTime") val creationTime: String,
    @get:JsonProperty("data") val data: Any,
)

@Keep
data class Device(
    @get:JsonProperty("type") val type: String,
    @get:JsonProperty("osVersion") val osVersion: Int,
    @get:JsonProperty("manufacturer") val manufacturer: String,
    @get:JsonProperty("model") val model: String,
)
