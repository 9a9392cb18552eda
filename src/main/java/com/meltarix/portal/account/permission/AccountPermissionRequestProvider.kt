package com.meltarix.portal.account.permission

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.AccountOttProvider
import com.meltarix.portal.account.ottjump.OttJumpRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The request for the account's permission page; null when the id names no account that can get a token.
 */
class AccountPermissionRequestProvider @Inject constructor(
    private val accountOttProvider: AccountOttProvider,
    private val preferences: Preferences,
    private val dispatcher: CoroutineDispatcher,
    private val accountPermissionUriBuilder: AccountPermissionUriBuilder,
) {

    suspend fun getRequest(accountId: Long): OttJumpRequest? = withContext(dispatcher) {
        preferences.getAccount(accountId)
            ?.takeIf { accountOttProvider.canRequestOtt(it) }
            ?.let { OttJumpRequest(it, accountPermissionUriBuilder.getUri(it)) }
    }
}
