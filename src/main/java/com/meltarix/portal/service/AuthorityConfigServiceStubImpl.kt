package com.meltarix.portal.service

import android.accounts.Account
import com.meltarix.davsync.syncservice.AuthorityConfigService
import com.meltarix.davsync.syncservice.setup.AuthorityConfig
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory

/**
 * Answers the sync adapters' question "does the app sync this authority for this system account,
 * and how": from the brand of the app account behind the system account. An account the app does
 * not know is not synced.
 */
class AuthorityConfigServiceStubImpl(
    private val jsonAuthorityConfigFactoryFactory: JsonAuthorityConfigFactoryFactory,
    private val preferences: Preferences
) : AuthorityConfigService.Stub() {

    override fun authorityConfig(authority: String, account: Account): AuthorityConfig {
        val appAccount = preferences.getAccountByAndroidAccount(account)
            ?: return AuthorityConfig(false, false, emptyList())
        return jsonAuthorityConfigFactoryFactory
            .authorityConfigFactory(AccountBrand.getFromInt(appAccount.brand))
            .authorityConfig(authority)
    }
}
