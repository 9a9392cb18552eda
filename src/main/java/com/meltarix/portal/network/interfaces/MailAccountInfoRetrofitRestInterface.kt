package com.meltarix.portal.network.interfaces

import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.network.responses.QuotaResponse
import com.meltarix.portal.network.responses.ServerSideIdentitiesResponse
import retrofit2.Call
import retrofit2.http.*

/**
 * Account information of the mail account (accountServicesBaseUrl).
 */
interface MailAccountInfoRetrofitRestInterface {
    @GET("Identities")
    fun getServerSideIdentities(@Header(AUTHORIZATION) accessToken: String): Call<ServerSideIdentitiesResponse>

    @GET("Quota")
    fun requestQuota(@Header(AUTHORIZATION) accessToken: String): Call<QuotaResponse>

    @GET("SpamSetting")
    fun requestSpamSetting(@Header(AUTHORIZATION) accessToken: String): Call<SpamSetting>
}
