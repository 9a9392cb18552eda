package com.meltarix.portal.ads

import android.app.Activity
import com.meltarix.portal.ads.network.adition.AditionNetwork

/**
 * Picks the network that fills a banner slot: the ad server's own network, or none for a slot
 * the configuration switched off (probability 0).
 */
class AdNetworkFactory(private val aditionTargetingProvider: AditionTargetingProvider) {

    @Suppress("UnusedParameter")
    fun getAdNetwork(activity: Activity, adPlacement: AdPlacement): Network? =
        if (adPlacement.probability > 0) AditionNetwork() else null
}
