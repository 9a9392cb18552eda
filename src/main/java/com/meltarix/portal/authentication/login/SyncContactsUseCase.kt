package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Switches the contact sync of an account on or off (from the login wizard).
 */
class SyncContactsUseCase(
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(account: Account2, syncEnabled: Boolean) = withContext(ioDispatcher) {
        moduleAdapter.initContactsSync(account, syncEnabled)
    }
}
