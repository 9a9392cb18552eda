/*
 * Reads the installed app's version code from the package manager each time it is asked.
 */
package com.meltarix.portal.helper

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed app's version code.
 */
class VersionCodeProvider(private val context: Context) {

    /**
     * Not cached; PackageInfoCompat gives the long version code on every platform level.
     */
    fun provideVersionCode(): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
