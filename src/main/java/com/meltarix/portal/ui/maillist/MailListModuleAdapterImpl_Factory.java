/*
 * Supplies MailListModuleAdapterImpl for Dagger from 49 providers stored at construction. Each
 * get() builds a new adapter: 31 dependencies are fetched right then with Provider.get(), and 18
 * are wrapped in DoubleCheck.lazy. Those 18 are not requested until the adapter first calls get()
 * on the Lazy, and are then cached for that adapter. newInstance passes every value positionally
 * to the adapter's constructor, so that constructor, this class and create() must agree on
 * parameter order and on which dependencies arrive as Lazy.
 */
package com.meltarix.portal.ui.maillist;

import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded and get() does not cache, so every request served by this factory yields a
 * separate adapter with its own Lazy wrappers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MailListModuleAdapterImpl_Factory implements Factory<MailListModuleAdapterImpl> {
  // Lazy in get(): the MailDatabase is requested only on the adapter's first Lazy.get(), and that
  // same instance is then reused by the adapter.
  private final Provider<MailDatabase> mailDatabaseProvider;

  // Lazy like the mail database, so the inbox-ad database is requested only if the adapter
  // actually uses it.
  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  // Lazy in get(); nothing is requested while the adapter is being built.
  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  // Lazy in get(); the draft repository is requested on first use only.
  private final Provider<DraftRepo> draftRepoProvider;

  // Lazy in get(), the same as drafts.
  private final Provider<OutboxRepo> outboxRepoProvider;

  // Fetched eagerly: the adapter receives the FolderRepository itself, not a Lazy, so it exists as
  // soon as the adapter does.
  private final Provider<FolderRepository> folderRepoProvider;

  // Lazy in get().
  private final Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

  // Lazy in get(); the field is named after the adapter's tracker parameter, and its type is
  // MailModuleTracker.
  private final Provider<MailModuleTracker> trackerProvider;

  // Fetched eagerly in get().
  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  // Lazy; it yields a MailRefresherProvider, which is why the name ends in Provider twice.
  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  // Fetched eagerly, so Preferences are available from the adapter's first line of work.
  private final Provider<Preferences> preferencesProvider;

  // Lazy, so the six dependencies MailListActionProvider_Factory fetches are not requested while
  // the adapter is being built, only when the adapter first uses the action provider.
  private final Provider<MailListActionProvider> mailListActionProviderProvider;

  // Fetched eagerly in get().
  private final Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

  // Fetched eagerly. MailComposeStarter has a no-argument constructor, so fetching it pulls in no
  // other dependency.
  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  // Fetched eagerly in get().
  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  // Fetched eagerly. This Context is a separate argument from the MailApplication below; each is
  // resolved from its own binding.
  private final Provider<Context> contextProvider;

  // Fetched eagerly in get().
  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  // Lazy; named after the adapter's inAppPurchaseApi parameter, and its type is IapWrapper.
  private final Provider<IapWrapper> inAppPurchaseApiProvider;

  // Fetched eagerly in get().
  private final Provider<CrashManager> crashManagerProvider;

  // Lazy in get().
  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  // Fetched eagerly in get().
  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  // Fetched eagerly in get().
  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProviderProvider;

  // Fetched eagerly in get().
  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  // Fetched eagerly in get().
  private final Provider<RestUiController> restUiControllerProvider;

  // Fetched eagerly in get().
  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  // Fetched eagerly; named after the adapter's ratingManager parameter, and its type is
  // InAppRatingManager.
  private final Provider<InAppRatingManager> ratingManagerProvider;

  // Lazy in get().
  private final Provider<MailPclMessageProvider> mailPclMessageProviderProvider;

  // Lazy in get().
  private final Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  // Fetched eagerly in get().
  private final Provider<AdPlacementProvider> adPlacementProviderProvider;

  // Fetched eagerly in get().
  private final Provider<ConfigHandler> configHandlerProvider;

  // Lazy: a LoadMoreMailsCommand is requested only when the adapter first reaches for it. That
  // adapter then reuses it, even if the binding behind the provider is unscoped.
  private final Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

  // Fetched eagerly in get().
  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  // Lazy in get().
  private final Provider<VirtualFolderRepository> virtualFolderRepoProvider;

  // Lazy, and typed as AdManagerBuilderExtensionInterface, so the binding decides which
  // implementation the adapter gets.
  private final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider;

  // Lazy in get().
  private final Provider<LoginWizardHelper> loginWizardHelperProvider;

  // Fetched eagerly in get().
  private final Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProviderProvider;

  // Fetched eagerly in get().
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  // Lazy; named after the adapter's productMediaHelper parameter, and its type is
  // CriteoProductMediaHelper.
  private final Provider<CriteoProductMediaHelper> productMediaHelperProvider;

  // Fetched eagerly in get().
  private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  // Fetched eagerly in get().
  private final Provider<TimeRetriever> timeRetrieverProvider;

  // Fetched eagerly in get().
  private final Provider<AddressParser> addressParserProvider;

  // Fetched eagerly in get().
  private final Provider<FolderNameExtractor> folderNameExtractorProvider;

  // Fetched eagerly in get().
  private final Provider<SearchRepo> searchRepoProvider;

  // Fetched eagerly in get(), separately from the Context above.
  private final Provider<MailApplication> mailApplicationProvider;

  // Fetched eagerly. This class records no qualifier, so the dispatcher is looked up by the
  // CoroutineDispatcher type alone.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // Fetched eagerly. It is typed as the FeatureManagerModuleAdapter interface, so the adapter does
  // not depend on FeatureManagerModuleAdapterImpl directly.
  private final Provider<FeatureManagerModuleAdapter> featureManagerProviderProvider;

  // Fetched eagerly in get().
  private final Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

  // Fetched eagerly in get().
  private final Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;

  // Fetched eagerly in get().
  private final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

  // Only stores the 49 providers; no dependency is created until get().
  public MailListModuleAdapterImpl_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProviderProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Context> contextProvider, Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider, Provider<CrashManager> crashManagerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProviderProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<InAppRatingManager> ratingManagerProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<AdPlacementProvider> adPlacementProviderProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepoProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider,
      Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProviderProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<AddressParser> addressParserProvider,
      Provider<FolderNameExtractor> folderNameExtractorProvider,
      Provider<SearchRepo> searchRepoProvider, Provider<MailApplication> mailApplicationProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerProviderProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider,
      Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.oneInboxMailListRepoProvider = oneInboxMailListRepoProvider;
    this.trackerProvider = trackerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListActionProviderProvider = mailListActionProviderProvider;
    this.deleteNotUndoableSwipesPreferencesProvider = deleteNotUndoableSwipesPreferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.contextProvider = contextProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.inAppPurchaseApiProvider = inAppPurchaseApiProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.googlePersonalizedAdsStatusProviderProvider = googlePersonalizedAdsStatusProviderProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.mailPclMessageProviderProvider = mailPclMessageProviderProvider;
    this.actionModeMenuActionsProvider = actionModeMenuActionsProvider;
    this.adPlacementProviderProvider = adPlacementProviderProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.loadMoreMailsCommandProvider = loadMoreMailsCommandProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.virtualFolderRepoProvider = virtualFolderRepoProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.loginWizardHelperProvider = loginWizardHelperProvider;
    this.trustedDialogPromotionProviderProvider = trustedDialogPromotionProviderProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.productMediaHelperProvider = productMediaHelperProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.addressParserProvider = addressParserProvider;
    this.folderNameExtractorProvider = folderNameExtractorProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerProviderProvider = featureManagerProviderProvider;
    this.inboxAdsRetrieverProvider = inboxAdsRetrieverProvider;
    this.adRequestRatioTrackingProvider = adRequestRatioTrackingProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
  }

  // Builds a new adapter on every call. For example, an adapter that never touches drafts never
  // asks draftRepoProvider for anything during its whole life.
  @Override
  public MailListModuleAdapterImpl get() {
    // Arguments are evaluated left to right, so the eager dependencies are requested in that
    // order. A provider that throws stops the build before any adapter exists, while a failing
    // lazy dependency surfaces only later, at the adapter's first get() on that Lazy. Each call
    // creates fresh DoubleCheck wrappers, so two adapters share a lazy value only if the
    // underlying provider itself returns a shared instance.
    return newInstance(DoubleCheck.lazy(mailDatabaseProvider), DoubleCheck.lazy(inboxAdRoomDatabaseProvider), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(draftRepoProvider), DoubleCheck.lazy(outboxRepoProvider), folderRepoProvider.get(), DoubleCheck.lazy(oneInboxMailListRepoProvider), DoubleCheck.lazy(trackerProvider), folderHelperWrapperProvider.get(), DoubleCheck.lazy(mailRefresherProviderProvider), preferencesProvider.get(), DoubleCheck.lazy(mailListActionProviderProvider), deleteNotUndoableSwipesPreferencesProvider.get(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), contextProvider.get(), inboxAdPreferencesProvider.get(), DoubleCheck.lazy(inAppPurchaseApiProvider), crashManagerProvider.get(), DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), googlePersonalizedAdsStatusProviderProvider.get(), inboxAdDbInserterProvider.get(), restUiControllerProvider.get(), folderLastVisitDateUpdaterProvider.get(), ratingManagerProvider.get(), DoubleCheck.lazy(mailPclMessageProviderProvider), DoubleCheck.lazy(actionModeMenuActionsProvider), adPlacementProviderProvider.get(), configHandlerProvider.get(), DoubleCheck.lazy(loadMoreMailsCommandProvider), navigationDrawerManagerProvider.get(), DoubleCheck.lazy(virtualFolderRepoProvider), DoubleCheck.lazy(adManagerBuilderExtensionProvider), DoubleCheck.lazy(loginWizardHelperProvider), trustedDialogPromotionProviderProvider.get(), smartInboxPermissionStoreProvider.get(), DoubleCheck.lazy(productMediaHelperProvider), mailSettingsRepositoryProvider.get(), timeRetrieverProvider.get(), addressParserProvider.get(), folderNameExtractorProvider.get(), searchRepoProvider.get(), mailApplicationProvider.get(), backgroundDispatcherProvider.get(), featureManagerProviderProvider.get(), inboxAdsRetrieverProvider.get(), adRequestRatioTrackingProvider.get(), iapEntryPointDataCreatorProvider.get());
  }

  // Has the same effect as calling the constructor with the same 49 providers; nothing is resolved
  // here.
  public static MailListModuleAdapterImpl_Factory create(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<DraftRepo> draftRepoProvider, Provider<OutboxRepo> outboxRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListActionProvider> mailListActionProviderProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Context> contextProvider, Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider, Provider<CrashManager> crashManagerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProviderProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<InAppRatingManager> ratingManagerProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<ActionModeMenuActions> actionModeMenuActionsProvider,
      Provider<AdPlacementProvider> adPlacementProviderProvider,
      Provider<ConfigHandler> configHandlerProvider,
      Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepoProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider,
      Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProviderProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<AddressParser> addressParserProvider,
      Provider<FolderNameExtractor> folderNameExtractorProvider,
      Provider<SearchRepo> searchRepoProvider, Provider<MailApplication> mailApplicationProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerProviderProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider,
      Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider) {
    // Argument order matches the constructor's parameter list, one provider per field.
    return new MailListModuleAdapterImpl_Factory(mailDatabaseProvider, inboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider, draftRepoProvider, outboxRepoProvider, folderRepoProvider, oneInboxMailListRepoProvider, trackerProvider, folderHelperWrapperProvider, mailRefresherProviderProvider, preferencesProvider, mailListActionProviderProvider, deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider, connectivityManagerWrapperProvider, contextProvider, inboxAdPreferencesProvider, inAppPurchaseApiProvider, crashManagerProvider, inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider, googlePersonalizedAdsStatusProviderProvider, inboxAdDbInserterProvider, restUiControllerProvider, folderLastVisitDateUpdaterProvider, ratingManagerProvider, mailPclMessageProviderProvider, actionModeMenuActionsProvider, adPlacementProviderProvider, configHandlerProvider, loadMoreMailsCommandProvider, navigationDrawerManagerProvider, virtualFolderRepoProvider, adManagerBuilderExtensionProvider, loginWizardHelperProvider, trustedDialogPromotionProviderProvider, smartInboxPermissionStoreProvider, productMediaHelperProvider, mailSettingsRepositoryProvider, timeRetrieverProvider, addressParserProvider, folderNameExtractorProvider, searchRepoProvider, mailApplicationProvider, backgroundDispatcherProvider, featureManagerProviderProvider, inboxAdsRetrieverProvider, adRequestRatioTrackingProvider, iapEntryPointDataCreatorProvider);
  }

  // Takes values that are already resolved, plus Lazy handles, so an adapter can be built without
  // any Provider, for instance from Lazy instances made by hand.
  public static MailListModuleAdapterImpl newInstance(Lazy<MailDatabase> mailDatabase,
      Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase, Lazy<InboxAdsRepository> inboxAdsRepository,
      Lazy<DraftRepo> draftRepo, Lazy<OutboxRepo> outboxRepo, FolderRepository folderRepo,
      Lazy<OneInboxMailListRepo> oneInboxMailListRepo, Lazy<MailModuleTracker> tracker,
      FolderHelperWrapper folderHelperWrapper, Lazy<MailRefresherProvider> mailRefresherProvider,
      Preferences preferences, Lazy<MailListActionProvider> mailListActionProvider,
      DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
      MailComposeStarter mailComposeStarter, ConnectivityManagerWrapper connectivityManagerWrapper,
      Context context, InboxAdPreferences inboxAdPreferences, Lazy<IapWrapper> inAppPurchaseApi,
      CrashManager crashManager, Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper,
      PersistentCommandEnqueuer persistentCommandEnqueuer,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
      InboxAdDbInserter inboxAdDbInserter, RestUiController restUiController,
      FolderLastVisitDateUpdater folderLastVisitDateUpdater, InAppRatingManager ratingManager,
      Lazy<MailPclMessageProvider> mailPclMessageProvider,
      Lazy<ActionModeMenuActions> actionModeMenuActions, AdPlacementProvider adPlacementProvider,
      ConfigHandler configHandler, Lazy<LoadMoreMailsCommand> loadMoreMailsCommand,
      NavigationDrawerManager navigationDrawerManager,
      Lazy<VirtualFolderRepository> virtualFolderRepo,
      Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtension,
      Lazy<LoginWizardHelper> loginWizardHelper,
      TrustedDialogPromotionProvider trustedDialogPromotionProvider,
      SmartInboxPermissionStore smartInboxPermissionStore,
      Lazy<CriteoProductMediaHelper> productMediaHelper,
      MailSettingsRepository mailSettingsRepository, TimeRetriever timeRetriever,
      AddressParser addressParser, FolderNameExtractor folderNameExtractor, SearchRepo searchRepo,
      MailApplication mailApplication, CoroutineDispatcher backgroundDispatcher,
      FeatureManagerModuleAdapter featureManagerProvider, InboxAdsRetriever inboxAdsRetriever,
      AdRequestRatioTracking adRequestRatioTracking,
      IAPEntryPointDataCreator iapEntryPointDataCreator) {
    // This is a positional call, so the order must follow the adapter's constructor parameter list
    // exactly, including which parameters are Lazy.
    return new MailListModuleAdapterImpl(mailDatabase, inboxAdRoomDatabase, inboxAdsRepository, draftRepo, outboxRepo, folderRepo, oneInboxMailListRepo, tracker, folderHelperWrapper, mailRefresherProvider, preferences, mailListActionProvider, deleteNotUndoableSwipesPreferences, mailComposeStarter, connectivityManagerWrapper, context, inboxAdPreferences, inAppPurchaseApi, crashManager, inboxAdTrackerHelper, persistentCommandEnqueuer, googlePersonalizedAdsStatusProvider, inboxAdDbInserter, restUiController, folderLastVisitDateUpdater, ratingManager, mailPclMessageProvider, actionModeMenuActions, adPlacementProvider, configHandler, loadMoreMailsCommand, navigationDrawerManager, virtualFolderRepo, adManagerBuilderExtension, loginWizardHelper, trustedDialogPromotionProvider, smartInboxPermissionStore, productMediaHelper, mailSettingsRepository, timeRetriever, addressParser, folderNameExtractor, searchRepo, mailApplication, backgroundDispatcher, featureManagerProvider, inboxAdsRetriever, adRequestRatioTracking, iapEntryPointDataCreator);
  }
}
