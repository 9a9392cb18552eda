/*
 * Declares Retrofit calls against the account services. Each method returns an unexecuted Call,
 * and the caller passes the access token, sent as the Authorization header, on every call.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.network.responses.QuotaResponse
import com.meltarix.portal.network.responses.ServerSideIdentitiesResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.*

/**
 * Account information of the mail account (accountServicesBaseUrl).
 */
interface MailAccountInfoRetrofitRestInterface {
    @GET("Identities")
    fun getServerSideIdentities(@Header(AUTHORIZATION) accessToken: String): Call<ServerSideIdentitiesResponse>

    // Sends the whole identities object back with PUT; the reply body comes back raw.
    @PUT("Identities")
    fun changeServerSideIdentities(
        @Header(AUTHORIZATION) accessToken: String,
        @Body identities: ServerSideIdentitiesResponse
    ): Call<ResponseBody>

    @GET("Quota")
    fun requestQuota(@Header(AUTHORIZATION) accessToken: String): Call<QuotaResponse>

    @GET("SpamSetting")
    fun requestSpamSetting(@Header(AUTHORIZATION) accessToken: String): Call<SpamSetting>
}
