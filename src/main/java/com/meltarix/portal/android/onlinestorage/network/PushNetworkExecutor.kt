/*
 * Makes the push registration calls for cloud accounts over Retrofit. Both public methods look up
 * the account for the client id through SessionController and throw LoginException when there is
 * none. They then run the call inside a RetrofitRequestFlow that supplies an access token for the
 * configured OAuth scope. registerPush takes its login session from the controller, while
 * unregisterPush uses the session the caller passes in.
 */
package com.meltarix.portal.android.onlinestorage.network

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.LoginSession
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.push.CloudPushRegistrationBody
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Sends the push (un)registrations of the cloud accounts to the online storage service, whose address is a
 * setting (R.string.cloud_push_service_url), authorized with the account's access token.
 */
class PushNetworkExecutor(
    private val context: Context,
    okHttpClient: OkHttpClient,
    private val sessionController: SessionController,
) {

    /**
     * Built once per executor on the given OkHttpClient. Retrofit requires the base URL to end
     * with a slash, or baseUrl throws.
     */
    private val restApi: PushRestApi = Retrofit.Builder()
        .baseUrl(context.getString(R.string.cloud_push_service_url))
        .client(okHttpClient)
        .addConverterFactory(JacksonConverterFactory.create())
        .build()
        .create(PushRestApi::class.java)

    @Throws(RequestException::class, LoginException::class)
    fun registerPush(serviceId: String, clientId: String, body: CloudPushRegistrationBody): Response<Void> {
        val account = sessionController.getAccount(AccountId(clientId)) ?: throw LoginException(1, "No cloud account $clientId")
        return execute(sessionController.getLoginSession(account), sessionController.getAccessTokenProvider(account)) {
            restApi.register(it, serviceId, clientId, body)
        }
    }

    @Throws(RequestException::class, LoginException::class)
    fun unregisterPush(serviceId: String?, clientId: String, pushUrn: String, loginSession: LoginSession): Response<Void> {
        val account = sessionController.getAccount(AccountId(clientId)) ?: throw LoginException(1, "No cloud account $clientId")
        return execute(loginSession, sessionController.getAccessTokenProvider(account)) {
            // A null serviceId is passed on as an empty string.
            restApi.unregister(it, serviceId.orEmpty(), clientId, pushUrn)
        }
    }

    private fun execute(
        loginSession: LoginSession,
        accessTokenProvider: com.meltarix.portal.android.lib.requestflow.AccessTokenProvider,
        call: (String) -> Call<Void>,
    ): Response<Void> = object : RetrofitRequestFlow<Void>(loginSession, accessTokenProvider) {
        override fun getOAuthScope(): String = context.getString(R.string.cloud_push_service_scope)
        override fun isRequestReady(): Boolean = true
        // Builds the Call from the token the flow supplies, which keeps the REST method and its
        // arguments out of the flow subclass.
        override fun request(accessToken: String): Call<Void> = call(accessToken)
    }.execute()
}
