package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import timber.log.Timber
import javax.inject.Inject

/**
 * Reads this app's own package information; the package info is null when the package manager cannot answer.
 */
class PackageInformation @Inject constructor(private val context: Context) {

    val packageInfo: PackageInfo?
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Own package not found")
            null
        }

    /**
     * The app's version code, or 0 when the package info is not available.
     */
    val versionCode: Int
        get() = packageInfo?.let { PackageInfoCompat.getLongVersionCode(it).toInt() } ?: 0
}
