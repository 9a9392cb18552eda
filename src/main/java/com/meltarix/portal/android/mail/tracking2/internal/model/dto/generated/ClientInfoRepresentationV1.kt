/*
 * Jackson representation of client data in which every field is nullable and defaults to null; the
 * connection type is written as the lower-case name in each constant's JsonProperty.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Device, connection and feature data of the client.
 */
data class ClientInfoRepresentationV1(
    @get:JsonProperty("deviceInfo")
    val deviceInfo: DeviceInfoRepresentationV1? = null,
    @get:JsonProperty("connectionType")
    val connectionType: ConnectionType? = null,
    @get:JsonProperty("clientFeatures")
    val clientFeatureRepresentationList: List<ClientFeatureRepresentationV1>? = null
) {
    /**
     * value holds the same string as each constant's JsonProperty name.
     */
    enum class ConnectionType(val value: String) {
        @JsonProperty("wifi") WIFI("wifi"),
        @JsonProperty("cell") CELL("cell"),
        @JsonProperty("offline") OFFLINE("offline"),
        @JsonProperty("unknown") UNKNOWN("unknown")
    }
}
