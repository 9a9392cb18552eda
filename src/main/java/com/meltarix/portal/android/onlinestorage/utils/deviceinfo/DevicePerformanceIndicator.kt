package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import android.app.ActivityManager
import android.content.Context

/**
 * Tells devices that can afford more work (preloading many images) from weaker ones.
 */
class DevicePerformanceIndicator(private val context: Context) {

    /** Not a low-RAM device, with at least [MIN_MEMORY_CLASS_MB] MB per app and [MIN_CORES] cores. */
    val isHighPerformingDevice: Boolean
        get() {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return !activityManager.isLowRamDevice &&
                activityManager.memoryClass >= MIN_MEMORY_CLASS_MB &&
                Runtime.getRuntime().availableProcessors() >= MIN_CORES
        }

    private companion object {
        const val MIN_MEMORY_CLASS_MB = 192
        const val MIN_CORES = 4
    }
}
