package com.meltarix.portal.android.mail.tracking.data

/**
 * Screen size in pixels and density of the device.
 */
data class TrackingDeviceInfo(
    val screenWidth: Int,
    val screenHeight: Int,
    val screenDensity: Float,
)
