package com.meltarix.portal.account.deletion

import com.meltarix.portal.account.AccountPacExposer
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.AccountOttProvider
import com.meltarix.portal.account.ottjump.OttJumpRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The request for the account's deletion page; null when the id names no account that can get a token or its
 * mobile context names no account information service.
 */
class AccountDeletionRequestProvider @Inject constructor(
    private val accountOttProvider: AccountOttProvider,
    private val accountPacExposer: AccountPacExposer,
    private val preferences: Preferences,
    private val dispatcher: CoroutineDispatcher,
    private val accountDeletionUriBuilder: AccountDeletionUriBuilder,
) {

    suspend fun getRequest(accountId: Long): OttJumpRequest? = withContext(dispatcher) {
        val account = preferences.getAccount(accountId)
            ?.takeIf { accountOttProvider.canRequestOtt(it) } ?: return@withContext null
        val pacExposer = accountPacExposer.getPacExposer(account) ?: return@withContext null
        accountDeletionUriBuilder.getUri(pacExposer)?.let { OttJumpRequest(account, it) }
    }
}
