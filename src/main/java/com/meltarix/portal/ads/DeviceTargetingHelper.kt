/*
 * Each property and method reads the current state when called, from the context's resources, the
 * telephony service and the connectivity wrapper. Nothing is cached, so a rotation or network
 * change shows up on the next read. The ad targeting map takes the device class, orientation and
 * network type from here. The roaming flag, radio generation, display metrics and operator name
 * are exposed as well.
 */
package com.meltarix.portal.ads

import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import javax.inject.Inject

/**
 * The device facts that ad requests carry: screen class, size and orientation, and the kind of
 * network the device is on.
 */
class DeviceTargetingHelper @Inject constructor(
    private val context: Context,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
) {

    /**
     * Looked up on each access and may be null where the device offers no telephony service, so
     * every use goes through a safe call.
     */
    private val telephonyManager: TelephonyManager?
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    /** "tablet" from the large screen class on, "phone" below. */
    val deviceClass: String
        get() = if (context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP) "tablet" else "phone"

    /** "l" in landscape, "p" otherwise. */
    val orientation: String
        get() = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "l" else "p"

    /** "wifi", "cellular", "ethernet", "other" or "none". */
    val smadi2NetworkType: String
        get() = when (connectivityManagerWrapper.activeNetworkTypeName) {
            "WIFI" -> "wifi"
            "MOBILE" -> "cellular"
            "ETHERNET" -> "ethernet"
            "NONE" -> "none"
            else -> "other"
        }

    /**
     * True only with mobile internet and a telephony service reporting roaming; a missing service
     * gives false.
     */
    val isRoaming: Boolean
        get() = connectivityManagerWrapper.hasMobileInternet() && telephonyManager?.isNetworkRoaming == true

    fun getDisplayMetrics(): DisplayMetrics = context.resources.displayMetrics

    /**
     * Empty string when there is no telephony service or it reports no operator name.
     */
    fun getSimOperatorName(): String = telephonyManager?.simOperatorName.orEmpty()

    /** The radio generation of a mobile connection ("2g" .. "5g"), "unknown" without one. */
    fun getSmadi2NetworkRat(): String {
        // Without mobile internet the answer is unknown, even if the wrapper reports a network
        // type.
        if (!connectivityManagerWrapper.hasMobileInternet()) {
            return UNKNOWN
        }
        return when (connectivityManagerWrapper.activeNetworkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2g"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3g"
            // IWLAN is grouped with LTE, so it reports 4g.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4g"
            TelephonyManager.NETWORK_TYPE_NR -> "5g"
            else -> UNKNOWN
        }
    }

    private companion object {
        /**
         * A smallest width of 600dp or more gives tablet: 600 is tablet and 599 is phone, whatever
         * the orientation.
         */
        const val TABLET_MIN_WIDTH_DP = 600
        const val UNKNOWN = "unknown"
    }
}
