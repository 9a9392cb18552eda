/*
 * Tests the token layer beneath login: EncryptHelper's Base64 encryption of stored tokens, and
 * OAuth2Authenticator's password and refresh-token grants. Each authenticator gets an OkHttp
 * client whose interceptor records every request body and answers with a fixed status and JSON.
 * The tests can therefore check both the grant type that was sent and how each answer turns into
 * tokens or exceptions. The client settings come from the resource-based factory for brand
 * "webde".
 */
package com.meltarix.portal.authentication

import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.oauth2.client.errors.TokenRequestError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenHandlingTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shared by all calls within a test, so requests.last() is the body of the most recent grant.
     */
    private val requests = mutableListOf<String>()

    /** An authenticator whose token endpoint answers [code] with [body]; request bodies are recorded. */
    private fun authenticator(code: Int, body: String): OAuth2Authenticator {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val buffer = Buffer().also { chain.request().body?.writeTo(it) }
            requests += buffer.readUtf8()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Builds the client configuration for brand "webde" from the app resources, with a new
        // OAuthCredentialStore.
        val clientFactory = JsonOAuth2ClientFactoryFactory(OAuthCredentialStore(), context.resources).oAuth2ClientFactory("webde")
        return OAuth2Authenticator(clientFactory, client)
    }

    @Test
    fun refreshTokenIsStoredEncryptedAndUndecryptableValuesGiveNull() {
        val helper = EncryptHelper.getInstance(context)
        val encrypted = helper.encryptBase64Unsafe("refresh-1")!!
        // The plain value must not appear in the ciphertext. Decrypting input that is not
        // encrypted gives null rather than throwing.
        assertTrue(!encrypted.contains("refresh-1"))
        assertEquals("refresh-1", helper.decryptBase64(encrypted))
        assertNull(helper.decryptBase64("not-encrypted"))
    }

    @Test
    fun passwordGrantReturnsTokensAndMapsRefusals() {
        val token = authenticator(200, """{"access_token":"at","token_type":"Bearer","refresh_token":"rt","expires_in":3600}""")
            .loginWithUsernamePassword("user@web.de", "pw", "webde")
        // Both tokens come back as objects, hence toString before comparing with the JSON values.
        assertEquals("at", token.accessToken().toString())
        assertEquals("rt", token.refreshToken().toString())
        assertTrue(requests.last().contains("grant_type=password"))

        // Password refusals are mapped the same way as in relogin: a bare invalid_grant gives
        // AccountNotFoundPasswordWrongException, and the Perm.ACCOUNT_LOCKED description gives
        // AccountLockedException.
        assertThrows<AccountNotFoundPasswordWrongException> {
            authenticator(400, """{"error":"invalid_grant"}""").loginWithUsernamePassword("u", "p", "webde")
        }
        assertThrows<AccountLockedException> {
            authenticator(400, """{"error":"invalid_grant","error_description":"Perm.ACCOUNT_LOCKED"}""")
                .loginWithUsernamePassword("u", "p", "webde")
        }
    }

    @Test
    fun refreshErrorsKeepTheOAuthErrorCode() {
        // On refresh, the same invalid_grant is not mapped to an account exception; the
        // TokenRequestError keeps the OAuth error code as its message, without the description.
        val error = assertThrows<TokenRequestError> {
            authenticator(400, """{"error":"invalid_grant","error_description":"revoked"}""").getAccessToken("rt", "mail")
        }
        assertEquals("invalid_grant", error.message)
        assertTrue(requests.last().contains("grant_type=refresh_token"))
        // A 500 with a body that is not JSON fails as a ProtocolError rather than a token error.
        assertThrows<ProtocolError> { authenticator(500, "oops").getAccessToken("rt", "mail") }
    }

    /**
     * Returns the caught exception when it is an E, so callers can inspect it. Any other throwable
     * is wrapped in an AssertionError with it as the cause, and a normal return fails too. The
     * type is reified so the is-check can use E at runtime.
     */
    private inline fun <reified E : Throwable> assertThrows(block: () -> Unit): E {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return e
            throw AssertionError("expected ${E::class.simpleName}, got $e", e)
        }
        throw AssertionError("expected ${E::class.simpleName}")
    }
}
