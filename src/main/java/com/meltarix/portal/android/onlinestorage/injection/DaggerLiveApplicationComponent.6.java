package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideContentResolverFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideResourceHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_DownloadServiceLauncher_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

/**
 * Generated Dagger component for the live application. The initialize3 step wires up
 * settings, storage, monitoring, notification and transfer providers.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

        private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

        private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

        private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

        private Provider<AutoUploadManager> autoUploadManagerProvider;

        private Provider<AutoUploadStore> autoUploadStoreProvider;

        private Provider<AutoUploadUiState> autoUploadUiStateProvider;

        private Provider<AutobackupConfig> autobackupConfigProvider;

        private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

        private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

        private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

        private Provider<ContainerEvents> containerEventsProvider;

        private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

        private Provider<DeveloperPreferences> developerPreferencesProvider;

        private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

        private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

        private Provider<ExternalShareContextProvider> externalShareContextProvider;

        private Provider<FolderManagerOpener> folderManagerOpenerProvider;

        private Provider<Installation> installationProvider;

        private Provider<MonitoringConfig> monitoringConfigProvider;

        private Provider<MonitoringContextProvider> monitoringContextProvider;

        private Provider<MonitoringLogStore> monitoringLogStoreProvider;

        private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

        private Provider<PackageInformation> packageInformationProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<ContentResolver> provideContentResolverProvider;

        private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

        private Provider<NetworkUtils> provideNetworkUtilsProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        private Provider<ResourceHelper> provideResourceHelperProvider;

        private Provider<Tracker> provideTrackerHelperProvider;

        private Provider<TrackerStore> provideTrackerStoreProvider;

        private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

        private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        private Provider<RegistrationConfig> registrationConfigProvider;

        private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

        private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

        private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

        private Provider<TimelineStoreProvider> timelineStoreProvider;

        private Provider<TrafficControlConfig> trafficControlConfigProvider;

        private Provider<TransferHelper> transferHelperProvider;

        private Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

        private Provider<TransferNotificationManager> transferNotificationManagerProvider;

        private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

        private Provider<UpsellingConfig> upsellingConfigProvider;

        private Provider<UsageMonitoring> usageMonitoringProvider;

        private Provider<VideoCacheProvider> videoCacheProvider;

        /**
         * Assigns this step's providers, so the order of these lines matters. Each factory keeps
         * the provider references it is given when it is created. Any field passed as an argument
         * must therefore already be assigned, either above or before this method runs, or the
         * factory holds null. Some fields are read here but never assigned, such as
         * provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider and
         * providerTransferQueueHelperProvider. Those must be set before this is called.
         */
        private void initialize3(final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModule, final SmartDriveModule smartDriveModule,
                final AppMonModule appMonModule) {
            // This is unscoped, so every get() builds a new AppSettingsPreferences. It must stay
            // above the command provider and installationProvider, which both capture this field.
            this.appSettingsPreferencesProvider = AppSettingsPreferences_Factory.create(provideApplicationContextProvider, PreferencesToRxJavaConverter_Factory.create(), BucketProvider_Factory.create());
            // DoubleCheck caches the first instance under a lock, so callers on any thread share
            // one command provider. CurrentTime_Factory.create() is passed inline because it takes
            // no dependencies. appSettingsPreferencesProvider must already be assigned, and it is
            // assigned on the line above.
            this.applyAppSettingsCommandProvider = DoubleCheck.provider(ApplyAppSettingsCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider, monitoringConfigProvider, registrationConfigProvider, autobackupConfigProvider, upsellingConfigProvider, trafficControlConfigProvider, attentionMessagesManagerProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider, CurrentTime_Factory.create(), cloudAppMonProxyProvider));
            // The module instance is passed in, so the module's own provide method decides what is
            // returned, and DoubleCheck keeps that first result for all later calls.
            this.provideResourceHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideResourceHelperFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.timelineItemDatabaseProvider = DoubleCheck.provider(TimelineItemDatabaseProvider_Factory.create(provideApplicationContextProvider));
            // This depends on timelineItemDatabaseProvider from the line above. Swapping these two
            // lines would hand the store factory a null.
            this.timelineStoreProvider = DoubleCheck.provider(TimelineStoreProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, timelineItemDatabaseProvider));
            this.videoCacheProvider = DoubleCheck.provider(VideoCacheProvider_Factory.create(provideApplicationContextProvider));
            // As with the resource helper, the module supplies the ContentResolver, and
            // DoubleCheck keeps the first one returned.
            this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.externalShareContextProvider = DoubleCheck.provider(ExternalShareContextProvider_Factory.create());
            this.uploadServiceExecutorProvider = DoubleCheck.provider(UploadServiceExecutor_Factory.create());
            // This is unscoped and built on the unscoped settings provider, so each Installation
            // gets its own AppSettingsPreferences.
            this.installationProvider = Installation_Factory.create(appSettingsPreferencesProvider);
            // This is also unscoped, so every get() creates a new MonitoringContextProvider along
            // with a new Installation and settings object behind it.
            this.monitoringContextProvider = MonitoringContextProvider_Factory.create(packageInformationProvider, installationProvider);
            // SingleCheck caches the instance but takes no lock. Two threads racing on the first
            // get() may each construct a UsageMonitoring, and only later calls see a single shared
            // instance. Use DoubleCheck if construction must happen at most once.
            this.usageMonitoringProvider = SingleCheck.provider(UsageMonitoring_Factory.create(provideApplicationContextProvider, monitoringContextProvider, monitoringConfigProvider, monitoringLogStoreProvider));
            this.folderManagerOpenerProvider = FolderManagerOpener_Factory.create(provideApplicationContextProvider);
            // The builder is unscoped, so each get() produces a new builder together with a new
            // FolderManagerOpener. folderManagerOpenerProvider must be assigned first, as it is on
            // the line above.
            this.transferNotificationBuilderProvider = TransferNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
            // This is cached with SingleCheck, so racing first calls may build more than one
            // manager. The builder provider it holds is unscoped, so how often builders are
            // created depends on how often the manager calls get().
            this.transferNotificationManagerProvider = SingleCheck.provider(TransferNotificationManager_Factory.create(provideApplicationContextProvider, providerTransferQueueHelperProvider, provideTrackerStoreProvider, provideTrackerHelperProvider, transferNotificationBuilderProvider));
            // These three buses are DoubleCheck singletons. ContainerEvents is itself unscoped,
            // but every instance then posts to and listens on the same bus objects. They must be
            // assigned before containerEventsProvider captures them below.
            this.resourceNameDialogEventBusProvider = DoubleCheck.provider(ResourceNameDialogEventBus_Factory.create());
            this.timelineAlteredEventBusProvider = DoubleCheck.provider(TimelineAlteredEventBus_Factory.create());
            this.confirmationDialogEventBusProvider = DoubleCheck.provider(ConfirmationDialogEventBus_Factory.create());
            this.containerEventsProvider = ContainerEvents_Factory.create(provideApplicationContextProvider, resourceNameDialogEventBusProvider, EventBusToRxJavaConverter_Factory.create(), timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
            // This needs containerEventsProvider from the line above. autoUploadStoreProvider and
            // autoUploadManagerProvider are not assigned here and must be set before this method
            // runs.
            this.autoUploadUiStateProvider = DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider, autoUploadManagerProvider, providerTransferQueueHelperProvider, provideOnlineStorageAccountManagerProvider, containerEventsProvider));
            this.downloadServiceExecutorProvider = DoubleCheck.provider(DownloadServiceExecutor_Factory.create());
            this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
            // SingleCheck applies here too: concurrent first calls may construct more than one
            // TransferHelper before one instance is cached.
            this.transferHelperProvider = SingleCheck.provider(TransferHelper_Factory.create(provideApplicationContextProvider, provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider, cloudAppMonProxyProvider));
            this.externalShareAlteredEventBusProvider = DoubleCheck.provider(ExternalShareAlteredEventBus_Factory.create());
            // The dependency-free wrapper and launcher factories are created inline instead of
            // being stored in fields, since nothing else in this step uses them.
            this.resourceOpenerDeciderProvider = DoubleCheck.provider(ResourceOpenerDecider_Factory.create(provideApplicationContextProvider, provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider, FileUtilsWrapper_Factory.create(), ResourceHelperWrapper_Factory.create(), DownloadService_DownloadServiceLauncher_Factory.create()));
        }
    }
}
