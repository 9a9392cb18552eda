/*
 * Describes the client for tracking: connection type, device, language, orientation, and screen
 * size and density.
 */
package com.meltarix.portal.android.mail.tracking2.model

import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1

/**
 * Callers may omit deviceInfo, which defaults to a new DeviceInfoData(), and clientFeatures, which
 * defaults to null.
 */
data class ClientInfoData(
    val connectionType: ClientInfoRepresentationV1.ConnectionType,
    val deviceInfo: DeviceInfoData = DeviceInfoData(),
    val deviceLanguage: String,
    val screenOrientation: ScreenOrientation,
    val screenHeight: Int,
    val screenWidth: Int,
    val screenPpi: Int,
    val clientFeatures: Map<String, Boolean>? = null
)
