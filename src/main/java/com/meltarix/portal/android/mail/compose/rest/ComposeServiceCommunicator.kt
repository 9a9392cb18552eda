/*
 * Declares the suspending requests to the account's services. Each one returns the whole Retrofit
 * Response, so the caller checks the status and body itself, as ComposeNetworkExecutor does for
 * thumbnails. Each is declared to throw RequestException.
 */
package com.meltarix.portal.android.mail.compose.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The account's services the compose screen talks to: attachment thumbnails, sender identities and
 * recipient validation.
 */
interface ComposeServiceCommunicator {

    /**
     * ComposeNetworkExecutor passes its width and height through unchanged.
     */
    @Throws(RequestException::class)
    suspend fun downloadAttachments(mailUri: String, attachmentId: String, width: Int, height: Int): Response<ResponseBody>

    @Throws(RequestException::class)
    suspend fun downloadIdentities(): Response<IdentitiesResponse>

    @Throws(RequestException::class)
    suspend fun updateIdentityName(emailAddress: String, identity: Identity): Response<ResponseBody>

    /**
     * The answer maps each checked address to its verdict string.
     */
    @Throws(RequestException::class)
    suspend fun areRecipientsValid(emailAddresses: List<String>): Response<Map<String, String>>
}
