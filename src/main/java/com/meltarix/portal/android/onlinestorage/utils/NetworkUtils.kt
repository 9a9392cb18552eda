/*
 * Answers from the active network's capabilities, using the connectivity service looked up once
 * when the object is built.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device can reach the cloud's servers right now.
 */
class NetworkUtils(context: Context) {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    fun hasActiveNetworkConnection(): Boolean {
        // No service or no active network yields null capabilities, so the answer is false.
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
