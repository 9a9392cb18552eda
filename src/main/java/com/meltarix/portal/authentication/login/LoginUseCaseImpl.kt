/*
 * Logs a user in with a password. On the I/O dispatcher it rejects a login name that already has a
 * stored account, looks up the provider for the name's domain and delegates account creation to
 * AccountSetUpInterface. A new account goes to the adapter's completion hook; an
 * AutomaticAccountSetupException is reported as a failed-setup event, logged and rethrown.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class LoginUseCaseImpl(
    private val accountSetUpInterface: AccountSetUpInterface,
    private val preferences: PreferencesInterface,
    private val accountProviderDetector: AccountProviderDetector,
    private val authenticationModuleAdapter: AuthenticationModuleAdapter,
    private val ioDispatcher: CoroutineDispatcher,
) : LoginUseCase {

    override suspend fun performLogin(loginName: LoginName, password: String): Account2 {
        return withContext(ioDispatcher) {
            try {
                // Checked before the breadcrumb and provider lookup, so a duplicate login fails
                // without touching the provider.
                if (preferences.getAccountByName(loginName.value, null) != null) {
                    // error type 5: account already exists
                    throw AutomaticAccountSetupException(5)
                }
                authenticationModuleAdapter.addBreadCrumb("Start login process", "login")
                val provider = accountProviderDetector.findProviderForDomain(loginName.domain)
                accountSetUpInterface.setUpAccount(loginName.value, password, provider).also { account ->
                    authenticationModuleAdapter.onCompleteCommand(account)
                }
            } catch (ex: AutomaticAccountSetupException) {
                // The error type is sent as text, for example "5" for the duplicate case above.
                authenticationModuleAdapter.sendEvent(
                    AuthAppMonEvents.ACCOUNT_SETUP_FAILED,
                    ex.errorType.toString(),
                )
                Timber.e(ex, "Could not auto setup account")
                // Rethrown so callers still see the failure; other exception types skip the event
                // and the log.
                throw ex
            }
        }
    }
}
