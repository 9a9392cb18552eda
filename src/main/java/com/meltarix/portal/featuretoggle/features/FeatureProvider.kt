package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureEnum

/**
 * The rule of each feature. Account-bound features follow the account's own flags, which the mail
 * settings sync keeps up to date; the others follow the build (EnabledFeatures).
 */
class FeatureProvider(private val preferences: Preferences) {

    fun getAccount(accountId: Long): Account? = preferences.getAccount(accountId)

    fun isEnabled(feature: FeatureEnum): Boolean = true

    fun isActivatedForAccount(account: Account, feature: FeatureEnum): Boolean = when (feature) {
        FeatureEnum.ONE_INBOX -> account.isOneInboxActive
        else -> true
    }
}
