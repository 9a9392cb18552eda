/*
 * Re-authenticates an account with a password through the OAuth2 login controller on the I/O
 * dispatcher, reports the new refresh token to the authentication module adapter, and maps the
 * outcome to a ReloginStatus. An AutomaticAccountSetupException is translated by its error type,
 * so a caller can tell apart wrong credentials, a locked account and a request to use the
 * authorization code grant.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.OAuth2LoginController
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReloginUseCaseImpl(
    private val loginController: OAuth2LoginController,
    private val loginModuleAdapter: AuthenticationModuleAdapter,
    private val ioDispatcher: CoroutineDispatcher,
) : ReloginUseCase {

    @Throws(CommandException::class)
    override suspend fun relogin(account: AccountInterfaceJava, password: String): ReloginStatus {
        return withContext(ioDispatcher) {
            try {
                loginController.login(account, account.loginName, password)
                // This runs only after login returns without throwing, so the adapter hears about
                // a refresh token only for a completed login; if this call throws, SUCCESSFUL is
                // not returned.
                loginModuleAdapter.onNewRefreshToken(Account2(account))
                ReloginStatus.SUCCESSFUL
            } catch (e: URISyntaxException) {
                Timber.e(e, "Could not change password")
                ReloginStatus.ERROR
            } catch (e: AutomaticAccountSetupException) {
                Timber.e(e, "Error setting up account.")
                // Map the setup error type to a relogin status
                when (e.errorType) {
                    // Only error types 0, 4 and 8 get a specific status; any other value, for
                    // example 1, falls through to ERROR.
                    0 -> ReloginStatus.WRONG_CREDENTIALS
                    4 -> ReloginStatus.ACCOUNT_LOCKED
                    8 -> ReloginStatus.USE_AUTH_CODE_GRANT
                    else -> ReloginStatus.ERROR
                }
            }
        }
    }
}
