/*
 * Reads the current display metrics and configuration from the context's resources and returns
 * them as a map of named values for the device context of crash reports.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.content.res.Configuration

/**
 * Resolution, density and orientation of the screen, for the device context of crash reports.
 */
class ScreenInformationProvider(private val context: Context) {
    fun getScreenInformation(): Map<String, Any> {
        val metrics = context.resources.displayMetrics
        // Any orientation other than landscape or portrait, including an undefined one, becomes
        // "unknown".
        val orientation = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            else -> "unknown"
        }
        // Resolution is width x height in pixels in the current orientation, e.g. "1080x2400".
        return mapOf(
            "screen_resolution" to "${metrics.widthPixels}x${metrics.heightPixels}",
            "screen_density" to metrics.density,
            "screen_dpi" to metrics.densityDpi,
            "orientation" to orientation,
        )
    }
}
