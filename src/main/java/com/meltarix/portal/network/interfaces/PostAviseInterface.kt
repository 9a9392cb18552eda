package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.PostAviseUserStateResponse
import retrofit2.Call
import retrofit2.http.*

/**
 * Postal notice state at the postal proxy (trinityPostalProxyBaseUrl).
 */
interface PostAviseInterface {
    @GET("userstate")
    fun getPostAviseStatus(@Header(AUTHORIZATION) accessToken: String): Call<PostAviseUserStateResponse>
}
