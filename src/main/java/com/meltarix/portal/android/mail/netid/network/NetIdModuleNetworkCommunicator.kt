/*
 * Runs NetID calls for one account through two lazily created Retrofit services: one for
 * shared-login tokens and one for client info. Each request hands the inherited
 * executeNetworkCallable its interface type and an OAuth scope resolved from the PAC's
 * netIdAtHint. The callable reads the matching field and throws ServiceNotInitializedException
 * while it is still null, so initRetrofitService must have run for that type first.
 * getBaseFollowUrl reads the follow URI straight from the PAC.
 */
package com.meltarix.portal.android.mail.netid.network

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.netid.network.api.ClientInfoUrlResponse
import com.meltarix.portal.android.mail.netid.network.api.NetIdClientInfoRestInterface
import com.meltarix.portal.android.mail.netid.network.api.NetIdSharedLoginTokenRestInterface
import com.meltarix.portal.android.mail.netid.network.api.SharedLoginPayload
import com.meltarix.portal.android.mail.netid.network.api.SharedLoginUrlResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * NetworkCommunicator based implementation for netid module network communication
 */
internal class NetIdModuleNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Stays null until initRetrofitService creates it, and is replaced by a fresh service on each
     * later init for that type.
     */
    private var sharedLoginService: NetIdSharedLoginTokenRestInterface? = null
    private var clientInfoService: NetIdClientInfoRestInterface? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // Ready means a created service is an instance of the requested type, so with neither
        // service created this is always false.
        return listOfNotNull(sharedLoginService, clientInfoService).any {
            retrofitInterfaceType.isInstance(it)
        }
    }

    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        when {
            // isAssignableFrom matches the requested type or any supertype of the interface, so
            // branch order decides: a broad type such as Any takes this first branch.
            retrofitInterfaceType.isAssignableFrom(NetIdSharedLoginTokenRestInterface::class.java) ->
                sharedLoginService = createRestService(pacExposer.netIdSharedLoginUri, NetIdSharedLoginTokenRestInterface::class.java)
            retrofitInterfaceType.isAssignableFrom(NetIdClientInfoRestInterface::class.java) ->
                clientInfoService = createRestService(pacExposer.netIdClientInfoUri, NetIdClientInfoRestInterface::class.java)
            else ->
                throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    /**
     * Both services share the injected OkHttpClient and differ only in the base URL taken from the
     * PAC.
     */
    private fun <T : Any> createRestService(baseUrl: String, service: Class<T>): T =
        RetrofitServiceBuilder(applicationContext, baseUrl)
            .setOkHttpClient(okHttpClient)
            .build(service)

    @Throws(RequestException::class)
    suspend fun requestSharedLoginUrl(
        followUrl: String,
        email: String
    ): Response<SharedLoginUrlResponse> {
        // The bearer value is asserted non-null and stripped of its scheme, and the bare token is
        // sent as grantType, with the email as login and the follow URL as redirectUri.
        return executeNetworkCallable(
            networkCallable = { bearer ->
                val service = sharedLoginService ?: throw ServiceNotInitializedException(NetIdSharedLoginTokenRestInterface::class.java)
                service.sharedLoginUrl(
                    sharedLoginPayload = SharedLoginPayload(
                        grantType = withoutBearer(bearer!!),
                        login = email,
                        redirectUri = followUrl
                    )
                )
            },
            retrofitInterfaceType = NetIdSharedLoginTokenRestInterface::class.java,
            oAuthScopeProvider = { it.scopeResolver.resolveScope(it.pacExposer.netIdAtHint) }
        )
    }

    @Throws(RequestException::class)
    suspend fun getClientInfo(clientId: String): Response<ClientInfoUrlResponse> {
        // Unlike requestSharedLoginUrl, this callable ignores the bearer, but it uses the same
        // scope hint.
        return executeNetworkCallable(
            networkCallable = {
                val service = clientInfoService ?: throw ServiceNotInitializedException(NetIdClientInfoRestInterface::class.java)
                service.getNetIdPartnerName(clientId = clientId)
            },
            retrofitInterfaceType = NetIdClientInfoRestInterface::class.java,
            oAuthScopeProvider = { it.scopeResolver.resolveScope(it.pacExposer.netIdAtHint) })
    }

    @Throws(RequestException::class, LoginException::class)
    suspend fun getBaseFollowUrl(): String {
        // A missing PAC or follow URI yields an empty string rather than null, which the URL check
        // in FollowUriBuilder then turns into null.
        return requestPac()?.netIdFollowUri ?: ""
    }

    /**
     * Returns the part after the first space, so "Bearer abc" gives "abc"; a value with no space
     * has no index 1 and throws IndexOutOfBoundsException.
     */
    private fun withoutBearer(bearer: String): String = bearer.split(' ').run { this[1] }
}
