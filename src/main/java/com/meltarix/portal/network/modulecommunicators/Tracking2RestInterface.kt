/*
 * Retrofit declaration of the single Tracking2 upload: a POST of the event batch as the body, with
 * the access token in the header. Its raw ResponseBody is read only for its status.
 */
package com.meltarix.portal.network.modulecommunicators

import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.network.interfaces.AUTHORIZATION
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The Tracking2 backend (its address is the account configuration's "tracking2BaseUrl").
 */
interface Tracking2RestInterface {

    @POST("events")
    fun sendEvents(
        @Header(AUTHORIZATION) accessToken: String,
        @Body batch: AppEventBatchRepresentationV1,
    ): Call<ResponseBody>
}
