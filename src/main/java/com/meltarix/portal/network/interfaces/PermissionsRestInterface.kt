/*
 * Declares Retrofit calls to read and write the account's permissions, each with the access token
 * as the Authorization header.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.permissions.api.model.Permissions
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.*

/**
 * The account's permissions (consents) at the account services (accountServicesBaseUrl).
 */
interface PermissionsRestInterface {
    // The wanted permission names travel as one names query value, formatted by the caller.
    @GET("permissions")
    fun getPermissionsForAccount(
        @Header(AUTHORIZATION) accessToken: String,
        @Query("names") listOfPermissions: String,
    ): Call<Permissions>

    @PUT("permissions")
    fun setPermissionsForAccount(@Header(AUTHORIZATION) accessToken: String, @Body permissions: Permissions): Call<ResponseBody>
}
