package com.meltarix.portal.android.mail.operationqueue.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

/**
 * Reads the device's current network state from the system's ConnectivityManager, asked afresh
 * on every call.
 */
public class ConnectivityManagerWrapper {

    private final Context context;

    public ConnectivityManagerWrapper(Context context) {
        this.context = context;
    }

    private ConnectivityManager connectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private NetworkCapabilities activeCapabilities() {
        ConnectivityManager manager = connectivityManager();
        if (manager == null) {
            return null;
        }
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    /**
     * Whether there is an active network at all, validated or not.
     */
    public boolean isConnected() {
        return activeCapabilities() != null;
    }

    /**
     * Whether the active network reaches the internet.
     */
    public boolean isConnectedToInternet() {
        NetworkCapabilities capabilities = activeCapabilities();
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public boolean hasWifi() {
        NetworkCapabilities capabilities = activeCapabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public boolean hasMobileInternet() {
        NetworkCapabilities capabilities = activeCapabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * The TelephonyManager network type of the mobile connection (NETWORK_TYPE_LTE ...), or
     * NETWORK_TYPE_UNKNOWN when it cannot be read.
     */
    public int getActiveNetworkType() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        try {
            return telephonyManager.getDataNetworkType();
        } catch (SecurityException e) {
            // Reading the type needs READ_PHONE_STATE.
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    /**
     * "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" without a network.
     */
    public String getActiveNetworkTypeName() {
        NetworkCapabilities capabilities = activeCapabilities();
        if (capabilities == null) {
            return "NONE";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        return "OTHER";
    }
}
