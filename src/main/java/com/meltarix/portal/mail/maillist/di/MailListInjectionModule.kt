/*
 * Hands the mail list graph what it cannot build itself. The four constructor values are returned
 * unchanged, while the databases, repositories and ad helpers are fetched from
 * mailListModuleAdapter at the moment Dagger asks for them. No method is scoped, so Dagger calls a
 * provider again for every place the type is injected. As a result, DraftItemConverter and
 * CustomTabsLauncher are new objects each time, and each adapter lookup is repeated.
 */
package com.meltarix.portal.mail.maillist.di

import android.content.Context
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.repository.InboxAdsRepository
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * What the mail list takes from its host: the application context and the three module adapters.
 * Databases and repositories come from the host adapter, each looked up only when first needed.
 */
@Module
class MailListInjectionModule(
    private val appContext: Context,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
) {
    /**
     * Unscoped like every provider here, but it returns the same stored Context on every call.
     */
    @Provides
    fun provideAppContext(): Context = appContext

    @Provides
    fun provideModuleAdapter(): MailListModuleAdapter = mailListModuleAdapter

    @Provides
    fun provideCoCosConfigProviderInterface(): CoCosConfigModuleAdapter = coCosConfigModuleAdapter

    @Provides
    fun provideFeatureManagerProvider(): FeatureManagerModuleAdapter = featureManagerModuleAdapter

    /** The mail list's background work runs on the IO dispatcher. */
    @Provides
    fun provideCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * get() runs each time Dagger needs a MailDatabase, not when the module is constructed, so the
     * adapter is asked again for every injection point.
     */
    @Provides
    fun provideMailDatabase(): MailDatabase = mailListModuleAdapter.provideMailDatabase().get()

    /**
     * Follows the same pattern as the mail database: the adapter returns a holder, and get() is
     * called on every request.
     */
    @Provides
    fun provideInboxAdRoomDatabase(): InboxAdRoomDatabase = mailListModuleAdapter.provideInboxAdDatabase().get()

    @Provides
    fun provideInboxAdsRepo(): InboxAdsRepository = mailListModuleAdapter.provideInboxAdsRepository().get()

    @Provides
    fun provideDraftRepo(): DraftRepo = mailListModuleAdapter.provideDraftRepo().get()

    @Provides
    fun provideOutboxRepo(): OutboxRepo = mailListModuleAdapter.provideOutboxRepo().get()

    /**
     * Unlike the providers around it, this one takes the Tracker straight from the adapter, with
     * no get() step.
     */
    @Provides
    fun provideTracker(): Tracker = mailListModuleAdapter.provideTracker()

    /**
     * The helper comes from the host adapter rather than being constructed here, and it is fetched
     * anew for every injection.
     */
    @Provides
    fun provideCriteoProductMediaHelper(): CriteoProductMediaHelper =
        mailListModuleAdapter.provideCriteoProductMediaHelper().get()

    @Provides
    fun provideAdManagerBuilderExtension(): AdManagerBuilderExtensionInterface =
        mailListModuleAdapter.provideAdManagerBuilderExtension().get()

    /**
     * Constructed directly with no arguments, so every class that injects it gets its own
     * instance.
     */
    @Provides
    fun provideDraftItemConverter(): DraftItemConverter = DraftItemConverter()

    /**
     * Built here from two resource IDs rather than taken from the host, and created anew for every
     * injection point.
     */
    @Provides
    fun provideCustomTabsLauncher(): CustomTabsLauncher =
        CustomTabsLauncher(R.attr.colorCustomTabToolbar, R.string.error_no_browser)
}
