/*
 * Hands out one NetIdModuleNetworkCommunicator per account id, built on that account's
 * NetworkCommunicator with a shared OkHttpClient and application context. Repeat calls for the
 * same id return the cached instance, so Retrofit services it has already initialized are reused.
 */
package com.meltarix.portal.android.mail.netid.network

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.netid.NetIdScope
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient

/**
 * ModuleNetworkCommunicatorProvider based provider for netid module network communication
 */
@NetIdScope
internal class NetIdModuleNetworkCommunicatorProvider(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) {
    /**
     * Entries are never removed, so each communicator lives as long as this provider.
     */
    private val accountsToModuleCommunicator: MutableMap<AccountId, NetIdModuleNetworkCommunicator> = ConcurrentHashMap()

    @Throws(AccountUnavailableException::class)
    fun getNetIdModuleNetworkCommunicator(accountId: AccountId): NetIdModuleNetworkCommunicator =
        accountsToModuleCommunicator.getOrPut(accountId) {
            NetIdModuleNetworkCommunicator(
                networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(accountId),
                okHttpClient = okHttpClient,
                applicationContext = applicationContext
            )
        }
}
