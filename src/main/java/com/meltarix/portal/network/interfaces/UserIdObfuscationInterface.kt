/*
 * A single Retrofit GET whose Call the caller executes, with the caller's access token sent in the
 * AUTHORIZATION header.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.UserIdObfuscationResponse
import retrofit2.Call
import retrofit2.http.*

/**
 * The obfuscated user id (userIdObfuscationServicesBaseUrl).
 */
interface UserIdObfuscationInterface {
    @GET("obfuscatedUserId")
    fun getObfuscatedUserId(@Header(AUTHORIZATION) accessToken: String): Call<UserIdObfuscationResponse>
}
