/*
 * Sends inbox ads requests for one account through the shared authenticated network layer.
 * initRetrofitService builds the Retrofit service from the ad service URL in the account's server
 * configuration and keeps it in a single field, and isRetrofitServiceReady reports whether that
 * field holds one. getInboxAds can first fetch a fresh configuration and rebuild the service. It
 * then runs the call through executeNetworkCallable, which supplies the access token for the ad
 * scope.
 */
package com.meltarix.portal.android.mail.smadi2

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * The ad service calls of one account, made through its authenticated NetworkCommunicator on the
 * service address and scope of the account's server configuration.
 */
class Smadi2NetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Null until initRetrofitService succeeds. Each later rebuild replaces it.
     */
    private var smadi2Service: Smadi2Service? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) =
        retrofitInterfaceType.isInstance(smadi2Service)

    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Only Smadi2Service, or a supertype of it, can be built here. Any other interface type
        // fails.
        if (!retrofitInterfaceType.isAssignableFrom(Smadi2Service::class.java)) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
        // Throws before the field is assigned, so a missing URL leaves any earlier service in
        // place.
        val baseUrl = pacExposer.smadiBaseUrl ?: throw RequestException("PACs do not contain the ad service URL")
        smadi2Service = RetrofitServiceBuilder(applicationContext, baseUrl)
            .setOkHttpClient(okHttpClient)
            .build(Smadi2Service::class.java)
    }

    /**
     * Sends [request] to the ad service. With [forceRequestMobileContext] the account's server
     * configuration is fetched anew first and the service is rebuilt on its address.
     */
    @Throws(RequestException::class)
    suspend fun getInboxAds(request: GetInboxAdsRequest, forceRequestMobileContext: Boolean): Response<Smadi2Response> {
        // Rebuilding first makes the call below use the address from the freshly fetched
        // configuration.
        if (forceRequestMobileContext) {
            val pacExposer = requestPac(forceRequestMobileContext = true)
                ?: throw RequestException("pacExplorer (MobileContext) not available")
            initRetrofitService(pacExposer, Smadi2Service::class.java)
        }
        // The service is read inside the lambda, so the call uses whatever instance exists when it
        // runs, and throws ServiceNotInitializedException if there is none. The last lambda
        // resolves the OAuth scope from the configuration's ad scope hint.
        return executeNetworkCallable(
            { accessToken ->
                (smadi2Service ?: throw ServiceNotInitializedException(Smadi2Service::class.java))
                    .getInboxAds(accessToken, request)
            },
            Smadi2Service::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.smAdiOAuthScopeHint) }
        )
    }
}
