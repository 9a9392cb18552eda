/*
 * Retrofit calls that register a push endpoint for security pushes and remove it again. Each call
 * sends the access token under the header named by AUTHORIZATION, and each returns a Call of the
 * raw ResponseBody for the caller to execute or enqueue.
 */
package com.meltarix.portal.android.securityverification.network.rest

import com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body.SuspiciousLoginPushBody
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationPushBody
import com.meltarix.portal.network.interfaces.AUTHORIZATION
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Security push registration at the mail adapter (mailAdapterBaseUrl).
 */
interface SecurityPushRestInterface {

    @POST("push/security/suspiciousLogin")
    fun registerSuspiciousLoginPush(
        @Header(AUTHORIZATION) accessToken: String,
        @Body body: SuspiciousLoginPushBody,
    ): Call<ResponseBody>

    @POST("push/security/unverifiedLogin")
    fun registerUnverifiedLoginPush(
        @Header(AUTHORIZATION) accessToken: String,
        @Body body: UnverifiedLoginObligationPushBody,
    ): Call<ResponseBody>

    @DELETE("push/security/{receiver}")
    fun unregisterPush(@Header(AUTHORIZATION) accessToken: String, @Path("receiver") pushReceiverURN: String): Call<ResponseBody>
}
