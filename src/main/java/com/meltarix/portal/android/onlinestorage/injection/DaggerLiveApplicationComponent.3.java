package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFiltersProvider;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.IapPclFilter;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideHeaderProviderFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.pcl.AutoUploadActivationPclFilter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.Android11PermissionsMigrator;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateMigrator;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateStore;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.RemoteLoggerConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineRawDataToInfoConverter;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;
import com.meltarix.portal.android.onlinestorage.receiver.UpsellingConfigMigrator;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineStoreItemToTimelineItemConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.picker.CompatibleApps;
import com.meltarix.portal.android.onlinestorage.shares.picker.ExportedActivitiesRetriever;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerStore;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the object graph for the live application and hands out the dependencies that
 * LiveApplicationComponent declares.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
    /**
     * Two kinds of dependency live here. Those held in a Provider field come from whatever that
     * provider returns. Those built by a private method are created fresh on every call and are
     * never cached.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * The Provider fields are not final. Each must be assigned before any factory method below
         * reads it, or the .get() call throws a NullPointerException.
         */
        private Provider<TimeTracker> timeTrackerProvider;

        private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

        private Provider<TimelineStoreProvider> timelineStoreProvider;

        private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

        private Provider<TransferHelper> transferHelperProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<AutoUploadUiState> autoUploadUiStateProvider;

        private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

        private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

        private Provider<ContentResolver> provideContentResolverProvider;

        private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

        private Provider<NetworkUtils> provideNetworkUtilsProvider;

        private Provider<AndroidPermissions> androidPermissionsProvider;

        private Provider<Tracker> provideTrackerHelperProvider;

        private Provider<AutoUploadManager> autoUploadManagerProvider;

        private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

        private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<PCLProvider> providePCLProvider;

        private Provider<HostApi> provideHostApiProvider;

        private Provider<ResourceHelper> provideResourceHelperProvider;

        /**
         * This field and the monitoringContextProvider() method share a name, but the monitoring
         * classes below call the method. They get a fresh MonitoringContextProvider each time, not
         * this provider's instance.
         */
        private Provider<MonitoringContextProvider> monitoringContextProvider;

        /**
         * Passed to the module's static factory helper on every call that needs a custom tabs
         * launcher, so the launcher is not cached here.
         */
        private final ApplicationModule applicationModule;

        private final SmartDriveModule smartDriveModule;

        /**
         * Reads the store and the quota repository through their own factory methods, so each
         * manager gets its own instances of both. A new CurrentTime is also created for each
         * manager.
         */
        private AttentionMessagesManager attentionMessagesManager() {
            return new AttentionMessagesManager(attentionMessageStore(), provideHostApiProvider.get(), new CurrentTime(), quotaRepository(), provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * The Migrator and the BackupFoldersMigrator that wraps it each call
         * provideSyncDatabaseAccessorProvider.get() separately. They share one helper only if that
         * provider returns the same instance.
         */
        private BackupFoldersMigrator.Migrator migrator() {
            return new BackupFoldersMigrator.Migrator(provideContentResolverProvider.get(), provideSyncDatabaseAccessorProvider.get());
        }

        private BackupFoldersMigrator backupFoldersMigrator() {
            return new BackupFoldersMigrator(migrator(), provideSyncDatabaseAccessorProvider.get());
        }

        private SystemUpdateStore systemUpdateStore() {
            return new SystemUpdateStore(provideApplicationContextProvider.get());
        }

        /**
         * Builds the whole backup-folder migration chain plus a new store on each call. Java
         * evaluates the arguments left to right, so the migrator is built before the store.
         */
        private SystemUpdateMigrator systemUpdateMigrator() {
            return new SystemUpdateMigrator(backupFoldersMigrator(), systemUpdateStore());
        }

        /**
         * packageInformation() and getAppSettingsPreferences() are called again here, so this
         * config does not share those instances with other consumers built by methods in this
         * class.
         */
        private CloudIapConfigProvider cloudIapConfigProvider() {
            return new CloudIapConfigProvider(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), packageInformation(), getAppSettingsPreferences());
        }

        /**
         * Needs five collaborators, including autoUploadTrackingHelper(), which is a fresh build.
         * A second call gives a migrator with a different tracking helper.
         */
        private Android11PermissionsMigrator android11PermissionsMigrator() {
            return new Android11PermissionsMigrator(autoUploadManagerProvider.get(), provideTrackerHelperProvider.get(), timeTrackerProvider.get(), androidPermissionsProvider.get(), autoUploadTrackingHelper());
        }

        private AutoUploadStore autoUploadStore() {
            return new AutoUploadStore(provideApplicationContextProvider.get());
        }

        /**
         * The store is created per feature instance. Two calls give two stores over the same
         * application context.
         */
        private AutoUploadModuleFeature autoUploadModuleFeature() {
            return new AutoUploadModuleFeature(autoUploadManagerProvider.get(), autoUploadStore(), new CurrentTime());
        }

        private PinlockStore pinlockStore() {
            return new PinlockStore(provideApplicationContextProvider.get());
        }

        /**
         * Takes a fresh PinlockStore each time rather than sharing one with other pin-lock
         * consumers.
         */
        private CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler() {
            return new CloudDocumentsProviderEnabler(provideApplicationContextProvider.get(), pinlockStore());
        }

        private AutobackupConfig autobackupConfig() {
            return new AutobackupConfig(provideApplicationContextProvider.get(), getDeveloperPreferences());
        }

        private Navigation navigation() {
            return new Navigation(navigationStore());
        }

        /**
         * attentionMessageStore() is called again here, so Onboarding and AttentionMessagesManager
         * hold separate store objects.
         */
        private Onboarding onboarding() {
            return new Onboarding(onboardingStore(), attentionMessageStore());
        }

        private InternalSharesViewModelFactory internalSharesViewModelFactory() {
            return new InternalSharesViewModelFactory(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), confirmationDialogEventBusProvider.get(), resourceOpenerDeciderProvider.get());
        }

        /**
         * Each call creates a new executor around a new upsellingPerformer(). The action executor
         * and the IAP filter below therefore never share one.
         */
        private PclIapActionExecutor pclIapActionExecutor() {
            return new PclIapActionExecutor(upsellingPerformer());
        }

        /**
         * The custom tabs launcher comes straight from the module on each call. OTTJumpHandler is
         * always a new instance.
         */
        private OnlineStoragePclActionExecutor onlineStoragePclActionExecutor() {
            return new OnlineStoragePclActionExecutor(provideApplicationContextProvider.get(), provideTrackerHelperProvider.get(), ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule), new OTTJumpHandler(), pclIapActionExecutor(), provideOkHttpClientProvider.get(), upsellingLabelBuilder());
        }

        private PclDisplayer pclDisplayer() {
            return new PclDisplayer(providePCLProvider.get(), provideHostApiProvider.get());
        }

        /**
         * Wraps its own PclIapActionExecutor, separate from the one inside
         * OnlineStoragePclActionExecutor.
         */
        private IapPclFilter iapPclFilter() {
            return new IapPclFilter(pclIapActionExecutor());
        }

        private AutoUploadActivationPclFilter autoUploadActivationPclFilter() {
            return new AutoUploadActivationPclFilter(autoUploadUiStateProvider.get());
        }

        /**
         * Only these two filters are supplied: the IAP filter and the auto-upload activation
         * filter, in that order.
         */
        private PclFiltersProvider pclFiltersProvider() {
            return new PclFiltersProvider(iapPclFilter(), autoUploadActivationPclFilter());
        }

        private LocalPclValidator localPclValidator() {
            return new LocalPclValidator(pclFiltersProvider());
        }

        /**
         * Building one provider builds the whole chain again: LocalPclValidator,
         * PclFiltersProvider and both filters. The explorer and timeline factories each get an
         * independent chain.
         */
        private CloudPclProvider cloudPclProvider() {
            return new CloudPclProvider(providePCLProvider.get(), localPclValidator());
        }

        /**
         * A new EventBusToRxJavaConverter is created per ContainerEvents. The three event buses
         * come from providers.
         */
        private ContainerEvents containerEvents() {
            return new ContainerEvents(provideApplicationContextProvider.get(), resourceNameDialogEventBusProvider.get(), new EventBusToRxJavaConverter(), timelineAlteredEventBusProvider.get(), confirmationDialogEventBusProvider.get());
        }

        private SearchRepository searchRepository() {
            return new SearchRepository(provideOnlineStorageAccountManagerProvider.get(), new DailyAggregationResponseConverter());
        }

        private Installation installation() {
            return new Installation(getAppSettingsPreferences());
        }

        /**
         * Combines fresh package information with a fresh Installation read from the app settings
         * preferences.
         */
        private MonitoringContextProvider monitoringContextProvider() {
            return new MonitoringContextProvider(packageInformation(), installation());
        }

        /**
         * Every call builds a new monitoring object with its own context, config and log store.
         */
        private TimelineInconsistencyMonitoring timelineInconsistencyMonitoring(
        ) {
            return new TimelineInconsistencyMonitoring(provideApplicationContextProvider.get(), monitoringContextProvider(), monitoringConfig(), monitoringLogStore())
            ;
        }

        /**
         * The detector owns its own TimelineInconsistencyMonitoring, built at the same time.
         */
        private NetworkResponseInconsistencyDetector networkResponseInconsistencyDetector(
        ) {
            return new NetworkResponseInconsistencyDetector(timelineInconsistencyMonitoring())
            ;
        }

        /**
         * Gets its own SearchRepository and its own inconsistency detector, separate from those of
         * the memory data source.
         */
        private TimelinePersistedDataSource timelinePersistedDataSource() {
            return new TimelinePersistedDataSource(searchRepository(), new DailyAggregationConverter(), new TimelineStoreItemToTimelineItemConverter(), timelineStoreProvider.get(), timeLineLoadingTimeTrackerProvider.get(), networkResponseInconsistencyDetector());
        }

        /**
         * The detector and the monitoring passed here are two separate
         * TimelineInconsistencyMonitoring instances. One is built inside
         * networkResponseInconsistencyDetector() and the other directly.
         */
        private TimelineMemoryDataSource timelineMemoryDataSource(
        ) {
            return new TimelineMemoryDataSource(networkResponseInconsistencyDetector(), searchRepository(), new DailyAggregationConverter(), timelineInconsistencyMonitoring())
            ;
        }

        /**
         * Each call yields a separate manager. The timeline and explorer factories do not share
         * spotlight state held in this object.
         */
        private SpotlightManager spotlightManager() {
            return new SpotlightManager(spotlightStore(), provideOnlineStorageAccountManagerProvider.get(), userInfoRepository());
        }

        private TimelineViewModelFactoryWrapper timelineViewModelFactoryWrapper(
        ) {
            // Creating one wrapper builds both timeline data sources. That means two search
            // repositories, two detectors and three inconsistency monitors, plus a full PCL chain
            // and a ContainerEvents.
            return new TimelineViewModelFactoryWrapper(resourceRepository(), cloudPclProvider(), containerEvents(), transferHelperProvider.get(), timelineSearchEventBusProvider.get(), timelinePersistedDataSource(), timelineMemoryDataSource(), provideOnlineStorageAccountManagerProvider.get(), userInfoRepository(), spotlightManager(), resourceOpenerDeciderProvider.get())
            ;
        }

        private TimelineRawDataToInfoConverter timelineRawDataToInfoConverter(
        ) {
            return new TimelineRawDataToInfoConverter(provideNetworkUtilsProvider.get())
            ;
        }

        /**
         * Shares only the loading-time tracker from its provider with the persisted data source.
         * Context provider, config and log store are all new.
         */
        private TimelineMonitoring timelineMonitoring() {
            return new TimelineMonitoring(provideApplicationContextProvider.get(), monitoringContextProvider(), monitoringConfig(), monitoringLogStore(), timelineRawDataToInfoConverter(), timeLineLoadingTimeTrackerProvider.get())
            ;
        }

        private SearchViewModelFactory searchViewModelFactory() {
            return new SearchViewModelFactory(searchRepository(), resourceRepository(), transferHelperProvider.get(), containerEvents(), resourceOpenerDeciderProvider.get());
        }

        /**
         * Delegates to the module's static factory with the current application context on every
         * call.
         */
        private HeaderProvider headerProvider() {
            return SmartDriveModule_ProvideHeaderProviderFactory.provideHeaderProvider(smartDriveModule, provideApplicationContextProvider.get());
        }

        /**
         * Builds a new HeaderProvider each time through the module, together with new package
         * information.
         */
        private RemoteLoggerConfig remoteLoggerConfig() {
            return new RemoteLoggerConfig(packageInformation(), headerProvider());
        }

        private UpsellingConfigMigrator upsellingConfigMigrator() {
            return new UpsellingConfigMigrator(upsellingConfig());
        }

        private FileHandler fileHandler() {
            return new FileHandler(provideOnlineStorageAccountManagerProvider.get());
        }

        private ExportedActivitiesRetriever exportedActivitiesRetriever(
        ) {
            return new ExportedActivitiesRetriever(provideApplicationContextProvider.get())
            ;
        }

        private SharingPickerStore sharingPickerStore() {
            return new SharingPickerStore(provideApplicationContextProvider.get());
        }

        /**
         * The retriever and the sharing picker store are created together, and only for this
         * CompatibleApps instance.
         */
        private CompatibleApps compatibleApps() {
            return new CompatibleApps(exportedActivitiesRetriever(), sharingPickerStore());
        }

        /**
         * ShareExpirityDecider is always a new instance. The tracker and the resource opener
         * decider come from providers.
         */
        private SharingPickerViewModelFactory sharingPickerViewModelFactory(
        ) {
            return new SharingPickerViewModelFactory(compatibleApps(), shareUrlConstructor(), new ShareExpirityDecider(), sharesRepository(), provideTrackerHelperProvider.get(), resourceOpenerDeciderProvider.get())
            ;
        }

        private FaqConfig faqConfig() {
            return new FaqConfig(provideApplicationContextProvider.get());
        }

        private FeedbackMailComposer feedbackMailComposer() {
            return new FeedbackMailComposer(provideApplicationContextProvider.get(), provideHostApiProvider.get(), autoUploadManagerProvider.get(), provideOnlineStorageAccountManagerProvider.get());
        }

        private ContentObserverToRxJavaConverter contentObserverToRxJavaConverter() {
            return new ContentObserverToRxJavaConverter(provideApplicationContextProvider.get());
        }

        private ExplorerRepository explorerRepository() {
            return new ExplorerRepository(provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get(), contentObserverToRxJavaConverter(), new ResourceListSorter());
        }

        private ResourceListPclHelper resourceListPclHelper() {
            return new ResourceListPclHelper(cloudPclProvider());
        }

        private SendTextIntentHelper sendTextIntentHelper() {
            return new SendTextIntentHelper(provideApplicationContextProvider.get(), new CurrentTime());
        }

        /**
         * Builds a new ExplorerRepository, ContainerEvents, PCL chain, SendTextIntentHelper and
         * SpotlightManager for each factory. FolderContentStateMachine is always new.
         */
        private ExplorerViewModelFactory explorerViewModelFactory() {
            return new ExplorerViewModelFactory(explorerRepository(), provideOnlineStorageAccountManagerProvider.get(), containerEvents(), devicePerformanceIndicator(), new FolderContentStateMachine(), resourceRepository(), transferHelperProvider.get(), androidPermissionsProvider.get(), provideTrackerHelperProvider.get(), provideApplicationContextProvider.get(), resourceOpenerDeciderProvider.get(), resourceListPclHelper(), sendTextIntentHelper(), spotlightManager());
        }
    }
}
