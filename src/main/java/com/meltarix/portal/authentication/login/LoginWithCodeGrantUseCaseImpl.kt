/*
 * Logs a user in from an authorization code grant. On the I/O dispatcher it refuses a login name
 * that already has a stored account, records a breadcrumb with the domain, finds the provider for
 * that domain and has AccountSetUpInterface build the account from the container. A new account
 * goes to the adapter's completion hook; an AutomaticAccountSetupException is reported under the
 * auth-code failure event, logged and rethrown.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class LoginWithCodeGrantUseCaseImpl(
    private val accountSetUpInterface: AccountSetUpInterface,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val preferences: PreferencesInterface,
    private val accountProviderDetector: AccountProviderDetector,
    private val ioDispatcher: CoroutineDispatcher,
) : LoginWithCodeGrantUseCase {
    /**
     * Runs the whole login process and sets up the account with the provided authorization code.
     *
     * @param authorizationCodeContainer container with information related to the auth code
     *
     * @throws AutomaticAccountSetupException if something goes wrong
     * @see [AutomaticAccountSetupException]
     */
    override suspend operator fun invoke(authorizationCodeContainer: AuthorizationCodeContainer): Account2 = withContext(ioDispatcher) {
        try {
            // Runs first, so an existing account stops the flow before any breadcrumb, provider
            // lookup or setup call.
            requireAccountNotExists(authorizationCodeContainer.loginName.value)
            // Unlike the password flow, this breadcrumb carries the domain as extra data.
            moduleAdapter.addBreadCrumb(
                "Start login process",
                "login",
                mapOf("domain" to authorizationCodeContainer.loginName
                    .domain),
            )
            val provider =
                accountProviderDetector.findProviderForDomain(authorizationCodeContainer.loginName.domain)
            // The login name value goes in as the username alongside the whole container.
            accountSetUpInterface.setUpAccount(
                authorizationCodeContainer.loginName.value,
                authorizationCodeContainer,
                provider,
            ).also { account ->
                moduleAdapter.onCompleteCommand(account)
            }
        } catch (ex: AutomaticAccountSetupException) {
            // The auth-code event keeps these failures apart from password-login failures; the
            // error type goes as text, for example "5".
            moduleAdapter.sendEvent(
                AuthAppMonEvents.ACCOUNT_SETUP_AUTH_CODE_FAILED,
                ex.errorType.toString(),
            )
            Timber.e(ex, "Could not auto setup account")
            // Only AutomaticAccountSetupException is caught here; any other exception propagates
            // with no event or log.
            throw ex
        }
    }

    @Throws(AutomaticAccountSetupException::class)
    private fun requireAccountNotExists(loginName: String) {
        if (preferences.getAccountByName(loginName, null) != null) {
            // error type 5: account already exists
            throw AutomaticAccountSetupException(5)
        }
    }
}
