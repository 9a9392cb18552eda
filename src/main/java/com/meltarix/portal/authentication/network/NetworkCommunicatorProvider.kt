/*
 * Caches one NetworkCommunicator per account id and builds it on first use from the account's
 * authentication method. OAuth2 accounts get an access-token provider backed by the Android
 * account manager, a mobile context provider and a brand-specific OAuth2 client factory. Other
 * accounts get a UasAuthenticator that uses a brand-resolved base URL. In both cases the
 * communicator's single-argument listeners are wrapped, so the callbacks passed to this provider
 * also receive the account id and, for mobile context, the OAuth flag. Lookups by uuid or
 * AccountId resolve an Account2 through the account manager and then share the synchronized
 * creation path.
 */
package com.meltarix.portal.authentication.network

import android.accounts.Account
import android.accounts.AccountManager as AndroidAccountManager
import android.content.Context
import androidx.annotation.AnyThread
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import com.meltarix.portal.authentication.di.AuthenticationScope
import com.meltarix.portal.authentication.util.UasBrandResolver
import dagger.Lazy
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

@AuthenticationScope
class NetworkCommunicatorProvider(
    private val applicationContext: Context,
    private val okHttpClient: OkHttpClient,
    private val accountManager: AccountManager,
    private val mobileContextListener: Lazy<MobileContextListener>,
    private val logoutListener: LogoutListener,
) {
    /**
     * ConcurrentHashMap lets the AccountId lookup read without locking, while every insertion
     * happens inside the synchronized block on this same map.
     */
    private val accountToNetworkCommunicator: MutableMap<AccountId, NetworkCommunicator> = ConcurrentHashMap()

    /**
     * Throws AccountUnavailableException when the account manager cannot resolve the uuid, before
     * any communicator is looked up.
     */
    @Throws(AccountUnavailableException::class)
    fun getNetworkCommunicator(accountUuid: String): NetworkCommunicator {
        return getNetworkCommunicator(accountManager.getAccount(accountUuid))
    }

    @AnyThread
    fun getNetworkCommunicator(account: Account2): NetworkCommunicator {
        // Check-then-insert runs under the map's monitor, so two threads asking for the same
        // account get one shared communicator instead of two separate login sessions.
        synchronized(accountToNetworkCommunicator) {
            var communicator = accountToNetworkCommunicator[account.accountId]
            if (communicator == null) {
                // If initialization throws, for example because no UAS base URL exists, nothing is
                // stored and the next call tries again.
                communicator = initializeNetworkCommunicator(account)
                accountToNetworkCommunicator[account.accountId] = communicator
            }

            return communicator
        }
    }

    @AnyThread
    @Throws(AccountUnavailableException::class)
    fun getNetworkCommunicator(accountId: AccountId): NetworkCommunicator {
        // Fast path: a cached communicator is returned without the account lookup; on a miss the
        // account is resolved and the synchronized path re-checks the map.
        return accountToNetworkCommunicator[accountId] ?: getNetworkCommunicator(accountManager.getAccount(accountId))
    }

    private fun initializeNetworkCommunicator(account: Account2): NetworkCommunicator {
        val communicator: NetworkCommunicator

        // Only OAUTH2 takes the token-provider branch; any other authentication method falls
        // through to the legacy UAS authenticator.
        if (account.capabilities.getAuthenticationMethod() == AuthenticationMethod.OAUTH2) {
            val androidAccountManager: AndroidAccountManager = AndroidAccountManager.get(applicationContext)
            val androidAccount: Account = accountManager.getAndroidAccount(account.accountId)
            val accesstokenProvider = AccessTokenProvider(androidAccountManager, androidAccount)
            val oAuthCredentialStore = OAuthCredentialStore()
            val mobileContextProvider = MobileContextProvider(applicationContext, accesstokenProvider)

            // The OAuth2 client configuration is picked by the account's euebrand value.
            val oAuth2ClientFactory: OAuth2ClientFactory =
                JsonOAuth2ClientFactoryFactory(oAuthCredentialStore, applicationContext.resources).oAuth2ClientFactory(
                    account.accountInterfaceJava.euebrand,
                )
            communicator = NetworkCommunicator.createOAuth2NetworkCommunicator(
                accesstokenProvider,
                mobileContextProvider,
                oAuth2ClientFactory,
                { pacsAndResolver ->
                    mobileContextListener.get().onMobileContextReceived(account.accountId, pacsAndResolver, true)
                },
                { reason ->
                    logoutListener.onLogoutReceived(account.accountId, reason)
                },
            )
        } else {
            // A brand without a UAS base URL cannot build a legacy communicator and fails with
            // IllegalArgumentException.
            val uasBaseUrl =
                UasBrandResolver.getUasBaseUrl(applicationContext, account.brand)
                    ?: throw IllegalArgumentException("Uas base url can't be null")
            val authenticator = UasAuthenticator(
                okHttpClient,
                account.accountInterfaceJava,
                uasBaseUrl,
                account.loginName,
                UasBrandResolver.getRestServiceId(applicationContext, account.brand),
            )

            communicator = NetworkCommunicator.createLegacyTokenNetworkCommunicator(
                authenticator,
                { pacsAndResolver ->
                    mobileContextListener.get().onMobileContextReceived(account.accountId, pacsAndResolver, false)
                },
                { reason ->
                    logoutListener.onLogoutReceived(account.accountId, reason)
                },
            )
        }

        return communicator
    }

    /**
     * Account-aware form of the communicator's logout callback, so one listener can serve every
     * cached account.
     */
    fun interface LogoutListener {
        /**
         * Called when the server signaled that the session is terminated/logged out. A reason is passed from the server.
         */
        fun onLogoutReceived(accountId: AccountId, reason: Int)
    }

    interface MobileContextListener {
        fun onMobileContextReceived(
            accountId: AccountId,
            pacsAndResolver: PacsAndResolver,
            isUsingOauth: Boolean,
        )
    }
}
