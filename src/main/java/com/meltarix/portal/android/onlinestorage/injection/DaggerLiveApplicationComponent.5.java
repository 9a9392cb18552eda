package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository_Factory;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackupFolderCacheFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideDirectoriesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileNotificationManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNetworkUtilsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvidePresenterProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry type for the live application graph; the nested implementation does all the wiring.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Each field is a Provider that is assigned once during wiring and read through get()
   * afterwards. A field that is still unassigned when passed to a factory stays null inside that
   * factory.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

    private Provider<PresenterProvider> providePresenterProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<PackageInformation> packageInformationProvider;

    private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<DeveloperPreferences> developerPreferencesProvider;

    private Provider<TrackerStore> provideTrackerStoreProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<AutoUploadStore> autoUploadStoreProvider;

    private Provider<AppMon> configureAppMonProvider;

    private Provider<MonitoringLogStore> monitoringLogStoreProvider;

    private Provider<MonitoringConfig> monitoringConfigProvider;

    private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

    private Provider<AutobackupConfig> autobackupConfigProvider;

    private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

    private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

    private Provider<Directories> provideDirectoriesProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<BackupNotificationManager> backupNotificationManagerProvider;

    private Provider<Handler> provideMainThreadHandlerProvider;

    private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

    private Provider<MediaStoreHelper> mediaStoreHelperProvider;

    private Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    private Provider<RegistrationConfig> registrationConfigProvider;

    private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

    private Provider<UpsellingConfig> upsellingConfigProvider;

    private Provider<AttentionMessageStore> attentionMessageStoreProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<QuotaRepository> quotaRepositoryProvider;

    private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

    /**
     * This step reads provider fields it does not assign itself, so they must already be set
     * before it runs. These include provideApplicationContextProvider,
     * provideTrackerStoreProvider, provideOnlineStorageAccountManagerProvider,
     * autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider,
     * provideTrackerHelperProvider, developerPreferencesProvider, provideHostApiProvider and
     * configureAppMonProvider. A factory keeps the Provider reference it was given at create()
     * time, so assigning a field later never reaches a factory built earlier.
     */
    private void initialize2(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam) {
      // Unscoped, so every get() builds a new MonitoringLogStore. It must be assigned before
      // monitoringConfigProvider below receives it.
      this.monitoringLogStoreProvider = MonitoringLogStore_Factory.create(provideApplicationContextProvider);
      this.monitoringConfigProvider = MonitoringConfig_Factory.create(provideApplicationContextProvider, monitoringLogStoreProvider);
      // Takes both configureAppMonProvider and monitoringConfigProvider. Moving this above
      // monitoringConfigProvider would hand the factory a null provider.
      this.cloudAppMonProxyProvider = CloudAppMonProxy_Factory.create(configureAppMonProvider, monitoringConfigProvider);
      // DoubleCheck keeps one AutoUploadManager for the whole component and locks on first use, so
      // concurrent first calls still share one instance. CurrentTime_Factory.create() is passed
      // inline and is held by no field. This line must stay above autoBackupAdvertisingProvider,
      // which receives this scoped provider.
      this.autoUploadManagerProvider = DoubleCheck.provider(AutoUploadManager_Factory.create(provideApplicationContextProvider, provideTrackerStoreProvider, provideOnlineStorageAccountManagerProvider, provideSyncDatabaseAccessorProvider, autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider, providerTransferQueueHelperProvider, autoUploadStoreProvider, CurrentTime_Factory.create(), mediaObservingServiceControllerProvider, autobackupConfigProvider, enqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, autoUploadTrackingHelperProvider, cloudAppMonProxyProvider));
      this.provideBackupFolderCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBackupFolderCacheFactory.create(applicationModuleParam));
      // SingleCheck caches the first value without locking. Concurrent first calls may each build
      // a proxy, but later calls return the cached one. It has to be set before
      // backupNotificationManagerProvider and autoBackupAdvertisingNotificationProvider receive
      // it.
      this.notificationManagerProxyProvider = SingleCheck.provider(NotificationManagerProxy_Factory.create(provideApplicationContextProvider));
      this.backupNotificationManagerProvider = SingleCheck.provider(BackupNotificationManager_Factory.create(provideApplicationContextProvider, notificationManagerProxyProvider));
      // Scoped, so every consumer asking for a Handler gets the same object.
      this.provideMainThreadHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory.create(applicationModuleParam));
      // These module-backed providers take only the module, so their order relative to the other
      // lines does not affect the wiring.
      this.provideDirectoriesProvider = DoubleCheck.provider(ApplicationModule_ProvideDirectoriesFactory.create(applicationModuleParam));
      this.providePresenterProvider = DoubleCheck.provider(ApplicationModule_ProvidePresenterProviderFactory.create(applicationModuleParam));
      this.provideCrashReporterProvider = DoubleCheck.provider(ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam));
      // Also takes the application context provider, which has to be assigned before this method
      // runs.
      this.provideFileNotificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideFileNotificationManagerFactory.create(applicationModuleParam, provideApplicationContextProvider));
      // Unscoped, so each get() yields a fresh instance.
      this.packageInformationProvider = PackageInformation_Factory.create(provideApplicationContextProvider);
      this.crashTrackingConfigProvider = CrashTrackingConfig_Factory.create(provideApplicationContextProvider);
      // Scoped. It must precede autoBackupAdvertisingProvider, which takes it as an argument.
      this.provideNetworkUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkUtilsFactory.create(applicationModuleParam, provideApplicationContextProvider));
      // Reads provideTrackerHelperProvider, which is not assigned here, and
      // notificationManagerProxyProvider from above.
      this.autoBackupAdvertisingNotificationProvider = AutoBackupAdvertisingNotification_Factory.create(provideApplicationContextProvider, provideTrackerHelperProvider, notificationManagerProxyProvider);
      // Must come before autoBackupAdvertisingMediaStoreProvider, which wraps it.
      this.mediaStoreHelperProvider = MediaStoreHelper_Factory.create(provideApplicationContextProvider);
      this.autoBackupAdvertisingMediaStoreProvider = AutoBackupAdvertisingMediaStore_Factory.create(provideApplicationContextProvider, mediaStoreHelperProvider);
      // Scoped. It takes five providers that are all assigned either above in this method or
      // before it, so it has to stay after them.
      this.autoBackupAdvertisingProvider = DoubleCheck.provider(AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider, provideNetworkUtilsProvider, autoBackupAdvertisingNotificationProvider, autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider));
      this.registrationConfigProvider = RegistrationConfig_Factory.create(provideApplicationContextProvider);
      // Depends on developerPreferencesProvider and provideHostApiProvider, neither of which is
      // assigned in this method.
      this.upsellingConfigProvider = UpsellingConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider, provideHostApiProvider);
      this.attentionMessageStoreProvider = AttentionMessageStore_Factory.create(provideApplicationContextProvider);
      // Unscoped, so every get() calls the module method again. Whether that returns the same
      // dispatcher each time is up to ApplicationModule.
      this.provideBackgroundDispatcherProvider = ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModuleParam);
      // Must follow provideBackgroundDispatcherProvider, which it receives.
      this.quotaRepositoryProvider = QuotaRepository_Factory.create(provideApplicationContextProvider, provideBackgroundDispatcherProvider);
      // Gets its own CurrentTime factory instance, separate from the one given to
      // AutoUploadManager. It must follow attentionMessageStoreProvider and
      // quotaRepositoryProvider. The result is unscoped, so each get() builds a new manager.
      this.attentionMessagesManagerProvider = AttentionMessagesManager_Factory.create(attentionMessageStoreProvider, provideHostApiProvider, CurrentTime_Factory.create(), quotaRepositoryProvider, provideOnlineStorageAccountManagerProvider);
    }
  }
}
