/*
 * Dagger module that hands the login component its host-supplied Context, module adapter and
 * trackers, and builds the remaining login dependencies. Several providers delegate to the
 * AuthenticationModule and AccountModule components instead of constructing objects here. Dagger
 * may cache the result of a provider marked @Reusable, but a single instance is not guaranteed.
 * Unmarked providers run on every request.
 */
package com.meltarix.portal.android.mail.login.di

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred
import androidx.preference.PreferenceManager

import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.login.utils.AccountCleanupHelper
import com.meltarix.portal.android.mail.login.login.utils.ExternalProvider
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.looks.R

import dagger.Module
import dagger.Provides
import dagger.Reusable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@StabilityInferred(parameters = 0)
@Module
class LoginInjectionModule(
    private val context: Context,
    private val moduleAdapter: LoginModuleAdapter,
    private val reachTracker: ReachTracker,
    private val tracker: Tracker
) {
    /**
     * Providers that take a Context parameter, such as the install referrer, preferences, external
     * provider and app brand providers below, receive this same instance.
     */
    @Provides
    @Reusable
    fun provideContext(): Context {
        return context
    }

    @Provides
    @Reusable
    fun provideModuleAdapter(): LoginModuleAdapter {
        return moduleAdapter
    }

    @Provides
    @Reusable
    fun provideReachTracker(): ReachTracker {
        return reachTracker
    }

    @Provides
    @Reusable
    fun provideTracker(): Tracker {
        return tracker
    }

    /**
     * Dispatchers.IO is bound both as CoroutineContext and, below, as CoroutineDispatcher, so
     * injecting either type yields the IO dispatcher.
     */
    @Provides
    @Reusable
    fun provideBackgroundDispatcher(): CoroutineContext {
        return Dispatchers.IO
    }

    /**
     * Unscoped, so the factory is called again for each injection point.
     */
    @Provides
    fun provideAppUpdateManager(): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @Provides
    @Reusable
    fun provideCoroutineDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    fun providesAccountCleanupHelper(): AccountCleanupHelper {
        return AccountCleanupHelper(context)
    }

    /**
     * The toolbar color comes from a theme attribute in the imported looks R class. The no-browser
     * error text comes from this module's own R class, so it needs the fully qualified name.
     */
    @Provides
    fun provideCustomTabsLauncher(): CustomTabsLauncher {
        return CustomTabsLauncher(
            R.attr.colorCustomTabToolbar,
            com.meltarix.portal.android.mail.login.R.string.error_no_browser
        )
    }

    /**
     * Fetched from the authentication component on each request rather than built here. Whether
     * instances are shared therefore depends on that component, not on this module.
     */
    @Provides
    fun provideLoginUseCase(): LoginUseCase {
        return AuthenticationModule.getAuthenticationComponent().provideLoginUseCase()
    }

    @Provides
    fun provideConfirmLoginUseCase(): LoginWithCodeGrantUseCase{
        return AuthenticationModule.getAuthenticationComponent().provideLoginWithCodeGrantUseCase()
    }


    @Provides
    @Reusable
    fun provideInstallReferrerClient(context: Context): InstallReferrerClient {
        return InstallReferrerClient.newBuilder(context).build()
    }
    @Provides
    @Reusable
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    fun provideAccountManager(): AccountManager {
        return AccountModule.getAccountInjectionComponent().provideAccountManager()
    }

    @Provides
    fun provideAuthorizationCodeGrantHandler(): AuthorizationCodeGrantHandler {
        return AuthenticationModule.getAuthenticationComponent().provideAuthorizationCodeGrantHandler()
    }

    /**
     * The accountManager argument is resolved through provideAccountManager. The URL is read from
     * a string resource each time this provider runs.
     */
    @Provides
    fun provideExternalProvider(appContext: Context, accountManager: AccountManager): ExternalProvider {
        val maasUrl = appContext.getString(com.meltarix.portal.android.mail.login.R.string.login_third_party_provider_url)

       return ExternalProvider(maasUrl, accountManager )
    }

    /**
     * The result depends on the package name of the application this code runs in.
     */
    @Provides
    fun provideAppBrand(appContext: Context): AppBrand {
        val appPackage = appContext.packageName
        return AppBrand.of(appPackage)
    }

    /**
     * Receives the same AccountManager binding that provideExternalProvider uses.
     */
    @Provides
    fun provideMailWizardStepProvider(accountManager: AccountManager): MailWizardStepProvider {
        return MailWizardStepProvider(accountManager)
    }
}
