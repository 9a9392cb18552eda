package com.meltarix.portal.android.lib.rest

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

/**
 * Request headers that name the app to the backend.
 */
class HeaderProvider(context: Context) {

    private val appContext = context.applicationContext

    /**
     * The X-UI-APP value, "<application id>/<version name>"; null when the app's own package
     * info cannot be read.
     */
    fun getXuiAppHeader(): String? = try {
        @Suppress("DEPRECATION")
        val versionName = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
        "${appContext.packageName}/$versionName"
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.w(e, "No package info")
        null
    }
}
