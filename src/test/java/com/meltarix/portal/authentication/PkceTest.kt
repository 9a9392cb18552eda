/*
 * Checks the PKCE parts of the authorization-code login. CodeVerifierUtil produces verifiers and
 * S256 challenges. AuthorizationCodeGrantHandlerImpl puts the challenge, the method and the login
 * hint into its start URL, and later accepts a redirect only when it has the app's redirect scheme
 * and the state the handler issued. startAuthorizationCodeGrant must run before parseRedirect,
 * because the redirect has to echo the state from the start URL. The handler keeps the verifier,
 * login name and brand between the two calls.
 */
package com.meltarix.portal.authentication

import android.net.Uri
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandlerImpl
import com.meltarix.portal.authentication.login.authcodegrant.CodeVerifierUtil
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory
import com.meltarix.portal.authentication.login.authcodegrant.RedirectUri
import com.meltarix.portal.authentication.login.authcodegrant.UnsupportedLoginUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PkceTest {
    /**
     * One instance is shared by both tests and is also handed to the handler built in the second
     * test.
     */
    private val util = CodeVerifierUtil()

    @Test
    fun verifierIsRandomUrlSafeAndChallengeIsS256() {
        val verifier = util.generateCodeVerifier()
        // 86 characters is within the 43 to 128 characters PKCE allows for a verifier, and the
        // regex allows only the unpadded base64url alphabet.
        assertEquals(86, verifier.length)
        assertTrue(verifier.matches(Regex("[A-Za-z0-9_-]+")))
        // Two calls giving different values is the only randomness check here; a fixed verifier
        // would fail it.
        assertNotEquals(verifier, util.generateCodeVerifier())
        // RFC 7636 appendix B
        assertEquals(
            "E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM",
            util.deriveCodeChallenge("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk"),
        )
    }

    @Test
    fun webLoginStartsWithChallengeAndStateAndAcceptsOnlyItsOwnRedirect() {
        val handler = AuthorizationCodeGrantHandlerImpl(
            OAuth2AuthenticatorFactory(OkHttpClient(), RuntimeEnvironment.getApplication()),
            util,
            RedirectUri(),
        )
        val loginName = LoginName("user@web.de")
        val start = Uri.parse(handler.startAuthorizationCodeGrant(loginName, "webde"))
        // The expected challenge is recomputed from the verifier the handler kept, so the URL is
        // tied to that stored verifier and not to any fixed value.
        assertEquals(util.deriveCodeChallenge(handler.codeVerifier), start.getQueryParameter("code_challenge"))
        assertEquals("S256", start.getQueryParameter("code_challenge_method"))
        assertEquals("user@web.de", start.getQueryParameter("login_hint"))
        // The state is read back from the URL because the handler generates it; reusing it below
        // is what lets the redirect match.
        val state = start.getQueryParameter("state")!!
        val redirect = "de.web.androidmail.redirect://authorization_code_grant"

        // A matching state plus a code gives a container that still carries the login name and
        // brand passed at the start.
        val container = handler.parseRedirect("$redirect?state=$state&code=abc")
        assertEquals("abc", container.authorizationCode)
        assertEquals(loginName, container.loginName)
        assertEquals("webde", container.eueBrand)

        // An error parameter comes out as the exception's error string, while a state the handler
        // did not issue gives "state_error" even though a code is present.
        assertEquals("access_denied", grantError { handler.parseRedirect("$redirect?state=$state&error=access_denied") })
        assertEquals("state_error", grantError { handler.parseRedirect("$redirect?state=other&code=abc") })
        try {
            // Same state and code, but a foreign scheme and host throw UnsupportedLoginUrl, not a
            // grant exception.
            handler.parseRedirect("https://example.org/?state=$state&code=abc")
            throw AssertionError("foreign redirect accepted")
        } catch (expected: UnsupportedLoginUrl) {
        }
    }

    /**
     * Returns "none" when the block does not throw, so an accepted redirect fails the surrounding
     * assertEquals; other exception types propagate.
     */
    private fun grantError(block: () -> Unit): String =
        try {
            block()
            "none"
        } catch (e: AuthorizationCodeGrantException) {
            e.error
        }
}
