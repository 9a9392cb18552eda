/*
 * Sets up and calls one account's shop offer REST service. initRetrofitService builds
 * shopOfferService from the PACs' base URI, and isRetrofitServiceReady reports whether it exists
 * for a requested type. decorateShopOfferUrl hands executeNetworkCallable three things: a call
 * that takes an access token, the interface type, and a scope provider built from the PACs' hint.
 */
package com.meltarix.portal.android.mail.esim.data.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.esim.data.network.model.EsimShopOfferUrl
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient

import retrofit2.Response

/**
 * The eSIM shop offer calls of one account; the base URI and the scope hint come from the
 * account's mobile context.
 */
class EsimShopOfferNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Null until initRetrofitService succeeds; while null, the call inside decorateShopOfferUrl
     * throws ServiceNotInitializedException.
     */
    private var shopOfferService: EsimShopOfferRestInterface? = null

    /**
     * Takes the hint stored under AT_HINT_KEY from the given PACs and lets that bundle's own
     * resolver turn it into the scope.
     */
    private val shopOfferOAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.getValue(AT_HINT_KEY))
    }

    /**
     * isInstance is false for null, so this stays false until a service has been built.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) =
        retrofitInterfaceType.isInstance(shopOfferService)

    /**
     * The base URI check runs first, so PACs without it fail with RequestException even for an
     * unsupported type.
     */
    override fun <T : Any> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        val baseUri = pacExposer.getValue(BASE_URI_KEY)
            ?: throw RequestException("PACs does not contain an eSIM shop offer Uri, can not initRetrofitService")
        if (retrofitInterfaceType.isAssignableFrom(EsimShopOfferRestInterface::class.java)) {
            // newBuilder().build() gives the service its own client with the injected client's
            // settings.
            shopOfferService = RetrofitServiceBuilder(applicationContext, baseUri)
                .setOkHttpClient(okHttpClient.newBuilder().build())
                .build(EsimShopOfferRestInterface::class.java)
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    @Throws(RequestException::class)
    suspend fun decorateShopOfferUrl(url: String): Response<EsimShopOfferUrl> = executeNetworkCallable(
        { accessToken ->
            shopOfferService?.decorateShopOfferUrl(EsimShopOfferUrl(url), accessToken)
                ?: throw ServiceNotInitializedException(EsimShopOfferRestInterface::class.java)
        },
        EsimShopOfferRestInterface::class.java,
        OAuthScopeProvider(shopOfferOAuthScope),
    )

    companion object {
        const val BASE_URI_KEY = "esimShopOfferUri"
        const val AT_HINT_KEY = "esimShopOfferAtHint"
    }
}
