/*
 * Wires the app's HTTP stack for Dagger. A singleton base OkHttpClient sets the connection pool,
 * timeouts and RequestsInterceptor. provideOkHttpClient copies that base client and appends every
 * Interceptor in the multibound set: the AppMon interceptor when that feature is on, an empty
 * logging contribution, and the traffic-control interceptor. The "nonRedirect" client and
 * MailCommunicatorProvider are built on the copied client, and NetworkCommunicatorProvider is
 * taken from the authentication component rather than built here.
 */
package com.meltarix.portal.injection.modules

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.rest.RequestsInterceptor
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.OneInboxRampUpManager
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.MobileContextListener
import com.meltarix.portal.network.interceptor.AppMonNetworkInterceptor
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet

import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Module used to provide instances of [NetworkCommunicatorProvider]
 * [MailCommunicatorProvider] and [OkHttpClient]'s
 */
@Module
@SuppressLint("LogNotTimber")
class NetworkModule {
    /**
     * Provider for [NetworkCommunicatorProvider]
     */
    @Provides
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider {
        // Reads AuthenticationModule.getAuthenticationComponent() on every call instead of building
        // the provider in this graph.
        return AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
    }

    /**
     * Provides [MobileContextListener]
     */
    @Provides
    fun provideMobileContextListener(
        preferences: Preferences,
        trackerHelper: MailModuleTracker,
        payMailManager: PayMailManager,
        oneInboxRampUpManager: OneInboxRampUpManager,
        featureManager: FeatureManager
    ): NetworkCommunicatorProvider.MobileContextListener {
        // Unscoped, so each injection site gets a new listener, exposed as the
        // NetworkCommunicatorProvider.MobileContextListener interface type.
        return MobileContextListener(
            preferences,
            trackerHelper,
            payMailManager,
            oneInboxRampUpManager,
            featureManager
        )
    }

    /**
     * Provide [MailCommunicatorProvider]
     */
    @Provides
    @Suppress("LongParameterList")
    fun provideMailCommunicatorProvider(
        networkCommunicatorProvider: Lazy<NetworkCommunicatorProvider>,
        okHttpClient: OkHttpClient,
        applicationContext: Context,
        trafficControlProvider: TrafficControlProvider,
        timeRetriever: TimeRetriever,
        preferences: Preferences
    ): MailCommunicatorProvider {
        // With the Lazy wrapper, provideNetworkCommunicatorProvider runs only when get() is first
        // called, and the result is kept for that Lazy instance.
        return MailCommunicatorProvider(
            networkCommunicatorProvider, okHttpClient, applicationContext,
            trafficControlProvider, timeRetriever, preferences
        )
    }

    /**
     * Provides base [OkHttpClient]
     */
    @Provides
    @Singleton
    @Named("baseOkHttpClient")
    fun providesBaseOkHttpClient(context: Context, preferences: Preferences): OkHttpClient {
        // @Singleton makes one base client per component, and every client derived from it through
        // newBuilder shares its connection pool.
        val builder = OkHttpClient.Builder()
        // Keeps at most 5 idle connections, each for up to 5 minutes before it is evicted.
        builder.connectionPool(
            ConnectionPool(
                MAX_IDLE_CONNECTIONS,
                KEEP_ALIVE_DURATION.toLong(),
                TimeUnit.MINUTES
            )
        )
        // The write, read and connect phases each get their own 32-second limit, and no overall
        // call timeout is set here.
        builder.writeTimeout(OKHTTP_DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(OKHTTP_DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.connectTimeout(OKHTTP_DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        // Added first, so it runs ahead of the interceptors that provideOkHttpClient appends.
        builder.addInterceptor(RequestsInterceptor(context))

        return builder.build()
    }

    /**
     * Provides fully configured [OkHttpClient]
     */
    @Provides
    fun provideOkHttpClient(
        @Named("baseOkHttpClient") client: OkHttpClient,
        interceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient {
        // newBuilder keeps the base client's timeouts, pool and RequestsInterceptor, so the
        // interceptors added below come after it.
        val builder = client.newBuilder()
        interceptors.size

        // The order of the added interceptors follows the set's iteration order, which this method
        // does not choose.
        interceptors.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }

        // Unscoped, so each injection builds a new client object; the feature check in
        // provideAppMonInterceptor is evaluated again each time.
        return builder.build()
    }

    /**
     * Provides [OkHttpClient] without redirects
     */
    @Provides
    @Named("nonRedirect")
    fun provideNonRedirectOkHttpClient(client: OkHttpClient): OkHttpClient {
        // Starts from the fully configured client, so it keeps all interceptors and timeouts. Only
        // redirect following changes, and 3xx responses reach the caller as they are.
        return client.newBuilder().followRedirects(false).build()
    }

    /**
     * Contributes zero or one element. When APP_MON is disabled it returns an empty set, so the
     * Interceptor set binding still resolves.
     */
    @Provides
    @ElementsIntoSet
    fun provideAppMonInterceptor(
        mailAppMonProxy: MailAppMonProxy,
        featureManager: FeatureManager
    ): Set<Interceptor> {

        return if (featureManager.isFeatureEnabled(FeatureEnum.APP_MON)) {
            setOf(AppMonNetworkInterceptor(mailAppMonProxy))
        } else {
            emptySet()
        }
    }

    private fun logHttpLogging(msg: String) {
        Log.v("HttpLogger", msg)
    }

    /**
     * Provides HTTP logging interceptors; none are added here
     */
    @Provides
    @ElementsIntoSet
    fun provideHttpLoggingInterceptor(): Set<Interceptor> {
        // An empty @ElementsIntoSet contribution adds nothing to the Interceptor set.
        return emptySet()
    }

    @Provides
    @IntoSet
    fun provideTrafficControlInterceptor(
        trafficControlProvider: TrafficControlProvider,
        appMonProxy: MailAppMonProxy,
        featureManager: FeatureManager
    ): Interceptor {
        return TrafficControlInterceptor(trafficControlProvider, appMonProxy, featureManager)
    }

    companion object {
        /**
        * okhttp default idle connections total
        */
        private const val MAX_IDLE_CONNECTIONS = 5

        /**
         * keep-alive duration in minutes
         */
        private const val KEEP_ALIVE_DURATION = 5

        /**
         * timeout in seconds
         */
        private const val OKHTTP_DEFAULT_TIMEOUT = 32
    }
}
