/*
 * Fetches the account's mobile context on each call. It takes a token of CONTEXT_SCOPE from the
 * AccessTokenProvider, sends a GET to the endpoint with it, and splits the JSON answer into a
 * PacExposer of service values and a ScopeResolver of scope hints. Token problems become
 * LoginException, while HTTP and parse failures become RequestException.
 */
package com.meltarix.portal.android.lib.requestflow

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.rest.PacExposer
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads an account's mobile context from its brand's context endpoint with an access token of
 * the [CONTEXT_SCOPE] scope. The answer is a JSON object: "context" (service name to URL or scope
 * hint) and "scopes" (scope hint to OAuth2 scope).
 */
class MobileContextProvider(
    private val context: Context,
    private val accessTokenProvider: AccessTokenProvider,
) {
    class MobileContextAndScopeResolver(val mobileContext: PacExposer, val scopeResolver: ScopeResolver)

    @Throws(LoginException::class, RequestException::class)
    fun requestMobileContext(contextEndpoint: String): MobileContextAndScopeResolver {
        /**
         * An error from the token provider and a null token both become a LoginException, so
         * callers handle one type when there is no usable login.
         */
        val token = try {
            accessTokenProvider.provideAccessToken(CONTEXT_SCOPE)
        } catch (e: Exception) {
            throw LoginException(0, e.message ?: "No access token for the mobile context")
        } ?: throw LoginException(1, "No access token for the mobile context")
        val request = Request.Builder().url(contextEndpoint).header("Authorization", "Bearer $token").build()
        try {
            client.newCall(request).execute().use { response ->
                if (response.code == 401) {
                    // A 401 means the cached token is stale; invalidating it lets the next call
                    // ask the authenticator for a fresh one.
                    accessTokenProvider.invalidateTokenOfScope(CONTEXT_SCOPE)
                    throw LoginException(0, 20)
                }
                if (!response.isSuccessful) {
                    throw RequestException("Mobile context request failed with HTTP ${response.code}")
                }
                // A missing body parses as an empty string, which JSONObject rejects with
                // JSONException, reported below as an invalid context.
                val json = JSONObject(response.body?.string().orEmpty())
                return MobileContextAndScopeResolver(
                    PacExposer(json.optJSONObject("context").toMap()),
                    ScopeResolver(json.optJSONObject("scopes").toMap()),
                )
            }
        } catch (e: IOException) {
            throw RequestException(e)
        } catch (e: JSONException) {
            throw RequestException("Invalid mobile context", e)
        }
    }

    companion object {
        const val CONTEXT_SCOPE = "mobile_context"
        /**
         * One client shared by all instances, built on first use.
         */
        private val client by lazy { OkHttpClient() }

        /**
         * A missing object gives an empty map, so the answer may leave out either section.
         */
        internal fun JSONObject?.toMap(): Map<String, String> =
            this?.keys()?.asSequence()?.associateWith { getString(it) } ?: emptyMap()
    }
}
