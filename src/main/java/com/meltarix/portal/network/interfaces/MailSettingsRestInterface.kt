package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.MailSettingsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * The account's mail settings on its mail service (mailServicesBaseUrl); the token is added by the
 * client (MailCommunicatorProvider.getAuthenticatedMailService).
 */
interface MailSettingsRestInterface {
    @GET("MailSettings")
    fun getMailSettings(): Call<MailSettingsResponse>

    @PATCH("MailSettings")
    fun updateMailSettings(@Body settings: MailSettingsResponse): Call<Void>
}
