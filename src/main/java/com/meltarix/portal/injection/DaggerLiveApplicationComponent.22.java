package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever_Factory;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase;
import com.meltarix.portal.ads.inboxad.RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper_Factory;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl_Factory;
import com.meltarix.portal.core.SmartActionsService_Factory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider_Factory;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IAPEntryPointDataCreator_Factory;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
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
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMobileContextListenerFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader_Factory;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.OneInboxRampUpManager_Factory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking2.Tracking2Adapter_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile_Factory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.FolderNameExtractor_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holder for the Dagger component implementation, whose providers are wired once when the
 * component is built.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Each provider field is assigned once while the component is built. Factories keep the
     * provider reference they receive, so a field must already hold its provider when it is passed
     * to a factory.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;
        private Provider<AdPlacementProvider> adPlacementProvider;
        private Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;
        private Provider<AddressParser> addressParserProvider;
        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
        private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;
        private Provider<CommandFactory> commandFactoryProvider;
        private Provider<ConfigHandler> configHandlerProvider;
        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
        private Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;
        private Provider<CriteoWrapper> criteoWrapperProvider;
        private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;
        /**
         * Built through SingleCheck below, so the enqueuer is cached after its first use rather
         * than rebuilt on each request.
         */
        private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;
        private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;
        private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;
        private Provider<FolderNameExtractor> folderNameExtractorProvider;
        private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;
        private Provider<IAPEntryPointDataCreator> iAPEntryPointDataCreatorProvider;
        private Provider<InAppRatingManager> inAppRatingManagerProvider;
        private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;
        private Provider<InboxAdPreferences> inboxAdPreferencesProvider;
        private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;
        private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;
        private Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;
        private Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;
        private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;
        private Provider<LogoutEventManager> logoutEventManagerProvider;
        private Provider<MailAppMonProxy> mailAppMonProxyProvider;
        private Provider<MailComposeStarter> mailComposeStarterProvider;
        private Provider<MailListActionProvider> mailListActionProvider;
        private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;
        private Provider<MailModuleTracker> mailModuleTrackerProvider;
        private Provider<MailPclMessageProvider> mailPclMessageProvider;
        private Provider<MailRefresherProvider> mailRefresherProvider;
        private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;
        private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
        private Provider<NotificationChannelManager> notificationChannelManagerProvider;
        private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;
        private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;
        private Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;
        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
        private Provider<AccountManager> provideAccountManagerProvider;
        private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;
        private Provider<Context> provideApplicationContextProvider;
        private Provider<Application> provideApplicationProvider;
        private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;
        private Provider<AuthorizationCodeGrantHandler> provideAuthorizationCodeGrantHandlerProvider;
        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
        private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;
        private Provider<CrashManager> provideCrashReporterProvider;
        private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;
        private Provider<DraftRepo> provideDraftRepoProvider;
        private Provider<EsimApi> provideEsimApiProvider;
        private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;
        private Provider<FeatureManager> provideFeatureManagerProvider;
        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
        private Provider<FolderRepository> provideFolderRepositoryProvider;
        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;
        private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;
        private Provider<MailApplication> provideMailApplicationProvider;
        private Provider<Preferences> providePreferencesProvider;

        /**
         * Wires the next group of providers in a fixed order. Every provider passed to a create
         * call here must already be assigned, either earlier in this body or before this method
         * runs. A field that is still null when passed stays null inside that factory even if it
         * is set later. Only the application, network and security verification modules are used
         * in this body; the other module parameters are accepted but not read here.
         */
        private void initialize14(final ApplicationModule applicationModuleParam,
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
            // Unscoped, so every get() builds a new repository. It is set first because the mail
            // list adapter and loader factories further down capture it.
            mailSettingsRepositoryProvider = MailSettingsRepository_Factory.create(provideMailCommunicatorProvider,
                    provideApplicationContextProvider, providePreferencesProvider, timeRetrieverProvider);
            // The tokenizer and quoter factories take no dependencies, so fresh factory instances
            // are enough and no stored provider is needed.
            addressParserProvider = AddressParser_Factory.create(Rfc822TokenizerWrapper_Factory.create(),
                    AtomQuoter_Factory.create());
            // Unscoped, like the repository above. It must be set before the two mail list adapter
            // factories below, which capture it.
            folderNameExtractorProvider = FolderNameExtractor_Factory.create(provideApplicationContextProvider,
                    providePreferencesProvider);
            // The inner assignment stores the provider in its field, and the cast keeps the
            // concrete factory in a local for the retriever below. The use case is unscoped, so
            // each retriever instance gets its own use case.
            RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory renewAdsUseCaseFactory = (RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory) (renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider = RenewAdsIfAtLeastOneExpiredForFolderUseCase_Factory.create(timeRetrieverProvider,
                    inboxAdsRepositoryProvider, uimInboxAdLoaderProvider, providePreferencesProvider,
                    isSmartCategoryCapableToShowAdsUseCaseProvider, inboxAdDbInserterProvider,
                    provideBackgroundDispatcherProvider));
            // Unscoped. It has to come after the renew use case and before both mail list adapter
            // factories, because all three capture each other's providers in this order.
            inboxAdsRetrieverProvider = InboxAdsRetriever_Factory.create(advertisementConfigBlockProvider,
                    uimInboxAdLoaderProvider, inboxAdDbInserterProvider, renewAdsUseCaseFactory);
            // The same assign-and-cast pattern keeps the concrete resource factory for the entry
            // point creator on the next line.
            ResourceProvider_Factory resourceProviderFactory = (ResourceProvider_Factory) (resourceProvider = ResourceProvider_Factory.create(provideApplicationContextProvider));
            // Must be assigned before the adapter factories at the end of the argument lists below
            // capture it.
            iAPEntryPointDataCreatorProvider = IAPEntryPointDataCreator_Factory.create(providePayMailManagerProvider,
                    provideFeatureManagerProvider, resourceProviderFactory);
            // DoubleCheck makes this one adapter per component, created on first get() under a
            // lock. Concurrent first calls still share a single instance. Every argument must
            // match the constructor's parameter order exactly. IapWrapper has no dependencies, so
            // it is created inline.
            mailListModuleAdapterImplProvider = DoubleCheck.provider(MailListModuleAdapterImpl_Factory.create(provideRoomMailDatabaseProvider,
                    provideInboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider, provideDraftRepoProvider,
                    provideOutboxRepoProvider, provideFolderRepositoryProvider, oneInboxMailListRepoProvider,
                    mailModuleTrackerProvider, provideFolderHelperWrapperProvider, mailRefresherProvider,
                    providePreferencesProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider,
                    mailComposeStarterProvider, connectivityManagerWrapperProvider, provideApplicationContextProvider,
                    inboxAdPreferencesProvider, IapWrapper_Factory.create(), provideCrashReporterProvider,
                    inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider,
                    googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider,
                    folderLastVisitDateUpdaterProvider, inAppRatingManagerProvider, mailPclMessageProvider,
                    actionModeMenuActionsProvider, adPlacementProvider, configHandlerProvider,
                    loadMoreMailsCommandProvider, navigationDrawerManagerProvider,
                    provideVirtualFolderRepositoryProvider, provideAdManagerBuilderExtensionInterfaceProvider,
                    provideLoginWizardHelperProvider, trustedDialogPromotionProvider, smartInboxPermissionStoreProvider,
                    provideCriteoProductMediaHelperProvider, mailSettingsRepositoryProvider, timeRetrieverProvider,
                    addressParserProvider, folderNameExtractorProvider, searchRepoProvider,
                    provideMailApplicationProvider, provideBackgroundDispatcherProvider,
                    provideFeatureManagerModuleAdapterProvider, inboxAdsRetrieverProvider,
                    adRequestRatioTrackingProvider, iAPEntryPointDataCreatorProvider));
            // Double-checked, so it gives one shared adapter per component. It uses the
            // non-redirecting HTTP client, unlike the login controller below.
            securityVerificationModuleAdapterImplProvider = DoubleCheck.provider(SecurityVerificationModuleAdapterImpl_Factory.create(provideApplicationContextProvider,
                    provideMailCommunicatorProvider, provideAccountManagerProvider,
                    provideNonRedirectOkHttpClientProvider, provideFeatureManagerProvider,
                    clientConfirmationPromptConfigBlockProvider, provideCrashReporterProvider));
            // Unscoped, so the module method runs again on every get().
            provideSecurityPushSubscriberProvider = SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.create(securityVerificationDaggerModuleParam);
            // Stores the module-backed handler provider and keeps the concrete factory in a local
            // for the login controller. The handler itself is unscoped.
            ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory authorizationCodeGrantHandlerFactory = (ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory) (provideAuthorizationCodeGrantHandlerProvider = ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.create(applicationModuleParam));
            // SingleCheck caches the first instance without locking. If two threads call get() for
            // the first time at once, each may build a controller, and either one may end up
            // cached. Use DoubleCheck here if a single instance must be guaranteed.
            oAuth2LoginControllerProvider = SingleCheck.provider(OAuth2LoginController_Factory.create(provideOkHttpClientProvider,
                    authorizationCodeGrantHandlerFactory, provideApplicationContextProvider));
            // The module factory is kept in a local so the channel manager below receives it. Each
            // get() runs the module method again.
            SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory securityNotificationManagerFactory = (SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory) (provideSecurityNotificationManagerProvider = SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.create(securityVerificationDaggerModuleParam));
            // Cached through SingleCheck, with the same first-call race as the login controller.
            notificationChannelManagerProvider = SingleCheck.provider(NotificationChannelManager_Factory.create(provideApplicationContextProvider,
                    providePreferencesProvider, securityNotificationManagerFactory));
            enqueuerProvider7 = SingleCheck.provider(ObfuscatedUserIdWorker_Enqueuer_Factory.create(provideApplicationContextProvider,
                    providePreferencesProvider));
            // The rollout manager itself is unscoped. Only the mobile context listener below holds
            // its concrete factory, through the local.
            OneInboxRampUpManager_Factory oneInboxRampUpManagerFactory = (OneInboxRampUpManager_Factory) (oneInboxRampUpManagerProvider = OneInboxRampUpManager_Factory.create(provideConfigHandlerSharedPreferencesProvider,
                    smartInboxPermissionStoreProvider));
            // Double-checked, so one listener per component. Each time it is built, it gets a
            // fresh rollout manager from the unscoped factory above.
            provideMobileContextListenerProvider = DoubleCheck.provider(NetworkModule_ProvideMobileContextListenerFactory.create(networkModuleParam,
                    providePreferencesProvider, mailModuleTrackerProvider, providePayMailManagerProvider,
                    oneInboxRampUpManagerFactory, provideFeatureManagerProvider));
            // Unscoped, so each get() creates a new logout event manager.
            logoutEventManagerProvider = LogoutEventManager_Factory.create(provideTrackerProvider,
                    providePreferencesProvider, mailAppMonProxyProvider, enterPasswordNotificationManagerProvider);
            // The configuration provider is assigned inside the argument list, so it is set before
            // the adapter factory captures it. The adapter itself is double-checked and is created
            // once per component.
            tracking2AdapterProvider = DoubleCheck.provider(Tracking2Adapter_Factory.create(tracking2ConfigurationProvider = Tracking2ConfigurationProvider_Factory.create(tracking2ConfigBlockProvider),
                    provideMailCommunicatorProvider, providePreferencesProvider, provideApplicationProvider,
                    connectivityManagerWrapperProvider, provideEsimApiProvider, provideBackgroundDispatcherProvider));
            // Cached after the first get() without locking.
            smartHeaderTypeProvider = SingleCheck.provider(SmartHeaderTypeProvider_Factory.create(provideVirtualFolderRepositoryProvider));
            // Double-checked, so one service per component.
            smartActionsServiceProvider = DoubleCheck.provider(SmartActionsService_Factory.create(provideMailCommunicatorProvider,
                    smartInboxPermissionStoreProvider, provideFeatureManagerProvider, providePreferencesProvider));
            // Cached after the first get(), with the same first-call race as the other SingleCheck
            // providers.
            saveAttachmentToFileProvider = SingleCheck.provider(SaveAttachmentToFile_Factory.create(provideAttachmentRepositoryProvider,
                    provideApplicationContextProvider, commandFactoryProvider));
            // The mail list adapter reaching this loader comes from the application module method,
            // which is unscoped here. It is not taken from the double-checked adapter provider
            // above. The two argument lists also differ: this one includes the pay mail manager
            // and leaves out the application and background dispatcher providers. Keep each list
            // in step with its own module method or constructor, in parameter order. The loader is
            // unscoped too, so every get() calls the module method again.
            criteoInboxAdLoaderProvider = CriteoInboxAdLoader_Factory.create(provideMailListModuleAdapterProvider = ApplicationModule_ProvideMailListModuleAdapterFactory.create(applicationModuleParam,
                    provideRoomMailDatabaseProvider, provideInboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider,
                    provideDraftRepoProvider, provideOutboxRepoProvider, provideFolderRepositoryProvider,
                    oneInboxMailListRepoProvider, mailModuleTrackerProvider, provideFolderHelperWrapperProvider,
                    mailRefresherProvider, providePreferencesProvider, mailListActionProvider,
                    deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider,
                    connectivityManagerWrapperProvider, provideApplicationContextProvider, inboxAdPreferencesProvider,
                    IapWrapper_Factory.create(), provideCrashReporterProvider, inboxAdTrackerHelperProvider,
                    persistentCommandEnqueuerProvider, providePayMailManagerProvider,
                    googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider,
                    folderLastVisitDateUpdaterProvider, inAppRatingManagerProvider, mailPclMessageProvider,
                    actionModeMenuActionsProvider, adPlacementProvider, configHandlerProvider,
                    loadMoreMailsCommandProvider, navigationDrawerManagerProvider,
                    provideVirtualFolderRepositoryProvider, provideAdManagerBuilderExtensionInterfaceProvider,
                    provideLoginWizardHelperProvider, trustedDialogPromotionProvider, smartInboxPermissionStoreProvider,
                    provideCriteoProductMediaHelperProvider, mailSettingsRepositoryProvider, timeRetrieverProvider,
                    addressParserProvider, folderNameExtractorProvider, searchRepoProvider,
                    provideFeatureManagerModuleAdapterProvider, inboxAdsRetrieverProvider,
                    adRequestRatioTrackingProvider, iAPEntryPointDataCreatorProvider), timeRetrieverProvider,
                    provideTrackerProvider, provideInboxAdRoomDatabaseProvider, provideBackgroundDispatcherProvider,
                    provideCriteoProductMediaHelperProvider, criteoWrapperProvider);
        }
    }
}
