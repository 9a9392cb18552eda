/*
 * Declares a suspending contract that turns a username and provider, plus either a password or an
 * authorization code container, into an Account2.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.setup.Provider

interface AccountSetUpInterface {

    @Throws(AutomaticAccountSetupException::class)
    suspend fun setUpAccount(username: String, password: String, provider: Provider): Account2

    /**
     * The code-grant overload; the shown caller passes the container's login name value as the
     * username.
     */
    @Throws(AutomaticAccountSetupException::class)
    suspend fun setUpAccount(
        username: String,
        authorizationCodeContainer: AuthorizationCodeContainer,
        provider: Provider,
    ): Account2
}
