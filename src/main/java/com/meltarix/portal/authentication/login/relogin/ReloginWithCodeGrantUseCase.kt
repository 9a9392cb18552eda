package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

/**
 * Logs an existing account in again with the authorization code of a web login.
 */
interface ReloginWithCodeGrantUseCase {
    suspend operator fun invoke(authorizationCodeContainer: AuthorizationCodeContainer)
}
