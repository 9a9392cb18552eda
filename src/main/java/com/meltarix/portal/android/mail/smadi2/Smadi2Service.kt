package com.meltarix.portal.android.mail.smadi2

import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import com.meltarix.portal.network.interfaces.AUTHORIZATION
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The ad service's inbox ads call (base URL smadiBaseUrl of the account's server configuration). */
interface Smadi2Service {

    @POST("inboxads")
    fun getInboxAds(
        @Header(AUTHORIZATION) accessToken: String?,
        @Body request: GetInboxAdsRequest,
    ): Call<Smadi2Response>
}
