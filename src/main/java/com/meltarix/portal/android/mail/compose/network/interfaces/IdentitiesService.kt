/*
 * Declares the two calls the app makes to the account service about sender identities: reading the
 * list and renaming one. Each returns a Retrofit Call for the caller to run.
 */
package com.meltarix.portal.android.mail.compose.network.interfaces

import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import com.meltarix.portal.android.mail.compose.network.models.IdentityUpdateBody
import com.meltarix.portal.network.interfaces.AUTHORIZATION
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

/** The account's sender identities on the account service. */
interface IdentitiesService {
    /**
     * A null token leaves the Authorization header out, since Retrofit skips null header values.
     */
    @GET("identities")
    fun getServerSideIdentities(@Header(AUTHORIZATION) accessToken: String?): Call<IdentitiesResponse>

    /**
     * The address is percent-encoded in the path because encoded is not set.
     */
    @PATCH("identities/{email}")
    fun updateServerSideIdentity(
        @Header(AUTHORIZATION) accessToken: String,
        @Path("email") email: String,
        @Body body: IdentityUpdateBody
    ): Call<ResponseBody>
}
