package com.meltarix.portal.android.mail.esim.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.esim.data.network.model.EsimShopOfferUrl

import javax.inject.Inject

/**
 * Has the backend decorate a shop offer URL for an account. A failed or empty answer throws, so
 * the caller can fall back to the plain URL.
 */
class EsimShopOfferCommunicator @Inject constructor(
    private val networkCommunicatorProvider: EsimShopOfferNetworkCommunicatorProvider,
) {

    @Throws(RequestException::class)
    suspend fun decorateEsimShopOfferUrl(accountId: AccountId, url: String): EsimShopOfferUrl {
        val response = networkCommunicatorProvider.getNetworkCommunicator(accountId).decorateShopOfferUrl(url)
        val body = response.body()
        if (!response.isSuccessful || body == null || body.url.isEmpty()) {
            throw RequestException("eSIM shop offer url not decorated: ${response.code()}")
        }
        return body
    }
}
