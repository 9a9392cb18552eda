package com.meltarix.portal.authentication.login.authcodegrant

import android.net.Uri
import com.meltarix.portal.authentication.login.LoginName
import timber.log.Timber

class AuthorizationCodeGrantHandlerImpl(
    private val oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory,
    private val codeVerifierUtil: CodeVerifierUtil,
    private val redirectUrl: RedirectUri
) : AuthorizationCodeGrantHandler {

    /**
     * Stays null until a grant is started, so any redirect arriving earlier fails the state check.
     */
    private var state: String? = null
    private lateinit var loginName: LoginName
    private lateinit var eueBrand: String
    /**
     * Reading this before [startAuthorizationCodeGrant] throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var codeVerifier: String

    override fun startAuthorizationCodeGrant(loginName: LoginName, eueBrand: String): String {
        val oAuth2Authenticator = oAuth2AuthenticatorFactory.getOauth2Authenticator(eueBrand)
        codeVerifier = codeVerifierUtil.generateCodeVerifier()
        // A fresh random state on every start means a redirect belonging to an earlier start no
        // longer matches.
        state = codeVerifierUtil.generateCodeVerifier()
        this.loginName = loginName
        this.eueBrand = eueBrand
        return oAuth2Authenticator.createAuthorizationUrl(
            redirectUrl.value,
            state,
            codeVerifierUtil.deriveCodeChallenge(codeVerifier),
            loginName.value
        ).toString()
    }

    @Throws(AuthorizationCodeGrantException::class, UnsupportedLoginUrl::class)
    override fun parseRedirect(url: String): AuthorizationCodeContainer {
        // Runs first so foreign URLs raise UnsupportedLoginUrl rather than
        // AuthorizationCodeGrantException.
        requireMatchingSchema(url)
        // the query holds the authorization code, so it is not logged
        Timber.d("Redirect: %s", url.substringBefore('?'))
        val uri = Uri.parse(url)

        // first check if the state matches, otherwise we might have unexpected behaviour
        val returnedState = uri.getQueryParameter("state")

        // we do not want to check for errors if we aren't the redirect which is intended.
        if (returnedState == null || returnedState != state) {
            throw AuthorizationCodeGrantException()
        }
        if (!::loginName.isInitialized || !::eueBrand.isInitialized) {
            throw AuthorizationCodeGrantException()
        }

        Timber.i("Redirect was from us")
        val code = uri.getQueryParameter("code")
        // If the redirect carries both a code and an error, the code wins.
        if (code != null) {
            return AuthorizationCodeContainer(code, loginName, redirectUrl.value, eueBrand)
        }

        val error = uri.getQueryParameter("error")
        Timber.e("Error redirect: %s", error)
        if (error != null) {
            throw AuthorizationCodeGrantException(error)
        }
        // invalid redirect
        throw AuthorizationCodeGrantException()
    }

    /**
     * Only the scheme is compared; host and path are ignored.
     */
    override fun canHandle(data: Uri): Boolean = redirectUrl.scheme == data.scheme

    /**
     * Only the scheme of the redirect is checked, the host is not compared.
     */
    private fun requireMatchingSchema(dataUrl: String) {
        if (!redirectUrl.matches(dataUrl)) {
            Timber.e("Uri scheme does not match")
            throw UnsupportedLoginUrl("Unsupported url: $dataUrl")
        }
    }
}
