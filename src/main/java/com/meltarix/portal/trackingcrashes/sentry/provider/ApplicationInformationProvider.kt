package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * Package name, version name and version code of the app, for the app context of crash reports.
 */
class ApplicationInformationProvider(private val context: Context) {
    fun getApplicationInformation(): Map<String, Any?> = try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        mapOf(
            "app_identifier" to context.packageName,
            "app_version" to packageInfo.versionName,
            "app_build" to PackageInfoCompat.getLongVersionCode(packageInfo),
        )
    } catch (e: PackageManager.NameNotFoundException) {
        mapOf("app_identifier" to context.packageName)
    }
}
