/*
 * Looks up the deletion-page request for an account and hands it to OttJumpUrlProvider, which
 * turns a null request into NoAccount and a failed token exchange into Error.
 */
package com.meltarix.portal.account.deletion

import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

/**
 * The signed-in address of the account's deletion page.
 */
class AccountDeletionOttJumpResultProvider @Inject constructor(
    private val accountDeletionRequestProvider: AccountDeletionRequestProvider,
    private val ottJumpUrlProvider: OttJumpUrlProvider,
) {

    suspend fun getOttJumpResult(accountId: Long): OttJumpResult {
        val request = try {
            accountDeletionRequestProvider.getRequest(accountId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return OttJumpResult.Error(e)
        }
        return ottJumpUrlProvider.getOttJumpResult(request)
    }
}
