/*
 * Declares the single Retrofit call for the account's user data; the caller supplies the
 * Authorization value and executes the returned Call.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.UserDataResponse
import retrofit2.Call
import retrofit2.http.*

/**
 * User data of the account (accountServicesBaseUrl).
 */
interface MobsiRestInterface {
    @GET("UserData")
    fun getUserData(@Header(AUTHORIZATION) accessToken: String): Call<UserDataResponse>
}
