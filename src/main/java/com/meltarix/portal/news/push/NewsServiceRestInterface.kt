/*
 * Retrofit calls that add and remove the app's news subscription of one type at the news service.
 * Both return an unexecuted Call and differ only in the HTTP method.
 */
package com.meltarix.portal.news.push

import com.meltarix.portal.network.interfaces.AUTHORIZATION
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * News subscriptions at the news service (newsServicesBaseUrl).
 */
interface NewsServiceRestInterface {

    @PUT("subscriptions/{applicationId}/{type}")
    fun subscribeForNews(
        @Header(AUTHORIZATION) accessToken: String,
        @Path("applicationId") applicationId: String,
        @Path("type") subscriptionType: String,
        @Query("version") version: Int,
    ): Call<ResponseBody>

    /**
     * Uses the same address as subscribeForNews, so the four arguments that made a subscription
     * also end it.
     */
    @DELETE("subscriptions/{applicationId}/{type}")
    fun unsubscribeFromNews(
        @Header(AUTHORIZATION) accessToken: String,
        @Path("applicationId") applicationId: String,
        @Path("type") subscriptionType: String,
        @Query("version") version: Int,
    ): Call<ResponseBody>
}
