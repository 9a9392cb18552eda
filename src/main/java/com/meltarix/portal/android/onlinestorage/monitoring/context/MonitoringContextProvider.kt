/*
 * Builds a MonitoringContextBuilder that is already filled with device, OS, app and installation
 * details plus the caller's payload. Callers can change it further before building. Values read
 * from Build, Locale and the clock are taken each time getContextBuilder runs. The app brand
 * starts as UNKNOWN and is replaced only when package info is available. The detected brand id is
 * then mapped through getAppBrand.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import android.os.Build
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.monitoring.Installation
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import java.util.Locale

/**
 * Provides the context relevant for the monitoring
 */
class MonitoringContextProvider(
    private val packageInformation: PackageInformation,
    private val installation: Installation,
) {
    /**
     * The app name is always APP_NAME_FILE. The suppression covers the reference to that
     * deprecated constant.
     */
    @Suppress("DEPRECATION")
    private val appName: String by lazy { APP_NAME_FILE }

    fun getContextBuilder(deviceClass: String, data: Any): MonitoringContextBuilder {
        return MonitoringContextBuilder().apply {
            setDeviceType(deviceClass)
            setOsVersion(Build.VERSION.SDK_INT)
            setManufacturer(Build.MANUFACTURER)
            setModel(Build.MODEL)
            setAppName(appName)
            // Falls back to an empty string when packageInfo or its versionName is null.
            setVersionName(packageInformation.packageInfo?.versionName.orEmpty())
            setVersionCode(packageInformation.versionCode)
            setLanguage(Locale.getDefault().language)
            // This default stays in place when packageInfo is null, because the override below is
            // skipped.
            setAppBrand(AppBrand.UNKNOWN)
            setDebug(HostBuildConfig.isDebug())
            setInstallationId(installation.id)
            // The creation time is the moment the builder is made, as an ISO string, not the
            // moment it is later built or sent.
            setCreationTime(DateFormatUtils.formatToIsoString(System.currentTimeMillis()))
            setData(data)
            val packageInfo = packageInformation.packageInfo
            if (packageInfo != null) {
                // This runs after setData so that it replaces the UNKNOWN brand set earlier in the
                // same apply block.
                setAppBrand(getAppBrand(BrandHelper.detectBrand(packageInfo.packageName)))
            }
        }
    }

    // Maps the brand id detected by BrandHelper to the monitoring brand
    private fun getAppBrand(brand: Int): AppBrand {
        // Maps a BrandHelper id to a brand, for example 2 gives MAILCOM. Any id outside 0 to 3
        // gives UNKNOWN.
        return when (brand) {
            0 -> AppBrand.GMX
            1 -> AppBrand.WEBDE
            2 -> AppBrand.MAILCOM
            3 -> AppBrand.EUE
            else -> AppBrand.UNKNOWN
        }
    }

    @Suppress("DEPRECATION")
    private companion object {

        @Deprecated("")
        const val APP_NAME_FILE = "file"

        @Deprecated("")
        const val APP_NAME_AIO = "allinone"
    }
}
