package com.meltarix.portal.featuretoggle

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.features.FeatureProvider

/**
 * Answers whether a feature is on: it must be one of the build's enabled features and the
 * feature's own rule (FeatureProvider) must allow it, globally or for the account asked about.
 */
class FeatureManager(
    private val enabledFeatures: List<FeatureEnum>,
    private val featureProvider: FeatureProvider
) {

    fun isFeatureEnabled(feature: FeatureEnum): Boolean =
        feature in enabledFeatures && featureProvider.isEnabled(feature)

    fun isFeatureActivatedForAccount(account: Account?, feature: FeatureEnum): Boolean =
        account != null && isFeatureEnabled(feature) && featureProvider.isActivatedForAccount(account, feature)

    /**
     * An id with no stored account (as -100, the unified view) has no feature activated.
     */
    fun isFeatureActivatedForAccount(accountId: Long, feature: FeatureEnum): Boolean =
        isFeatureActivatedForAccount(featureProvider.getAccount(accountId), feature)
}
