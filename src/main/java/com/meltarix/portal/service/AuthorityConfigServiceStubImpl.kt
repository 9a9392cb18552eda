package com.meltarix.portal.service

import android.accounts.Account
import com.meltarix.davsync.syncservice.AuthorityConfigService
import com.meltarix.davsync.syncservice.setup.AuthorityConfig
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory
import javax.inject.Inject

/**
 * The app's answer to the sync adapters' AuthorityConfigService: how the given system account syncs the authority,
 * from the configuration of the brand of the mail account behind it. A system account without a mail account is not
 * synced.
 */
class AuthorityConfigServiceStubImpl @Inject constructor(
    private val jsonAuthorityConfigFactoryFactory: JsonAuthorityConfigFactoryFactory,
    private val preferences: Preferences,
) : AuthorityConfigService.Stub() {

    override fun authorityConfig(authority: String, account: Account): AuthorityConfig {
        val mailAccount = preferences.getAccountByAndroidAccount(account) ?: return AuthorityConfig(false, false, emptyList())
        return jsonAuthorityConfigFactoryFactory.authorityConfigFactory(AccountBrand.getFromInt(mailAccount.brand)).authorityConfig(authority)
    }
}
