/*
 * Keeps one alert center communicator per account in a concurrent map. Each one is built from that
 * account's network communicator the first time it is requested.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

class AlertCenterNetworkCommunicatorProvider(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) {

    private val accountsToAlertCenterNetworkCommunicator =
        ConcurrentHashMap<AccountId, AlertCenterNetworkCommunicator>()

    /**
     * On a miss the new instance is stored, so later calls for the same account reuse it. If
     * getNetworkCommunicator throws, nothing is cached and the exception reaches the caller.
     */
    @Throws(AccountUnavailableException::class, RequestException::class)
    fun getAlertCenterNetworkCommunicator(accountId: AccountId) =
        accountsToAlertCenterNetworkCommunicator[accountId] ?: AlertCenterNetworkCommunicatorImpl(
            networkCommunicatorProvider.getNetworkCommunicator(accountId),
            okHttpClient,
            applicationContext,
        ).also {
            accountsToAlertCenterNetworkCommunicator[accountId] = it
        }
}
