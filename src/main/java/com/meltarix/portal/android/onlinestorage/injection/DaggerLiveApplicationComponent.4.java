package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingViewModelFactory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule_ConfigureAppMonFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideTransferServiceExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProviderTransferQueueHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore_Factory;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsMerger;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsNameUniquifier;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

/**
 * Holds the application-wide object graph. Every dependency is handed out through a Provider so
 * that construction is deferred until the first get() call.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * The lifetime of each dependency depends on how its field is wrapped. DoubleCheck keeps one
   * instance for the life of this component, and the first creation is guarded by a lock.
   * SingleCheck also keeps one instance but takes no lock, so concurrent first calls may each
   * build one. A bare factory builds a new object on every get().
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<TrackerStore> provideTrackerStoreProvider;

    private Provider<TrafficControlConfig> trafficControlConfigProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<PinlockStore> pinlockStoreProvider;

    private Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<AutoUploadStore> autoUploadStoreProvider;

    private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

    private Provider<DeveloperPreferences> developerPreferencesProvider;

    private Provider<AutobackupConfig> autobackupConfigProvider;

    private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

    private Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<AppMon> configureAppMonProvider;

    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

    private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

    private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    /**
     * Builds a new executor on each call. The context and OkHttpClient it receives are the single
     * shared instances.
     */
    private ObfuscatedIapUserIdNetworkExecutor obfuscatedIapUserIdNetworkExecutor() {
      return new ObfuscatedIapUserIdNetworkExecutor(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
    }

    private SuggestionsExtension suggestionsExtension() {
      return new SuggestionsExtension(provideApplicationContextProvider.get());
    }

    private SuggestionsHistoryProvider suggestionsHistoryProvider() {
      return new SuggestionsHistoryProvider(provideApplicationContextProvider.get());
    }

    /**
     * ShareExpirityDecider and EventBusToRxJavaConverter are created fresh for every factory. The
     * account manager, event buses and confirmation bus are shared, so view models made by
     * different factories see the same events.
     */
    private ExternalSharesViewModelFactory externalSharesViewModelFactory() {
      return new ExternalSharesViewModelFactory(new ShareExpirityDecider(), provideOnlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), new EventBusToRxJavaConverter(), userInfoRepository(), confirmationDialogEventBusProvider.get());
    }

    private TimelineSearchFilterViewModelFactory timelineSearchFilterViewModelFactory() {
      return new TimelineSearchFilterViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), timelineSearchEventBusProvider.get(), timelineItemDatabaseProvider.get(), provideTrackerHelperProvider.get());
    }

    /**
     * Each call builds new suggestion helpers and a new list cleaner. Only the account manager
     * comes from a shared provider.
     */
    private TimelineSearchSuggestionsViewModelFactory timelineSearchSuggestionsViewModelFactory() {
      return new TimelineSearchSuggestionsViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), suggestionsExtension(), suggestionsHistoryProvider(), spotlightManager(), suggestionsListCleaner());
    }

    /**
     * The merger and the name uniquifier are new per cleaner, so no state is shared between
     * cleaners.
     */
    private SuggestionsListCleaner suggestionsListCleaner() {
      return new SuggestionsListCleaner(new SuggestionsMerger(), new SuggestionsNameUniquifier());
    }

    private OnboardingViewModelFactory onboardingViewModelFactory() {
      return new OnboardingViewModelFactory(provideApplicationContextProvider.get(), provideHostApiProvider.get(), localPclEnqueuer());
    }

    /**
     * Assignment order matters. A factory captures the provider fields passed to it when create()
     * runs. Any field used as an argument must already be assigned at that point, or the factory
     * would hold null and fail on its first get().
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam) {
      // The tracker is a single instance per component. The tracking helper below reads it through
      // this provider.
      this.provideTrackerHelperProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerHelperFactory.create(trackerModuleParam));
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));
      // Must follow the shared-preferences assignment, which it takes as its argument. Both are
      // single instances, so the store always reads the same preferences object.
      this.provideTrackerStoreProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam, provideSharedPreferencesProvider));
      // Unscoped, so every get() builds a new config. The account manager below, being a single
      // instance, reads it only once.
      this.trafficControlConfigProvider = TrafficControlConfig_Factory.create(provideApplicationContextProvider);
      // One OkHttpClient is shared by the account manager and AppMon. Both must be assigned after
      // this line.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleParam, provideApplicationContextProvider));
      this.pinlockStoreProvider = PinlockStore_Factory.create(provideApplicationContextProvider);
      // Needs the pin-lock provider assigned on the previous line. Both are unscoped, so each
      // enabler gets its own PinlockStore.
      this.cloudDocumentsProviderEnablerProvider = CloudDocumentsProviderEnabler_Factory.create(provideApplicationContextProvider, pinlockStoreProvider);
      // The notifier factory is new here and feeds only the account manager. Because the manager
      // is a single instance, each of its inputs is requested once, on its first creation.
      this.provideOnlineStorageAccountManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideOnlineStorageAccountManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, trafficControlConfigProvider, provideOkHttpClientProvider, CloudDocumentsProviderNotifier_Factory.create(), cloudDocumentsProviderEnablerProvider));
      this.provideTransferDatabaseHelperProvider = DoubleCheck.provider(SmartDriveModule_ProvideTransferDatabaseHelperFactory.create(smartDriveModuleParam, provideApplicationContextProvider));
      // The sync accessor is built from the transfer database helper provider, so both use the
      // same TransferDatabaseHelper instance.
      this.provideSyncDatabaseAccessorProvider = DoubleCheck.provider(SmartDriveModule_ProvideSyncDatabaseAccessorFactory.create(smartDriveModuleParam, provideTransferDatabaseHelperProvider));
      this.autoBackupAdvertisingPreferencesProvider = AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);
      this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
      this.autoUploadStoreProvider = AutoUploadStore_Factory.create(provideApplicationContextProvider);
      this.provideTransferServiceExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideTransferServiceExecutorFactory.create(applicationModuleParam));
      // Combines the shared transfer database helper and the shared executor with an
      // AutoUploadStore. That store is unscoped, but the queue helper is built only once, so it
      // receives a single store.
      this.providerTransferQueueHelperProvider = DoubleCheck.provider(ApplicationModule_ProviderTransferQueueHelperFactory.create(applicationModuleParam, provideTransferDatabaseHelperProvider, provideApplicationContextProvider, autoUploadStoreProvider, provideTransferServiceExecutorProvider));
      this.mediaObservingServiceControllerProvider = MediaObservingServiceController_Factory.create(provideApplicationContextProvider);
      this.developerPreferencesProvider = DeveloperPreferences_Factory.create(provideApplicationContextProvider);
      // Depends on the developer-preferences provider from the line above. Each config gets a new
      // DeveloperPreferences.
      this.autobackupConfigProvider = AutobackupConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider);
      this.enqueuerProvider = AutoUploadResumingWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
      // Reused through SingleCheck. Under a race on first access, callers may briefly receive
      // different instances.
      this.androidPermissionsProvider = SingleCheck.provider(AndroidPermissions_Factory.create(provideApplicationContextProvider));
      // Held as one instance so that every publisher and subscriber use the same bus. An unscoped
      // bus would not carry events posted by one holder to another.
      this.singleEventStoragePermissionRevokedEventBusProvider = DoubleCheck.provider(SingleEventStoragePermissionRevokedEventBus_Factory.create());
      // A new helper is built per get(), but it shares the tracker, the tracker store and the
      // permissions object. CurrentTime has its own fresh factory.
      this.autoUploadTrackingHelperProvider = AutoUploadTrackingHelper_Factory.create(provideTrackerHelperProvider, provideTrackerStoreProvider, androidPermissionsProvider, CurrentTime_Factory.create());
      this.provideHostApiProvider = DoubleCheck.provider(ApplicationModule_ProvideHostApiFactory.create(applicationModuleParam));
      // Must come after the host API and OkHttpClient assignments, whose providers it captures.
      // AppMon is configured once, on its first get().
      this.configureAppMonProvider = DoubleCheck.provider(AppMonModule_ConfigureAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, provideHostApiProvider, provideOkHttpClientProvider));
    }
  }
}
