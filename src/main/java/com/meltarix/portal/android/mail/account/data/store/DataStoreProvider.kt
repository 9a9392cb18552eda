package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

/**
 * Hands out the data stores of stored accounts.
 */
class DataStoreProvider(private val preferencesInterface: PreferencesInterface) {

    @Throws(AccountUnavailableException::class)
    fun getLegacyTokenDataStore(accountId: AccountId): LegacyTokenDataStore =
        LegacyTokenDataStore(
            preferencesInterface.getAccount(accountId.uuid) ?: throw AccountUnavailableException("Account id is unknown"),
        )
}
