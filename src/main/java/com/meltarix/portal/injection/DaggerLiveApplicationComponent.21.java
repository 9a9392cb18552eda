package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountCapabilities_Factory;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountIdProvider_Factory;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider_Factory;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.ProcessHelper_Factory;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.EntryPointProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideExecutorServiceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePclHandlerFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DeveloperModule_ProvideDeveloperOptionsFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.InAppRatingManager_Factory;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollController_Factory;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker_Enqueuer_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter_Factory;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker_Factory;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.EsimTrackerHelper_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences_Factory;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder_Factory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory_Factory;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver_Factory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler_Factory;
import com.meltarix.portal.util.BuildVersionProvider_Factory;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.TimeTracker_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry point for the generated live application component. Everything needed to build the object
 * graph lives in the nested implementation.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Holds one Provider per binding. A scoped binding yields one shared instance for as long as
     * this component instance lives. A second component would build its own separate set.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private Provider<AccountCapabilities> accountCapabilitiesProvider;
        private Provider<AccountIdProvider> accountIdProvider;
        private Provider<AccountRemover> accountRemoverProvider;
        private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;
        private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;
        private Provider<CocosCommandProvider> cocosCommandProvider;
        private Provider<ConfigHandler> configHandlerProvider;
        private Provider<ConfigUpdater> configUpdaterProvider;
        private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;
        private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;
        private Provider<PollWorker.Enqueuer> enqueuerProvider6;
        private Provider<EntryPointProvider> entryPointProvider;
        private Provider<EsimTrackerHelper> esimTrackerHelperProvider;
        private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;
        private Provider<InAppRatingManager> inAppRatingManagerProvider;
        private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;
        private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;
        private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;
        private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;
        private Provider<MailLoginAdapter> mailLoginAdapterProvider;
        private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;
        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
        private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;
        private Provider<PinLockManager> pinLockManagerProvider;
        private Provider<PollController> pollControllerProvider;
        private Provider<ProcessHelper> processHelperProvider;
        private Provider<AccountManager> provideAccountManagerProvider;
        private Provider<Context> provideApplicationContextProvider;
        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
        private Provider<CrashManager> provideCrashReporterProvider;
        private Provider<DeveloperOptions> provideDeveloperOptionsProvider;
        private Provider<ExecutorService> provideExecutorServiceProvider;
        private Provider<FeatureManager> provideFeatureManagerProvider;
        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
        private Provider<FolderRepository> provideFolderRepositoryProvider;
        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
        private Provider<MailProviderClient> provideMailProviderClientProvider;
        private Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_webdeReleaseProvider;
        private Provider<PclHandler> providePclHandlerProvider;
        private Provider<Preferences> providePreferencesProvider;
        private Provider<SearchSuggestionsDatabase> provideSearchSuggestionsDatabase$mail_webdeReleaseProvider;
        private Provider<Tracker> provideTrackerProvider;
        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;
        private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;
        private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;
        private Provider<SearchRepo> searchRepoProvider;
        private Provider<TextBodyDownloader> textBodyDownloaderProvider;
        private Provider<TimeRetriever> timeRetrieverProvider;
        private Provider<TimeTracker> timeTrackerProvider;
        private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;
        private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;
        private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;
        private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

        /**
         * Wraps each factory in the caching policy of its binding. Every provider field read on a
         * right-hand side must already be assigned before this runs. Java passes the field's
         * current value into create(), so an unassigned field is captured as null and fails only
         * on the first get().
         */
        private void initialize13(final ApplicationModule applicationModuleParam,
                final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
                final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
                final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
                final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
                final DraftSyncDaggerModule draftSyncDaggerModuleParam,
                final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
                final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
                final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
                final MailSyncDaggerModule mailSyncDaggerModuleParam,
                final MailListExtensionModule mailListExtensionModuleParam,
                final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
                final Tracking2DaggerModule tracking2DaggerModuleParam,
                final AlertCenterDaggerModule alertCenterDaggerModuleParam,
                final EsimDaggerModule esimDaggerModuleParam) {
            // Depends on the search suggestions database provider being set first. DoubleCheck
            // makes the DAO a single instance even under concurrent first access.
            this.provideOperationStoreDao$mail_webdeReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory.create(mailSearchModuleParam,
                    this.provideSearchSuggestionsDatabase$mail_webdeReleaseProvider));
            // The time tracker captures the shared time retriever provider. It is used again below
            // by the eSIM helper, the poll controller and the rating manager.
            this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(this.timeRetrieverProvider));
            // SingleCheck caches the first instance without locking. Two threads racing on the
            // first get() may each build one, and either may end up cached. Bindings wrapped this
            // way must tolerate that.
            this.mailQuotaNotificationBuilderProvider = SingleCheck.provider(MailQuotaNotificationBuilder_Factory.create(this.provideApplicationContextProvider));
            // Built from the module alone, with no other providers. DoubleCheck keeps one handler
            // per component.
            this.providePclHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidePclHandlerFactory.create(applicationModuleParam));
            // BuildVersionProvider_Factory.create() takes no dependencies and is not wrapped. The
            // helper only receives whatever it returns when it is built. Being DoubleCheck, that
            // happens once.
            this.esimTrackerHelperProvider = DoubleCheck.provider(EsimTrackerHelper_Factory.create(this.provideApplicationContextProvider,
                    this.provideTrackerProvider, this.timeRetrieverProvider, BuildVersionProvider_Factory.create(),
                    this.provideBackgroundDispatcherProvider));
            // Reads four provider fields at once. Each must already be set, or the factory keeps a
            // null and fails on the first get().
            this.lockScreenViewModelFactoryProvider = SingleCheck.provider(LockScreenViewModelFactory_Factory.create(this.accountRemoverProvider,
                    this.providePreferencesProvider, this.pinLockManagerProvider, this.provideCrashReporterProvider));
            // One executor service per component. Wrapping it in DoubleCheck keeps concurrent
            // first callers from getting separate thread pools.
            this.provideExecutorServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideExecutorServiceFactory.create(applicationModuleParam));
            this.accountIdProvider = DoubleCheck.provider(AccountIdProvider_Factory.create());
            this.androidKeystoreTokenMigrationCallbackProvider = DoubleCheck.provider(AndroidKeystoreTokenMigrationCallback_Factory.create());
            this.accountCapabilitiesProvider = SingleCheck.provider(AccountCapabilities_Factory.create(this.providePreferencesProvider));
            // The developer options come from the developer module passed in. They are cached
            // once, so a swapped module has no effect after the first get().
            this.provideDeveloperOptionsProvider = DoubleCheck.provider(DeveloperModule_ProvideDeveloperOptionsFactory.create(developerModuleParam));
            this.pinLockLifecycleObserverProvider = SingleCheck.provider(PinLockLifecycleObserver_Factory.create(this.pinLockManagerProvider));
            // The process helper shares the same context and crash reporter providers as the other
            // bindings here.
            this.processHelperProvider = SingleCheck.provider(ProcessHelper_Factory.create(this.provideApplicationContextProvider,
                    this.provideCrashReporterProvider));
            // Left unwrapped, so every get() creates a new ReschedulePollWorker.Enqueuer. This
            // differs from the PollWorker enqueuer on the next line, which is cached.
            this.enqueuerProvider5 = ReschedulePollWorker_Enqueuer_Factory.create(this.provideApplicationContextProvider);
            this.enqueuerProvider6 = SingleCheck.provider(PollWorker_Enqueuer_Factory.create(this.provideApplicationContextProvider));
            // Must come after both enqueuer providers above; swapping the order would pass nulls.
            // The controller itself is unscoped, so each get() builds a new PollController. All of
            // them share the cached PollWorker enqueuer, but each gets a fresh reschedule
            // enqueuer.
            this.pollControllerProvider = PollController_Factory.create(this.providePreferencesProvider,
                    this.provideFolderRepositoryProvider, this.refreshFolderUseCaseProvider, this.enqueuerProvider5,
                    this.enqueuerProvider6, this.timeRetrieverProvider, this.mailFolderTreeRefresherProvider,
                    this.provideCrashReporterProvider);
            // DoubleCheck keeps one lifecycle tracker per component, so only one instance exists
            // even under concurrent first access.
            this.appLifecycleTrackerProvider = DoubleCheck.provider(AppLifecycleTracker_Factory.create(this.provideTrackerProvider));
            this.webviewDayNightHandlerProvider = SingleCheck.provider(WebviewDayNightHandler_Factory.create());
            this.entryPointProvider = SingleCheck.provider(EntryPointProvider_Factory.create());
            // Seven dependencies are captured as providers, not instances. Nothing is resolved
            // until the adapter itself is first requested.
            this.trackAndTraceAdapterProvider = SingleCheck.provider(TrackAndTraceAdapter_Factory.create(this.provideMailCommunicatorProvider,
                    this.provideFolderHelperWrapperProvider, this.searchRepoProvider, this.persistentCommandEnqueuerProvider,
                    this.textBodyDownloaderProvider, this.inboxAdDbInserterProvider, this.provideAccountManagerProvider));
            // The login adapter is a single locked instance. Its config providers are read only
            // when the adapter is first built.
            this.mailLoginAdapterProvider = DoubleCheck.provider(MailLoginAdapter_Factory.create(this.provideApplicationContextProvider,
                    this.cocosCommandProvider, this.configUpdaterProvider, this.configHandlerProvider,
                    this.provideFeatureManagerProvider, this.loginWizardConfigBlockProvider,
                    this.provideBackgroundDispatcherProvider, this.provideCrashReporterProvider));
            // Unscoped, so each get() creates a new preferences object around the application
            // context.
            this.deleteNotUndoableSwipesPreferencesProvider = DeleteNotUndoableSwipesPreferences_Factory.create(this.provideApplicationContextProvider);
            // Unscoped, so each get() builds a new updater around the same shared repositories and
            // provider client.
            this.folderLastVisitDateUpdaterProvider = FolderLastVisitDateUpdater_Factory.create(this.provideFolderRepositoryProvider,
                    this.provideVirtualFolderRepositoryProvider, this.provideMailProviderClientProvider);
            // Unscoped, so each get() yields a new rating manager. Any state it keeps in fields is
            // not shared between callers.
            this.inAppRatingManagerProvider = InAppRatingManager_Factory.create(this.ratingTypeConfigBlockProvider,
                    this.timeRetrieverProvider);
            // Unscoped, so each injection receives a separate promotion provider over the same
            // config block provider.
            this.trustedDialogPromotionProvider = TrustedDialogPromotionProvider_Factory.create(this.trustedDialogConfigBlockProvider);
        }
    }
}
