package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdController_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase_Factory;
import com.meltarix.portal.ads.inboxad.SmAdi2Communicator;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider_Factory;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader_Factory;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler_Factory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.Smadi2PermissionProvider;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider_Factory;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderHelperWrapperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideLauncherBadgeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDatabaseFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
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
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.BaseNotificationBuilder_Factory;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.InboxAdsRepository_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Generated live application component.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * The factories below keep each provider they are handed when created, so a field must be
   * assigned before any create call that takes it. A field that is still null at that point stays
   * null inside that factory. Scope comes from the wrapper: DoubleCheck gives one instance per
   * component, SingleCheck caches loosely, and a bare factory builds anew on every get().
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<InboxAdDao> provideInboxAdDaoProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<AditionTargetingProvider> aditionTargetingProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<CriteoWrapper> criteoWrapperProvider;

    private Provider<Smadi2PermissionProvider> smadi2PermissionProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;

    private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

    private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

    private Provider<PermissionsDatabase> providePermissionDatabaseProvider;

    private Provider<PermissionDao> providePermissionDaoProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<TargetSectionProvider> targetSectionProvider;

    private Provider<InboxAdDownloader> inboxAdDownloaderProvider;

    private Provider<AdController> adControllerProvider;

    private Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

    private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    private Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider;

    private Provider<InboxAdDeleter> inboxAdDeleterProvider;

    private Provider<MailSyncRepository> mailSyncRepositoryProvider;

    private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

    private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;

    private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

    private Provider<DraftRepo> provideDraftRepoProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

    private Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    /**
     * Wires up the inbox advertisement, permission, folder and contact providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam) {
      this.provideFolderHelperWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderHelperWrapperFactory.create(applicationModuleParam, provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider));
      // This factory is unscoped, so every get() builds a new AdRequestRatioTracking.
      // advertisementConfigBlockProvider, provideTrackerProvider and provideInboxAdDaoProvider
      // must already be assigned.
      this.adRequestRatioTrackingProvider = AdRequestRatioTracking_Factory.create(advertisementConfigBlockProvider, provideTrackerProvider, provideFeatureManagerProvider, provideInboxAdDaoProvider, provideFolderHelperWrapperProvider);
      this.smartCategoriesForInboxAdProvider = SmartCategoriesForInboxAdProvider_Factory.create(advertisementConfigBlockProvider, provideApplicationContextProvider);
      this.smartInboxPermissionNetworkHandlerProvider = SingleCheck.provider(SmartInboxPermissionNetworkHandler_Factory.create(provideMailCommunicatorProvider));
      this.providePermissionDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionDatabaseFactory.create(applicationModuleParam, provideApplicationContextProvider));
      this.providePermissionDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionDaoFactory.create(applicationModuleParam, providePermissionDatabaseProvider));
      this.smartInboxPermissionStoreProvider = SingleCheck.provider(SmartInboxPermissionStore_Factory.create(smartInboxPermissionNetworkHandlerProvider, providePermissionDaoProvider, providePreferencesProvider));
      this.isSmartCategoryCapableToShowAdsUseCaseProvider = SingleCheck.provider(IsSmartCategoryCapableToShowAdsUseCase_Factory.create(smartCategoriesForInboxAdProvider, smartInboxPermissionStoreProvider));
      this.targetSectionProvider = TargetSectionProvider_Factory.create(isSmartCategoryCapableToShowAdsUseCaseProvider);
      // Needs adRequestRatioTrackingProvider and targetSectionProvider from above.
      // advertisementHelperProvider, inboxAdPreferencesProvider, smAdiCommunicatorProvider,
      // smAdi2CommunicatorProvider and the other providers passed here must already be assigned.
      // This factory is unscoped, so each loader that asks for one gets a fresh downloader.
      this.inboxAdDownloaderProvider = InboxAdDownloader_Factory.create(advertisementHelperProvider, inboxAdPreferencesProvider, mailAppMonProxyProvider, provideMailRepositoryProvider, smAdiCommunicatorProvider, aditionTargetingProvider, inboxAdResponseConverterProvider, provideInboxAdRoomDatabaseProvider, timeRetrieverProvider, provideFeatureManagerProvider, provideCrashReporterProvider, criteoWrapperProvider, smadi2PermissionProvider, smAdi2CommunicatorProvider, adRequestRatioTrackingProvider, targetSectionProvider);
      this.adControllerProvider = SingleCheck.provider(AdController_Factory.create());
      this.uimInboxAdLoaderProvider = UimInboxAdLoader_Factory.create(provideMailRepositoryProvider, inboxAdDownloaderProvider, provideInboxAdDaoProvider, advertisementConfigBlockProvider, adControllerProvider, provideVirtualFolderRepositoryProvider, provideCrashReporterProvider);
      this.inboxAdsRepositoryProvider = InboxAdsRepository_Factory.create(provideInboxAdRoomDatabaseProvider);
      this.inboxAdDeleteTrackerProvider = InboxAdDeleteTracker_Factory.create(inboxAdsRepositoryProvider, provideTrackerProvider);
      this.inboxAdDeleterProvider = InboxAdDeleter_Factory.create(provideMailProviderClientProvider, uimInboxAdLoaderProvider, inboxAdDeleteTrackerProvider, provideInboxAdRoomDatabaseProvider);
      // provideRoomMailDatabaseProvider must already be assigned when this method runs. Nothing
      // else in this method reads the result.
      this.mailSyncRepositoryProvider = MailSyncRepository_Factory.create(provideRoomMailDatabaseProvider);
      this.mailSyncExceptionHandlerProvider = SingleCheck.provider(MailSyncExceptionHandler_Factory.create(provideCrashReporterProvider));
      // Depends only on the module instance, so its place among these lines is free. This factory
      // is unscoped.
      this.provideDraftSyncEnqueuerProvider = DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory.create(draftSyncDaggerModuleParam);
      this.searchRequestExecutorProvider = SearchRequestExecutor_Factory.create(provideMailCommunicatorProvider);
      this.provideDraftRepoProvider = DraftSyncDaggerModule_ProvideDraftRepoFactory.create(draftSyncDaggerModuleParam);
      // DoubleCheck gives a single LauncherBadge per component. The application context, mail
      // provider client and preferences providers must be set before this line.
      this.provideLauncherBadgeProvider = DoubleCheck.provider(ApplicationModule_ProvideLauncherBadgeFactory.create(applicationModuleParam, provideApplicationContextProvider, provideMailProviderClientProvider, providePreferencesProvider));
      this.baseNotificationBuilderProvider = SingleCheck.provider(BaseNotificationBuilder_Factory.create());
      this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.create());
      this.contactsProvider = SingleCheck.provider(Contacts_Factory.create(provideApplicationContextProvider, addressWrapperProvider));
      // The extractor factory is built inline and unscoped. The helper is cached, so a new
      // extractor is normally created only once, when the helper itself is first built.
      this.contactBadgeHelperProvider = SingleCheck.provider(ContactBadgeHelper_Factory.create(addressWrapperProvider, contactsProvider, ContactBadgeCharacterExtractor_Factory.create(), provideApplicationContextProvider));
    }
  }
}
