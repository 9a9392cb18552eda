/*
 * Maps the three calls onto paths relative to the mail services base URL, with the token passed
 * unchanged as the Authorization header. Both order calls hit GenericOrders and differ only in
 * their query parameters: paging and filters, or a single mailUid.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The orders and shipments of the account's mails, on the mail service.
 */
interface TrackAndTraceRestInterface {

    @GET("GenericOrders")
    fun getGenericOrders(
        @Header("Authorization") accessToken: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("attachments") attachments: String,
        @Query("unread") unread: String,
    ): Call<GenericOrdersListResponse>

    @GET("GenericOrders")
    fun getGenericOrdersOfMail(
        @Header("Authorization") accessToken: String,
        @Query("mailUid") mailUid: String,
    ): Call<GenericOrdersListResponse>

    /**
     * Retrofit URL-encodes shipmentId before inserting it into the path.
     */
    @GET("Shipments/{shipmentId}/TrackingHistory")
    fun getTrackingHistory(
        @Header("Authorization") accessToken: String,
        @Path("shipmentId") shipmentId: String,
    ): Call<TrackingHistoryResponse>
}
