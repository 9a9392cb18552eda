/*
 * Each public grant method builds a form body and hands it to requestToken, which posts it to the
 * configured token endpoint with the client's Authorization header and turns the JSON answer into
 * an access token or an exception. Only the password grant runs refusals through toLoginException.
 * createAuthorizationUrl makes no request; its PKCE challenge pairs with the verifier later passed
 * to loginWithAuthorizationCode. The class keeps no state between calls besides the client
 * configuration and the shared OkHttpClient.
 */
package com.meltarix.portal.android.lib.oauth2

import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException
import com.meltarix.portal.android.lib.oauth2.exceptions.IpBlockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.OAuth2LoginException
import com.meltarix.portal.android.lib.oauth2.exceptions.TokenLimitExceededException
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException
import java.io.IOException
import java.net.URI
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.oauth2.client.OAuth2AccessToken
import org.dmfs.oauth2.client.errors.TokenRequestError
import org.dmfs.oauth2.client.scope.StringScope
import org.dmfs.oauth2.client.tokens.JsonAccessToken
import org.json.JSONException
import org.json.JSONObject

/**
 * Talks to the token endpoint of one brand's authorization server (RFC 6749 grants sent as form
 * posts with HTTP basic client authentication). The calls block; run them off the main thread.
 *
 * Refused grants surface as [TokenRequestError] (message = the OAuth2 error code), other HTTP
 * failures as [ProtocolError], unreadable answers as [ProtocolException].
 */
