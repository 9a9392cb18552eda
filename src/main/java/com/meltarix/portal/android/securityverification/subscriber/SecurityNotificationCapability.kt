package com.meltarix.portal.android.securityverification.subscriber

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountBrand

/**
 * Tells if a given account is capable of receiving push notification (or even subscribing to them).
 */
class SecurityNotificationCapability {

    /**
     * @param account2 account in question to check if the push notifications are available for it.
     * @return true if we can subscribe to and receive push notifications about suspicious logins.
     */
    fun isAvailable(account2: Account2) = listOf(AccountBrand.GMXNET, AccountBrand.WEBDE).contains(account2.brand)
}
