/*
 * Supplies the netID graph with the host's context, HTTP client and adapter given to the
 * constructor. It fetches the account manager and network communicator provider from the account
 * and authentication modules' own components when asked.
 */
package com.meltarix.portal.android.mail.netid.di

import android.content.Context
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.NetIdScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.looks.R
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

/**
 * Hands the host's objects to the netID graph; accounts and authenticated requests come from the
 * account and authentication modules, which are set up before it.
 */
@Module
class NetIdInjectionModule(
    private val appContext: Context,
    private val okHttpClient: OkHttpClient,
    private val moduleAdapter: NetIdModuleAdapter,
) {
    /**
     * NetIdScope only marks these bindings; the caching comes from the generated component
     * wrapping each factory in DoubleCheck.
     */
    @Provides @NetIdScope
    fun provideAppContext(): Context = appContext

    @Provides @NetIdScope
    fun provideOkHttpClient(): OkHttpClient = okHttpClient

    @Provides @NetIdScope
    fun provideNetIdModuleAdapter(): NetIdModuleAdapter = moduleAdapter

    /**
     * Read from the adapter when the component first asks, not when this module is constructed.
     */
    @Provides @NetIdScope
    fun provideTracker(): Tracker = moduleAdapter.tracker

    /**
     * Calls into the account module's component at the moment the binding is first resolved, so
     * that module must be initialized by then.
     */
    @Provides @NetIdScope
    fun provideAccountManager(): AccountManager = AccountModule.getAccountInjectionComponent().provideAccountManager()

    @Provides @NetIdScope
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider =
        AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()

    @Provides @NetIdScope
    fun provideCustomTabsLauncher(): CustomTabsLauncher = CustomTabsLauncher(
        R.attr.colorCustomTabToolbar,
        com.meltarix.portal.android.mail.login.R.string.error_no_browser,
    )
}
