/*
 * Copies targeting pairs onto an ad request builder. The account's advertisement helper produces
 * targeting for the inbox section and list category, and the targeting provider turns that into a
 * map.
 */
package com.meltarix.portal.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.meltarix.portal.helper.AdvertisementHelperProvider

class AdManagerBuilderExtension(
    private val aditionTargetingProvider: AditionTargetingProvider,
    private val advertisementHelperProvider: AdvertisementHelperProvider,
) : AdManagerBuilderExtensionInterface {
    override fun addTargetMap(
        accountUuid: String?,
        builder: AdManagerAdRequest.Builder,
        tagId: String,
    ): AdManagerAdRequest.Builder {
        val advertisementHelper = advertisementHelperProvider.provideAdvertisementHelper(accountUuid)
        val adTargeting = advertisementHelper.getAdTargeting(AditionPlacements.SECTION_INBOX, tagId, AditionPlacements.CATEGORY_LIST)
        // Each map entry becomes one custom targeting pair. The same builder instance is returned,
        // so callers can keep chaining.
        aditionTargetingProvider.provideAditionTargetingMap(adTargeting).forEach { (key, value) ->
            builder.addCustomTargeting(key, value)
        }
        return builder
    }
}
