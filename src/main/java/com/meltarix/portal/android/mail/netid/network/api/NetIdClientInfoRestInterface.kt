package com.meltarix.portal.android.mail.netid.network.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The netID client info service; its base URL is the account's netIdClientInfoUri (server
 * configuration).
 */
interface NetIdClientInfoRestInterface {
    @GET(".")
    fun getNetIdPartnerName(@Query("client_id") clientId: String): Call<ClientInfoUrlResponse>
}
