package com.meltarix.portal.injection;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase;
import com.meltarix.portal.ads.inboxad.RenewAdsIfAtLeastOneExpiredForFolderUseCase;
import com.meltarix.portal.ads.inboxad.SmAdi2Communicator;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AlertCenterDebugModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.Smadi2Module;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.debug.Tracking2Module;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.Smadi2PermissionProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAwareActivityDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideEventBusDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePinLockManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideUserInventoryDelegateFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.Smadi2ConfigBlock;
import com.meltarix.portal.manager.Smadi2DataStoreManager;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.search.SearchRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the component implementation that builds the application object graph from
 * ApplicationModule, Tracking2DaggerModule and AlertCenterDaggerModule.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Each private method below returns a new, unscoped instance on every call. Only what is
     * reached through a Provider field can be shared, depending on how that provider was built.
     * Two callers of the same method therefore never share an instance.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * These module references are final, and every factory call below passes one of them
         * explicitly, so the module's provide method runs on each call.
         */
        private final ApplicationModule applicationModule;
        private final Tracking2DaggerModule tracking2DaggerModule;
        private final AlertCenterDaggerModule alertCenterDaggerModule;
        /**
         * These provider fields are not final, and each get() below dereferences one. Any of them
         * still null at call time throws NullPointerException.
         */
        private Provider<ConsentStorage> consentStorageProvider;
        private Provider<CocosCommandProvider> cocosCommandProvider;
        private Provider<MailProviderClient> provideMailProviderClientProvider;
        private Provider<Preferences> providePreferencesProvider;
        private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;
        private Provider<MailRepository> provideMailRepositoryProvider;
        private Provider<FolderRepository> provideFolderRepositoryProvider;
        private Provider<TextBodyDownloader> textBodyDownloaderProvider;
        private Provider<FeatureManager> provideFeatureManagerProvider;
        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
        private Provider<RxCommandExecutor> provideCommandExecutorProvider;
        private Provider<Context> provideApplicationContextProvider;
        private Provider<Tracker> provideTrackerProvider;
        private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;
        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
        private Provider<AdvertisementHelperProvider> advertisementHelperProvider;
        private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;
        private Provider<AditionTargetingProvider> aditionTargetingProvider;
        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;
        private Provider<TimeRetriever> timeRetrieverProvider;
        private Provider<Smadi2PermissionProvider> smadi2PermissionProvider;
        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
        private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;
        private Provider<ApplicationHelper> applicationHelperProvider;
        private Provider<MailApplication> provideMailApplicationProvider;
        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
        private Provider<AdController> adControllerProvider;
        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;
        private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;
        private Provider<UserActionServiceHelper> userActionServiceHelperProvider;
        private Provider<LauncherBadge> provideLauncherBadgeProvider;
        private Provider<ConfigUpdater> configUpdaterProvider;
        private Provider<ConsentStatusProvider> consentStatusProvider;
        private Provider<PinLockManager> pinLockManagerProvider;
        private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;
        private Provider<ResourceProvider> resourceProvider;
        private Provider<MailAppMonProxy> mailAppMonProxyProvider;
        private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;
        private Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;
        private Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider;
        private Provider<Smadi2DataStoreManager> smadi2DataStoreManagerProvider;
        private Provider<TargetSectionProvider> targetSectionProvider;
        private Provider<PayMailManager> providePayMailManagerProvider;
        private Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;

        /**
         * Wires nine dependencies. Only searchRequestExecutor() is built fresh per call; the rest
         * come from providers.
         */
        private SearchRepo searchRepo() {
            return new SearchRepo(providePreferencesProvider.get(), provideMailProviderClientProvider.get(), searchRequestExecutor(), provideBackgroundDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), provideMailRepositoryProvider.get(), provideFolderRepositoryProvider.get(), textBodyDownloaderProvider.get(), provideFeatureManagerProvider.get());
        }

        /**
         * Delegates to the ApplicationModule provide method, so a new adapter is built on each
         * call. criteoWrapper() therefore gets its own adapter.
         */
        private FeatureManagerModuleAdapter featureManagerModuleAdapter() {
            return ApplicationModule_ProvideFeatureManagerModuleAdapterFactory.provideFeatureManagerModuleAdapter(applicationModule, providePreferencesProvider.get(), provideFeatureManagerProvider.get(), providePayMailManagerProvider.get());
        }

        private InboxAdResponseConverter inboxAdResponseConverter() {
            return new InboxAdResponseConverter(advertisementConfigBlockProvider.get(), timeRetrieverProvider.get());
        }

        private CriteoWrapper criteoWrapper() {
            return new CriteoWrapper(provideApplicationContextProvider.get(), getCoCosConfigModuleAdapter(), featureManagerModuleAdapter());
        }

        /**
         * This method shares its name with a Provider field but does not read that field. It
         * builds a new instance from the config block provider on every call.
         */
        private Smadi2PermissionProvider smadi2PermissionProvider() {
            return new Smadi2PermissionProvider(smadi2ConfigBlockProvider.get());
        }

        private SmAdi2Communicator smAdi2Communicator() {
            // The mail communicator is passed as a Lazy, so its provider is not consulted until
            // the communicator is first used. That Lazy caches its first result.
            return new SmAdi2Communicator(DoubleCheck.lazy(provideMailCommunicatorProvider), deviceTargetingHelperProvider.get(), applicationHelperProvider.get(), provideMailApplicationProvider.get(), providePreferencesProvider.get(), provideFeatureManagerProvider.get(), advertisementConfigBlockProvider.get());
        }

        private AdRequestRatioTracking adRequestRatioTracking() {
            // The tracker is deferred through Lazy. The inbox ad DAO is requested from the module
            // directly on each call.
            return new AdRequestRatioTracking(advertisementConfigBlockProvider.get(), DoubleCheck.lazy(provideTrackerProvider), provideFeatureManagerProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideFolderHelperWrapperProvider.get());
        }

        /**
         * Like smadi2PermissionProvider(), this bypasses the field of the same name and builds a
         * new provider each call.
         */
        private TargetSectionProvider targetSectionProvider() {
            return new TargetSectionProvider(isSmartCategoryCapableToShowAdsUseCaseProvider.get());
        }

        /**
         * Builds sixteen arguments eagerly, left to right, in Java argument order. Six of them are
         * fresh per call: converter, Criteo wrapper, permission provider, communicator, ratio
         * tracking and target section provider. Changing a constructor parameter order requires
         * reordering this list.
         */
        private InboxAdDownloader inboxAdDownloader() {
            return new InboxAdDownloader(advertisementHelperProvider.get(), inboxAdPreferences(), mailAppMonProxyProvider.get(), provideMailRepositoryProvider.get(), smAdiCommunicatorProvider.get(), aditionTargetingProvider.get(), inboxAdResponseConverter(), provideInboxAdRoomDatabaseProvider.get(), timeRetrieverProvider.get(), provideFeatureManagerProvider.get(), getCrashManager(), criteoWrapper(), smadi2PermissionProvider(), smAdi2Communicator(), adRequestRatioTracking(), targetSectionProvider());
        }

        /**
         * Each call also builds a new InboxAdDownloader and its whole fresh sub-graph. It requests
         * the inbox ad DAO from the module again.
         */
        private UimInboxAdLoader uimInboxAdLoader() {
            return new UimInboxAdLoader(provideMailRepositoryProvider.get(), inboxAdDownloader(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), advertisementConfigBlockProvider.get(), adControllerProvider.get(), provideVirtualFolderRepositoryProvider.get(), getCrashManager());
        }

        private InboxAdsRepository inboxAdsRepository() {
            // The Room database is wrapped in Lazy, so the repository can be created without
            // opening the database. The first get() on the Lazy decides when the provider is
            // called.
            return new InboxAdsRepository(DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider));
        }

        private RenewAdsIfAtLeastOneExpiredForFolderUseCase renewAdsIfAtLeastOneExpiredForFolderUseCase() {
            // Calls uimInboxAdLoader() itself. The use case therefore holds its own loader,
            // separate from any other caller's.
            return new RenewAdsIfAtLeastOneExpiredForFolderUseCase(timeRetrieverProvider.get(), inboxAdsRepository(), uimInboxAdLoader(), providePreferencesProvider.get(), isSmartCategoryCapableToShowAdsUseCaseProvider.get(), inboxAdDbInserterProvider.get(), provideBackgroundDispatcherProvider.get());
        }

        private InboxAdsRetriever inboxAdsRetriever() {
            // uimInboxAdLoader() runs here and again inside
            // renewAdsIfAtLeastOneExpiredForFolderUseCase(). The retriever and its use case end up
            // with two distinct loaders and two distinct downloaders.
            return new InboxAdsRetriever(advertisementConfigBlockProvider.get(), uimInboxAdLoader(), inboxAdDbInserterProvider.get(), renewAdsIfAtLeastOneExpiredForFolderUseCase());
        }

        private ResourceProvider resourceProvider() {
            return new ResourceProvider(provideApplicationContextProvider.get());
        }

        /**
         * resourceProvider() is called here, not the resourceProvider field, so each creator gets
         * a new ResourceProvider.
         */
        private IAPEntryPointDataCreator iAPEntryPointDataCreator() {
            return new IAPEntryPointDataCreator(providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), resourceProvider());
        }

        private DeviceInfoHelper deviceInfoHelper() {
            return new DeviceInfoHelper(provideApplicationContextProvider.get());
        }

        private AppUpdateManager appUpdateManager() {
            // The AppUpdateManager comes from the module on every call, so each
            // ForceAppUpdateHelper gets its own.
            return ApplicationModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(applicationModule, provideApplicationContextProvider.get());
        }

        private ForceAppUpdateHelper forceAppUpdateHelper() {
            return new ForceAppUpdateHelper(appUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
        }

        private TracoUserConsentStorage tracoUserConsentStorage() {
            return new TracoUserConsentStorage(provideApplicationContextProvider.get());
        }

        private ConsentStatusProvider consentStatusProvider() {
            // Combines the shared consent storage with a TracoUserConsentStorage created new per
            // call.
            return new ConsentStatusProvider(providePreferencesProvider.get(), consentStorageProvider.get(), tracoUserConsentStorage());
        }

        private AccountAwareActivityDelegate accountAwareActivityDelegate() {
            // Arguments are evaluated left to right, so the crash manager, device info helper,
            // force-update helper and consent status provider are all created before the module
            // method runs.
            return ApplicationModule_ProvideAccountAwareActivityDelegateFactory.provideAccountAwareActivityDelegate(applicationModule, getCrashManager(), deviceInfoHelper(), forceAppUpdateHelper(), provideFeatureManagerProvider.get(), userActionServiceHelperProvider.get(), provideLauncherBadgeProvider.get(), configUpdaterProvider.get(), consentStatusProvider());
        }

        private EventBusDelegate eventBusDelegate() {
            // Depends on getLogoutEventManager() plus the shared preferences provider.
            return ApplicationModule_ProvideEventBusDelegateFactory.provideEventBusDelegate(applicationModule, getLogoutEventManager(), providePreferencesProvider.get());
        }

        private BillingUserInventory billingUserInventory() {
            return new BillingUserInventory(provideApplicationContextProvider.get());
        }

        private UserInventoryDelegate userInventoryDelegate() {
            return ApplicationModule_ProvideUserInventoryDelegateFactory.provideUserInventoryDelegate(applicationModule, billingUserInventory());
        }

        private PinLockManagerModuleAdapter pinLockManagerModuleAdapter() {
            return ApplicationModule_ProvidePinLockManagerModuleAdapterFactory.providePinLockManagerModuleAdapter(applicationModule, pinLockManagerProvider.get());
        }

        private JobsModule jobsModule() {
            // The account manager is requested from ApplicationModule directly each time, not
            // through a provider.
            return new JobsModule(provideApplicationContextProvider.get(), provideCommandExecutorProvider.get(), cocosCommandProvider.get(), ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule));
        }

        private AdvertisementModule advertisementModule() {
            // Gets its own InboxAdsRepository, separate from the one used by the renew use case.
            return new AdvertisementModule(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get(), inboxAdsRepository(), provideBackgroundDispatcherProvider.get());
        }

        private Swipe2UpsellModule swipe2UpsellModule() {
            return new Swipe2UpsellModule(swipe2UpsellDebugPreferencesProvider.get());
        }

        private AttentionMessageSharedPreferences attentionMessageSharedPreferences() {
            return new AttentionMessageSharedPreferences(provideApplicationContextProvider.get());
        }

        private BadgesModule badgesModule() {
            return new BadgesModule(attentionMessageSharedPreferences());
        }

        private OneInboxPreferences oneInboxPreferences() {
            return new OneInboxPreferences(provideApplicationContextProvider.get());
        }

        private OneInboxModule oneInboxModule() {
            return new OneInboxModule(oneInboxPreferences());
        }

        private NotificationDelayDataStoreManager notificationDelayDataStoreManager() {
            return new NotificationDelayDataStoreManager(provideApplicationContextProvider.get());
        }

        private AppSettingsModule appSettingsModule() {
            // The trusted dialog store is deferred through Lazy, while the notification delay
            // store is created eagerly with each module.
            return new AppSettingsModule(providePreferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), notificationDelayDataStoreManager(), provideBackgroundDispatcherProvider.get());
        }

        private LoginWizardConfigBlock loginWizardConfigBlock() {
            // The config handler SharedPreferences is deferred through Lazy, so building the
            // config block does not touch the preferences until first use.
            return new LoginWizardConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
        }

        private LoginWizardModule loginWizardModule() {
            return new LoginWizardModule(loginWizardConfigBlock());
        }

        private Tracking2Module tracking2Module() {
            // The collector is requested from Tracking2DaggerModule on each call, while the data
            // store manager is deferred through Lazy.
            return new Tracking2Module(Tracking2DaggerModule_ProvideCollectorFactory.provideCollector(tracking2DaggerModule), providePreferencesProvider.get(), DoubleCheck.lazy(tracking2DataStoreManagerProvider), provideBackgroundDispatcherProvider.get());
        }

        private OtherModule otherModule() {
            return new OtherModule(provideApplicationContextProvider.get(), getCrashManager());
        }

        private Smadi2Module smadi2Module() {
            // Both the data store manager and the mail communicator are deferred, each in its own
            // Lazy. This Lazy does not share its cached communicator with the one in
            // smAdi2Communicator().
            return new Smadi2Module(providePreferencesProvider.get(), DoubleCheck.lazy(smadi2DataStoreManagerProvider), DoubleCheck.lazy(provideMailCommunicatorProvider), provideBackgroundDispatcherProvider.get());
        }

        private AlertCenterDebugModule alertCenterDebugModule() {
            // The alert center repository comes straight from AlertCenterDaggerModule on each
            // call, with no provider in between.
            return new AlertCenterDebugModule(providePreferencesProvider.get(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule), provideBackgroundDispatcherProvider.get());
        }
    }
}
