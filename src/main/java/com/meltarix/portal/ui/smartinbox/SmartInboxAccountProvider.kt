package com.meltarix.portal.ui.smartinbox

import android.app.Application
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import javax.inject.Inject

/**
 * Picks the account whose smart inbox is set up: the account asked for when it is of a smart inbox
 * brand, otherwise the default account, otherwise the first account of such a brand; null when no
 * account qualifies.
 */
class SmartInboxAccountProvider @Inject constructor(
    application: Application,
    private val preferences: Preferences,
    featureManager: FeatureManager,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher,
) {

    fun getAccountToSetupSmartInbox(accountUuid: String?): Account? {
        val requested = accountUuid?.let { preferences.getAccount(it) }
        return listOfNotNull(requested, preferences.defaultAccount)
            .plus(preferences.accounts)
            .firstOrNull(smartInboxAccountBrandMatcher::isSmartInboxBrand)
    }
}
