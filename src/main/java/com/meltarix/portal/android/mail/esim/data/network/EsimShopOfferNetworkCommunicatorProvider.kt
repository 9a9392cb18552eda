/*
 * Get-or-create cache of shop offer communicators. A hit returns the stored instance along with
 * any service it has already initialized. A miss asks NetworkCommunicatorProvider for the
 * account's communicator, wraps it with the shared OkHttpClient and context, then stores it.
 */
package com.meltarix.portal.android.mail.esim.data.network

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import okhttp3.OkHttpClient

/**
 * One shop offer communicator per account, kept for the lifetime of this provider.
 */
class EsimShopOfferNetworkCommunicatorProvider @Inject constructor(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) {
    /**
     * Keys compare by AccountId equality; nothing here removes an entry.
     */
    private val communicators = ConcurrentHashMap<AccountId, EsimShopOfferNetworkCommunicator>()

    /**
     * If the account lookup throws, nothing is cached.
     */
    @Throws(AccountUnavailableException::class)
    fun getNetworkCommunicator(accountId: AccountId): EsimShopOfferNetworkCommunicator =
        communicators[accountId] ?: EsimShopOfferNetworkCommunicator(
            networkCommunicatorProvider.getNetworkCommunicator(accountId),
            okHttpClient,
            applicationContext,
        ).also { communicators[accountId] = it }
}
