package com.meltarix.portal.injection;

import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ESimConfigBlock;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.modules.di.MailHostApiModule_ProvideHostApiFactory;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPreferenceManager_MembersInjector;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.queue.FolderCountsUpdater;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * There is no public constructor, so builder() is the only way to obtain a component.
   */
  private DaggerLiveApplicationComponent() {}

  /**
   * Returns a fresh Builder on every call, so separate callers never share one builder's partly
   * set state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Child component that adds HostApi on top of the parent's bindings. The parent is passed in, so
   * every MailHostApiComponentImpl depends on an already built LiveApplicationComponentImpl.
   */
  private static final class MailHostApiComponentImpl implements MailHostApiComponent {
    private Provider<HostApi> provideHostApiProvider;

    private final MailHostApiComponentImpl mailHostApiComponentImpl = this;

    /**
     * Parent component whose providers back most of the fragment members. Anything it caches is
     * the same object across all children of the same parent.
     */
    private final LiveApplicationComponentImpl liveApplicationComponentImpl;

    private MailHostApiComponentImpl(
        LiveApplicationComponentImpl liveApplicationComponentImpl,
        MailHostApiModule mailHostApiModuleParam) {
      this.liveApplicationComponentImpl = liveApplicationComponentImpl;

      // initialize must run inside the constructor: provideHostApiProvider stays null until it
      // does, and getHostApi and both inject methods dereference it. The parent is assigned first
      // so the component is whole before anything can ask it for a value.
      initialize(mailHostApiModuleParam);
    }

    private void initialize(final MailHostApiModule mailHostApiModuleParam) {
      // DoubleCheck caches the first HostApi the module factory returns and hands that same
      // instance to every later get(), including across threads. The cache belongs to this
      // MailHostApiComponentImpl, so a second component instance calls the module again and holds
      // a separate HostApi.
      this.provideHostApiProvider =
          DoubleCheck.provider(MailHostApiModule_ProvideHostApiFactory.create(mailHostApiModuleParam));
    }

    @Override
    public HostApi getHostApi() {
      // Returns the cached HostApi, so repeated calls give the same object for the life of this
      // component.
      return provideHostApiProvider.get();
    }

    @Override
    public void inject(AccountSettingsFragment accountSettingsFragment) {
      // Delegates to the helper, which sets members in place and returns the instance.
      injectAccountSettingsFragment(accountSettingsFragment);
    }

    @Override
    public void inject(NewsPreferenceManager newsPreferenceManager) {
      injectNewsPreferenceManager(newsPreferenceManager);
    }

    /**
     * Fills each member of an already built fragment from a parent provider, a parent method or
     * this component's HostApi. Every call pulls values again, so injecting the same fragment
     * twice overwrites its members with whatever the providers return at that moment.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(
        AccountSettingsFragment instance) {
      // Tracker and preferences are read from the parent at injection time, not when this
      // component is built.
      AccountSettingsFragment_MembersInjector.injectTrackerHelper(instance, liveApplicationComponentImpl.provideTrackerProvider.get());
      AccountSettingsFragment_MembersInjector.injectPreferences(instance, liveApplicationComponentImpl.providePreferencesProvider.get());
      // HostApi is taken from this component's own cached provider, not the parent's, so the
      // fragment shares one HostApi with getHostApi callers and with NewsPreferenceManager within
      // the same component instance.
      AccountSettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      AccountSettingsFragment_MembersInjector.injectFeatureManager(instance, liveApplicationComponentImpl.provideFeatureManagerProvider.get());
      // The smart inbox permission store comes from the parent, so all children of one parent read
      // and write the same store whenever that provider caches.
      AccountSettingsFragment_MembersInjector.injectSmartInboxPermissionStore(instance, liveApplicationComponentImpl.smartInboxPermissionStoreProvider.get());
      AccountSettingsFragment_MembersInjector.injectCardDavConfigBlock(instance, liveApplicationComponentImpl.cardDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectCalDavConfigBlock(instance, liveApplicationComponentImpl.calDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, liveApplicationComponentImpl.accountSettingsViewModelFactoryProvider.get());
      // Play Store availability, OneInbox preferences and the authority config factory come from
      // parent methods rather than stored providers, so each injection calls those methods again.
      AccountSettingsFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, liveApplicationComponentImpl.playStoreAvailabilityHelper());
      AccountSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, liveApplicationComponentImpl.oneInboxPreferences());
      AccountSettingsFragment_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, liveApplicationComponentImpl.jsonAuthorityConfigFactoryFactory());
      // This goes straight to the module's provide method on every injection and not through a
      // stored provider, so no instance is cached here. Each fragment gets whatever
      // provideCustomTabsLauncher returns on that call.
      AccountSettingsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(liveApplicationComponentImpl.applicationModule));
      // The IAP entry point data creator member is filled from iapJavaAdapter(), not from
      // iAPEntryPointDataCreatorProvider, so changing that provider's binding does not change what
      // this fragment receives.
      AccountSettingsFragment_MembersInjector.injectIapEntryPointDataCreator(instance, liveApplicationComponentImpl.iapJavaAdapter());
      // Returns the same instance it was given. The inject override ignores the result, so callers
      // only see the members set in place.
      return instance;
    }

    /**
     * Only HostApi is set on NewsPreferenceManager. Every other member it has stays as its own
     * constructor left it.
     */
    private NewsPreferenceManager injectNewsPreferenceManager(NewsPreferenceManager instance) {
      NewsPreferenceManager_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }
  }

  /**
   * Root component that stores one Provider per binding. These fields are not final and get
   * assigned after construction, so a Provider's presence depends on that assignment having run.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;

    private Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;

    private Provider<AccountIdProvider> accountIdProvider;

    private Provider<AccountOttProvider> accountOttProvider;

    private Provider<AccountPacExposer> accountPacExposerProvider;

    private Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

    private Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;

    private Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    /**
     * The fragment reads its ViewModel factory through this provider on each injection rather than
     * creating one itself.
     */
    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

    private Provider<AdController> adControllerProvider;

    private Provider<AdNetworkFactory> adNetworkFactoryProvider;

    private Provider<AdPlacementProvider> adPlacementProvider;

    private Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;

    private Provider<AddressParser> addressParserProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<AditionTargetingProvider> aditionTargetingProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

    private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

    private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

    private Provider<BillingUserInventory> billingUserInventoryProvider;

    private Provider<BodyFileHelper> bodyFileHelperProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

    private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

    private Provider<CocosBucketProvider> cocosBucketProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<CocosConfigHandler> cocosConfigHandlerProvider;

    private Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<CommandsProvider> commandsProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<ConversionHelper> conversionHelperProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

    private Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;

    private Provider<CriteoWrapper> criteoWrapperProvider;

    private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

    private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

    private Provider<DeviceInfoHelper> deviceInfoHelperProvider;

    private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

    private Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

    private Provider<DraftFolderObserver> draftFolderObserverProvider;

    private Provider<DraftItemConverter> draftItemConverterProvider;

    private Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

    private Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

    private Provider<DraftsGetter> draftsGetterProvider;

    private Provider<ESimConfigBlock> eSimConfigBlockProvider;

    private Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

    private Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    /**
     * Worker Enqueuer providers are told apart only by their numeric suffix. The generic type is
     * the only link between a name and its worker, so look at the type, not the number, when
     * wiring or renaming them.
     */
    private Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

    /**
     * The suffix 2 holds the PostAviseUserStateUpdateWorker enqueuer. The numbering does not
     * follow package or alphabetical order.
     */
    private Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider2;

    private Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider3;

    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;

    private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;

    private Provider<PollWorker.Enqueuer> enqueuerProvider6;

    private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<EntryPointProvider> entryPointProvider;

    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<FAQConfigBlock> fAQConfigBlockProvider;

    private Provider<FAQConfigHandler> fAQConfigHandlerProvider;

    private Provider<FavoritesSync> favoritesSyncProvider;

    private Provider<FeatureProvider> featureProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<FolderCountsUpdater> folderCountsUpdaterProvider;

    private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

    private Provider<FolderListPersister> folderListPersisterProvider;

    private Provider<FolderManagementRepo> folderManagementRepoProvider;

    private Provider<FolderNameExtractor> folderNameExtractorProvider;

    private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

    private Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

    private Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

    private Provider<GoogleConsentStorage> googleConsentStorageProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

    private Provider<IAPEntryPointDataCreator> iAPEntryPointDataCreatorProvider;

    private Provider<IapPclValidator> iapPclValidatorProvider;

    private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

    private Provider<InAppRatingManager> inAppRatingManagerProvider;

    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    private Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider;

    private Provider<InboxAdDeleter> inboxAdDeleterProvider;

    private Provider<InboxAdDownloader> inboxAdDownloaderProvider;

    private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

    private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

    private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

    private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    private Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;
  }
}
