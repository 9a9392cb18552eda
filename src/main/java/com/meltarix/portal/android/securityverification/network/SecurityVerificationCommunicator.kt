/*
 * Declares, as suspend functions, the confirmation calls for one account: fetch a login's
 * metadata, send the user's answer, and ask for the open obligation. The two request functions
 * return the Retrofit Response itself, so a caller can read its status and its possibly null body.
 * sendUserAnswer returns nothing.
 */
package com.meltarix.portal.android.securityverification.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.network.rest.confirmation.ConfirmationObligationResponse
import com.meltarix.portal.android.securityverification.network.rest.confirmation.ConfirmationProcessMetadataResponse
import retrofit2.Response

/**
 * The security verification calls of one account.
 */
interface SecurityVerificationCommunicator {

    @Throws(RequestException::class)
    suspend fun requestConfirmationMetadata(confirmationId: String): Response<ConfirmationProcessMetadataResponse>

    /**
     * Throws a RequestException when the backend does not take the answer.
     */
    @Throws(RequestException::class)
    suspend fun sendUserAnswer(confirmationId: String, userAnswer: UserAnswer)

    @Throws(RequestException::class)
    suspend fun requestObligation(): Response<ConfirmationObligationResponse>
}
