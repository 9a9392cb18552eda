/*
 * Supplies the eSIM component's bindings from values the caller passes in when building the
 * module: a context, a lazily resolved account manager, the data store manager and an HTTP client.
 * Dagger combines these with an injected EsimShopOfferCommunicator to build EsimApiImpl. The
 * network communicator provider is pulled from the authentication component.
 */
package com.meltarix.portal.android.mail.esim.di

import android.content.Context
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.android.mail.esim.EsimApiImpl
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Reusable
import okhttp3.OkHttpClient

@Module
class EsimInjectionModule(
    private val appContext: Context,
    private val accountManager: Lazy<AccountManager>,
    private val dataStoreManager: ESimDataStoreManager,
    private val client: OkHttpClient
) {
    @Provides
    @Reusable
    @JvmName("provideContext\$esim_webdeRelease")
    internal fun provideContext(): Context = appContext

    /**
     * Calling get() here creates the account manager the first time this binding is requested, not
     * when the module is constructed.
     */
    @Provides
    @Reusable
    @JvmName("provideAccountManager\$esim_webdeRelease")
    internal fun provideAccountManager(): AccountManager = accountManager.get()

    @Provides
    @Reusable
    @JvmName("provideEsimDataStoreManager\$esim_webdeRelease")
    internal fun provideEsimDataStoreManager(): ESimDataStoreManager = dataStoreManager

    @Provides
    @Reusable
    @JvmName("provideOkHttpClient\$esim_webdeRelease")
    internal fun provideOkHttpClient(): OkHttpClient = client

    @Provides
    @JvmName("provideNetworkCommunicatorProvider\$esim_webdeRelease")
    internal fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider =
        AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()

    /**
     * dataStoreManager comes from Dagger, through the binding above. The Lazy accountManager field
     * is passed unresolved, so EsimApiImpl decides when get() is called.
     */
    @Provides
    @Reusable
    @JvmName("provideEsimApi\$esim_webdeRelease")
    internal fun provideEsimApi(
        dataStoreManager: ESimDataStoreManager,
        esimShopOfferCommunicator: EsimShopOfferCommunicator
    ): EsimApi =
        EsimApiImpl(
            appContext,
            accountManager,
            dataStoreManager,
            esimShopOfferCommunicator
        )
}
