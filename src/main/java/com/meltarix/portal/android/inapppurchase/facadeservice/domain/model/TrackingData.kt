package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.DebugInfoDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.TrackingDTO

/** Campaign and variant of a purchase page, as the facade reports them for tracking. */
data class TrackingData(val campaign: String?, val variant: String?) {
    companion object {
        fun init(source: TrackingDTO) = TrackingData(source.campaign, source.variant)
    }
}

/** The campaign the facade picked the page from; absent when the answer has no debug information. */
data class CampaignInfo(val campaign: String?) {
    companion object {
        fun init(source: DebugInfoDTO?) = CampaignInfo(source?.campaign)
    }
}
