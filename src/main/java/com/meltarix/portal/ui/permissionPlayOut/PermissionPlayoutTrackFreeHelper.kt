package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import javax.inject.Inject

/**
 * Whether the consent layer may offer the tracking-free product as an in-app purchase, and the
 * address the layer loads when the user picks it (the layer's web view catches that address and
 * starts the purchase instead).
 */
class PermissionPlayoutTrackFreeHelper @Inject constructor(
    private val iapWrapper: IapWrapper,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val featureManager: FeatureManager
) {

    /**
     * Needs in-app upselling for the account, the Play Store on the device and a purchase offer
     * for the account's track-free entry point. Blocks while the offer is looked up.
     */
    fun isTrackFreeUpsellAvailable(account: Account): Boolean =
        featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING) &&
            playStoreAvailabilityHelper.isGooglePlayServiceAvailable() &&
            iapWrapper.isEntryPointAvailableBlocking(
                EntryPoint.getEntryPointForAccount(!account.isDach, EntryPoint.MAIL_TRACK_FREE)
            )

    /** An address of the app's own scheme: it never reaches the network. */
    fun getMobilePurchaseUrl(): String = MOBILE_PURCHASE_URL

    private companion object {
        const val MOBILE_PURCHASE_URL = "mailapp-iap://mail_track_free"
    }
}
