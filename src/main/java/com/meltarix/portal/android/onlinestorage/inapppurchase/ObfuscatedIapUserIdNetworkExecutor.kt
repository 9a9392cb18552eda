package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.network.SessionController
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Asks the purchase service for an account's obfuscated user id. Its address and OAuth2 scope are settings
 * (R.string.cloud_iap_user_id_url, R.string.cloud_iap_user_id_scope).
 */
class ObfuscatedIapUserIdNetworkExecutor(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val sessionController: SessionController,
) {

    /**
     * The id, or null when the service knows none for the account (it then buys through the OTT page).
     *
     * @throws IOException when the service could not be asked or answered with an error
     */
    @Throws(IOException::class)
    fun requestObfuscatedIapUserId(account: OnlineStorageAccount): String? {
        val flow = object : OkHttpRequestFlow(sessionController.getLoginSession(account), sessionController.getAccessTokenProvider(account)) {
            override fun getOAuthScope(): String = context.getString(R.string.cloud_iap_user_id_scope)

            override fun request(accessToken: String): Response = okHttpClient.newCall(
                Request.Builder().url(context.getString(R.string.cloud_iap_user_id_url)).header("Authorization", accessToken).build()
            ).execute()
        }
        val response = try {
            flow.execute()
        } catch (e: RequestException) {
            throw IOException(e)
        } catch (e: LoginException) {
            throw IOException(e)
        }
        response.use {
            if (it.code == 404) {
                return null
            }
            if (!it.isSuccessful) {
                throw IOException("The purchase service answered ${it.code}")
            }
            return try {
                JSONObject(it.body?.string().orEmpty()).optString(KEY_ID).takeIf { id -> id.isNotEmpty() }
            } catch (e: JSONException) {
                throw IOException(e)
            }
        }
    }

    private companion object {
        const val KEY_ID = "obfuscatedUserId"
    }
}
