package com.meltarix.portal.account

import javax.inject.Inject

/**
 * What the stored accounts can use, looked up by their database id.
 */
class AccountCapabilities @Inject constructor(private val preferences: Preferences) {

    /**
     * The tracking consent service (TraCo) runs for the German brands only; an unknown id has none.
     */
    fun isTracoAvailable(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId) ?: return false
        return account.isWEBDE || account.isGMXNet
    }
}
