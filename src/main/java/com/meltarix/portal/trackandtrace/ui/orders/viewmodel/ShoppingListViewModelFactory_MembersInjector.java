/*
 * Fills the @Inject fields of a ShoppingListViewModelFactory from Dagger providers. The
 * constructor and create only store one Provider per field. injectMembers fetches each value with
 * get() in field order and passes it to a matching static setter, which writes that field straight
 * onto the factory. The factory's fields are Kotlin lateinit properties, whose backing fields are
 * exposed with the setter's public visibility, and that is what lets these Java setters assign
 * them.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * No qualifiers are recorded, so each of the factory's fields is matched by type alone.
 */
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
public final class ShoppingListViewModelFactory_MembersInjector implements MembersInjector<ShoppingListViewModelFactory> {
  // One provider per lateinit field of the factory. Each is held unresolved, so get() is called
  // only inside injectMembers.
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  private final Provider<OrderConverter> orderConverterProvider;

  // The name follows the factory's field, tracker, rather than the MailModuleTracker type.
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  // The outer javax.inject.Provider wraps a MailPclMessageProvider; only the inner object reaches
  // the factory.
  private final Provider<MailPclMessageProvider> mailPclMessageProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  // The view model receives this object as timeRetriever, unchanged.
  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  // Held under the long type name here, but the factory passes the value on as adLoaderWrapper.
  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

  private final Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider;

  private final Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider;

  // Last provider stored and last resolved.
  private final Provider<OrdersEndlessScrollDecider> endlessScrollDeciderProvider;

  // All parameter types differ, so swapping two arguments is a compile error rather than a
  // silently misassigned field.
  public ShoppingListViewModelFactory_MembersInjector(Provider<MailDatabase> mailDatabaseProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider, Provider<MailModuleTracker> trackerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider,
      Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider,
      Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider,
      Provider<OrdersEndlessScrollDecider> endlessScrollDeciderProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.trackerProvider = trackerProvider;
    this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
    this.mailPclMessageProviderProvider = mailPclMessageProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.inboxAdsRetrieverProvider = inboxAdsRetrieverProvider;
    this.inboxAdDeleteTrackerProvider = inboxAdDeleteTrackerProvider;
    this.upsellTrackingUseCaseProvider = upsellTrackingUseCaseProvider;
    this.endlessScrollDeciderProvider = endlessScrollDeciderProvider;
  }

  // Does the same as the constructor but returns the MembersInjector interface, so callers depend
  // only on injectMembers.
  public static MembersInjector<ShoppingListViewModelFactory> create(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider, Provider<MailModuleTracker> trackerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider,
      Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider,
      Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider,
      Provider<OrdersEndlessScrollDecider> endlessScrollDeciderProvider) {
    return new ShoppingListViewModelFactory_MembersInjector(mailDatabaseProvider, trackAndTraceRepoProvider, orderConverterProvider, trackerProvider, folderLastVisitDateUpdaterProvider, mailPclMessageProviderProvider, preferencesProvider, virtualFolderRepositoryProvider, persistentCommandEnqueuerProvider, inboxAdsRepositoryProvider, inboxAdTrackerHelperProvider, timeRetrieverProvider, folderHelperWrapperProvider, restUiControllerProvider, mailComposeStarterProvider, programmaticInboxAdLoaderWrapperProvider, inboxAdsRetrieverProvider, inboxAdDeleteTrackerProvider, upsellTrackingUseCaseProvider, endlessScrollDeciderProvider);
  }

