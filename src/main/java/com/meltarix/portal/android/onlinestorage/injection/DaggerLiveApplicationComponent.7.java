package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEventBusNotificationsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileModuleFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideUpsellingPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

/**
 * Holds the object graph for LiveApplicationComponent. Each dependency is reached through a
 * Provider field, and how that provider is wrapped decides how many instances exist. DoubleCheck
 * caches one instance under a lock. SingleCheck caches without locking, so two threads racing on
 * the first get() may each build one. An unwrapped factory builds a new object on every get().
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    private Provider<DeveloperPreferences> developerPreferencesProvider;

    private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

    private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

    private Provider<ExternalShareContextProvider> externalShareContextProvider;

    private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

    private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

    private Provider<FaqCommandProvider> faqCommandProvider;

    private Provider<FaqConfig> faqConfigProvider;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

    private Provider<PackageInformation> packageInformationProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<Directories> provideDirectoriesProvider;

    private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    private Provider<FileModule> provideFileModuleProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<Handler> provideMainThreadHandlerProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<PCLProvider> providePCLProvider;

    private Provider<PresenterProvider> providePresenterProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

    private Provider<TimelineStoreProvider> timelineStoreProvider;

    private Provider<TransferNotificationManager> transferNotificationManagerProvider;

    private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

    private Provider<UpsellingConfig> upsellingConfigProvider;

    private Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

    private Provider<UsageMonitoring> usageMonitoringProvider;

    private Provider<VideoCacheProvider> videoCacheProvider;

    /**
     * Kept so getCustomTabsLauncher can call the module's provide method directly instead of going
     * through a Provider field.
     */
    private final ApplicationModule applicationModule;

    /**
     * Java passes each provider field by its current value, so every field read here must already
     * be assigned when this runs. A field still null at this point stays null inside the factory
     * that captured it, even if the field is set later. For the same reason the statements below
     * must keep their order, because some assignments feed later ones.
     */
    private void initialize4(
        final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam,
        final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam) {

      this.provideEventBusNotificationsProvider =
          DoubleCheck.provider(ApplicationModule_ProvideEventBusNotificationsFactory.create(applicationModuleParam));
      this.provideUpsellingPreferencesProvider =
          DoubleCheck.provider(ApplicationModule_ProvideUpsellingPreferencesFactory.create(applicationModuleParam));
      // Unscoped, so each get() builds a new label builder. Only the first get() on the
      // SingleCheck quota builder below asks for one, so normally just one is built for that use.
      this.upsellingLabelBuilderProvider =
          UpsellingLabelBuilder_Factory.create(provideApplicationContextProvider, upsellingConfigProvider);
      // Must come after upsellingLabelBuilderProvider is assigned, or the factory would capture
      // null.
      this.quotaNotificationBuilderProvider =
          SingleCheck.provider(
              QuotaNotificationBuilder_Factory.create(
                  provideApplicationContextProvider,
                  provideFileNotificationManagerProvider,
                  notificationManagerProxyProvider,
                  provideTrackerHelperProvider,
                  upsellingLabelBuilderProvider));
      // FaqConfig is unscoped, but the DoubleCheck around FaqCommandProvider below asks for it
      // only when that single instance is first built.
      this.faqConfigProvider = FaqConfig_Factory.create(provideApplicationContextProvider);
      this.faqCommandProvider =
          DoubleCheck.provider(
              FaqCommandProvider_Factory.create(
                  provideApplicationContextProvider,
                  provideOnlineStorageAccountManagerProvider,
                  packageInformationProvider,
                  faqConfigProvider,
                  developerPreferencesProvider,
                  provideOkHttpClientProvider,
                  appSettingsPreferencesProvider));
      this.provideFileModuleProvider =
          DoubleCheck.provider(ApplicationModule_ProvideFileModuleFactory.create(applicationModuleParam));
      // Built from the shared provideOkHttpClientProvider, so this client derives from the general
      // client rather than being configured from scratch. It must come after that field is set.
      this.provideNonRedirectOkHttpClientProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideNonRedirectOkHttpClientFactory.create(
                  applicationModuleParam, provideOkHttpClientProvider));
      // SingleCheck, so a race on first access can produce a second Enqueuer. Callers must not
      // depend on there being exactly one.
      this.enqueuerProvider2 =
          SingleCheck.provider(
              ObfuscatedIapUserIdWorker_Enqueuer_Factory.create(
                  provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
      // CurrentTime comes from an unscoped factory. The DoubleCheck means all users share one
      // TimeTracker, which holds one CurrentTime.
      this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(CurrentTime_Factory.create()));
      this.onlineStorageIntentResolverProvider = SingleCheck.provider(OnlineStorageIntentResolver_Factory.create());
      // These three steps form a chain: the REST API builder feeds the network request, and the
      // request feeds DownloadUrlRepository. They must stay in this order. The first two are
      // unscoped, so the single DownloadUrlRepository keeps whichever instances it received when
      // it was first created.
      this.externalShareRestApiBuilderProvider =
          ExternalShareRestApiBuilder_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider);
      this.externalShareNetworkRequestProvider =
          ExternalShareNetworkRequest_Factory.create(externalShareRestApiBuilderProvider);
      this.downloadUrlRepositoryProvider =
          DoubleCheck.provider(
              DownloadUrlRepository_Factory.create(
                  provideOnlineStorageAccountManagerProvider,
                  externalShareNetworkRequestProvider,
                  externalShareContextProvider));
      this.providePCLProvider =
          DoubleCheck.provider(
              SmartDriveModule_ProvidePCLProviderFactory.create(
                  smartDriveModuleParam, provideApplicationContextProvider));
      this.timelineSearchEventBusProvider = DoubleCheck.provider(TimelineSearchEventBus_Factory.create());
      // Must follow timeTrackerProvider, which it captures. Both are DoubleCheck, so the loading
      // tracker and other TimeTracker users share one tracker.
      this.timeLineLoadingTimeTrackerProvider =
          DoubleCheck.provider(TimeLineLoadingTimeTracker_Factory.create(timeTrackerProvider));
    }

    @Override
    public Tracker getTracker() {
      return provideTrackerHelperProvider.get();
    }

    @Override
    public AutoUploadManager getAutoUploadManager() {
      return autoUploadManagerProvider.get();
    }

    /**
     * A new enabler is built on every call. backupFolderHelperTools() also runs on every call,
     * while the other arguments come from their providers and follow those providers' caching.
     */
    @Override
    public AutoUploadEnabler getAutoUploadEnabler() {
      return new AutoUploadEnabler(
          androidPermissionsProvider.get(),
          provideOnlineStorageAccountManagerProvider.get(),
          providerTransferQueueHelperProvider.get(),
          autoUploadManagerProvider.get(),
          provideBackupFolderCacheProvider.get(),
          provideSyncDatabaseAccessorProvider.get(),
          backupFolderHelperTools());
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    @Override
    public TransferQueueHelper getTransferQueueHelper() {
      return providerTransferQueueHelperProvider.get();
    }

    @Override
    public Handler getMainThreadHandler() {
      return provideMainThreadHandlerProvider.get();
    }

    @Override
    public OnlineStorageAccountManager getOnlineStorageAccountManager() {
      return provideOnlineStorageAccountManagerProvider.get();
    }

    @Override
    public Directories getDirectories() {
      return provideDirectoriesProvider.get();
    }

    @Override
    public HostApi getHostApi() {
      return provideHostApiProvider.get();
    }

    @Override
    public PresenterProvider getPresenterProvider() {
      return providePresenterProvider.get();
    }

    @Override
    public CrashReporter getCrashReporter() {
      return provideCrashReporterProvider.get();
    }

    @Override
    public Context getContext() {
      return provideApplicationContextProvider.get();
    }

    /**
     * Builds a new instance on every call and does not go through appSettingsPreferencesProvider.
     * The object returned here is therefore not the one FaqCommandProvider received, and state
     * held in memory is not shared between them.
     */
    @Override
    public AppSettingsPreferences getAppSettingsPreferences() {
      return new AppSettingsPreferences(
          provideApplicationContextProvider.get(),
          new PreferencesToRxJavaConverter(),
          new BucketProvider());
    }

    /**
     * Builds a new config on every call. Nothing is cached.
     */
    @Override
    public TrafficControlConfig getTrafficControlConfig() {
      return new TrafficControlConfig(provideApplicationContextProvider.get());
    }

    @Override
    public FileNotificationManager getFileNotificationManager() {
      return provideFileNotificationManagerProvider.get();
    }

    /**
     * Calls the module method directly on every call, with no Provider or caching in between. Any
     * reuse depends on the module itself.
     */
    @Override
    public CustomTabsLauncher getCustomTabsLauncher() {
      return ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule);
    }

    /**
     * Builds a new executor on every call. sessionController() is also called each time.
     */
    @Override
    public QuotaNetworkExecutor getQuotaNetworkExecutor() {
      return QuotaNetworkExecutor_Factory.newInstance(
          provideApplicationContextProvider.get(),
          provideOkHttpClientProvider.get(),
          sessionController());
    }

    @Override
    public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
      return applyAppSettingsCommandProvider.get();
    }

    @Override
    public RegistrationConfig getRegistrationConfig() {
      // Builds a new config on every call.
      return new RegistrationConfig(provideApplicationContextProvider.get());
    }

    @Override
    public ResourceHelper getResourceHelper() {
      return provideResourceHelperProvider.get();
    }

    /**
     * Java evaluates arguments left to right, so the get() calls run in the order listed. Any
     * dependency not yet created, such as the timeline stores, the sync and transfer database
     * helpers and the video cache, is built at this point, in that order. cloudCoreDataCleaner()
     * and cloudPushPreferences() run on every call.
     */
    @Override
    public ModuleDataCleaner getModuleDataCleaner() {
      return new ModuleDataCleaner(
          provideApplicationContextProvider.get(),
          timelineStoreProvider.get(),
          timelineItemDatabaseProvider.get(),
          provideOnlineStorageAccountManagerProvider.get(),
          autoUploadManagerProvider.get(),
          provideSyncDatabaseAccessorProvider.get(),
          provideTransferDatabaseHelperProvider.get(),
          videoCacheProvider.get(),
          cloudCoreDataCleaner(),
          cloudPushPreferences());
    }

    @Override
    public DeveloperPreferences getDeveloperPreferences() {
      // Builds a new instance on every call, separate from developerPreferencesProvider, which
      // FaqCommandProvider uses.
      return new DeveloperPreferences(provideApplicationContextProvider.get());
    }

    @Override
    public ResourcesRepository getResourcesRepository() {
      // Builds a new repository on every call. The account manager and resource helper come from
      // their providers.
      return new ResourcesRepository(
          provideApplicationContextProvider.get(),
          provideOnlineStorageAccountManagerProvider.get(),
          provideResourceHelperProvider.get());
    }

    @Override
    public ResourceDownloader getResourceDownloader() {
      // fileDownloaderForExternalOpening() is called and a new FileUtilsWrapper is built each time
      // a ResourceDownloader is requested.
      return new ResourceDownloader(
          provideNetworkUtilsProvider.get(),
          fileDownloaderForExternalOpening(),
          new FileUtilsWrapper());
    }

    @Override
    public Uploader getUploader() {
      // Builds a new Uploader on every call. It shares the queue, notification, account and
      // auto-upload objects that the providers hand out with Downloader and AutoUploadEnabler, as
      // far as those providers cache.
      return new Uploader(
          uploadServiceExecutorProvider.get(),
          providerTransferQueueHelperProvider.get(),
          usageMonitoringProvider.get(),
          transferNotificationManagerProvider.get(),
          provideApplicationContextProvider.get(),
          provideNetworkUtilsProvider.get(),
          provideOnlineStorageAccountManagerProvider.get(),
          provideFileNotificationManagerProvider.get(),
          autoUploadManagerProvider.get(),
          autoUploadUiStateProvider.get());
    }

    @Override
    public Downloader getDownloader() {
      // Builds a new Downloader on every call. Unlike Uploader, it takes no UsageMonitoring, so
      // that provider is not touched when only downloads are requested.
      return new Downloader(
          downloadServiceExecutorProvider.get(),
          providerTransferQueueHelperProvider.get(),
          transferNotificationManagerProvider.get(),
          provideApplicationContextProvider.get(),
          provideNetworkUtilsProvider.get(),
          provideOnlineStorageAccountManagerProvider.get(),
          provideFileNotificationManagerProvider.get(),
          autoUploadManagerProvider.get(),
          autoUploadUiStateProvider.get());
    }
  }
}
