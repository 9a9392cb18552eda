package com.meltarix.portal.account

import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Gets an account's mobile context ("PAC") off the calling thread.
 */
class AccountPacExposer @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Null when the account's mobile context can't be had; login and request failures propagate.
     */
    suspend fun getPacExposer(account: Account): PacExposer? = withContext(dispatcher) {
        mailCommunicatorProvider.getMailCommunicator(account.toAccountId()).requestPAC()
    }
}
