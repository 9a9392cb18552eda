package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches an account's inbox ads from the ad service (SmAdi) with the targeting query built by
 * InboxAdDownloader.
 */
class SmAdiCommunicator @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
) {

    /** Throws when the request fails or the service answers with an error or without a body. */
    @Throws(RequestException::class, IOException::class)
    suspend fun downloadInboxAds(accountId: AccountId, queryParameters: Map<String, String>): SmadiResponse =
        withContext(Dispatchers.IO) {
            val response = mailCommunicatorProvider.getMailCommunicator(accountId).getInboxAds(queryParameters)
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                throw IOException("Inbox ad request failed with HTTP ${response.code()}")
            }
            body
        }
}
