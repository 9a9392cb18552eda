/*
 * Re-authenticates an existing account with a new password through the legacy login controller, on
 * the I/O dispatcher, and turns the outcome into a ReloginStatus: a completed login gives
 * SUCCESSFUL, a URISyntaxException gives ERROR, and a LoginException gives ACCOUNT_LOCKED or ERROR
 * depending on its reason.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class LegacyReloginUseCaseImpl(
    private val loginController: LegacyLoginController,
    private val ioDispatcher: CoroutineDispatcher,
) : LegacyReloginUseCase {

    override suspend fun relogin(account: AccountInterfaceJava, password: String): ReloginStatus {
        // The blocking login runs on ioDispatcher, off the caller's thread, and the value of the
        // try expression becomes the result.
        return withContext(ioDispatcher) {
            try {
                // Exceptions of any other type are not caught here and propagate out of relogin.
                loginController.login(account, account.loginName, password)
                ReloginStatus.SUCCESSFUL
            } catch (e: URISyntaxException) {
                Timber.e(e, "Could not change password")
                ReloginStatus.ERROR
            } catch (e: LoginException) {
                Timber.e(e, "Error setting up account.")
                // Reason 21 marks a locked account
                when (e.reason) {
                    21 -> ReloginStatus.ACCOUNT_LOCKED
                    else -> ReloginStatus.ERROR
                }
            }
        }
    }
}
