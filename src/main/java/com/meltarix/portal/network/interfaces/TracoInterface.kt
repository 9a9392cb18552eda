/*
 * Retrofit declarations for two GET calls on the consent service. Each returns an unexecuted Call
 * and sends the caller's access token in the header named by AUTHORIZATION.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.NextForcedLayerResponse
import com.meltarix.portal.network.responses.TracoResponse
import retrofit2.Call
import retrofit2.http.*

/**
 * Tracking consents (copernicusBaseUrl).
 */
interface TracoInterface {
    @GET("consents")
    fun getTracoStatus(@Header(AUTHORIZATION) accessToken: String): Call<TracoResponse>

    @GET("nextForcedLayer")
    fun getNextForcedLayer(@Header(AUTHORIZATION) accessToken: String): Call<NextForcedLayerResponse>
}
