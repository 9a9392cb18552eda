package com.meltarix.portal.network.smartactions

import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.network.interfaces.AUTHORIZATION
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** The smart actions of one mail (base URL mailServicesBaseUrl), in the asked language. */
interface SmartActionService {

    @GET("Mail/{mailId}/SmartActions")
    fun getSmartActions(
        @Header(AUTHORIZATION) accessToken: String?,
        @Path("mailId") remoteMailId: String,
        @Query("language") language: String
    ): Call<SmartActionsResponse>
}
