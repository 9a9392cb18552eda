/*
 * Completes a relogin with an authorization code on the I/O dispatcher. It looks up the stored
 * account by the login name in the container, logs in with that container, verifies the identity,
 * and then hands the new refresh token to the module adapter. Unlike the password relogin, it
 * returns nothing and reports failure only by throwing. A missing account raises
 * AccountUnavailableException, while an AutomaticAccountSetupException is sent as an
 * app-monitoring event and then rethrown.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReloginWithCodeGrantUseCaseImpl(
    private val preferences: PreferencesInterface,
    private val ioDispatcher: CoroutineDispatcher,
    private val loginController: OAuth2LoginController,
    private val moduleAdapter: AuthenticationModuleAdapter,
) : ReloginWithCodeGrantUseCase {

    @Throws(AuthorizationCodeGrantException::class, AccountUnavailableException::class)
    override suspend fun invoke(authorizationCodeContainer: AuthorizationCodeContainer) {
        withContext(ioDispatcher) {
            // The lookup sits outside the try, so an AccountUnavailableException propagates
            // without the failure event being sent.
            val account = requireAccount(authorizationCodeContainer.loginName.value)
            try {
                loginController.login(account, authorizationCodeContainer)
                // The identity check sits between login and onNewRefreshToken, so the token is
                // reported only when verifyCorrectIdentity returns without throwing.
                moduleAdapter.verifyCorrectIdentity(account)
                moduleAdapter.onNewRefreshToken(Account2(account))
            } catch (e: AutomaticAccountSetupException) {
                moduleAdapter.sendEvent(
                    AuthAppMonEvents.ACCOUNT_SETUP_AUTH_CODE_FAILED,
                    e.errorType.toString(),
                )
                Timber.e(e, "Error setting up account.")
                // Rethrowing after the event and the log entry lets the caller still see the
                // failure.
                throw e
            }
        }
    }

    /**
     * Returns the account stored under loginName, or throws AccountUnavailableException when
     * getAccountByName gives null.
     */
    private fun requireAccount(loginName: String): AccountInterfaceJava {
        return preferences.getAccountByName(loginName, null) ?: throw AccountUnavailableException()
    }
}
