package com.meltarix.portal.android.inapppurchase.persistence.entities

/** Campaign and variant of an entry point, sent along with its tracking events. */
data class TrackingInfo(var campaign: String?, var variant: String?) {

    /** Collects campaign and variant from more than one source before the tracking values are fixed. */
    class Builder {
        @set:JvmName("assignCampaign")
        var campaign: String? = null

        @set:JvmName("assignVariant")
        var variant: String? = null

        fun setCampaign(campaign: String?) = apply { this.campaign = campaign }

        fun setVariant(variant: String?) = apply { this.variant = variant }

        fun build() = TrackingInfo(campaign, variant)
    }
}
