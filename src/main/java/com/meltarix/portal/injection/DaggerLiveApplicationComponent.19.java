package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AdPlacementProvider_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdMailListInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand_Factory;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMainScopeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePCLProviderFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideLoginWizardHelperFactory;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideOutboxFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ConfigHandler_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager_Factory;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.IapPclValidator_Factory;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPCLActionExecutor_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.MailPclMessageProvider_Factory;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator_Factory;
import com.meltarix.portal.pcl.actions.OpenESimUpsellAction;
import com.meltarix.portal.pcl.actions.OpenESimUpsellAction_Factory;
import com.meltarix.portal.pcl.actions.PCLActions;
import com.meltarix.portal.pcl.actions.PCLActions_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListActionProvider_Factory;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.SearchRepo_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the live application component. Bindings are kept as Provider fields, and their caching
 * depends on how each is wrapped. DoubleCheck makes one instance per component under a lock.
 * SingleCheck keeps the first value it sees, but concurrent first calls may each build one. A bare
 * factory builds a new object on every get().
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Each Provider field is set once during initialization and read by later factories. A field
     * used before it is assigned is captured as null, and the failure only shows up when that
     * binding is first requested.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private Provider<AccountManager> provideAccountManagerProvider;

        private Provider<OutboxRepo> provideOutboxRepoProvider;

        private Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

        private Provider<OutboxFolderObserver> outboxFolderObserverProvider;

        private Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider;

        private Provider<OutboxGetter> outboxGetterProvider;

        private Provider<MailListConnector> provideOutboxFolderConnectorProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        private Provider<MailListConnector> provideDraftsFolderConnectorProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<MailProviderClient> provideMailProviderClientProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<MailModuleTracker> mailModuleTrackerProvider;

        private Provider<MailListClickExecutor> mailListClickExecutorProvider;

        private Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

        private Provider<Map<Integer, MailListConnector>> mapOfIntegerAndMailListConnectorProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<CrashManager> provideCrashReporterProvider;

        private Provider<MailListActionProvider> mailListActionProvider;

        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<InboxAdDao> provideInboxAdDaoProvider;

        private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

        private Provider<ConsentStatusProvider> consentStatusProvider;

        private Provider<GoogleConsentStorage> googleConsentStorageProvider;

        private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

        private Provider<MailSyncRepository> mailSyncRepositoryProvider;

        private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

        private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

        private Provider<CoroutineScope> provideMainScopeProvider;

        private Provider<PCLProvider> providePCLProvider;

        private Provider<EsimApi> provideEsimApiProvider;

        private Provider<OpenESimUpsellAction> openESimUpsellActionProvider;

        private Provider<PCLActions> pCLActionsProvider;

        private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

        private Provider<PCLDisplayFilterValidator> pCLDisplayFilterValidatorProvider;

        private Provider<BillingUserInventory> billingUserInventoryProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<IapPclValidator> iapPclValidatorProvider;

        private Provider<MailPclMessageProvider> mailPclMessageProvider;

        private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

        private Provider<SearchRepo> searchRepoProvider;

        private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

        private Provider<AdPlacementProvider> adPlacementProvider;

        private Provider<ConfigHandler> configHandlerProvider;

        private Provider<MailSyncer> mailSyncerProvider;

        private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

        private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

        private Provider<MailAppMonProxy> mailAppMonProxyProvider;

        private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<MailComposeStarter> mailComposeStarterProvider;

        private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

        private Provider<AditionTargetingProvider> aditionTargetingProvider;

        private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

        private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

        /**
         * Assignment order matters here, because every factory stores the provider references it
         * is handed. Fields read but not set in this method must already be assigned before it
         * runs. Examples are the outbox repo, outbox getter, drafts connector, context, trackers
         * and repositories. Fields set here must be assigned before the line that passes them on.
         */
        private void initialize11(final ApplicationModule applicationModuleParam,
            final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
            final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
            final CocosModule cocosModuleParam,
            final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
            final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
            final ComposeDaggerModule composeDaggerModuleParam,
            final PgpDaggerModule pgpDaggerModuleParam,
            final DraftSyncDaggerModule draftSyncDaggerModuleParam,
            final MailOperationQueueModule mailOperationQueueModuleParam,
            final AppMonModule appMonModuleParam,
            final TrackAndTraceModule trackAndTraceModuleParam,
            final LoginDaggerModule loginDaggerModuleParam,
            final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
            final MailSyncDaggerModule mailSyncDaggerModuleParam,
            final MailListExtensionModule mailListExtensionModuleParam,
            final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
            final Tracking2DaggerModule tracking2DaggerModuleParam,
            final AlertCenterDaggerModule alertCenterDaggerModuleParam,
            final EsimDaggerModule esimDaggerModuleParam) {
            // Unscoped, so every get() builds a new handler around the shared outbox repo
            // provider.
            this.outboxDeletionActionHandlerProvider = OutboxDeletionActionHandler_Factory.create(provideOutboxRepoProvider);

            this.outboxFolderObserverProvider = OutboxFolderObserver_Factory.create(provideOutboxRepoProvider);

            this.outboxListItemClickExecutorProvider = OutboxListItemClickExecutor_Factory.create(provideApplicationContextProvider);

            // This must stay above the map binding on the next line. That map captures this field,
            // and if the map were built first it would hold a null provider for key 4.
            this.provideOutboxFolderConnectorProvider = MailListExtensionModule_ProvideOutboxFolderConnectorFactory.create(mailListExtensionModuleParam, outboxGetterProvider, outboxDeletionActionHandlerProvider, outboxFolderObserverProvider, outboxListItemClickExecutorProvider);

            // The map is presized for its two entries: key 1 selects the drafts connector and key
            // 4 the outbox connector. A third connector needs a larger builder count and a new
            // put. Each get() asks both providers for their current values.
            this.mapOfIntegerAndMailListConnectorProvider = MapFactory.<Integer, MailListConnector>builder(2).put(1, provideDraftsFolderConnectorProvider).put(4, provideOutboxFolderConnectorProvider).build();

            // This is placed after the connector map so the action provider receives the populated
            // map provider. SingleCheck means callers normally share one instance, but concurrent
            // first access may create extra ones that are then dropped.
            this.mailListActionProvider = SingleCheck.provider(MailListActionProvider_Factory.create(mailListClickExecutorProvider, mailsDeleteActionHandlerProvider, mapOfIntegerAndMailListConnectorProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider, provideCrashReporterProvider));

            // Unscoped, so each consumer gets its own helper over the same tracker, DAO, folder
            // helper and feature manager.
            this.inboxAdTrackerHelperProvider = InboxAdTrackerHelper_Factory.create(provideTrackerProvider, provideInboxAdDaoProvider, provideFolderHelperWrapperProvider, provideFeatureManagerProvider);

            // Consent status and storage providers must be assigned before this line. Only the
            // resulting status provider is cached.
            this.googlePersonalizedAdsStatusProvider = SingleCheck.provider(GooglePersonalizedAdsStatusProvider_Factory.create(consentStatusProvider, googleConsentStorageProvider));

            // InboxAdMailListInserter_Factory.create() takes no dependencies, so each inserter
            // build gets a fresh list inserter. The inserter itself is cached by SingleCheck, so
            // in practice that happens once.
            this.inboxAdDbInserterProvider = SingleCheck.provider(InboxAdDbInserter_Factory.create(provideMailRepositoryProvider, provideFolderRepositoryProvider, InboxAdMailListInserter_Factory.create(), mailAppMonProxyProvider, inboxAdPreferencesProvider, provideInboxAdRoomDatabaseProvider, smartCategoriesForInboxAdProvider, provideVirtualFolderRepositoryProvider, mailSyncRepositoryProvider, provideTrackAndTraceRepoProvider, providePreferencesProvider));

            // DoubleCheck guarantees a single PCLProvider even under concurrent first access.
            // Every PCL consumer below therefore shares the same persistence instance.
            this.providePCLProvider = DoubleCheck.provider(ApplicationModule_ProvidePCLProviderFactory.create(applicationModuleParam, provideApplicationContextProvider));

            // Not cached here, so every get() calls the module's scope method again. This must be
            // assigned before the eSIM upsell action on the next line captures it.
            this.provideMainScopeProvider = ApplicationModule_ProvideMainScopeFactory.create(applicationModuleParam);

            // It is assigned before the PCL actions below, which take it as a dependency. Each
            // action built receives whatever scope the module returns for that call.
            this.openESimUpsellActionProvider = OpenESimUpsellAction_Factory.create(provideEsimApiProvider, provideCrashReporterProvider, provideAccountManagerProvider, provideMainScopeProvider);

            // This depends on the upsell action provider above, so the two lines cannot be
            // swapped.
            this.pCLActionsProvider = PCLActions_Factory.create(provideApplicationContextProvider, openESimUpsellActionProvider);

            // This must come after the PCL actions provider. Caching the executor means later
            // PCLActions are only built when the cached executor is first created.
            this.mailPCLActionExecutorProvider = SingleCheck.provider(MailPCLActionExecutor_Factory.create(pCLActionsProvider, provideTrackerProvider, providePreferencesProvider));

            // Unscoped: each validator is built on demand from the application, onboarding prefs,
            // eSIM API and account manager.
            this.pCLDisplayFilterValidatorProvider = PCLDisplayFilterValidator_Factory.create(provideMailApplicationProvider, onboardingWizardConfigSharedPrefWrapperProvider, provideEsimApiProvider, provideAccountManagerProvider);

            // IapWrapper_Factory.create() has no inputs, so every validator built gets its own
            // wrapper.
            this.iapPclValidatorProvider = IapPclValidator_Factory.create(billingUserInventoryProvider, providePayMailManagerProvider, IapWrapper_Factory.create());

            // This needs the PCL provider, action executor and both validators assigned first,
            // which is why it sits after all four. Only the PCLProvider and executor underneath
            // are shared; the validators are rebuilt per message provider.
            this.mailPclMessageProvider = MailPclMessageProvider_Factory.create(providePCLProvider, mailPCLActionExecutorProvider, providePreferencesProvider, pCLDisplayFilterValidatorProvider, iapPclValidatorProvider);

            // The search request executor, background dispatcher, header persister and text body
            // downloader must already be set. Unscoped, so each get() builds a separate repo.
            this.searchRepoProvider = SearchRepo_Factory.create(providePreferencesProvider, provideMailProviderClientProvider, searchRequestExecutorProvider, provideBackgroundDispatcherProvider, restMessageHeaderPersisterProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider, textBodyDownloaderProvider, provideFeatureManagerProvider);

            // This must follow the search repo and the mail list action provider, since both are
            // captured here. Each action set receives a fresh search repo but the cached list
            // action provider.
            this.actionModeMenuActionsProvider = ActionModeMenuActions_Factory.create(mailModuleTrackerProvider, provideApplicationContextProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, mailListActionProvider, provideMailRepositoryProvider, searchRepoProvider, providePreferencesProvider);

            // The advertisement config block provider must be assigned before this, because it is
            // captured once and reused.
            this.adPlacementProvider = SingleCheck.provider(AdPlacementProvider_Factory.create(advertisementConfigBlockProvider));

            // The handler has no dependencies, and SingleCheck keeps the first one created.
            this.configHandlerProvider = SingleCheck.provider(ConfigHandler_Factory.create());

            // The mail syncer provider must be set before this line. The command is cached after
            // its first use.
            this.loadMoreMailsCommandProvider = SingleCheck.provider(LoadMoreMailsCommand_Factory.create(providePreferencesProvider, provideFolderRepositoryProvider, mailSyncerProvider));

            // Cached, so the drawer manager keeps one dispatcher and preference set for its
            // lifetime.
            this.navigationDrawerManagerProvider = SingleCheck.provider(NavigationDrawerManager_Factory.create(providePreferencesProvider, provideFeatureManagerProvider, provideBackgroundDispatcherProvider));

            // DoubleCheck locks creation, so targeting and helper providers are resolved only once
            // even with concurrent first requests.
            this.provideAdManagerBuilderExtensionInterfaceProvider = DoubleCheck.provider(ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory.create(applicationModuleParam, aditionTargetingProvider, advertisementHelperProvider));

            // Not cached here, so each request calls the login module again.
            this.provideLoginWizardHelperProvider = LoginDaggerModule_ProvideLoginWizardHelperFactory.create(loginDaggerModuleParam);
        }
    }
}
