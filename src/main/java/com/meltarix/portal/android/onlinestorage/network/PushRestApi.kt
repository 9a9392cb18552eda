/*
 * Retrofit calls that add or remove a push registration, addressed by service id and client id in
 * the path and authorized by the header value the caller passes in.
 */
package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.onlinestorage.push.CloudPushRegistrationBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The online storage service's push registrations: one per client (account) and push receiver.
 */
interface PushRestApi {

    /**
     * The registration goes as the request body; the call has no response body to read, only
     * success or failure.
     */
    @PUT("{serviceId}/clients/{clientId}/push")
    fun register(
        @Header("Authorization") accessToken: String,
        @Path("serviceId") serviceId: String,
        @Path("clientId") clientId: String,
        @Body body: CloudPushRegistrationBody,
    ): Call<Void>

    /**
     * The receiver URN is one path segment, which Retrofit URL-encodes.
     */
    @DELETE("{serviceId}/clients/{clientId}/push/{pushReceiverUrn}")
    fun unregister(
        @Header("Authorization") accessToken: String,
        @Path("serviceId") serviceId: String,
        @Path("clientId") clientId: String,
        @Path("pushReceiverUrn") pushReceiverUrn: String,
    ): Call<Void>
}
