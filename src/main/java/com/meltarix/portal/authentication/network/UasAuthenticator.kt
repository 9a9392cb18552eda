/*
 * Posts the account's stored login token, login name and service id to the session endpoint and
 * turns the JSON answer into a PacExposer. verifyLogin makes the same call and drops the answer.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider.Companion.toMap
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import java.io.IOException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * Opens a session of a legacy-token account at the UAS service ([baseUasUri]/session). The
 * session answer is the account's mobile context.
 */
class UasAuthenticator(
    private val okHttpClient: OkHttpClient,
    private val account: AccountInterfaceJava,
    private val baseUasUri: String,
    private val loginName: String,
    private val restServiceId: String,
) {
    /**
     * @throws LoginException status 0, reason 20, when the service refuses the account's token
     */
    @Throws(IOException::class, LoginException::class)
    fun verifyLogin() {
        // Only the exceptions matter here; the returned mobile context is discarded.
        createSession()
    }

    @Throws(IOException::class, LoginException::class)
    fun createSession(): PacExposer {
        // An account with no stored token fails the same way as one the service refuses.
        val storedToken = account.loginToken ?: throw LoginException(0, 20)
        // Uses the stored value unchanged when no EncryptHelper instance exists yet.
        val token = EncryptHelper.getInstanceIfCreated()?.decryptBase64(storedToken) ?: storedToken
        // Trailing slashes are trimmed, so "base/" and "base" both give "base/session".
        val request = Request.Builder()
            .url(baseUasUri.trimEnd('/') + "/session")
            .post(FormBody.Builder().add("login", loginName).add("token", token).add("serviceId", restServiceId).build())
            .build()
        okHttpClient.newCall(request).execute().use { response ->
            when {
                // Status 401 and 423 become LoginExceptions with reasons 20 and 21; any other
                // non-2xx code becomes an IOException.
                response.code == 401 -> throw LoginException(0, 20)
                response.code == 423 -> throw LoginException(0, 21)
                !response.isSuccessful -> throw IOException("Session request failed with HTTP ${response.code}")
            }
            return try {
                // A missing or empty body parses as "" and fails as invalid JSON. use closes the
                // response on every path, including the throws above.
                PacExposer(JSONObject(response.body?.string().orEmpty()).toMap())
            } catch (e: JSONException) {
                throw LoginException(1, "Invalid session answer")
            }
        }
    }
}
