package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider_Factory;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider_Factory;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helper.MailSignatureUpdater;
import com.meltarix.portal.helper.MailSignatureUpdater_Factory;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailIntentResolver_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Dagger's implementation of the live application graph. The only type shown is the nested
 * component, which keeps providers in fields and hands out instances through the interface
 * getters.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
    /**
     * Holds this component's modules and providers. Getters that read a provider field return
     * whatever that provider yields, while getters that call a module method or use "new" build a
     * fresh result on every call.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private final ApplicationModule applicationModule;

        private final OutboxSyncDaggerModule outboxSyncDaggerModule;

        /**
         * A self-reference passed to child component builders, so child graphs resolve bindings
         * through this instance's providers instead of building their own copies.
         */
        private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

        /**
         * Provider fields stay null until they are assigned. A getter called before that throws
         * NullPointerException rather than returning null.
         */
        private Provider<Context> provideApplicationContextProvider;

        private Provider<Application> provideApplicationProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

        private Provider<CocosCommandProvider> cocosCommandProvider;

        private Provider<MailComposeStarter> mailComposeStarterProvider;

        private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

        private Provider<MailAppMonProxy> mailAppMonProxyProvider;

        private Provider<MailDatabase> provideRoomMailDatabaseProvider;

        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

        private Provider<IdentityRepo> provideIdentityRepoProvider;

        private Provider<CommandFactory> commandFactoryProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<LauncherBadge> provideLauncherBadgeProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<CocosBucketProvider> cocosBucketProvider;

        private Provider<BillingUserInventory> billingUserInventoryProvider;

        private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

        private Provider<RxCommandExecutor> provideCommandExecutorProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

        private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

        private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

        private Provider<ReachTracker> provideReachTrackerProvider;

        private Provider<PushProblemTracker> pushProblemTrackerProvider;

        private Provider<PinLockManager> pinLockManagerProvider;

        private Provider<VersionCodeProvider> versionCodeProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<FAQDao> provideFAQDaoProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        private Provider<MailIntentResolver> mailIntentResolverProvider;

        private Provider<MailSignatureUpdater> mailSignatureUpdaterProvider;

        private Provider<MailProviderClient> provideMailProviderClientProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<OrdersEndlessScrollDecider> ordersEndlessScrollDeciderProvider;

        private Provider<SecurityPushPreferences> securityPushPreferencesProvider;

        /**
         * Fills in the remaining provider fields. The fields read here (application context,
         * preferences, version code, pay mail, cocos bucket, billing inventory, identity repo)
         * must already be set when this runs. Each factory captures the field value at create
         * time, so a field assigned only afterwards would stay null inside that factory.
         */
        private void initialize16(final ApplicationModule applicationModuleParam, final NetworkModule networkModule, final AppWidgetModule appWidgetModule, final TrackerModule trackerModule, final DeveloperModule developerModule, final CocosModule cocosModule, final OnboardingWizardCocosModule onboardingWizardCocosModule, final FAQCocosModule fAQCocosModule, final MailSearchModule mailSearchModule, final ComposeDaggerModule composeDaggerModule, final PgpDaggerModule pgpDaggerModule, final DraftSyncDaggerModule draftSyncDaggerModule, final MailOperationQueueModule mailOperationQueueModule, final AppMonModule appMonModule, final TrackAndTraceModule trackAndTraceModule, final LoginDaggerModule loginDaggerModule, final OutboxSyncDaggerModule outboxSyncDaggerModule, final MailSyncDaggerModule mailSyncDaggerModule, final MailListExtensionModule mailListExtensionModule, final SecurityVerificationDaggerModule securityVerificationDaggerModule, final Tracking2DaggerModule tracking2DaggerModule, final AlertCenterDaggerModule alertCenterDaggerModule, final EsimDaggerModule esimDaggerModule) {
            // SingleCheck caches the first instance it builds but takes no lock. If two threads
            // race on the first get(), each may build one, and from then on a single cached value
            // is returned. That is fine for reusable objects but not where exactly one instance is
            // required.
            this.iAPConfigurationProvider = SingleCheck.provider(IAPConfigurationProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, providePayMailManagerProvider, cocosBucketProvider, billingUserInventoryProvider));
            this.mailIntentResolverProvider = SingleCheck.provider(MailIntentResolver_Factory.create());
            this.mailSignatureUpdaterProvider = SingleCheck.provider(MailSignatureUpdater_Factory.create(providePreferencesProvider, provideApplicationContextProvider, provideIdentityRepoProvider));
            this.ordersEndlessScrollDeciderProvider = SingleCheck.provider(OrdersEndlessScrollDecider_Factory.create());
            // DoubleCheck, unlike the SingleCheck wrappers above, locks on first access. It
            // guarantees exactly one SecurityPushPreferences for the life of this component, even
            // when first requested from several threads at once.
            this.securityPushPreferencesProvider = DoubleCheck.provider(SecurityPushPreferences_Factory.create(provideApplicationContextProvider));
        }

        @Override
        public Tracker getTracker() {
            return provideTrackerProvider.get();
        }

        @Override
        public MailProviderClient getMailProviderClient() {
            return provideMailProviderClientProvider.get();
        }

        @Override
        public MailRepository getMailRepository() {
            return provideMailRepositoryProvider.get();
        }

        @Override
        public AttachmentRepository getAttachmentRepository() {
            return provideAttachmentRepositoryProvider.get();
        }

        @Override
        public Context getApplicationContext() {
            return provideApplicationContextProvider.get();
        }

        @Override
        public MailApplication getMailApplication() {
            return provideMailApplicationProvider.get();
        }

        @Override
        public Application getApplication() {
            return provideApplicationProvider.get();
        }

        @Override
        public CommandFactory getCommandFactory() {
            return commandFactoryProvider.get();
        }

        @Override
        public Preferences getPreferences() {
            return providePreferencesProvider.get();
        }

        @Override
        public LauncherBadge getLauncherBadge() {
            return provideLauncherBadgeProvider.get();
        }

        @Override
        public MailCommunicatorProvider getMailCommunicatorProvider() {
            return provideMailCommunicatorProvider.get();
        }

        @Override
        public PayMailManager getPayMailManager() {
            return providePayMailManagerProvider.get();
        }

        @Override
        public RxCommandExecutor getRxCommandExecutor() {
            return provideCommandExecutorProvider.get();
        }

        @Override
        public NewsPushAccountManager getNewsPushAccountManager() {
            return newsPushAccountManagerProvider.get();
        }

        /**
         * No cached provider backs this binding. Every call invokes the module method again with
         * the current mail application and crash tracking config, so callers get whatever that
         * method returns per call and should not rely on instance identity.
         */
        @Override
        public CrashManager getCrashManager() {
            return ApplicationModule_ProvideCrashReporterFactory.provideCrashReporter(applicationModule, provideMailApplicationProvider.get(), crashTrackingConfigBlockProvider.get());
        }

        @Override
        public ReachTracker getReachTracker() {
            return provideReachTrackerProvider.get();
        }

        @Override
        public PushProblemTracker getPushProblemTracker() {
            return pushProblemTrackerProvider.get();
        }

        @Override
        public CrashTrackingConfigBlock getCrashTrackingConfigBlock() {
            return crashTrackingConfigBlockProvider.get();
        }

        @Override
        public PinLockManager getPinlockMananger() {
            return pinLockManagerProvider.get();
        }

        /**
         * Builds a new VersionCodeProvider on every call. Two calls give two distinct objects over
         * the same application context.
         */
        @Override
        public VersionCodeProvider getVersionCodeProvider() {
            return new VersionCodeProvider(provideApplicationContextProvider.get());
        }

        @Override
        public ConnectivityManagerWrapper getConnectivityManagerWrapper() {
            return connectivityManagerWrapperProvider.get();
        }

        /**
         * New instance per call. Any state one NetworkWatcherWrapper holds is not shared with
         * wrappers from earlier calls.
         */
        @Override
        public NetworkWatcherWrapper getNetworkWatcherWrapper() {
            return new NetworkWatcherWrapper(provideApplicationContextProvider.get());
        }

        @Override
        public CocosCommandProvider getCocosCommandProvider() {
            return cocosCommandProvider.get();
        }

        @Override
        public MailComposeStarter getMailComposeStarter() {
            return mailComposeStarterProvider.get();
        }

        @Override
        public TrackAndTraceRepo getTrackAndTraceRepo() {
            return provideTrackAndTraceRepoProvider.get();
        }

        /**
         * A new repository per call, although the context and FAQ DAO it wraps come from the
         * shared providers.
         */
        @Override
        public FeedbackDataRepository getFeedbackDataRepo() {
            return new FeedbackDataRepository(provideApplicationContextProvider.get(), provideFAQDaoProvider.get());
        }

        /**
         * Each call returns a fresh builder tied to this component. Builders are not reused
         * between calls.
         */
        @Override
        public AccountCleanupComponent.Builder accountCleanupBuilder() {
            return new AccountCleanupComponentBuilder(liveApplicationComponentImpl);
        }

        /**
         * New per call. Tracker, preferences, app monitoring proxy and password notification
         * manager are fetched from their providers at the moment of the call, not when the
         * component was built.
         */
        @Override
        public LogoutEventManager getLogoutEventManager() {
            return new LogoutEventManager(provideTrackerProvider.get(), providePreferencesProvider.get(), mailAppMonProxyProvider.get(), enterPasswordNotificationManagerProvider.get());
        }

        /**
         * Goes straight to the outbox sync module on each call, with no other graph input and no
         * caching here. The outbox repo getter below works the same way.
         */
        @Override
        public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
            return OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory.provideOutboxSyncOperationProvider(outboxSyncDaggerModule);
        }

        @Override
        public OutboxRepo getOutboxRepo() {
            return OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule);
        }

        @Override
        public FeatureManager getFeatureManager() {
            return provideFeatureManagerProvider.get();
        }

        @Override
        public AuthorityConfigServiceStubImpl getAuthorityConfigServiceProxy() {
            return authorityConfigServiceStubImplProvider.get();
        }

        @Override
        public MailDatabase getMailDatabase() {
            return provideRoomMailDatabaseProvider.get();
        }

        @Override
        public InboxAdRoomDatabase getInboxAdDatabase() {
            return provideInboxAdRoomDatabaseProvider.get();
        }

        /**
         * Only the application module is passed in. Whatever DAO the module method produces is
         * returned on each call without being cached by this component.
         */
        @Override
        public InboxAdDao getInboxAdDao() {
            return ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule);
        }

        @Override
        public FolderRepository getFolderRepository() {
            return provideFolderRepositoryProvider.get();
        }

        /**
         * Built fresh per call from the shared folder repository, preferences and persistent
         * command enqueuer, so these three are shared across switchers while the switcher itself
         * is not.
         */
        @Override
        public SmartFolderServiceSwitcher getSmartFolderServiceSwitcher() {
            return new SmartFolderServiceSwitcher(provideFolderRepositoryProvider.get(), providePreferencesProvider.get(), persistentCommandEnqueuerProvider.get());
        }

        @Override
        public VirtualFolderRepository getVirtualFolderRepository() {
            return provideVirtualFolderRepositoryProvider.get();
        }

        /**
         * Reads the same provider field as getMailDatabase. The two getters always agree with each
         * other, and they differ between calls only if that provider does.
         */
        @Override
        public MailDatabase getRoomMailDatabase() {
            return provideRoomMailDatabaseProvider.get();
        }
    }
}
