package com.meltarix.portal.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Adds the account's ad targeting to an ad request of the programmatic ad network.
 */
interface AdManagerBuilderExtensionInterface {
    fun addTargetMap(
        accountUuid: String?,
        builder: AdManagerAdRequest.Builder,
        tagId: String,
    ): AdManagerAdRequest.Builder
}
