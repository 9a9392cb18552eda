/*
 * Caches per-account network communicators for the mail module. Each is built on first request
 * from the account's NetworkCommunicator, taken through the lazily injected provider, plus the
 * shared OkHttp client and application context. Each communicator type has its own
 * ConcurrentHashMap keyed by AccountId, and the uuid-based entry points first resolve the account
 * through Preferences and then use the same cache. Authenticated Retrofit services are the
 * exception: they are built anew on every call and not cached. This class removes no entries, so a
 * communicator lives as long as the provider.
 */
package com.meltarix.portal.network

import android.content.Context
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator
import com.meltarix.portal.android.mail.smadi2.Smadi2NetworkCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicatorImpl
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.interfaces.AUTHORIZATION
import com.meltarix.portal.network.modulecommunicators.Tracking2Communicator
import com.meltarix.portal.network.securityverification.SecurityVerificationNetworkCommunicator
import com.meltarix.portal.network.smartactions.SmartActionServiceNetworkCommunicator
import dagger.Lazy
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out one MailCommunicator per account, built on the account's authenticated
 * NetworkCommunicator, and the communicators of the modules' services on the same session.
 */
class MailCommunicatorProvider(
    private val networkCommunicatorProvider: Lazy<NetworkCommunicatorProvider>,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
    private val trafficControlProvider: TrafficControlProvider,
    private val timeRetriever: TimeRetriever,
    private val preferences: Preferences
) {

    /**
     * One MailCommunicator per AccountId. getOrPut on a ConcurrentMap stores through putIfAbsent,
     * so two threads racing on a new account may both build a communicator, but both get back the
     * single one that was stored.
     */
    private val communicators = ConcurrentHashMap<AccountId, MailCommunicator>()

    @Throws(AccountUnavailableException::class)
    fun getMailCommunicator(accountId: AccountId): MailCommunicator =
        communicators.getOrPut(accountId) {
            // If getNetworkCommunicator throws AccountUnavailableException, nothing is stored and
            // the exception reaches the caller, so a later call tries again.
            MailCommunicator(
                networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                okHttpClient,
                applicationContext,
                trafficControlProvider,
                timeRetriever
            )
        }

    /**
     * Resolves the uuid through Preferences and delegates, so both overloads share one cache entry
     * per account.
     */
    @Throws(AccountUnavailableException::class)
    fun getMailCommunicator(accountUuid: String): MailCommunicator {
        // An unknown uuid, where getAccount returns null, fails here before any communicator is
        // built.
        val account = preferences.getAccount(accountUuid) ?: throw AccountUnavailableException("Account id is unknown")
        return getMailCommunicator(account.toAccountId())
    }

    /**
     * Keyed by AccountId rather than by the uuid passed in, matching the other caches.
     */
    private val trackAndTraceCommunicators = ConcurrentHashMap<AccountId, TrackAndTraceCommunicator>()

    /**
     * The orders service of the account, on the same authenticated session as its mail communicator.
     */
    @Throws(AccountUnavailableException::class)
    fun getTrackAndTraceCommunicator(accountUuid: String): TrackAndTraceCommunicator {
        val accountId = preferences.getAccount(accountUuid)?.toAccountId()
            ?: throw AccountUnavailableException("Account id is unknown")
        // Same getOrPut behaviour as communicators: a failing factory leaves no entry behind.
        return trackAndTraceCommunicators.getOrPut(accountId) {
            TrackAndTraceCommunicatorImpl(
                networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                okHttpClient,
                applicationContext,
            )
        }
    }

    /**
     * Mail sync communicators, one per account, created on first use with the same race-tolerant
     * getOrPut.
     */
    private val mailSyncCommunicators = ConcurrentHashMap<AccountId, MailSyncNetworkCommunicator>()

    /** The mail sync module's calls of the account (folder list), on its authenticated session. */
    @Throws(AccountUnavailableException::class)
    fun getMailSyncNetworkCommunicator(accountId: AccountId): MailSyncNetworkCommunicator =
        mailSyncCommunicators.getOrPut(accountId) {
            MailSyncNetworkCommunicator(
                networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                okHttpClient,
                applicationContext
            )
        }

    /**
     * Cache for getSmadi2NetworkCommunicator, keyed by AccountId.
     */
    private val smadi2Communicators = ConcurrentHashMap<AccountId, Smadi2NetworkCommunicator>()

    /** The ad service calls of the account, on its authenticated session. */
    @Throws(AccountUnavailableException::class)
    fun getSmadi2NetworkCommunicator(accountId: AccountId): Smadi2NetworkCommunicator =
        smadi2Communicators.getOrPut(accountId) {
            Smadi2NetworkCommunicator(
                networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                okHttpClient,
                applicationContext
            )
        }

    /**
     * Cache for getSmartActionServiceNetworkCommunicator, keyed by AccountId.
     */
    private val smartActionCommunicators = ConcurrentHashMap<AccountId, SmartActionServiceNetworkCommunicator>()

    /** The smart action calls of the account, on its authenticated session. */
    @Throws(AccountUnavailableException::class)
    fun getSmartActionServiceNetworkCommunicator(accountId: AccountId): SmartActionServiceNetworkCommunicator =
        smartActionCommunicators.getOrPut(accountId) {
            SmartActionServiceNetworkCommunicator(
                networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                okHttpClient,
                applicationContext
            )
        }

    /**
     * A Retrofit service of the module whose interface carries no token parameter (drafts,
     * submission, suggestions), on the account's mail service address; each call gets the
     * account's token for the mail scope through its session, renewed there when refused.
     */
    @Throws(AccountUnavailableException::class, RequestException::class)
    fun <T> getAuthenticatedMailService(accountId: Long, serviceClass: Class<T>): T {
        // Looks the account up by its numeric id, unlike the other methods, which take an
        // AccountId or a uuid.
        val account = preferences.getAccount(accountId) ?: throw AccountUnavailableException("Account id is unknown")
        val networkCommunicator = networkCommunicatorProvider.get().getNetworkCommunicator(account.toAccountId())
        // The server configuration is read once here, so the base URL and scope stay fixed for the
        // lifetime of the returned service. A later change in the account's PACs needs a new
        // service.
        val pacsAndResolver = networkCommunicator.requestPAC()
            ?: throw RequestException("No server configuration for the account")
        val baseUrl = pacsAndResolver.pacExposer.mailServicesBaseUrl
            ?: throw RequestException("PACs do not contain the mail services URL")
        // The resolver turns the PACs' mail scope hint into a scope. A null from any of these
        // three steps ends in RequestException before anything is built.
        val scope = pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.mailOAuthScopeHint)
            ?: throw RequestException("PACs do not contain the mail scope")
        // newBuilder shares the base client's connection pool and dispatcher and copies its
        // interceptors; this one is appended after them. It sets the Authorization header to the
        // token that executeCall supplies, replacing any value already on the request.
        val client = okHttpClient.newBuilder()
            .addInterceptor(Interceptor { chain ->
                networkCommunicator.executeCall(scope) { accessToken ->
                    chain.proceed(chain.request().newBuilder().header(AUTHORIZATION, accessToken).build())
                }
            })
            .build()
        // Each call of this method repeats the PAC lookup and builds a new client and Retrofit
        // service against baseUrl.
        return RetrofitServiceBuilder(applicationContext, baseUrl).setOkHttpClient(client).build(serviceClass)
    }

    /**
     * Tracking2 communicators per account, created on first use like the others.
     */
    private val tracking2Communicators = ConcurrentHashMap<AccountId, Tracking2Communicator>()

    /** The Tracking2 event calls of the account, on its authenticated session. */
    @Throws(AccountUnavailableException::class)
    fun getTracking2NetworkCommunicator(accountId: AccountId): Tracking2Communicator =
        tracking2Communicators.getOrPut(accountId) {
            Tracking2Communicator(
                networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                okHttpClient,
                applicationContext
            )
        }

    /**
     * Security verification communicators per account, created on first use and kept for the
     * provider's lifetime.
     */
    private val securityVerificationCommunicators = ConcurrentHashMap<AccountId, SecurityVerificationNetworkCommunicator>()

    /** The login confirmation calls of the account, on its authenticated session. */
    @Throws(AccountUnavailableException::class)
    fun getSecurityVerificationCommunicator(accountId: AccountId): SecurityVerificationNetworkCommunicator =
        securityVerificationCommunicators.getOrPut(accountId) {
            SecurityVerificationNetworkCommunicator(
                networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                okHttpClient,
                applicationContext
            )
        }
}
