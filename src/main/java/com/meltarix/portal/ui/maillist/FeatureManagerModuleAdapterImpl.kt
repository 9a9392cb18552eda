package com.meltarix.portal.ui.maillist

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.manager.PayMailManager

/**
 * The mail list module's view of the app's features: the config service's switches, the account's
 * own flags and, for advertising and upselling, whether the user already pays.
 */
class FeatureManagerModuleAdapterImpl(
    private val preferences: Preferences,
    private val featureManager: FeatureManager,
    private val payMailManager: PayMailManager,
) : FeatureManagerModuleAdapter {

    override fun isCriteoAdFeatureEnabled(): Boolean = featureManager.isFeatureEnabled(FeatureEnum.CRITEO_INBOX_AD)

    override fun isGoogleInboxAdFeatureEnabled(): Boolean = featureManager.isFeatureEnabled(FeatureEnum.GOOGLE_INBOX_AD)

    override fun isAdFreeCustomer(): Boolean = payMailManager.isAdFreeCustomer

    /** The config service switches OneInbox on, or the account's mail settings have it active. */
    override fun isOneInboxEnabledByPacsOrCocos(accountId: Long): Boolean =
        featureManager.isFeatureEnabled(FeatureEnum.ONE_INBOX) || preferences.getAccount(accountId)?.isOneInboxActive == true

    override fun isOneInboxFeatureActivatedForAccount(accountId: Long): Boolean =
        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)

    /** Swipe-to-upsell is an upsell, so it is offered only to accounts that have not paid yet. */
    override fun isSwipe2UpsellFeatureActivatedForAccount(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId) ?: return false
        return payMailManager.isUpsellingPossible(account) && isIAPUpsellFeatureActivatedForAccount(accountId)
    }

    override fun isIAPUpsellFeatureActivatedForAccount(accountId: Long): Boolean =
        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.IAP_UPSELLING)

    override fun isOneInboxFeatureAvailableForBrand(): Boolean = featureManager.isFeatureEnabled(FeatureEnum.ONE_INBOX)
}
