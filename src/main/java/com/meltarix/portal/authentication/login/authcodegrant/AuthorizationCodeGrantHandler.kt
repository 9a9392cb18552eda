package com.meltarix.portal.authentication.login.authcodegrant

import android.net.Uri
import com.meltarix.portal.authentication.login.LoginName

/**
 * Drives one authorization code grant with PKCE: the start call yields the URL to open, and the
 * redirect coming back is parsed into a code.
 */
interface AuthorizationCodeGrantHandler {

    /**
     * Generated in [startAuthorizationCodeGrant].
     */
    val codeVerifier: String

    /**
     * Start authorization code grant for given [LoginName].
     *
     * @param loginName the login name to start the authorization for
     * @param eueBrand the brand the authorization should be done with
     * @return starting URL of the authorization process
     */
    fun startAuthorizationCodeGrant(loginName: LoginName, eueBrand: String): String

    /**
     * Parses the given redirect URL from an authorization code grant and returns an instance
     * of [AuthorizationCodeContainer].
     *
     * @param url the redirect URL to parse
     * @throws AuthorizationCodeGrantException if handling the code grant flow failed for any reason.
     * @throws UnsupportedLoginUrl when we don't know the redirect
     * @return [AuthorizationCodeContainer] containing the authorization code and the information needed
     *                                      to fetch the access tokens later (loginName, redirectUri, eueBrand)
     */
    @Throws(
        AuthorizationCodeGrantException::class, UnsupportedLoginUrl::class
    )
    fun parseRedirect(url: String): AuthorizationCodeContainer
    /**
     * Tells whether an incoming URI looks like a redirect this handler deals with, before it is
     * given to [parseRedirect].
     */
    fun canHandle(data: Uri): Boolean
}
