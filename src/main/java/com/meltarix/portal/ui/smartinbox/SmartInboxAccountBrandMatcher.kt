package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import javax.inject.Inject

/**
 * The smart inbox (categories, order tracking and their permissions) is offered to the accounts of
 * the German-language brands only.
 */
class SmartInboxAccountBrandMatcher @Inject constructor() {

    fun isSmartInboxBrand(account: Account): Boolean =
        AccountBrand.getFromInt(account.brand) in SMART_INBOX_BRANDS

    private companion object {
        val SMART_INBOX_BRANDS = setOf(AccountBrand.WEBDE, AccountBrand.GMXNET, AccountBrand.GMX)
    }
}
