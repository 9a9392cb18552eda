package com.meltarix.portal.trackingcrashes.sentry.provider

import android.os.Environment
import android.os.StatFs

/**
 * Size and free space of the app's data storage, for the device context of crash reports.
 */
class StorageInformationProvider {
    fun getStorageInformation(): Map<String, Any> = try {
        val stat = StatFs(Environment.getDataDirectory().path)
        mapOf("storage_size" to stat.totalBytes, "free_storage" to stat.availableBytes)
    } catch (e: IllegalArgumentException) {
        emptyMap()
    }
}
