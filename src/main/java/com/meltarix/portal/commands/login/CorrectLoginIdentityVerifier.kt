/*
 * Confirms after a login that the server's identities endpoint lists an address matching the
 * account's email, with letter case ignored. verifyCorrectIdentity returns normally on the first
 * match. On an unsuccessful request or on no match it calls cleanUp and then throws
 * AutomaticAccountSetupException, with code 1 for the failed request and 9 for no match. cleanUp
 * deletes the refresh token through the login controller, invalidates the communicator's access
 * tokens and overwrites the Android account's "refresh_token" value.
 */
package com.meltarix.portal.commands.login

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber

/**
 * Login identity verifier. Checks if the identities endpoint returns a valid Identity matching the user.
 */
class CorrectLoginIdentityVerifier(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val oAuth2LoginController: OAuth2LoginController,
) {

    /**
     * Resolved from the application component on first use, so only the cleanup path ever touches
     * it.
     */
    private val accountManager: AccountManager by lazy { ComponentProvider.getApplicationComponent().getAccountManager() }

    fun verifyCorrectIdentity(account: Account) {
        val accountId = account.toAccountId()
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(
            accountId,
        )
        val serverSideIdentitiesResponse = mailCommunicator.getServerSideIdentities()

        if (!serverSideIdentitiesResponse.isSuccessful) {
            cleanUp(mailCommunicator, account)
            throw AutomaticAccountSetupException(1)
        }
        Timber.i("Identities%s", serverSideIdentitiesResponse.body())
        // A null body skips the loop and falls through to the no-match cleanup and exception.
        serverSideIdentitiesResponse.body()?.run {
            addressList.forEach {
                // The comparison ignores case, so an email that differs from an identity only in
                // letter case still counts as correct.
                if (account.email.equals(it.address, true)) {
                    return // Correct!
                }
            }
        }
        cleanUp(mailCommunicator, account)
        throw AutomaticAccountSetupException(9)
    }

    private fun cleanUp(mailCommunicator: MailCommunicator, account: Account) {
        this.oAuth2LoginController.deleteRefreshToken(account)
        mailCommunicator.invalidateAccessTokens()
        accountManager.setDataToAndroidAccount(
            AccountId(account.uuid, account.id),
            "refresh_token",
            "cleared_token",
        )
    }
}
