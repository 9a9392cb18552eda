/*
 * Turns the objects the host passes to the constructor into bindings of the authentication graph.
 * It also builds the collaborators the graph needs beyond them: the account manager and data store
 * provider over the preferences, the code grant handler, the provider detector and the network
 * communicator provider. Interfaces are bound to their Impl classes, so consumers depend only on
 * the interface types. Constructing the module also publishes the UAS base URL, which the legacy
 * token login reads.
 */
package com.meltarix.portal.authentication.di

import android.content.Context
import android.net.ConnectivityManager
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.authentication.R
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AccountSetUpInterface
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.LoginUseCaseImpl
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCaseImpl
import com.meltarix.portal.authentication.login.RestAccountSetUpController
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandlerImpl
import com.meltarix.portal.authentication.login.authcodegrant.CodeVerifierUtil
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory
import com.meltarix.portal.authentication.login.authcodegrant.RedirectUri
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import com.meltarix.portal.authentication.setup.MxLookupExecutor
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/**
 * Hands the host's objects (clients, adapter, preferences, listeners) to the authentication graph.
 */
@Module
class AuthenticationInjectionModule(
    private val appContext: Context,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val okHttpClient: OkHttpClient,
    private val nonRedirectOkHttpClient: OkHttpClient,
    private val preferencesInterface: PreferencesInterface,
    private val mobileContextListener: Lazy<NetworkCommunicatorProvider.MobileContextListener>,
    private val logoutListener: NetworkCommunicatorProvider.LogoutListener,
) {
    /**
     * Runs once, when the module is constructed and before any binding is requested;
     * LoginLogicHelper.createToken throws LoginException with status 1 while no base URL is set.
     */
    init {
        LoginLogicConfig.setUasBaseUrl(appContext.getString(R.string.login_uas_base_url))
    }

    @Provides @AuthenticationScope
    fun provideAppContext(): Context = appContext

    @Provides @AuthenticationScope
    fun provideModuleAdapter(): AuthenticationModuleAdapter = moduleAdapter

    @Provides @AuthenticationScope
    fun provideOkHttpClient(): OkHttpClient = okHttpClient

    /**
     * The qualifier keeps this client apart from the unqualified OkHttpClient above; without it,
     * both would bind the same key and Dagger would report a duplicate binding.
     */
    @Provides @AuthenticationScope @Named("nonRedirect")
    fun provideNonRedirectOkHttpClient(): OkHttpClient = nonRedirectOkHttpClient

    @Provides @AuthenticationScope
    fun providePreferencesInterface(): PreferencesInterface = preferencesInterface

    /**
     * Scoped, so each component has one AccountManager, shared by everything the graph injects
     * with it.
     */
    @Provides @AuthenticationScope
    fun provideAccountManager(): AccountManager = AccountManager(appContext, preferencesInterface)

    @Provides @AuthenticationScope
    fun provideDataStoreProvider(): DataStoreProvider = DataStoreProvider(preferencesInterface)

    /**
     * Unscoped: the tracker is fetched from TrackingModule's component on each injection instead
     * of being kept by this graph.
     */
    @Provides
    fun provideTracker(): Tracker = TrackingModule.getTrackingComponent().tracker

    /**
     * Every unqualified CoroutineDispatcher injected in this graph is the IO dispatcher.
     */
    @Provides
    fun providesCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Scoped, so both of the component's handler methods get this one instance, with its own
     * RedirectUri.
     */
    @Provides @AuthenticationScope
    fun provideMfaCodeGrantHandler(
        oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory,
        codeVerifierUtil: CodeVerifierUtil,
    ): AuthorizationCodeGrantHandler = AuthorizationCodeGrantHandlerImpl(oAuth2AuthenticatorFactory, codeVerifierUtil, RedirectUri())

    /**
     * Binds the interface to the controller without a scope of its own.
     */
    @Provides
    fun providesAccountSetUpInterface(controller: RestAccountSetUpController): AccountSetUpInterface = controller

    @Provides
    fun provideAccountProviderDetector(context: Context, adapter: AuthenticationModuleAdapter): AccountProviderDetector {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The DNS servers for the MX lookup come from a resource array and are copied into a list.
        val dnsServers = context.resources.getStringArray(R.array.login_mx_lookup_dns_servers).toList()
        // The brand code is derived from the app's package name through AppBrand.of.
        return AccountProviderDetector(
            context.resources,
            MxLookupExecutor(connectivityManager, dnsServers),
            adapter,
            AppBrand.of(context.packageName).code,
        )
    }

    @Provides @AuthenticationScope @JvmName("provideLoginWithCodeGrantUseCase")
    internal fun provideLoginWithCodeGrantUseCase(useCase: LoginWithCodeGrantUseCaseImpl): LoginWithCodeGrantUseCase = useCase

    @Provides @AuthenticationScope @JvmName("provideLoginUseCase")
    internal fun provideLoginUseCase(loginUseCase: LoginUseCaseImpl): LoginUseCase = loginUseCase

    @Provides @AuthenticationScope
    fun provideReloginUseCase(useCase: ReloginUseCaseImpl): ReloginUseCase = useCase

    @Provides @AuthenticationScope
    fun provideLegacyReloginUseCase(useCase: LegacyReloginUseCaseImpl): LegacyReloginUseCase = useCase

    /**
     * The interface binding is scoped, so all injections of ReloginWithCodeGrantUseCase share one
     * object.
     */
    @Provides @AuthenticationScope
    fun provideReloginWithCodeGrantUseCase(reloginWithCodeUseCase: ReloginWithCodeGrantUseCaseImpl): ReloginWithCodeGrantUseCase =
        reloginWithCodeUseCase

    /**
     * Unscoped: each request builds a new NetworkCommunicatorProvider. The Lazy mobile context
     * listener is passed on unresolved, so it is created only when first asked for.
     */
    @Provides @Named("networkCommunicatorProvider")
    fun provideNetworkCommunicatorProvider(
        context: Context,
        okHttpClient: OkHttpClient,
        accountManager: AccountManager,
    ): NetworkCommunicatorProvider =
        NetworkCommunicatorProvider(context, okHttpClient, accountManager, mobileContextListener, logoutListener)
}
