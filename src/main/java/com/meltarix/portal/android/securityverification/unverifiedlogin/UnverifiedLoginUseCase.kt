package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository

/**
 * Finds a login waiting for the user's confirmation: first a security push shown within the
 * notification expiration time, then, where enabled, the backend's prompt.
 */
class UnverifiedLoginUseCase(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    private val repository: SecurityNotificationRepository,
    private val obligationFetcher: UnverifiedLoginObligationFetcher,
    private val timeRetriever: TimeRetriever,
) {

    suspend fun requestObligation(account: Account2): UnverifiedLoginObligation? =
        obligationFetcher.fetch(account.accountId)

    /**
     * The first obligation of any account, or null. Nothing is looked up while the login
     * verification feature is off.
     */
    suspend fun getObligationFromAllSources(): UnverifiedLoginObligation? {
        if (!moduleAdapter.isLoginVerificationFeatureAvailable()) {
            return null
        }
        val accounts = accountManager.getAccounts()
        val since = timeRetriever.currentTimeMillis - moduleAdapter.getNotificationExpirationTime().inWholeMilliseconds
        for (account in accounts) {
            repository.getLastAccountNotificationSince(account.accountId, since)?.let { return it }
        }
        if (moduleAdapter.isConfirmLoginObligationRequestEnabled()) {
            for (account in accounts) {
                requestObligation(account)?.let { return it }
            }
        }
        return null
    }
}
