package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideCloudCoreDataCleanerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.CameraFolderDetector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
    /**
     * Instances are never created directly; builder() is the only entry point.
     */
    private DaggerLiveApplicationComponent() {
    }

    /**
     * Every call returns a new Builder. Components built from separate builders do not share any
     * state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Component implementation. It holds one provider field per binding and builds the remaining
     * objects on demand in the private helper methods below.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Provider fields are not final because the initialize steps assign them after the
         * constructor has started. Each one is null until its step has run.
         */
        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<TrackerStore> provideTrackerStoreProvider;

        private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

        private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

        private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

        private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

        private Provider<PinlockStore> pinlockStoreProvider;

        private Provider<PackageInformation> packageInformationProvider;

        private Provider<DeveloperPreferences> developerPreferencesProvider;

        private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

        private Provider<AutobackupConfig> autobackupConfigProvider;

        private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

        private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

        private Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

        private Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

        private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

        private Provider<TrafficControlConfig> trafficControlConfigProvider;

        private Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

        private Provider<Installation> installationProvider;

        /**
         * Final reference to this same instance. It is set when the field is initialized, before
         * the constructor body runs.
         */
        private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

        /**
         * Only this module and smartDriveModule are kept after construction. The tracker and
         * AppMon modules are used only while the initialize steps run, and no field holds them.
         */
        private final ApplicationModule applicationModule;

        private final SmartDriveModule smartDriveModule;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<HostApi> provideHostApiProvider;

        private Provider<Directories> provideDirectoriesProvider;

        private Provider<CrashReporter> provideCrashReporterProvider;

        private Provider<FileModule> provideFileModuleProvider;

        private Provider<SharedPreferences> provideSharedPreferencesProvider;

        private Provider<Handler> provideMainThreadHandlerProvider;

        private Provider<AutoUploadUiState> autoUploadUiStateProvider;

        private Provider<AutoUploadStore> autoUploadStoreProvider;

        private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

        private Provider<Tracker> provideTrackerHelperProvider;

        private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

        private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

        private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        private Provider<TransferHelper> transferHelperProvider;

        private Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

        private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

        private Provider<FaqConfig> faqConfigProvider;

        private Provider<FaqCommandProvider> faqCommandProvider;

        private Provider<RxCommandExecutor> provideCommandExecutorProvider;

        private Provider<PresenterProvider> providePresenterProvider;

        private Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

        private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

        private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

        private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

        private Provider<ContainerEvents> containerEventsProvider;

        private Provider<FolderManagerOpener> folderManagerOpenerProvider;

        private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

        private Provider<BackupNotificationManager> backupNotificationManagerProvider;

        private Provider<AndroidPermissions> androidPermissionsProvider;

        private Provider<AutoUploadManager> autoUploadManagerProvider;

        private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

        /**
         * The numeric suffix keeps this field apart from enqueuerProvider, whose type is the
         * unrelated AutoUploadResumingWorker.Enqueuer; both nested types share the simple name
         * Enqueuer.
         */
        private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

        private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

        private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

        private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

        private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

        private Provider<UpsellingConfig> upsellingConfigProvider;

        private Provider<RegistrationConfig> registrationConfigProvider;

        private Provider<AttentionMessageStore> attentionMessageStoreProvider;

        private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

        private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        private Provider<MediaStoreHelper> mediaStoreHelperProvider;

        private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

        private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

        private Provider<MonitoringConfig> monitoringConfigProvider;

        private Provider<MonitoringLogStore> monitoringLogStoreProvider;

        private Provider<MonitoringContextProvider> monitoringContextProvider;

        private Provider<UsageMonitoring> usageMonitoringProvider;

        private Provider<AppMon> configureAppMonProvider;

        private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

        private Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

        private Provider<TimelineStoreProvider> timelineStoreProvider;

        private Provider<ContentResolver> provideContentResolverProvider;

        private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

        private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        private Provider<PCLProvider> providePCLProvider;

        /**
         * There are two OkHttpClient providers of the same type, told apart only by field name.
         * Reading the wrong field compiles but hands out the other client.
         */
        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

        private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

        private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

        private Provider<NetworkUtils> provideNetworkUtilsProvider;

        private Provider<ExternalShareContextProvider> externalShareContextProvider;

        private Provider<VideoCacheProvider> videoCacheProvider;

        private Provider<TransferNotificationManager> transferNotificationManagerProvider;

        private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

        private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

        private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

        private Provider<TimeTracker> timeTrackerProvider;

        private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

        private Provider<ResourceHelper> provideResourceHelperProvider;

        private Provider<QuotaRepository> quotaRepositoryProvider;

        private LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
                TrackerModule trackerModuleParam, SmartDriveModule smartDriveModuleParam,
                AppMonModule appMonModuleParam) {
            // Both module fields are assigned before the initialize steps run, so anything reading
            // them during initialization finds them set. The helper methods below also read
            // smartDriveModule directly, so it must stay a field.
            applicationModule = applicationModuleParam;
            smartDriveModule = smartDriveModuleParam;
            // The provider fields are filled in four consecutive steps. A provider built in a
            // later step may take a provider from an earlier step as an argument, so these calls
            // must keep this order. Until the last step returns, some provider fields are still
            // null.
            initialize(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam);
            initialize2(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam);
            initialize3(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam);
            initialize4(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam);
        }

        /**
         * Every call builds a new MediaStoreHelper. backupFolderHelperTools() and
         * backupTrackingHelper() each get their own instance, not a shared one.
         */
        private MediaStoreHelper mediaStoreHelper() {
            return new MediaStoreHelper(provideApplicationContextProvider.get());
        }

        private BackupFolderHelperTools backupFolderHelperTools() {
            // CameraFolderDetector is created inline with no arguments, so it needs no provider.
            // The other dependencies come from provider fields, which must already be initialized
            // when this method is called.
            return new BackupFolderHelperTools(provideApplicationContextProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupNotificationManagerProvider.get(), androidPermissionsProvider.get(), new CameraFolderDetector(), mediaStoreHelper());
        }

        private SessionController sessionController() {
            // A new SessionController is created on each call, wrapping the account manager from
            // its provider.
            return new SessionController(provideOnlineStorageAccountManagerProvider.get());
        }

        private CloudCoreDataCleaner cloudCoreDataCleaner() {
            // Creation is delegated to the module's provide method, so the smartDriveModule
            // instance stored in the constructor decides how the cleaner is built. A new cleaner
            // results from each call.
            return SmartDriveModule_ProvideCloudCoreDataCleanerFactory.provideCloudCoreDataCleaner(smartDriveModule, provideApplicationContextProvider.get());
        }

        private CloudPushPreferences cloudPushPreferences() {
            // Preferences come from the component's own accessor rather than a provider field, and
            // the context comes from the application-context provider.
            return new CloudPushPreferences(provideApplicationContextProvider.get(), getAppSettingsPreferences());
        }

        private ExternalShareRestApiBuilder externalShareRestApiBuilder() {
            // The builder receives the client read from provideOkHttpClientProvider, not the
            // non-redirect client.
            return new ExternalShareRestApiBuilder(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get());
        }

        private ExternalShareNetworkRequest externalShareNetworkRequest() {
            // Each call builds a fresh ExternalShareRestApiBuilder through
            // externalShareRestApiBuilder(). The externalShareRestApiBuilderProvider field is not
            // used here.
            return new ExternalShareNetworkRequest(externalShareRestApiBuilder());
        }

        private FileDownloaderForExternalOpening fileDownloaderForExternalOpening() {
            // One call builds a whole new chain: this downloader, a network request and a REST API
            // builder. Only the content resolver, account manager and share context come from
            // provider fields.
            return new FileDownloaderForExternalOpening(provideContentResolverProvider.get(), provideOnlineStorageAccountManagerProvider.get(), externalShareContextProvider.get(), externalShareNetworkRequest());
        }

        private MonitoringLogStore monitoringLogStore() {
            // A new log store is created for every call; it depends only on the application
            // context.
            return new MonitoringLogStore(provideApplicationContextProvider.get());
        }

        private MonitoringConfig monitoringConfig() {
            // Each MonitoringConfig gets its own new MonitoringLogStore. Neither object is shared
            // with other callers of these methods.
            return new MonitoringConfig(provideApplicationContextProvider.get(), monitoringLogStore());
        }

        private CloudAppMonProxy cloudAppMonProxy() {
            // A call here creates three objects: the proxy, a MonitoringConfig and its
            // MonitoringLogStore. Only the AppMon instance comes from a provider field.
            return new CloudAppMonProxy(configureAppMonProvider.get(), monitoringConfig());
        }

        private BackupTrackingHelper backupTrackingHelper() {
            // This helper gets a private MediaStoreHelper and a private CloudAppMonProxy, both
            // created during this call. Tracker, tracker store and account manager come from
            // provider fields.
            return new BackupTrackingHelper(provideOnlineStorageAccountManagerProvider.get(), provideTrackerHelperProvider.get(), provideTrackerStoreProvider.get(), mediaStoreHelper(), cloudAppMonProxy());
        }

        private AutoUploadTrackingHelper autoUploadTrackingHelper() {
            // CurrentTime is created inline for each helper rather than provided, so two helpers
            // never share a CurrentTime instance.
            return new AutoUploadTrackingHelper(provideTrackerHelperProvider.get(), provideTrackerStoreProvider.get(), androidPermissionsProvider.get(), new CurrentTime());
        }

        private NavigationStore navigationStore() {
            // Each call creates a new NavigationStore from the application context; loginHelper()
            // uses it this way.
            return new NavigationStore(provideApplicationContextProvider.get());
        }

        private LoginHelper loginHelper() {
            // LoginHelper is obtained through its factory's newInstance method instead of a direct
            // constructor call. The NavigationStore passed in is created anew for each call.
            return LoginHelper_Factory.newInstance(provideHostApiProvider.get(), provideOnlineStorageAccountManagerProvider.get(), navigationStore());
        }

        private CloudSnackbar cloudSnackbar() {
            // A new CloudSnackbar is created on each call from the application context.
            return new CloudSnackbar(provideApplicationContextProvider.get());
        }

        private FileImportHelper.FilePropertiesResolver filePropertiesResolver() {
            // Each resolver gets a new CurrentTime alongside the application context.
            return new FileImportHelper.FilePropertiesResolver(provideApplicationContextProvider.get(), new CurrentTime());
        }
    }
}
