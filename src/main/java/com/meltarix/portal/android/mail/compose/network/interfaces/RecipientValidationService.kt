package com.meltarix.portal.android.mail.compose.network.interfaces

import com.meltarix.portal.network.interfaces.AUTHORIZATION
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Checks recipient addresses; the answer maps each address to its verdict. */
interface RecipientValidationService {
    @POST("recipients/validation")
    fun areRecipientsValid(
        @Header(AUTHORIZATION) accessToken: String?,
        @Body emailAddresses: Array<String>
    ): Call<Map<String, String>>
}
