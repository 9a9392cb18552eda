package com.meltarix.portal.network.interfaces

import com.meltarix.portal.ads.inboxad.SmadiResponse
import retrofit2.Call
import retrofit2.http.*

/**
 * Inbox ads (smadiBaseUrl); the query parameters come from the caller as they are.
 */
interface SmAdiRestInterface {
    @GET("ads")
    fun getInboxAds(
        @Header(AUTHORIZATION) accessToken: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards String>,
    ): Call<SmadiResponse>
}
