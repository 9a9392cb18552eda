/*
 * Retrofit calls for login confirmation: read a process's metadata, answer it, and look up the
 * account's open obligation. Each call sends the access token under the AUTHORIZATION header and
 * returns a Call for the caller to run.
 */
package com.meltarix.portal.android.securityverification.network.rest.confirmation

import com.meltarix.portal.network.interfaces.AUTHORIZATION
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The login confirmation processes of the account.
 */
interface ConfirmationRestInterface {

    @GET("confirmation/processes/{confirmationId}/metadata")
    fun getMetadata(
        @Header(AUTHORIZATION) accessToken: String,
        @Path("confirmationId") confirmationId: String,
    ): Call<ConfirmationProcessMetadataResponse>

    /**
     * The body is JSON with the key answer. For UserAnswer.CONFIRM it carries "confirm".
     */
    @PUT("confirmation/processes/{confirmationId}/answer")
    fun sendAnswer(
        @Header(AUTHORIZATION) accessToken: String,
        @Path("confirmationId") confirmationId: String,
        @Body answer: UserAnswerBody,
    ): Call<ResponseBody>

    @GET("confirmation/obligation")
    fun getObligation(@Header(AUTHORIZATION) accessToken: String): Call<ConfirmationObligationResponse>
}
