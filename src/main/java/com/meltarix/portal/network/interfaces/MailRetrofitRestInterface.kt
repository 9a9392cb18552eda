/*
 * Declares Retrofit calls for the mail service. Methods with @Url take a URI handed out by the
 * service, which Retrofit resolves against the base URL. The four methods that carry
 * TRAFFIC_CONTROL_HEADER are the ones TrafficControlInterceptor paces, and each method returns an
 * unexecuted Call.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.MoveMailsBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The mail service (base URL mailServicesBaseUrl). Mail, body and folder URIs are the ones the
 * service hands out (relative to the base URL); every call carries the access token.
 */
interface MailRetrofitRestInterface {

    /**
     * Carries the traffic-control header but no Accept, so TrafficControlInterceptor counts it as
     * MAIL_HEADERS. A null eTag leaves out If-None-Match, while a value lets the service answer
     * 304 when nothing has changed.
     */
    @GET
    fun getMessagesIds(
        @Header(AUTHORIZATION) accessToken: String,
        @Header(TRAFFIC_CONTROL_HEADER) trafficControl: String,
        @Url messagesUri: String,
        @Query("condition") condition: String,
        @Header("If-None-Match") eTag: String?,
    ): Call<ResponseBody>

    /**
     * A Kotlin caller that omits accept gets the RFC 822 header media type. No traffic-control
     * header is sent, so this call is not paced.
     */
    @GET
    fun getMessageRFCHeader(
        @Header(AUTHORIZATION) accessToken: String,
        @Url mailUri: String,
        @Header("Accept") accept: String = "text/vnd.ui.trinity.rfc822-header+plain",
    ): Call<ResponseBody>

    /**
     * The condition list becomes one repeated condition query parameter per entry, and null leaves
     * it out. Like getMessagesIds, it is paced as MAIL_HEADERS.
     */
    @GET
    fun getMessagesHeaders(
        @Header(AUTHORIZATION) accessToken: String,
        @Header(TRAFFIC_CONTROL_HEADER) trafficControl: String,
        @Url messagesUri: String,
        @Query("amount") numberOfMessages: Int,
        @Query("condition") conditions: List<String>?,
        @Header("If-None-Match") eTag: String?,
    ): Call<RestMessagesHeadersListResponse>

    @DELETE
    fun deleteFolder(@Header(AUTHORIZATION) accessToken: String, @Url folderUri: String): Call<ResponseBody>

    @POST("MailFolder")
    fun createFolder(@Header(AUTHORIZATION) accessToken: String, @Body body: RequestBody): Call<ResponseBody>

    @PATCH
    fun updateFolderAttributes(
        @Header(AUTHORIZATION) accessToken: String,
        @Url folderUri: String,
        @Body body: RequestBody,
    ): Call<ResponseBody>

    /**
     * folderUriOrType is percent-encoded into the path because encoded is false, so a folder URI
     * containing slashes ends up as a single segment.
     */
    @DELETE("MailFolder/{folder}/Mail")
    fun deleteAllMailsInFolder(
        @Header(AUTHORIZATION) accessToken: String,
        @Path("folder") folderUriOrType: String,
    ): Call<ResponseBody>

    @PATCH("Mail")
    fun setFlagOnMessages(@Header(AUTHORIZATION) accessToken: String, @Body body: RequestBody): Call<ResponseBody>

    @POST("Mail/search")
    fun searchForMessages(
        @Header(AUTHORIZATION) accessToken: String,
        @Body body: CompositeMailQueryRepresentation,
    ): Call<RestMessagesHeadersListResponse>

    @POST("Mail/move")
    fun moveMessages(@Header(AUTHORIZATION) accessToken: String, @Body body: MoveMailsBody): Call<ResponseBody>

    @POST("Mail/spam")
    fun markMailsAsSpam(
        @Header(AUTHORIZATION) accessToken: String,
        @Body mailUris: List<String>,
    ): Call<RestMessagesHeadersListResponse>

    @POST("Mail/clearNew")
    fun clearNew(
        @Header(AUTHORIZATION) accessToken: String,
        @Query(value = "condition", encoded = false) clearNewQuery: String,
        @Query("recursive") recursive: Boolean,
    ): Call<ResponseBody>

    @GET
    fun getMetaInfo(@Header(AUTHORIZATION) accessToken: String, @Url mailId: String): Call<RestMessageHeaderResponse>

    @HTTP(method = "DELETE", path = "Mail", hasBody = true)
    fun deleteMessages(
        @Header(AUTHORIZATION) accessToken: String,
        @Body mailUris: List<String>,
        @Query("moveToTrash") moveToTrash: Boolean,
    ): Call<ResponseBody>

    @GET
    fun getFullHtmlBody(
        @Header(AUTHORIZATION) accessToken: String,
        @Url mailBodyUri: String,
        @Header("Accept") accept: String = "text/html",
    ): Call<ResponseBody>

    /**
     * Accept text/plain plus the traffic-control header makes TrafficControlInterceptor treat this
     * as MAIL_BODY. getFullHtmlBody sends no such header and is not paced.
     */
    @GET
    fun getFullTextBody(
        @Header(AUTHORIZATION) accessToken: String,
        @Header(TRAFFIC_CONTROL_HEADER) trafficControl: String,
        @Url mailBodyUri: String,
        @Header("Accept") accept: String = "text/plain",
    ): Call<ResponseBody>

    /**
     * Paced as MAIL_BODY because its path ends in /preview; the response is a raw stream the
     * caller reads.
     */
    @POST("Mail/preview")
    fun getPreviewsStream(
        @Header(AUTHORIZATION) accessToken: String,
        @Header(TRAFFIC_CONTROL_HEADER) trafficControl: String,
        @Body mailIdentifiers: List<String>,
    ): Call<ResponseBody>

    /**
     * With encoded = true the mail URI goes into the path as given, so its slashes stay path
     * separators; the caller must pass it already escaped.
     */
    @PUT("Mail/{mail}/dispositionNotification")
    fun sendDispositionNotification(
        @Header(AUTHORIZATION) accessToken: String,
        @Path(value = "mail", encoded = true) mailUri: String,
        @Body body: String,
    ): Call<ResponseBody>

    @DELETE("Mail/{mail}/dispositionNotification")
    fun sendDenyDispositionNotification(
        @Header(AUTHORIZATION) accessToken: String,
        @Path(value = "mail", encoded = true) mailUri: String,
        @Query("reason") reason: String,
    ): Call<ResponseBody>

    /**
     * The mail URI is inserted unescaped as the leading path, and a null accept leaves out the
     * Accept header.
     */
    @GET("{mail}/Attachment/{attachment}")
    fun downloadAttachment(
        @Header(AUTHORIZATION) accessToken: String,
        @Path(value = "mail", encoded = true) mailUri: String,
        @Path("attachment") attachmentId: String,
        @Header("Accept") accept: String?,
    ): Call<ResponseBody>
}
