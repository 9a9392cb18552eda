package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import java.io.IOException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * Legacy-token login: asks the UAS service (LoginLogicConfig's base URL) for the account's
 * mobile token ("urn:password:mobiletoken:...").
 */
object LoginLogicHelper {
    private val client by lazy { OkHttpClient() }

    /**
     * @return the login token, or null when the service answered without one
     * @throws LoginException status 0 with reason 20 (wrong password) or 21 (locked) when refused,
     * status 1 when no service is configured or plain HTTP is blocked
     */
    @JvmStatic
    @Throws(IOException::class, LoginException::class)
    fun createToken(account: AccountInterfaceJava, username: String, password: String): String? {
        val baseUrl = LoginLogicConfig.getUasBaseUrl() ?: throw LoginException(1, "No login service configured")
        if (LoginLogicConfig.isBlockHttp() && baseUrl.startsWith("http:")) {
            throw LoginException(1, "Plain HTTP login blocked")
        }
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/token")
            .post(FormBody.Builder().add("username", username).add("password", password).add("brand", account.euebrand ?: "").build())
            .build()
        client.newCall(request).execute().use { response ->
            when (response.code) {
                401 -> throw LoginException(0, 20)
                423 -> throw LoginException(0, 21)
            }
            if (!response.isSuccessful) {
                throw IOException("Login service answered HTTP ${response.code}")
            }
            return try {
                JSONObject(response.body?.string().orEmpty()).optString("token").ifEmpty { null }
            } catch (e: JSONException) {
                null
            }
        }
    }
}
