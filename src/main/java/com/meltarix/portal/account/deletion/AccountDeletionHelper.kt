package com.meltarix.portal.account.deletion

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.account.Account
import timber.log.Timber

/**
 * Takes a removed mail account out of the system's account list (Settings > Accounts), the last
 * step of cleaning its data. An account the system does not hold is left as it is.
 */
class AccountDeletionHelper {

    fun removeAndroidAccount(context: Context, account: Account) {
        val androidAccount = account.getAndroidAccount(context)
        val accountManager = AccountManager.get(context)
        if (accountManager.getAccountsByType(androidAccount.type).none { it.name == androidAccount.name }) {
            Timber.d("No system account to remove")
            return
        }
        accountManager.removeAccountExplicitly(androidAccount)
    }
}
