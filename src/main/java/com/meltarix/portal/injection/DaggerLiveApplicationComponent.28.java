package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.MailApplication_MembersInjector;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.Account_MembersInjector;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager_MembersInjector;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.ads.interstitial.InterstitialFactory_MembersInjector;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand_MembersInjector;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTPushRegistrar_MembersInjector;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.MailProviderBatchOperation_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_MembersInjector;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.NewsPushHandler_MembersInjector;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.RegisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.FirebasePushPreferences_MembersInjector;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.push.MailFirebaseMessagingService_MembersInjector;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.concurrent.ExecutorService;
import okhttp3.OkHttpClient;

/**
 * Holds the live implementation of LiveApplicationComponent. The outer class is final and only
 * nests that implementation.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Each inject method below fills the fields of an object that already exists and returns that
     * same object. It never creates a new one, so callers may ignore the return value.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * The Provider fields are not final, so they can be assigned after construction. Each one
         * must be set before any inject method reads it; calling get() on a field that is still
         * null throws NullPointerException.
         */
        private Provider<AccountCapabilities> accountCapabilitiesProvider;

        private Provider<AccountIdProvider> accountIdProvider;

        private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

        private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

        private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

        private Provider<ConfigHandler> configHandlerProvider;

        private Provider<ConfigUpdater> configUpdaterProvider;

        private Provider<ConsentStatusProvider> consentStatusProvider;

        private Provider<ConsentStorage> consentStorageProvider;

        /**
         * The trailing 4 is part of the field name. The type is OutboxSyncWorker.Enqueuer, so find
         * this field by name, not by type.
         */
        private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;

        private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

        private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

        private Provider<MailAppMonProxy> mailAppMonProxyProvider;

        private Provider<MailRefresherProvider> mailRefresherProvider;

        private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

        private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

        private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

        private Provider<PollController> pollControllerProvider;

        private Provider<ProcessHelper> processHelperProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<RxCommandExecutor> provideCommandExecutorProvider;

        private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

        private Provider<ExecutorService> provideExecutorServiceProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<MailProviderClient> provideMailProviderClientProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<ReachTracker> provideReachTrackerProvider;

        private Provider<MailDatabase> provideRoomMailDatabaseProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<PushProblemTracker> pushProblemTrackerProvider;

        /**
         * The module instance is final and is passed straight to the static provide methods of its
         * factories. No Provider field caches those results, so every injection that needs them
         * calls the module method again.
         */
        private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

        /**
         * Fills an activity in two passes: first the BaseActivity members, then the members
         * declared by PGPSetupActivity. If a field is set in both passes, the later
         * PGPSetupActivity value wins.
         */
        private PGPSetupActivity injectPGPSetupActivity(PGPSetupActivity instance) {
            // The three delegates and the pin lock adapter come from method calls, not Provider
            // fields. They are fetched fresh for each injected activity.
            BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
            BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
            BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
            // The casts match the Provider's generic type. They only restate it and never change
            // the value.
            BaseActivity_MembersInjector.injectInjectedTrackerHelper(
                    instance, (Tracker) provideTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            BaseActivity_MembersInjector.injectInjectedReachTracker(
                    instance, (ReachTracker) provideReachTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(
                    instance, pinLockManagerModuleAdapter());
            BaseActivity_MembersInjector.injectFeatureManager(
                    instance, (FeatureManager) provideFeatureManagerProvider.get());
            // providePreferencesProvider.get() is called once for BaseActivity and again here. The
            // two values are the same object only if that provider returns a cached instance.
            PGPSetupActivity_MembersInjector.injectExecutorService(
                    instance, (ExecutorService) provideExecutorServiceProvider.get());
            PGPSetupActivity_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            return instance;
        }

        /**
         * Account receives the application, the application context and an account id source. Any
         * of these may already have been requested by another injected object before this call.
         */
        private Account injectAccount(Account instance) {
            Account_MembersInjector.injectMailProviderClient(
                    instance, (MailProviderClient) provideMailProviderClientProvider.get());
            Account_MembersInjector.injectApplication(
                    instance, (MailApplication) provideMailApplicationProvider.get());
            Account_MembersInjector.injectContext(instance, (Context) provideApplicationContextProvider.get());
            // The consent storage and the authority config factory factory come from method calls.
            // Each injected Account gets whatever those calls return at that moment.
            Account_MembersInjector.injectTracoUserConsentStorage(instance, tracoUserConsentStorage());
            Account_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactory());
            Account_MembersInjector.injectAccountIdProvider(
                    instance, (AccountIdProvider) accountIdProvider.get());
            // The cast here is the same redundant generic cast as elsewhere. The value is passed
            // on unchanged.
            Account_MembersInjector.injectKeystoreTokenMigrationCallback(
                    instance, (AndroidKeystoreTokenMigrationCallback)
                            androidKeystoreTokenMigrationCallbackProvider.get());
            return instance;
        }

        /**
         * The repository, the Room database and the application context are each read from their
         * own provider. The order of these calls does not matter to the instance being filled.
         */
        private MailProviderBatchOperation injectMailProviderBatchOperation(MailProviderBatchOperation instance) {
            MailProviderBatchOperation_MembersInjector.injectMailRepository(
                    instance, (MailRepository) provideMailRepositoryProvider.get());
            MailProviderBatchOperation_MembersInjector.injectMailDatabase(
                    instance, (MailDatabase) provideRoomMailDatabaseProvider.get());
            MailProviderBatchOperation_MembersInjector.injectApplicationContext(
                    instance, (Context) provideApplicationContextProvider.get());
            return instance;
        }

        /**
         * This is the widest injection in the component: eleven members. Every provider it reads
         * must be initialised before the receiver is injected, or that get() fails.
         */
        private OnAppUpdatedReceiver injectOnAppUpdatedReceiver(OnAppUpdatedReceiver instance) {
            OnAppUpdatedReceiver_MembersInjector.injectMailProviderClient(
                    instance, (MailProviderClient) provideMailProviderClientProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectTracker(
                    instance, (Tracker) provideTrackerProvider.get());
            // The push manager and the Play Store availability helper come from method calls. They
            // are rebuilt per injection unless those methods return a shared object.
            OnAppUpdatedReceiver_MembersInjector.injectPushManager(instance, pushManager());
            OnAppUpdatedReceiver_MembersInjector.injectOnboardingWizardConfig(
                    instance, (OnboardingWizardConfigSharedPrefWrapper)
                            onboardingWizardConfigSharedPrefWrapperProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectPlayStoreAvailabilityHelper(
                    instance, playStoreAvailabilityHelper());
            OnAppUpdatedReceiver_MembersInjector.injectConfigUpdater(
                    instance, (ConfigUpdater) configUpdaterProvider.get());
            OnAppUpdatedReceiver_MembersInjector.injectOutboxSyncWorkerEnqueuer(
                    instance, (OutboxSyncWorker.Enqueuer) enqueuerProvider4.get());
            // The security push subscriber comes straight from the module factory, not from a
            // Provider field. Each receiver injection asks the module for it again.
            OnAppUpdatedReceiver_MembersInjector.injectSecurityPushSubscriber(
                    instance,
                    SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(
                            securityVerificationDaggerModule));
            OnAppUpdatedReceiver_MembersInjector.injectAccountCapabilities(
                    instance, (AccountCapabilities) accountCapabilitiesProvider.get());
            return instance;
        }

        /**
         * ConversionHelper needs both repositories and the application context. No other members
         * are set on it here.
         */
        private ConversionHelper injectConversionHelper(ConversionHelper instance) {
            ConversionHelper_MembersInjector.injectMailRepository(
                    instance, (MailRepository) provideMailRepositoryProvider.get());
            ConversionHelper_MembersInjector.injectFolderRepository(
                    instance, (FolderRepository) provideFolderRepositoryProvider.get());
            ConversionHelper_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            return instance;
        }

        /**
         * The persistent command enqueuer is read from a Provider field. Whether every
         * AddFolderRestCommand shares one enqueuer depends on what that provider returns.
         */
        private AddFolderRestCommand injectAddFolderRestCommand(AddFolderRestCommand instance) {
            AddFolderRestCommand_MembersInjector.injectFolderRepository(
                    instance, (FolderRepository) provideFolderRepositoryProvider.get());
            AddFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(
                    instance, (MailCommunicatorProvider) provideMailCommunicatorProvider.get());
            AddFolderRestCommand_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            AddFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(
                    instance, (PersistentCommandEnqueuer) persistentCommandEnqueuerProvider.get());
            return instance;
        }

        /**
         * Only the folder repository is injected. Any other field of the fragment is left as it
         * was.
         */
        private EditFolderNameFragment injectEditFolderNameFragment(EditFolderNameFragment instance) {
            EditFolderNameFragment_MembersInjector.injectFolderRepository(
                    instance, (FolderRepository) provideFolderRepositoryProvider.get());
            return instance;
        }

        /**
         * Most members are fetched eagerly as soon as this method runs. The exceptions are
         * pollControllerProvider, inAppPurchaseTrackingHelperProvider and consentStorageProvider,
         * which are wrapped in DoubleCheck.lazy.
         */
        private MailApplication injectMailApplication(MailApplication instance) {
            MailApplication_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            MailApplication_MembersInjector.injectDeveloperOptions(
                    instance, (DeveloperOptions) provideDeveloperOptionsProvider.get());
            MailApplication_MembersInjector.injectPinLockLifecycleObserver(
                    instance, (PinLockLifecycleObserver) pinLockLifecycleObserverProvider.get());
            MailApplication_MembersInjector.injectProcessHelper(
                    instance, (ProcessHelper) processHelperProvider.get());
            MailApplication_MembersInjector.injectFeatureManager(
                    instance, (FeatureManager) provideFeatureManagerProvider.get());
            MailApplication_MembersInjector.injectMailAppMonProxy(
                    instance, (MailAppMonProxy) mailAppMonProxyProvider.get());
            // DoubleCheck.lazy delays the first get() until the application first asks for the
            // PollController. After that it returns that same object every time, even if the
            // underlying provider would create a new one.
            MailApplication_MembersInjector.injectPollController(
                    instance, DoubleCheck.lazy(pollControllerProvider));
            // consentStatusProvider() is a method call, not a read of the consentStatusProvider
            // field. The field itself is never read in any of these inject methods.
            MailApplication_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider());
            MailApplication_MembersInjector.injectActivityScreenTimeTracker(
                    instance, activityScreenTimeTracker());
            MailApplication_MembersInjector.injectAppLifecycleTracker(
                    instance, (AppLifecycleTracker) appLifecycleTrackerProvider.get());
            MailApplication_MembersInjector.injectGradleModuleInitializer(instance, gradleModuleInitializer());
            MailApplication_MembersInjector.injectActivityLifecycleTracker(
                    instance, (ActivityLifecycleTracker) activityLifecycleTrackerProvider.get());
            MailApplication_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
            // Like PollController, this helper is built only on first use of the Lazy and then
            // kept by that Lazy.
            MailApplication_MembersInjector.injectInAppPurchaseTrackingHelper(
                    instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));
            // The consent storage stays lazy so the application is not forced to create it while
            // being injected.
            MailApplication_MembersInjector.injectConsentStorageLazy(
                    instance, DoubleCheck.lazy(consentStorageProvider));
            MailApplication_MembersInjector.injectOkHttpClient(
                    instance, (OkHttpClient) provideOkHttpClientProvider.get());
            // The crash manager comes from getCrashManager(), an accessor method, not from a
            // Provider field.
            MailApplication_MembersInjector.injectCrashManager(instance, getCrashManager());
            MailApplication_MembersInjector.injectAccountCapabilities(
                    instance, (AccountCapabilities) accountCapabilitiesProvider.get());
            MailApplication_MembersInjector.injectTrackingModulePlugin(instance, trackingModulePlugin());
            return instance;
        }

        /**
         * Only the application context is set on FirebasePushPreferences. It must be injected
         * before any code on it reads that context.
         */
        private FirebasePushPreferences injectFirebasePushPreferences(FirebasePushPreferences instance) {
            FirebasePushPreferences_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            return instance;
        }

        /**
         * The interstitial manager receives the context, the personalised ads status and two ad
         * components. The ad components come from method calls rather than Provider fields.
         */
        private DoubleClickInterstitialManager injectDoubleClickInterstitialManager(
                DoubleClickInterstitialManager instance) {
            DoubleClickInterstitialManager_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            DoubleClickInterstitialManager_MembersInjector.injectGooglePersonalizedAdsStatusProvider(
                    instance, (GooglePersonalizedAdsStatusProvider) googlePersonalizedAdsStatusProvider.get());
            DoubleClickInterstitialManager_MembersInjector.injectAdManagerBuilderExtension(
                    instance, adManagerBuilderExtension());
            DoubleClickInterstitialManager_MembersInjector.injectAdvertisementModule(instance, advertisementModule());
            return instance;
        }

        /**
         * InterstitialFactory takes its tracker and config handler from the same providers used
         * for other objects. Whether those instances are shared depends on the providers.
         */
        private InterstitialFactory injectInterstitialFactory(InterstitialFactory instance) {
            InterstitialFactory_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            InterstitialFactory_MembersInjector.injectTrackerHelper(
                    instance, (Tracker) provideTrackerProvider.get());
            InterstitialFactory_MembersInjector.injectConfigHandler(
                    instance, (ConfigHandler) configHandlerProvider.get());
            return instance;
        }

        /**
         * The service gets its mail refresher from mailRefresherProvider(), a method call. The
         * mailRefresherProvider field is not read here.
         */
        private MailFirebaseMessagingService injectMailFirebaseMessagingService(MailFirebaseMessagingService instance) {
            MailFirebaseMessagingService_MembersInjector.injectFolderRepository(
                    instance, (FolderRepository) provideFolderRepositoryProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectApplication(
                    instance, (MailApplication) provideMailApplicationProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectMailRefresherProvider(
                    instance, mailRefresherProvider());
            MailFirebaseMessagingService_MembersInjector.injectPushProblemTracker(
                    instance, (PushProblemTracker) pushProblemTrackerProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectPreferences(
                    instance, (Preferences) providePreferencesProvider.get());
            MailFirebaseMessagingService_MembersInjector.injectMessageNotificationBuilder(
                    instance, (MessageNotificationBuilder) messageNotificationBuilderProvider.get());
            // The security notification manager is requested from the module on every service
            // injection. Nothing caches it at this level.
            MailFirebaseMessagingService_MembersInjector.injectSecurityNotificationManager(
                    instance,
                    SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(
                            securityVerificationDaggerModule));
            return instance;
        }

        /**
         * The Play Store availability helper is obtained through the same method used for
         * OnAppUpdatedReceiver.
         */
        private RESTPushRegistrar injectRESTPushRegistrar(RESTPushRegistrar instance) {
            RESTPushRegistrar_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            RESTPushRegistrar_MembersInjector.injectPlayStoreAvailabilityHelper(
                    instance, playStoreAvailabilityHelper());
            return instance;
        }

        /**
         * The news push handler takes the command executor and the news push account manager from
         * their own providers, next to the shared context, tracker and feature manager.
         */
        private NewsPushHandler injectNewsPushHandler(NewsPushHandler instance) {
            NewsPushHandler_MembersInjector.injectContext(
                    instance, (Context) provideApplicationContextProvider.get());
            NewsPushHandler_MembersInjector.injectTrackerHelper(
                    instance, (Tracker) provideTrackerProvider.get());
            NewsPushHandler_MembersInjector.injectRxCommandExecutor(
                    instance, (RxCommandExecutor) provideCommandExecutorProvider.get());
            NewsPushHandler_MembersInjector.injectNewsPushAccountManager(
                    instance, (NewsPushAccountManager) newsPushAccountManagerProvider.get());
            NewsPushHandler_MembersInjector.injectFeatureManager(
                    instance, (FeatureManager) provideFeatureManagerProvider.get());
            return instance;
        }

        /**
         * Register and unregister commands each receive only the MailCommunicatorProvider. Every
         * command instance reads it from the provider separately.
         */
        private RegisterNewsPushCommand injectRegisterNewsPushCommand(RegisterNewsPushCommand instance) {
            RegisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(
                    instance, (MailCommunicatorProvider) provideMailCommunicatorProvider.get());
            return instance;
        }

        private UnregisterNewsPushCommand injectUnregisterNewsPushCommand(UnregisterNewsPushCommand instance) {
            UnregisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(
                    instance, (MailCommunicatorProvider) provideMailCommunicatorProvider.get());
            return instance;
        }
    }
}
