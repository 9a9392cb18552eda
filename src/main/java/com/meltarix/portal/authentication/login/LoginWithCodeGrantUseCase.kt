package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

/**
 * Sets an account up from the authorization code of a web login.
 */
interface LoginWithCodeGrantUseCase {
    @Throws(AutomaticAccountSetupException::class)
    suspend operator fun invoke(authorizationCodeContainer: AuthorizationCodeContainer): Account2
}
