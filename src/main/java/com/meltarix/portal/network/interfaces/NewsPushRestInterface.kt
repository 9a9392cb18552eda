/*
 * Declares Retrofit calls for news push registration, each sending the access token as the
 * Authorization header.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.news.push.NewsPushRegistrationBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.*

/**
 * News push registration at the mail adapter (mailAdapterBaseUrl).
 */
interface NewsPushRestInterface {
    @POST("push/news")
    fun registerForNewsPush(@Header(AUTHORIZATION) accessToken: String, @Body body: NewsPushRegistrationBody): Call<ResponseBody>

    // Removal names the receiver in the path, percent-encoded by Retrofit, and sends the app
    // install id as a query parameter.
    @DELETE("push/news/{receiver}")
    fun deregisterForNewsPush(
        @Header(AUTHORIZATION) accessToken: String,
        @Path("receiver") pushReceiverURN: String,
        @Query("appInstallId") appInstallId: String,
    ): Call<ResponseBody>
}
