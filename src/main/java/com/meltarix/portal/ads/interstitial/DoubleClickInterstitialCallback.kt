package com.meltarix.portal.ads.interstitial

/**
 * Told by the interstitial ad when it is shown, closed, or could not be loaded.
 */
interface DoubleClickInterstitialCallback {
    fun onInterstitialDisplay()

    fun onInterstitialDismiss()

    fun onInterstitialFailedToLoad()
}
