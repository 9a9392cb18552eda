package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Fetches the obfuscated user id that in-app purchases are tagged with and stores it on the account.
 */
class ObfuscatedUserIdRequestExecutor @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
) {

    /**
     * Blocks. Returns the stored id; throws [RequestException] when the id names no account or the service
     * answers without an id.
     */
    @Throws(RequestException::class)
    fun requestObfuscatedUserId(accountUuid: String): String {
        val account = preferences.getAccount(accountUuid) ?: throw RequestException("No account $accountUuid")
        val response = mailCommunicatorProvider.getMailCommunicator(account.toAccountId()).getObfuscatedUserIdForIAP()
        val obfuscatedUserId = response.body()?.obfuscatedUserId
        if (!response.isSuccessful || obfuscatedUserId.isNullOrEmpty()) {
            throw RequestException("Obfuscated user id request failed with code ${response.code()}")
        }
        // stored on the account as it is after the request, so that what was saved during it stays
        val stored = preferences.getAccount(accountUuid) ?: account
        stored.obfuscatedUserIdForIAP = obfuscatedUserId
        stored.save(preferences)
        return obfuscatedUserId
    }

    /**
     * The accounts that have no obfuscated user id yet, or all accounts when [force] is set.
     */
    fun accountsToRequest(force: Boolean): List<String> =
        preferences.accounts.filter { force || it.obfuscatedUserIdForIAP.isNullOrEmpty() }.map { it.uuid }
}
