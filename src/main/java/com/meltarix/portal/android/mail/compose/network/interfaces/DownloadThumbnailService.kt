package com.meltarix.portal.android.mail.compose.network.interfaces

import com.meltarix.portal.network.interfaces.AUTHORIZATION
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/** Thumbnails of a mail's attachments on the account's mail service; [thumbnailType] is the Accept value. */
interface DownloadThumbnailService {
    @GET("{mailUri}/Attachment/{attachmentId}")
    fun downloadAttachment(
        @Header(AUTHORIZATION) accessToken: String?,
        @Header("Accept") thumbnailType: String,
        @Path(value = "mailUri", encoded = true) mailUri: String,
        @Path("attachmentId") attachmentId: String
    ): Call<ResponseBody>
}
