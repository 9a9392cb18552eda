/*
 * Carries out the alert center's REST calls for meta info, the alert list and alert state updates
 * through executeNetworkCallable, inherited from ModuleNetworkCommunicator. Each call passes three
 * things: a lambda that receives an access token, the REST interface type, and a scope provider
 * that resolves the alert center OAuth scope. The Retrofit service is built on demand.
 * isRetrofitServiceReady reports whether it exists, and initRetrofitService builds it from the
 * base URI in the PacExposer. Every lambda throws ServiceNotInitializedException if the service is
 * still null when it runs.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient

class AlertCenterNetworkCommunicatorImpl(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) :

    ModuleNetworkCommunicator(networkCommunicator),
    AlertCenterNetworkCommunicator {

    /**
     * Stays null until initRetrofitService succeeds, and each later successful init replaces it
     * with a new service.
     */
    private var alertCenterService: AlertCenterRestInterface? = null

    /**
     * Turns a PACs and resolver pair into the OAuth scope by resolving the alert center hint from
     * the PacExposer. All three calls share it.
     */
    private val alertCenterOAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.alertCenterAtHint)
    }

    /**
     * isInstance is false for null, so this reports false until a service has been built, and also
     * for any type the service does not implement.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) =
        retrofitInterfaceType.isInstance(
            alertCenterService,
        )

    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // The base URI is checked before the interface type, so a missing URI throws
        // RequestException even when the requested type is unsupported.
        val alertCenterBaseUri = pacExposer.alertCenterBaseUri
            ?: throw RequestException("PACs does not contain a smAdi2 Adition Uri, can not initRetrofitService")

        // This is true for AlertCenterRestInterface itself or any supertype of it, such as Any.
        // Every other type ends in the RuntimeException below.
        if (retrofitInterfaceType.isAssignableFrom(AlertCenterRestInterface::class.java)) {
            // newBuilder().build() makes a client that shares the injected client's connection
            // pool and configuration.
            alertCenterService = RetrofitServiceBuilder(applicationContext, alertCenterBaseUri)
                .setOkHttpClient(
                    okHttpClient.newBuilder().build(),
                )
                .build(
                    AlertCenterRestInterface::class.java,
                )
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    // The service is looked up when the callable runs, after executeNetworkCallable has had the chance to init it.
    @Throws(RequestException::class)
    override suspend fun getMetaInfo() = executeNetworkCallable(
        {
                accessToken ->
            alertCenterService?.getMetaInfo(accessToken)
                ?: throw ServiceNotInitializedException(
                    AlertCenterRestInterface::class.java,
                )
        },
        AlertCenterRestInterface::class.java,
        OAuthScopeProvider(
            alertCenterOAuthScope,
        ),
    )

    @Throws(RequestException::class)
    override suspend fun getAlertItems() = executeNetworkCallable(
        {
                accessToken ->
            alertCenterService?.getAlertItems(accessToken)
                ?: throw ServiceNotInitializedException(
                    AlertCenterRestInterface::class.java,
                )
        },
        AlertCenterRestInterface::class.java,
        OAuthScopeProvider(
            alertCenterOAuthScope,
        ),
    )

    /**
     * The request object goes out unchanged as the PATCH body, together with the token for the
     * alert center scope.
     */
    @Throws(RequestException::class)
    override suspend fun updateAlertItems(updateAlertStateRequest: UpdateAlertStateRequest) = executeNetworkCallable(
        {
                accessToken ->
            alertCenterService?.updateAlertItem(updateAlertStateRequest, accessToken)
                ?: throw ServiceNotInitializedException(
                    AlertCenterRestInterface::class.java,
                )
        },
        AlertCenterRestInterface::class.java,
        OAuthScopeProvider(
            alertCenterOAuthScope,
        ),
    )
}
