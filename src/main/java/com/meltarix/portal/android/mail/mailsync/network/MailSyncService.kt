package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.data.FolderListResponse
import com.meltarix.portal.network.interfaces.AUTHORIZATION
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/** The mail service's folder list (base URL mailServicesBaseUrl). */
interface MailSyncService {

    @GET("MailFolder")
    fun getFolders(
        @Header(AUTHORIZATION) accessToken: String?,
        @Header("If-None-Match") eTag: String?
    ): Call<FolderListResponse>
}
