/*
 * Adds mail-app tags, extras and fixed release data to every Sentry event, on top of what the
 * SentryCustomEventBuilderHelper parent contributes. Most values are computed once in the init
 * block and kept in two maps. helpBuildingEvent calls the parent first, then sets release,
 * environment and server name, and writes the stored tags. It then adds a module tag computed per
 * event by ModuleCrashDetector, and writes the stored extras last. The network type is derived
 * from the connectivity wrapper and the TelephonyManager network constants, and anything
 * unclassified becomes "unknown".
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context
import android.telephony.TelephonyManager
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.BatteryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.RootInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ScreenInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.StorageInformationProvider
import io.sentry.event.EventBuilder
import timber.log.Timber

class MailEventBuilderHelper(
    private val context: Context,
    storageInformationProvider: StorageInformationProvider,
    rootInformationProvider: RootInformationProvider,
    applicationInformationProvider: ApplicationInformationProvider,
    batteryInformationProvider: BatteryInformationProvider,
    deviceInformationProvider: DeviceInformationProvider,
    screenInformationProvider: ScreenInformationProvider,
    memoryInformationProvider: MemoryInformationProvider,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    cocosBucketProvider: CocosBucketProvider
) : SentryCustomEventBuilderHelper(
    context,
    storageInformationProvider,
    rootInformationProvider,
    applicationInformationProvider,
    batteryInformationProvider,
    deviceInformationProvider,
    screenInformationProvider,
    memoryInformationProvider,
    connectivityManagerWrapper
) {
    /**
     * Filled once in init and replayed unchanged into every event, so the values are a snapshot
     * from when the helper was built.
     */
    private val tags = HashMap<String, String>()
    private val extras = HashMap<String, String>()

    /**
     * Runs at construction, so a later change of connection, accounts or WebView is not reflected
     * in events. Reading the account count needs the application component to be reachable through
     * ComponentProvider at this point.
     */
    init {
        tags["app_brand"] = "webde"
        tags["onlinestorage_version"] = "6.77.1"
        tags["apk_source"] = "store"
        tags["webview_version"] = getWebViewVersion()
        tags["network_type"] = getNetworkType()

        extras["build_type"] = "release"
        extras["number_of_accounts"] = getNumberOfAccounts()
        extras["version_history"] = getVersionHistory()
        extras["cocos_bucket"] = cocosBucketProvider.bucket.toString()
    }

    override fun helpBuildingEvent(eventBuilder: EventBuilder) {
        // The parent's data goes in first. Tags written afterwards with the same key replace the
        // parent's value, because EventBuilder keeps tags in a map.
        super.helpBuildingEvent(eventBuilder)

        // Release and environment are fixed strings here, not read from the running build.
        eventBuilder.withRelease("7.60.1")
        eventBuilder.withEnvironment("live")
        eventBuilder.withServerName("")

        // Stored tags are written before the module tag, so a "module" key in the map would be
        // overwritten by the detector's value.
        for ((key, value) in tags) {
            eventBuilder.withTag(key, value)
        }

        // Custom dimension naming the module the crash came from
        eventBuilder.withTag("module", ModuleCrashDetector.getModuleNameForCrash(eventBuilder))

        for ((key, value) in extras) {
            eventBuilder.withExtra(key, value)
        }
    }

    /**
     * The branches are checked in order: no internet beats everything, then Wi-Fi, then mobile. If
     * both hasWifi() and hasMobileInternet() hold, "WIFI" is reported.
     */
    @Suppress("MagicNumber")
    private fun getNetworkType(): String {
        return when {
            !connectivityManagerWrapper.isConnectedToInternet -> "no_connection"
            connectivityManagerWrapper.hasWifi() -> "WIFI"
            connectivityManagerWrapper.hasMobileInternet() -> decodeMobileNetworkType(connectivityManagerWrapper.activeNetworkType)
            else -> "unknown"
        }
    }

    /**
     * Turns a TelephonyManager network constant into a generation label. LTE gives "4G", and any
     * constant not listed, such as NR, gives "unknown".
     */
    @Suppress("MagicNumber")
    private fun decodeMobileNetworkType(networkType: Int): String {
        return when {
            is2gNetwork(networkType) -> "2G"
            is3gNetwork(networkType) -> "3G"
            networkType == TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            else -> "unknown"
        }
    }

    private fun is3gNetwork(networkType: Int): Boolean {
        return networkType == TelephonyManager.NETWORK_TYPE_UMTS || isHsdpa(networkType)
    }

    /**
     * Only GPRS, EDGE and CDMA count as 2G. Types such as 1xRTT or IDEN are not listed and end up
     * as "unknown".
     */
    @Suppress("MagicNumber")
    private fun is2gNetwork(networkType: Int): Boolean {
        return networkType == TelephonyManager.NETWORK_TYPE_GPRS ||
            networkType == TelephonyManager.NETWORK_TYPE_EDGE || networkType == TelephonyManager.NETWORK_TYPE_CDMA
    }

    /**
     * The HSPA family (HSDPA, HSUPA, HSPA, HSPA+) counts as 3G alongside UMTS.
     */
    private fun isHsdpa(networkType: Int): Boolean {
        return networkType == TelephonyManager.NETWORK_TYPE_HSDPA ||
            networkType == TelephonyManager.NETWORK_TYPE_HSPAP ||
            networkType == TelephonyManager.NETWORK_TYPE_HSPA ||
            networkType == TelephonyManager.NETWORK_TYPE_HSUPA
    }

    /**
     * The count is sent as a decimal string; for example, two stored accounts give "2".
     */
    private fun getNumberOfAccounts(): String {
        return ComponentProvider
            .getApplicationComponent()
            .preferences.accounts.size.toString()
    }

    private fun getVersionHistory(): String {
        return PrefsAppVersionHistoryFactory().appVersionHistoryInfo(context).versionHistory()
    }

    /**
     * Yields "not available" both when the lookup throws and when the package info or its
     * versionName is null. For example, the lookup throws PackageManager.NameNotFoundException
     * when the package is not installed.
     */
    private fun getWebViewVersion(): String {
        val webViewPackage = "com.google.android.webview"
        return try {
            context.packageManager.getPackageInfo(webViewPackage, 0)?.versionName ?: "not available"
        } catch (e: Exception) {
            Timber.e(e, "Cannot get version of Android System WebView")
            "not available"
        }
    }
}
