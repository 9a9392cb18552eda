package com.meltarix.portal.ads.network.doubleclick

import com.meltarix.portal.ads.AdManagerBuilderExtension
import com.meltarix.portal.ads.Network
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider
import javax.inject.Inject

/**
 * The programmatic ad network (Google Ad Manager) as a banner network; its request builder and
 * the user's personalised-ads consent come from the component.
 */
class DoubleclickNetwork : Network() {

    @Inject
    lateinit var googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider

    @Inject
    lateinit var adManagerBuilderExtension: AdManagerBuilderExtension
}
