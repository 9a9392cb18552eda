package com.meltarix.portal.trackingcrashes.sentry.provider

import android.os.Build
import java.io.File

/**
 * Tells whether the device looks rooted: a test-keys build or an su binary on a usual path.
 */
class RootInformationProvider {
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    private companion object {
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
    }
}
