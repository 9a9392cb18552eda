/*
 * Reads Build constants, the default locale and time zone, and the first configured locale into
 * the map that feeds the device context of crash reports.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.os.Build
import java.util.Locale
import java.util.TimeZone

/**
 * Maker, model and language of the device, for the device context of crash reports.
 */
class DeviceInformationProvider(private val context: Context) {
    /**
     * simulator is true when the fingerprint starts with generic or the product name contains sdk.
     * arch is null when no ABI is listed.
     */
    fun getDeviceInformation(): Map<String, Any?> = mapOf(
        "manufacturer" to Build.MANUFACTURER,
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "model_id" to Build.ID,
        "arch" to Build.SUPPORTED_ABIS.firstOrNull(),
        "locale" to Locale.getDefault().toString(),
        "timezone" to TimeZone.getDefault().id,
        "simulator" to (Build.FINGERPRINT.startsWith("generic") || Build.PRODUCT.contains("sdk")),
        "language" to context.resources.configuration.locales[0]?.language,
    )
}
