package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.InterceptionUrlResponse
import retrofit2.Call
import retrofit2.http.*

/**
 * Interceptions (pages the account must see), under accountServicesBaseUrl + "rest/v1".
 */
interface InterceptionsRestInterface {
    @GET("interceptions")
    fun getInterceptionUrl(@Header(AUTHORIZATION) accessToken: String): Call<ArrayList<InterceptionUrlResponse>>
}
