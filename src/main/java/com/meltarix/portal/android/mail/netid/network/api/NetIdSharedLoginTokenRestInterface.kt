package com.meltarix.portal.android.mail.netid.network.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The shared-login service; its base URL is the account's netIdSharedLoginUri (server
 * configuration).
 */
interface NetIdSharedLoginTokenRestInterface {
    @POST(".")
    fun sharedLoginUrl(@Body sharedLoginPayload: SharedLoginPayload): Call<SharedLoginUrlResponse>
}
