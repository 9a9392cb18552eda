package com.meltarix.portal.trackingcrashes.sentry.provider

import android.app.ActivityManager
import android.content.Context

/**
 * Total and free memory of the device and whether it is low on memory.
 */
class MemoryInformationProvider(private val context: Context) {
    fun getMemoryInformation(): Map<String, Any> {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return emptyMap()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return mapOf(
            "memory_size" to memoryInfo.totalMem,
            "free_memory" to memoryInfo.availMem,
            "low_memory" to memoryInfo.lowMemory,
        )
    }
}
