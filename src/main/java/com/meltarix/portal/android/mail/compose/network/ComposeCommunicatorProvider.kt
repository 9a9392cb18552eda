/*
 * Hands out one compose network communicator per account and reuses it on later calls. The
 * communicators are kept in a concurrent map keyed by AccountId. A numeric id is first resolved to
 * its account through the account manager. On a miss, a new ComposeServiceNetworkCommunicator is
 * built from that account's network communicator, the shared OkHttpClient and the application
 * context, and is then stored in the map.
 */
package com.meltarix.portal.android.mail.compose.network

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient

class ComposeCommunicatorProvider(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) {

    /**
     * Holds one communicator per account for as long as this provider lives; nothing in this class
     * ever removes an entry.
     */
    private val accountsToComposeServiceNetworkCommunicator = ConcurrentHashMap<AccountId, ComposeServiceNetworkCommunicator>()

    /**
     * Looks up the account for a numeric id. A missing account surfaces as
     * AccountUnavailableException.
     */
    @Throws(AccountUnavailableException::class)
    fun getComposeServiceNetworkCommunicator(accountId: Long): ComposeServiceCommunicator =
        getComposeServiceNetworkCommunicator(accountManager.getAccount(accountId).accountId)

    @Throws(AccountUnavailableException::class)
    fun getComposeServiceNetworkCommunicator(accountId: AccountId): ComposeServiceCommunicator {
        // The lookup and the store are separate map operations. A miss builds a new communicator,
        // and `also` writes it into the map before it is returned.
        return accountsToComposeServiceNetworkCommunicator[accountId]
            ?: ComposeServiceNetworkCommunicator(
                networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(accountId),
                okHttpClient = okHttpClient,
                applicationContext = applicationContext
            ).also { communicator ->
                accountsToComposeServiceNetworkCommunicator[accountId] = communicator
            }
    }
}
