package com.meltarix.portal.ads

import com.meltarix.portal.manager.AdvertisementConfigBlock

/**
 * The ad slots of the mail list as the ad configuration sets them: while the configuration has
 * inbox ads on, the list slots are always requested; the interstitial is requested while the
 * configuration has interstitials on. A switched-off slot has probability 0.
 */
class AdPlacementProvider(private val advertisementConfigBlock: AdvertisementConfigBlock) {

    fun getAdPlacement(location: AdPlacementLocation): AdPlacement {
        val enabled = when (location) {
            AdPlacementLocation.MAILLIST_UNIFIED,
            AdPlacementLocation.MAILLIST_INBOX_FOLDER -> advertisementConfigBlock.isInboxAdEnabled
            AdPlacementLocation.MAILLIST_INTERSTITIAL -> advertisementConfigBlock.isInterstitialEnabled
        }
        return AdPlacement(location, if (enabled) ALWAYS else NEVER)
    }

    private companion object {
        const val ALWAYS = 100
        const val NEVER = 0
    }
}
