package com.meltarix.portal.ads

import android.content.Context
import androidx.annotation.WorkerThread
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber

/**
 * Reads the device's advertising id from Play services. Blocks, so it runs off the main thread.
 */
class AdvertisingIdGetter {

    /** The id, or null where Play services are missing or do not answer. */
    @WorkerThread
    fun execute(context: Context): String? =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            Timber.w(e, "Advertising id not available")
            null
        }
}
