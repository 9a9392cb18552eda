package com.meltarix.portal.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber

/**
 * Reads the device's advertising id. A user who limits ad tracking is reported as
 * [USER_OPTED_OUT] in place of an id; null when no id can be had (no Google Play services), so
 * the app keeps the one it stored before. Blocks, so it runs off the main thread.
 */
class AdvertisingIdGetter {

    fun execute(context: Context): String? = try {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        if (info.isLimitAdTrackingEnabled) USER_OPTED_OUT else info.id
    } catch (e: Exception) {
        Timber.w(e, "No advertising id")
        null
    }

    companion object {
        const val USER_OPTED_OUT = "USER_OPTED_OUT"
    }
}
