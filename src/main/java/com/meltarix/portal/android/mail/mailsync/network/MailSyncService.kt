package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.data.FolderListResponse
import com.meltarix.portal.network.interfaces.AUTHORIZATION
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import com.meltarix.portal.android.mail.mailsync.response.SmartFolderMailIdsResponse

/** The mail service's folder list (base URL mailServicesBaseUrl). */
interface MailSyncService {

    @GET("MailFolder")
    fun getFolders(
        @Header(AUTHORIZATION) accessToken: String?,
        @Header("If-None-Match") eTag: String?
    ): Call<FolderListResponse>

    /** The ids of the smart folder's mails; with [eTag] the service answers 304 when none changed. */
    @GET("SmartFolder/{smartFolderId}/MailIds")
    fun getSmartFolderMailIds(
        @Header(AUTHORIZATION) accessToken: String?,
        @Path("smartFolderId") smartFolderId: String,
        @Header("If-None-Match") eTag: String?
    ): Call<SmartFolderMailIdsResponse>
}
