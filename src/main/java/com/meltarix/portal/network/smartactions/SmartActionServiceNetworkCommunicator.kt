/*
 * Builds a Retrofit SmartActionService on the mail services base URL once initRetrofitService
 * runs, then fetches a mail's smart actions through it. getSmartActions goes through
 * executeNetworkCallableBlocking, so it runs synchronously on the calling thread. Its token is
 * resolved from the mail service scope hint.
 */
package com.meltarix.portal.network.smartactions

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * The smart action calls of one account, made through its authenticated NetworkCommunicator on
 * the mail service.
 */
class SmartActionServiceNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Null until initRetrofitService runs. isInstance(null) is false, so the service counts as not
     * ready until then.
     */
    private var service: SmartActionService? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) =
        retrofitInterfaceType.isInstance(service)

    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Accepts SmartActionService or a supertype of it; any other interface throws
        // RuntimeException.
        if (!retrofitInterfaceType.isAssignableFrom(SmartActionService::class.java)) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
        service = RetrofitServiceBuilder(applicationContext, pacExposer.mailServicesBaseUrl)
            .setOkHttpClient(okHttpClient)
            .build(SmartActionService::class.java)
    }

    /**
     * Returns the Response unchecked, non-2xx replies included. A missing service surfaces as
     * ServiceNotInitializedException from inside the token lambda.
     */
    @Throws(RequestException::class)
    fun getSmartActions(remoteMailId: String, language: String): Response<SmartActionsResponse> =
        executeNetworkCallableBlocking(
            { token ->
                (service ?: throw ServiceNotInitializedException(SmartActionService::class.java))
                    .getSmartActions(token, remoteMailId, language)
            },
            SmartActionService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.mailServiceAtHint) }
        )
}
