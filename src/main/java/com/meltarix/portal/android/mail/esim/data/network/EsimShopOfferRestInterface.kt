/*
 * Retrofit declaration of the one shop offer endpoint, resolved against the base URI the
 * communicator builds with.
 */
package com.meltarix.portal.android.mail.esim.data.network

import com.meltarix.portal.android.mail.esim.data.network.model.EsimShopOfferUrl

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EsimShopOfferRestInterface {

    /**
     * The token is sent as given.
     */
    @POST("shopoffer/url")
    fun decorateShopOfferUrl(
        @Body shopOfferUrl: EsimShopOfferUrl,
        @Header("Authorization") accessToken: String,
    ): Call<EsimShopOfferUrl>
}
