package com.meltarix.portal.manager

import com.meltarix.portal.account.Account

/**
 * The account's mobile-service data that ad requests are targeted by.
 */
class MobsiManager(private val account: Account) {

    /** The country of the account's address as an ISO code, or null when none is known. */
    val addressCountryIso: String?
        get() = account.countryCodeIso?.takeIf { it.isNotBlank() }
}
