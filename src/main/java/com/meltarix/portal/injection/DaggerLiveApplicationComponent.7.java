package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.GradleModuleInitializer;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.core.MailViewModuleAdapterImpl;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper;
import com.meltarix.portal.gradlemoduleadapter.FirebaseHelper;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideDavSyncInitializerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.Smadi2ConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smadi2.Smadi2Adapter;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader_Factory;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Entry holder for the application object graph. All wiring lives in the nested implementation;
 * this outer class only encloses it.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Each private builder method below makes a new object on every call and caches nothing. Two
     * calls give two distinct instances that share only what their providers hand back. Java
     * evaluates constructor arguments left to right, so the get() calls and nested builders run in
     * the order they are written.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * These provider fields are not final and are not set in any declaration here. They must
         * all be assigned before any builder method below runs; a builder reached earlier fails
         * with a NullPointerException on the first unassigned field it touches.
         */
        private Provider<AccountAwareActivityDelegate> provideAccountAwareActivityDelegateProvider;
        private Provider<AccountManager> provideAccountManagerProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<IdentityRepo> provideIdentityRepoProvider;
        private Provider<MailApplication> provideMailApplicationProvider;
        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
        private Provider<MailProviderClient> provideMailProviderClientProvider;
        private Provider<NetworkCommunicatorProvider.MobileContextListener> provideMobileContextListenerProvider;
        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<Context> provideApplicationContextProvider;
        private Provider<Application> provideApplicationProvider;
        private Provider<PCLProvider> providePCLProvider;
        private Provider<Preferences> providePreferencesProvider;
        private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

        private Provider<CocosBucketProvider> cocosBucketProvider;

        private Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

        private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;
        private Provider<LogoutEventManager> logoutEventManagerProvider;
        private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;
        private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;
        private Provider<FeatureManager> provideFeatureManagerProvider;
        private Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;
        private Provider<NotificationChannelManager> notificationChannelManagerProvider;
        private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

        private Provider<AditionTargetingProvider> aditionTargetingProvider;
        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
        private Provider<AdvertisementHelperProvider> advertisementHelperProvider;
        private Provider<CommandFactory> commandFactoryProvider;
        private Provider<CommandsProvider> commandsProvider;
        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
        private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;
        private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;
        private Provider<MailAppMonProxy> mailAppMonProxyProvider;
        private Provider<MailComposeStarter> mailComposeStarterProvider;
        private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;
        private Provider<MailLoginAdapter> mailLoginAdapterProvider;
        private Provider<MailModuleTracker> mailModuleTrackerProvider;
        private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
        private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;
        private Provider<NewsAccountFilter> newsAccountFilterProvider;
        private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;
        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
        private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;
        private Provider<RxCommandExecutor> provideCommandExecutorProvider;
        private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;
        private Provider<EventBusDelegate> provideEventBusDelegateProvider;
        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
        private Provider<FolderRepository> provideFolderRepositoryProvider;
        private Provider<MailRepository> provideMailRepositoryProvider;
        private Provider<MailDatabase> provideRoomMailDatabaseProvider;
        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;
        private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;
        private Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider;
        private Provider<SmartActionsService> smartActionsServiceProvider;
        private Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;
        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;
        private Provider<TimeRetriever> timeRetrieverProvider;
        private Provider<Tracking2Adapter> tracking2AdapterProvider;
        private Provider<UserActionServiceHelper> userActionServiceHelperProvider;
        private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

        /**
         * Module instances are passed into the static factory calls below (DavSyncInitializer,
         * InboxAdDao, traffic-control preferences, PGP communicator), so they must be non-null by
         * the time those builders run.
         */
        private final ApplicationModule applicationModule;
        private final PgpDaggerModule pgpDaggerModule;
        /**
         * Three dependencies are wrapped in DoubleCheck.lazy so their providers are not touched
         * while this adapter is built. Each Lazy calls get() at most once, on first use, and
         * returns that same object after. Everything passed through a plain get() is obtained
         * right here, at construction. FirebaseHelper and CommandsHelper are created fresh on each
         * call rather than taken from the graph.
         */
        private AuthenticationModuleAdapterImpl authenticationModuleAdapterImpl() {
            return new AuthenticationModuleAdapterImpl(provideMailApplicationProvider.get(), getCrashManager(),
                    playStoreAvailabilityHelper(), DoubleCheck.lazy(provideIdentityRepoProvider),
                    userActionServiceHelperProvider.get(),
                    DoubleCheck.lazy(provideSecurityPushSubscriberProvider),
                    DoubleCheck.lazy(mailFolderTreeRefresherProvider),
                    correctLoginIdentityVerifier(), navigationDrawerManagerProvider.get(),
                    persistentCommandEnqueuerProvider.get(), provideFolderRepositoryProvider.get(),
                    DoubleCheck.lazy(notificationChannelManagerProvider), enqueuerProvider7.get(),
                    mailAppMonProxyProvider.get(), new FirebaseHelper(), new CommandsHelper(),
                    jsonAuthorityConfigFactoryFactory(), davSyncInitializer());
        }

        /**
         * Built anew for every caller. It only reads the mail communicator and the OAuth2 login
         * controller from their providers.
         */
        private CorrectLoginIdentityVerifier correctLoginIdentityVerifier() {
            return new CorrectLoginIdentityVerifier(provideMailCommunicatorProvider.get(),
                    oAuth2LoginControllerProvider.get());
        }

        /**
         * Delegates to ApplicationModule with the application context, so whatever scoping applies
         * comes from that module method and not from this call.
         */
        private DavSyncInitializer davSyncInitializer() {
            return ApplicationModule_ProvideDavSyncInitializerFactory
                    .provideDavSyncInitializer(applicationModule, provideApplicationContextProvider.get());
        }

        /**
         * The context, preferences and communicator are fetched eagerly, so building this adapter
         * forces those providers at once.
         */
        private Smadi2Adapter smadi2Adapter() {
            return new Smadi2Adapter(provideApplicationContextProvider.get(),
                    providePreferencesProvider.get(), provideMailCommunicatorProvider.get(),
                    smadi2ConfigBlockProvider.get());
        }

        /**
         * Goes through the MailBodyDownloader factory's newInstance, which constructs directly
         * from the five resolved arguments and does no injection of its own.
         */
        private MailBodyDownloader mailBodyDownloader() {
            return MailBodyDownloader_Factory.newInstance(provideMailProviderClientProvider.get(),
                    provideCommandExecutorProvider.get(), commandFactoryProvider.get(),
                    connectivityManagerWrapperProvider.get(), provideMailRepositoryProvider.get());
        }

        private InlineAttachmentDownloader inlineAttachmentDownloader() {
            return new InlineAttachmentDownloader(commandFactoryProvider.get(),
                    provideAttachmentRepositoryProvider.get());
        }

        /**
         * The feature manager, virtual folder repository and background dispatcher are all
         * resolved at build time. None of them is deferred.
         */
        private SmartInboxViewFragmentFactory smartInboxViewFragmentFactory() {
            return new SmartInboxViewFragmentFactory(
                    provideFeatureManagerProvider.get(),
                    provideVirtualFolderRepositoryProvider.get(),
                    provideBackgroundDispatcherProvider.get());
        }

        /**
         * Only the Room database is deferred here; context and dispatcher are resolved now.
         */
        private MailListRepository mailListRepository() {
            return new MailListRepository(DoubleCheck.lazy(provideRoomMailDatabaseProvider),
                    provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get());
        }

        /**
         * The largest builder in this class. It nests mailBodyDownloader(),
         * inlineAttachmentDownloader(), smartInboxViewFragmentFactory() and mailListRepository(),
         * so each call yields fresh instances of those as well. The Room database goes to
         * mailListRepository() as a Lazy but is also passed here through a plain get(), so this
         * call resolves the database eagerly anyway. The five ad, tracker and delegate
         * dependencies stay deferred until the adapter first uses them.
         */
        private MailViewModuleAdapterImpl mailViewModuleAdapterImpl() {
            return new MailViewModuleAdapterImpl(commandsProvider.get(),
                    provideFolderHelperWrapperProvider.get(), provideAttachmentRepositoryProvider.get(),
                    smartHeaderTypeProvider.get(), getCrashManager(),
                    mailBodyDownloader(), connectivityManagerWrapperProvider.get(),
                    smartInboxPermissionStoreProvider.get(), trackingModulePlugin(),
                    smartActionsServiceProvider.get(), encryptedMailDeciderProvider.get(),
                    searchRepo(), provideMailRepositoryProvider.get(),
                    provideMailProviderClientProvider.get(), inlineAttachmentDownloader(),
                    smartInboxViewFragmentFactory(),  navigationDrawerManagerProvider.get(),
                    commandFactoryProvider.get(), saveAttachmentToFileProvider.get(),
                    persistentCommandEnqueuerProvider.get(), mailComposeStarterProvider.get(),
                    webviewDayNightHandlerProvider.get(), DoubleCheck.lazy(mailModuleTrackerProvider),
                    DoubleCheck.lazy(inboxAdTrackerHelperProvider),
                    DoubleCheck.lazy(programmaticInboxAdLoaderWrapperProvider),
                    DoubleCheck.lazy(provideAccountAwareActivityDelegateProvider),
                    DoubleCheck.lazy(provideEventBusDelegateProvider), userInventoryDelegate(),
                    pinLockManagerModuleAdapter(),
                    ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule),
                    provideCommandExecutorProvider.get(),
                    provideRoomMailDatabaseProvider.get(), mailListRepository(), provideFolderRepositoryProvider.get());
        }

        /**
         * Holds only the application context; a new manager is made per call.
         */
        private ESimDataStoreManager eSimDataStoreManager() {
            return new ESimDataStoreManager(provideApplicationContextProvider.get());
        }

        /**
         * Building this initializer also builds several module adapters through their builder
         * methods, including authenticationModuleAdapterImpl() and mailViewModuleAdapterImpl(). It
         * therefore resolves every eager dependency of those adapters, in argument order, before
         * its own constructor runs. The mobile-context listener, the logout event manager and the
         * account manager are the only top-level arguments left lazy.
         */
        private GradleModuleInitializer gradleModuleInitializer() {
            return new GradleModuleInitializer(provideApplicationContextProvider.get(), getCrashManager(),
                    trackingModulePlugin(), provideOkHttpClientProvider.get(),
                    provideNonRedirectOkHttpClientProvider.get(), mailComposeModulePlugin(),
                    mailPgpModulePlugin(), mailDraftSyncModuleAdapter(),
                    mailOutboxSyncModuleAdapter(), mailSyncModuleAdapterImpl(),
                    trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(),
                    providePreferencesProvider.get(), mailListModuleAdapterImplProvider.get(),
                    coCosConfigModuleAdapterImpl(), featureManagerModuleAdapter(),
                    securityVerificationModuleAdapterImplProvider.get(), provideBackgroundDispatcherProvider.get(),
                    netIdModuleAdapterImpl(), authenticationModuleAdapterImpl(),
                    DoubleCheck.lazy(provideMobileContextListenerProvider), DoubleCheck.lazy(logoutEventManagerProvider),
                    tracking2AdapterProvider.get(), smadi2Adapter(), mailViewModuleAdapterImpl(),
                    DoubleCheck.lazy(provideAccountManagerProvider), eSimDataStoreManager()
            );
        }

        /**
         * Both ad dependencies are resolved eagerly at build time.
         */
        private AdManagerBuilderExtension adManagerBuilderExtension() {
            return new AdManagerBuilderExtension(aditionTargetingProvider.get(),
                    advertisementHelperProvider.get());
        }

        private NewsHeaderProvider newsHeaderProvider() {
            return new NewsHeaderProvider(newsAccountFilterProvider.get());
        }

        /**
         * The config-handler preferences stay deferred. They are read only when the config block
         * first calls get() on its Lazy, and oneInboxRampUpManager() below gets its own Lazy over
         * the same provider.
         */
        private NewsConfigBlock newsConfigBlock() {
            return new NewsConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
        }

        /**
         * Each call also creates a fresh NewsHeaderProvider and NewsConfigBlock through the
         * builders above.
         */
        private NewsViewModelFactory newsViewModelFactory() {
            return new NewsViewModelFactory(newsAccessTokenProvider.get(), newsHeaderProvider(),
                    newsConfigBlock(), timeRetrieverProvider.get(), provideBackgroundDispatcherProvider.get());
        }

        /**
         * Resolves the PCL provider, preferences, application and feature manager eagerly, in that
         * order.
         */
        private PclLocalDisplayFilterManager pclLocalDisplayFilterManager() {
            return new PclLocalDisplayFilterManager(providePCLProvider.get(), providePreferencesProvider.get(),
                    provideApplicationProvider.get(), provideFeatureManagerProvider.get());
        }

        private MailQuotaRepo mailQuotaRepo() {
            return new MailQuotaRepo(providePreferencesProvider.get(),
                    provideMailCommunicatorProvider.get());
        }

        /**
         * The PGP communicator provider comes straight from PgpDaggerModule on each call. It is
         * not held in a provider field.
         */
        private PGPRemoteStatusUpdater pGPRemoteStatusUpdater() {
            return new PGPRemoteStatusUpdater(provideMailCommunicatorProvider.get(),
                    PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
        }

        /**
         * Shares the config-handler preferences provider with newsConfigBlock(), but each builder
         * wraps it in its own Lazy.
         */
        private OneInboxRampUpManager oneInboxRampUpManager() {
            return new OneInboxRampUpManager(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider),
                    smartInboxPermissionStoreProvider.get());
        }

        private OnboardingFlowRepository onboardingFlowRepository() {
            return new OnboardingFlowRepository(smartInboxPermissionStoreProvider.get());
        }

        /**
         * Each screen repository gets its own new OnboardingFlowRepository. Two screen
         * repositories never share a flow repository through this method.
         */
        private OnboardingScreenRepository onboardingScreenRepository() {
            return new OnboardingScreenRepository(onboardingFlowRepository());
        }

        /**
         * This method and the field of the same name are separate members; Java resolves the call
         * or field access by syntax. The method constructs directly from the context and never
         * reads the field.
         */
        private CocosBucketProvider cocosBucketProvider() {
            return new CocosBucketProvider(provideApplicationContextProvider.get());
        }

        private ConfirmDeletePreferences confirmDeletePreferences() {
            return new ConfirmDeletePreferences(provideApplicationContextProvider.get());
        }

        /**
         * Same pattern as cocosBucketProvider(): the method builds a new instance and does not go
         * through the field that shares its name.
         */
        private SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider() {
            return new SmartCategoriesForInboxAdProvider(advertisementConfigBlockProvider.get(),
                    provideApplicationContextProvider.get());
        }

        /**
         * The preferences returned here are the traffic-control ones from ApplicationModule,
         * despite the generic method name.
         */
        private SharedPreferences namedSharedPreferences() {
            return ApplicationModule_ProvideTrafficControlSharedPreferencesFactory
                    .provideTrafficControlSharedPreferences(applicationModule, provideApplicationContextProvider.get());
        }
    }

}