class OAuth2Authenticator(
    private val clientFactory: OAuth2ClientFactory,
    private val okHttpClient: OkHttpClient,
) {

    /**
     * Resource owner password grant. Known refusals become an [OAuth2LoginException].
     */
    @Throws(IOException::class, ProtocolError::class, ProtocolException::class, OAuth2LoginException::class)
    fun loginWithUsernamePassword(username: String, password: String, eueBrand: String): OAuth2AccessToken {
        // The scope sent here is also passed to requestToken as the fallback scope when the answer
        // names none.
        val form = FormBody.Builder()
            .add("grant_type", "password")
            .add("username", username)
            .add("password", password)
            .add("scope", clientFactory.loginScope)
            .build()
        try {
            return requestToken(form, clientFactory.loginScope)
        } catch (e: TokenRequestError) {
            // When toLoginException finds no known marker, the original TokenRequestError is
            // rethrown unchanged, so callers still see the OAuth2 error code.
            throw toLoginException(e, eueBrand) ?: e
        }
    }

    @Throws(IOException::class, ProtocolError::class, ProtocolException::class)
    fun loginWithAuthorizationCode(code: String, redirectUri: URI, codeVerifier: String, scope: String): OAuth2AccessToken {
        // The client_id is sent in the body as well as through the basic Authorization header;
        // codeVerifier must be the verifier whose S256 challenge went into createAuthorizationUrl.
        val form = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("code", code)
            .add("redirect_uri", redirectUri.toString())
            .add("code_verifier", codeVerifier)
            .add("client_id", clientFactory.clientId)
        // An empty scope is left out of the form, and the token then falls back to the empty scope
        // unless the server names one.
        if (scope.isNotEmpty()) {
            form.add("scope", scope)
        }
        return requestToken(form.build(), scope)
    }

    /**
     * Exchanges a legacy mobile token for OAuth2 tokens (RFC 8693 token exchange).
     */
    @Throws(IOException::class, ProtocolError::class, ProtocolException::class)
    fun loginWithLegacyToken(legacyToken: String): OAuth2AccessToken {
        // The legacy token is the subject of the exchange, typed by LEGACY_TOKEN_TYPE, and the
        // login scope is asked for.
        val form = FormBody.Builder()
            .add("grant_type", GRANT_TOKEN_EXCHANGE)
            .add("subject_token", legacyToken)
            .add("subject_token_type", LEGACY_TOKEN_TYPE)
            .add("scope", clientFactory.loginScope)
            .build()
        return requestToken(form, clientFactory.loginScope)
    }

    /**
     * Refresh token grant for an access token of [scope].
     */
    @Throws(IOException::class, ProtocolError::class, ProtocolException::class)
    fun getAccessToken(refreshToken: String?, scope: String): OAuth2AccessToken {
        // A null or empty refresh token fails before any network call, as a ProtocolException
        // rather than a server refusal.
        if (refreshToken.isNullOrEmpty()) {
            throw ProtocolException("No refresh token")
        }
        val form = FormBody.Builder()
            .add("grant_type", "refresh_token")
            .add("refresh_token", refreshToken)
            .add("scope", scope)
            .build()
        return requestToken(form, scope)
    }

    /**
     * The URL that starts an authorization code grant with an S256 PKCE challenge.
     */
    fun createAuthorizationUrl(redirectUri: String, state: String?, codeChallenge: String, loginHint: String): URI {
        // toHttpUrl throws IllegalArgumentException when the configured endpoint is not an http or
        // https URL.
        val url = clientFactory.authorizationEndpoint().toHttpUrl().newBuilder()
            .addQueryParameter("response_type", "code")
            .addQueryParameter("client_id", clientFactory.clientId)
            .addQueryParameter("redirect_uri", redirectUri)
            .addQueryParameter("code_challenge", codeChallenge)
            .addQueryParameter("code_challenge_method", "S256")
            .addQueryParameter("login_hint", loginHint)
        // state is added only when given, so a null state sends no parameter at all.
        state?.let { url.addQueryParameter("state", it) }
        return url.build().toUri()
    }

    private fun requestToken(form: FormBody, scope: String): OAuth2AccessToken {
        val request = Request.Builder()
            .url(clientFactory.tokenEndpoint())
            .header("Authorization", clientFactory.clientAuthorization)
            .header("Accept", "application/json")
            .post(form)
            .build()
        // use closes the response on every path, including the throws below; the body is read
        // once, into a string.
        okHttpClient.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            // An empty or unparseable body becomes null instead of throwing, so the status code
            // alone decides the error.
            val json = try {
                if (body.isEmpty()) null else JSONObject(body)
            } catch (e: JSONException) {
                null
            }
            when {
                // Success is checked first; 400 or 401 with an error field gives
                // TokenRequestError; anything else, such as 500, or 400 with an HTML body, gives
                // ProtocolError.
                response.isSuccessful -> {
                    // A 2xx answer without access_token, for example 200 with an empty object, is
                    // still a failure.
                    if (json == null || !json.has("access_token")) {
                        throw ProtocolException("Invalid token response (HTTP ${response.code})")
                    }
                    // The granted scope comes from the answer when present; a request for "mail"
                    // answered without a scope field yields the scope "mail".
                    return JsonAccessToken(json, StringScope(json.optString("scope", scope)))
                }
                (response.code == 400 || response.code == 401) && json != null && json.has("error") ->
                    throw TokenRequestError(json)
                else -> throw ProtocolError("Token request failed with HTTP ${response.code}")
            }
        }
    }

    /**
     * Markers in the description are checked in order and the first match wins, so a description
     * holding both ACCOUNT_LOCKED and TOKEN_LIMIT gives AccountLockedException; a null description
     * counts as empty.
     */
    private fun toLoginException(error: TokenRequestError, eueBrand: String): OAuth2LoginException? {
        val description = error.description().orEmpty()
        return when {
            description.contains("ACCOUNT_LOCKED") -> AccountLockedException(description)
            description.contains("TOKEN_LIMIT") -> TokenLimitExceededException(description)
            description.contains("IP_BLOCKED") -> IpBlockedException(description)
            description.contains("USE_AUTHORIZATION_CODE") -> UseAuthorizationCodeGrantException(description, eueBrand)
            // invalid_grant without any marker is read as an unknown account or wrong password.
            error.error() == "invalid_grant" -> AccountNotFoundPasswordWrongException(description)
            else -> null
        }
    }

    companion object {
        private const val GRANT_TOKEN_EXCHANGE = "urn:ietf:params:oauth:grant-type:token-exchange"
        private const val LEGACY_TOKEN_TYPE = "urn:password:mobiletoken"
    }
}
