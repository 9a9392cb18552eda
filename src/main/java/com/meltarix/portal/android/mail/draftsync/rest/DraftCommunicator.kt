package com.meltarix.portal.android.mail.draftsync.rest

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The account's mail service as the draft sync uses it: a draft is stored in the drafts folder
 * ("Location" of the answer is its mail uri, e.g. "../../Mail/<id>") and removed by that uri.
 */
class DraftCommunicator(private val service: DraftService) {

    fun insertDraft(uploadUuid: String, body: RequestBody): Response<ResponseBody> =
        service.insertDraft(uploadUuid, body).execute()

    fun deleteDraft(mailUri: String): Response<ResponseBody> = service.deleteDraft(mailUri).execute()

    /**
     * Retrofit interface of the draft calls; the base URL is the account's mail service address.
     */
    interface DraftService {
        @POST("Mail/draft")
        fun insertDraft(@Header(HEADER_UPLOAD_UUID) uploadUuid: String, @Body body: RequestBody): Call<ResponseBody>

        @DELETE
        fun deleteDraft(@Url mailUri: String): Call<ResponseBody>
    }

    companion object {
        /** Lets the server recognise a retried upload of the same revision. */
        const val HEADER_UPLOAD_UUID = "X-UI-Send-UUID"
    }
}
