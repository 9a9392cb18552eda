package com.meltarix.portal.ads.interstitial

/**
 * What happened to the full-screen ad shown over the mail list.
 */
sealed class InterstitialEvent {
    object Display : InterstitialEvent()
    object Dismiss : InterstitialEvent()
    object LoadFailed : InterstitialEvent()
}
