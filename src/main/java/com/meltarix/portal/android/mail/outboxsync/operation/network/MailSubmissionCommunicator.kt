package com.meltarix.portal.android.mail.outboxsync.operation.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The account's mail submission service. The send UUID lets the server refuse a mail it already
 * took ("DUPLICATE_MESSAGE_SEND_UUID").
 */
class MailSubmissionCommunicator(private val service: MailSubmissionService) {

    fun submitMail(sendUuid: String?, body: RequestBody): Response<ResponseBody> =
        service.submitMail(sendUuid, body).execute()

    /**
     * Retrofit interface of the submission service; the base URL is the account's mail service
     * address.
     */
    interface MailSubmissionService {
        @POST("Mail/send")
        fun submitMail(@Header(HEADER_SEND_UUID) sendUuid: String?, @Body body: RequestBody): Call<ResponseBody>
    }

    companion object {
        const val HEADER_SEND_UUID = "X-UI-Send-UUID"
    }
}
