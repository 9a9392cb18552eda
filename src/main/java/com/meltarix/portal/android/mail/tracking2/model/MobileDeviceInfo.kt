package com.meltarix.portal.android.mail.tracking2.model

/**
 * Device data of the payload. The enricher fills it from the device's Build fields; the mapper
 * reads it under the names of the representation (deviceCode, deviceModel, osApiLevel, ...).
 */
class MobileDeviceInfo(
    manufacturer: String,
    model: String,
    systemVersionCode: String,
    systemVersion: String,
    maIdSuffixHash: String
) : TrackingDataSource {
    val deviceCode: String = manufacturer
    val deviceModel: String = model
    val osApiLevel: String = systemVersionCode
    val clientOSVersion: String = systemVersion
    val maId: String = maIdSuffixHash
}
