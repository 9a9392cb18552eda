package com.meltarix.portal.ui.permissionPlayOut

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why a consent layer is requested: the regular check at app start, a lead-generation ad the
 * user tapped, or a privacy request to show the layer again. The last two name the layer and the
 * account they are for.
 */
sealed class Usecase : Parcelable {
    abstract val layer: String?
    abstract val accountUuid: String?

    @Parcelize
    data object Appstart : Usecase() {
        override val layer: String? get() = null
        override val accountUuid: String? get() = null
    }

    /** [buttonCloseDelay] is how long the close button stays hidden, in milliseconds. */
    @Parcelize
    data class LeadgenAd(
        val buttonCloseDelay: Long?,
        val forceLayer: String?,
        val campaignId: String?,
        override val accountUuid: String?,
    ) : Usecase() {
        override val layer: String? get() = forceLayer
        val funnelId: String? get() = campaignId

        fun getCloseButtonDelay(): Long = buttonCloseDelay ?: 0L
    }

    @Parcelize
    data class Privacy(
        override val layer: String?,
        override val accountUuid: String?,
    ) : Usecase()
}
