/*
 * Declares Retrofit calls for attachment previews; each takes the Authorization value and returns
 * an unexecuted Call.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.ui.attachment.preview.SupportedFileTypesResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.*

/**
 * Attachment previews (mailServicesPreviewBaseUrl).
 */
interface OpenOfficeViewerRestInterface {
    // mailId goes into the path unescaped, so a multi-segment mail id keeps its slashes, while
    // attachmentId is percent-encoded. allowTracking is sent as true or false.
    @GET("preview/{mailId}/{attachmentId}")
    fun downloadPreview(
        @Header(AUTHORIZATION) accessToken: String,
        @Path(value = "mailId", encoded = true) mailId: String,
        @Path("attachmentId") attachmentId: String,
        @Query("hid") hid: String,
        @Query("allowTracking") allowTracking: Boolean,
    ): Call<ResponseBody>

    @GET("supportedFileTypes")
    fun getSupportedFileTypes(@Header(AUTHORIZATION) accessToken: String): Call<SupportedFileTypesResponse>
}
