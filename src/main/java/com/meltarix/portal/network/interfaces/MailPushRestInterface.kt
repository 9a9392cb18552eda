/*
 * Declares Retrofit calls that register and remove mail push. Each takes the access token as the
 * Authorization header and returns an unexecuted Call.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.requests.RegisterPushBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.*

/**
 * Mail push registration at the mail adapter (mailAdapterBaseUrl).
 */
interface MailPushRestInterface {
    @POST("push/mail")
    fun registerPush(@Header(AUTHORIZATION) accessToken: String, @Body body: RegisterPushBody?): Call<ResponseBody>

    @DELETE("push/mail/{receiver}")
    fun unregisterPush(@Header(AUTHORIZATION) accessToken: String, @Path("receiver") pushReceiverURN: String): Call<ResponseBody>
}
