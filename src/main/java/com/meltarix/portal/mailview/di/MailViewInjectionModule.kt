/*
 * Dagger module that makes objects passed to its constructor injectable in the mail view code.
 * Most providers return the stored instance unchanged, so every injection point sees the same
 * object. The collector is fetched from Tracking2Module's component on each request, the mail
 * database is taken from the module adapter, and each MailViewWebHelper request builds a new
 * helper from the adapter, eSIM API and URL sanitizer.
 */
package com.meltarix.portal.mailview.di

import android.content.Context

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.Tracking2Module
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.ui.MailViewWebHelper
import com.meltarix.portal.mailview.ui.WebViewHitResultUrlSanitizer

import dagger.Module
import dagger.Provides
import dagger.Reusable

/**
 * All dependencies are fixed at construction, so the module must be built with them before the
 * component that uses it.
 */
@Module
class MailViewInjectionModule(
    private val context: Context,
    private val moduleAdapter: MailViewModuleAdapter,
    private val preferencesInterface: PreferencesInterface,
    private val tracker: Tracker,
    private val reachTracker: ReachTracker,
    private val accountManager: AccountManager,
    private val esimApi: EsimApi,
    private val webViewHitResultUrlSanitizer: WebViewHitResultUrlSanitizer,
) {

    @Provides
    @Reusable
    fun provideMailViewModuleAdapter(): MailViewModuleAdapter {
        return moduleAdapter
    }

    @Provides
    @Reusable
    fun provideContext(): Context {
        return context
    }

    @Provides
    fun provideTracker(): Tracker {
        return tracker
    }

    @Provides
    fun providePreferencesInterface(): PreferencesInterface {
        return preferencesInterface
    }

    @Provides
    fun provideReachTracker(): ReachTracker {
        return reachTracker
    }

    @Provides
    fun provideCollector(): Collector {
        // Not stored in the module; Tracking2Module's component is queried on each injection, so
        // it must be available by then.
        return Tracking2Module.getComponent().provideCollector()
    }

    @Provides
    fun provideMailDatabase(): MailDatabase {
        // Delegates to the adapter on each request instead of holding its own database reference.
        return moduleAdapter.provideMailDatabase()
    }

    @Provides
    fun provideMailViewWebHelper(): MailViewWebHelper {
        // Unscoped, so each injection point gets a new MailViewWebHelper, though all of them share
        // the same adapter, eSIM API and sanitizer.
        return MailViewWebHelper(moduleAdapter, esimApi, webViewHitResultUrlSanitizer)
    }

    @Provides
    internal fun provideAccountManager(): AccountManager {
        return accountManager
    }
}
