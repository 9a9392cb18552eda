package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

/**
 * A cloud screen that shows one account's content: it closes when it comes back to the front and no cloud
 * account is selected any more (the account was removed meanwhile). Subclasses inject themselves before
 * super.onCreate, which sets [accountManager].
 */
abstract class AccountStateAwareActivity : BaseActivity() {

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    override fun onResume() {
        super.onResume()
        if (::accountManager.isInitialized && accountManager.selectedAccount == null) {
            finish()
        }
    }
}
