/*
 * Runs the prompt request on the given dispatcher and turns the first successful answer into an
 * obligation from the request source.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Asks the backend whether a login of the account waits for confirmation (the prompt). A failed
 * request is tried again after each of the configured retry intervals.
 */
class UnverifiedLoginObligationFetcher(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun fetch(accountId: AccountId): UnverifiedLoginObligation? = withContext(dispatcher) {
        val retryIntervals = moduleAdapter.getClientConfirmationPromptRetryIntervals()
        // With n intervals there are n+1 attempts. For intervals [a, b] it tries, waits a, tries,
        // waits b, and tries a last time, then returns null with no wait after the final failure.
        for (attempt in 0..retryIntervals.size) {
            try {
                val response = moduleAdapter.getSecurityVerificationNetworkCommunicator(accountId).requestObligation()
                if (response.isSuccessful) {
                    // A successful answer ends the loop even without a usable id: a missing or
                    // empty confirmationId returns null without retrying.
                    val confirmationId = response.body()?.confirmationId?.takeIf { it.isNotEmpty() }
                    return@withContext confirmationId?.let { UnverifiedLoginObligation(accountId, it, Source.Request) }
                }
                Timber.w("Client confirmation prompt request answered ${response.code()}")
            } catch (e: RequestException) {
                Timber.w(e, "Client confirmation prompt request failed")
            }
            if (attempt < retryIntervals.size) {
                delay(retryIntervals[attempt])
            }
        }
        null
    }
}