  // Resolves and assigns in field order. If a get() throws, the earlier fields are set and the
  // later ones are not. The factory's create then fails with UninitializedPropertyAccessException
  // on the first missing one. Calling this again reassigns every field with new get() results.
  @Override
  public void injectMembers(ShoppingListViewModelFactory instance) {
    // First in the sequence; mailDatabase is set before any other dependency is fetched.
    injectMailDatabase(instance, mailDatabaseProvider.get());
    injectTrackAndTraceRepo(instance, trackAndTraceRepoProvider.get());
    injectOrderConverter(instance, orderConverterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFolderLastVisitDateUpdater(instance, folderLastVisitDateUpdaterProvider.get());
    injectMailPclMessageProvider(instance, mailPclMessageProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectInboxAdsRepository(instance, inboxAdsRepositoryProvider.get());
    injectInboxAdTrackerHelper(instance, inboxAdTrackerHelperProvider.get());
    injectTimeRetriever(instance, timeRetrieverProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    injectRestUiController(instance, restUiControllerProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
    injectInboxAdsRetriever(instance, inboxAdsRetrieverProvider.get());
    injectInboxAdDeleteTracker(instance, inboxAdDeleteTrackerProvider.get());
    injectUpsellTrackingUseCase(instance, upsellTrackingUseCaseProvider.get());
    // Last in the sequence. If any earlier provider throws, endlessScrollDecider is not set.
    injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
  }

  // @InjectedFieldSignature records the class and field this setter writes. In this setter, a null
  // passed in is stored without a check. Kotlin reads a null lateinit field as uninitialized, so
  // the failure appears later, when create first touches the field, not here.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.mailDatabase")
  public static void injectMailDatabase(ShoppingListViewModelFactory instance,
      MailDatabase mailDatabase) {
    instance.mailDatabase = mailDatabase;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.trackAndTraceRepo")
  public static void injectTrackAndTraceRepo(ShoppingListViewModelFactory instance,
      TrackAndTraceRepo trackAndTraceRepo) {
    // The factory forwards this to the view model's trackAndTraceRepo parameter.
    instance.trackAndTraceRepo = trackAndTraceRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.orderConverter")
  public static void injectOrderConverter(ShoppingListViewModelFactory instance,
      OrderConverter orderConverter) {
    // ShoppingListFragment gets an OrderConverter of its own through its injector. The two share
    // an object only if the binding is scoped.
    instance.orderConverter = orderConverter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.tracker")
  public static void injectTracker(ShoppingListViewModelFactory instance,
      MailModuleTracker tracker) {
    // Writes the field named tracker. create passes it as mailModuleTracker.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.folderLastVisitDateUpdater")
  public static void injectFolderLastVisitDateUpdater(ShoppingListViewModelFactory instance,
      FolderLastVisitDateUpdater folderLastVisitDateUpdater) {
    // Forwarded unchanged as folderLastVisitDateUpdater.
    instance.folderLastVisitDateUpdater = folderLastVisitDateUpdater;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.mailPclMessageProvider")
  public static void injectMailPclMessageProvider(ShoppingListViewModelFactory instance,
      MailPclMessageProvider mailPclMessageProvider) {
    // Receives the MailPclMessageProvider value, which is not a provider to be resolved later.
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.preferences")
  public static void injectPreferences(ShoppingListViewModelFactory instance,
      Preferences preferences) {
    // Preferences is also injected into ShoppingListFragment, through that fragment's own
    // injector.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.virtualFolderRepository")
  public static void injectVirtualFolderRepository(ShoppingListViewModelFactory instance,
      VirtualFolderRepository virtualFolderRepository) {
    // Forwarded as virtualFolderRepository.
    instance.virtualFolderRepository = virtualFolderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(ShoppingListViewModelFactory instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    // Forwarded as persistentCommandEnqueuer.
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.inboxAdsRepository")
  public static void injectInboxAdsRepository(ShoppingListViewModelFactory instance,
      InboxAdsRepository inboxAdsRepository) {
    // One of several ad-related dependencies the factory forwards, alongside the tracker helper,
    // retriever, loader wrapper and delete tracker.
    instance.inboxAdsRepository = inboxAdsRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.inboxAdTrackerHelper")
  public static void injectInboxAdTrackerHelper(ShoppingListViewModelFactory instance,
      InboxAdTrackerHelper inboxAdTrackerHelper) {
    // Forwarded as inboxAdTrackerHelper.
    instance.inboxAdTrackerHelper = inboxAdTrackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.timeRetriever")
  public static void injectTimeRetriever(ShoppingListViewModelFactory instance,
      TimeRetriever timeRetriever) {
    // The view model gets this object as timeRetriever, unlike the row's date formatting, which
    // reads System.currentTimeMillis() directly.
    instance.timeRetriever = timeRetriever;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.folderHelperWrapper")
  public static void injectFolderHelperWrapper(ShoppingListViewModelFactory instance,
      FolderHelperWrapper folderHelperWrapper) {
    // Forwarded as folderHelperWrapper.
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.restUiController")
  public static void injectRestUiController(ShoppingListViewModelFactory instance,
      RestUiController restUiController) {
    // Forwarded as restUiController.
    instance.restUiController = restUiController;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.mailComposeStarter")
  public static void injectMailComposeStarter(ShoppingListViewModelFactory instance,
      MailComposeStarter mailComposeStarter) {
    // Forwarded as mailComposeStarter.
    instance.mailComposeStarter = mailComposeStarter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.programmaticInboxAdLoaderWrapper")
  public static void injectProgrammaticInboxAdLoaderWrapper(ShoppingListViewModelFactory instance,
      ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper) {
    // The one field whose name differs from the view model parameter it feeds, apart from tracker:
    // it arrives there as adLoaderWrapper.
    instance.programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.inboxAdsRetriever")
  public static void injectInboxAdsRetriever(ShoppingListViewModelFactory instance,
      InboxAdsRetriever inboxAdsRetriever) {
    // Forwarded as inboxAdsRetriever.
    instance.inboxAdsRetriever = inboxAdsRetriever;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.inboxAdDeleteTracker")
  public static void injectInboxAdDeleteTracker(ShoppingListViewModelFactory instance,
      InboxAdDeleteTracker inboxAdDeleteTracker) {
    // Forwarded as inboxAdDeleteTracker.
    instance.inboxAdDeleteTracker = inboxAdDeleteTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.upsellTrackingUseCase")
  public static void injectUpsellTrackingUseCase(ShoppingListViewModelFactory instance,
      UpsellTrackingUseCase upsellTrackingUseCase) {
    // Forwarded as upsellTrackingUseCase.
    instance.upsellTrackingUseCase = upsellTrackingUseCase;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.endlessScrollDecider")
  public static void injectEndlessScrollDecider(ShoppingListViewModelFactory instance,
      OrdersEndlessScrollDecider endlessScrollDecider) {
    // Forwarded as endlessScrollDecider. Because the field is a lateinit var, later calls to this
    // setter replace the value for any view model the factory creates afterwards.
    instance.endlessScrollDecider = endlessScrollDecider;
  }
}
