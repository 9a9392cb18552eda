/*
 * Reports the active network's transport as a short label for tracking events. The label is read
 * fresh from ConnectivityManager on every access, so it reflects the connection at that moment.
 */
package com.meltarix.portal.android.mail.outboxsync.tracking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Names the current connection for tracking labels: wifi, mobile, ethernet, other or none.
 */
class NetworkStateTrackingHelper(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkConnectionLabel: String
        get() {
            // Yields "none" when there is no active network or it has no capabilities.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return "none"
            // The checks run in this order, so a network that reports both wifi and cellular
            // transports is labelled wifi.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "other"
            }
        }
}
