package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivityViewModelFactory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_PclConfigurationFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRequestHandler;
import com.meltarix.portal.android.onlinestorage.push.CloudPushUrnProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Component implementation. The Provider fields below are not final and have no null checks, so
   * every one must be assigned before any private method here runs; otherwise get() throws a
   * NullPointerException. None of the private methods cache their result: each call builds a new
   * object graph. Only what a Provider's get() returns can be shared between callers.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Each get() returns whatever its binding yields. Nothing in this class decides whether that
     * is one shared instance or a new one per call.
     */
    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;
    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;
    private Provider<BackupNotificationManager> backupNotificationManagerProvider;
    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;
    private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;
    private Provider<ExternalShareContextProvider> externalShareContextProvider;
    private Provider<FaqCommandProvider> faqCommandProvider;
    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;
    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;
    private Provider<HostApi> provideHostApiProvider;
    /**
     * Same type as provideOkHttpClientProvider. Only accountDeletionOttProvider() reads this
     * field, so swapping the two fields would still compile but would hand that class the other
     * client.
     */
    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;
    private Provider<ResourceHelper> provideResourceHelperProvider;
    private Provider<Tracker> provideTrackerHelperProvider;
    private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;
    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;
    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;
    private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;
    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;
    private Provider<TransferHelper> transferHelperProvider;
    /**
     * Final and passed straight into the static ApplicationModule_* methods. Those methods are
     * called again on every use, so values such as the background dispatcher come from the module
     * each time.
     */
    private final ApplicationModule applicationModule;

    private FileImportHelper fileImportHelper() {
      // A new CurrentTime is created for each FileImportHelper. Callers do not share a clock
      // instance.
      return new FileImportHelper(new CurrentTime(), filePropertiesResolver());
    }

    private DevicePerformanceIndicator devicePerformanceIndicator() {
      return new DevicePerformanceIndicator(provideApplicationContextProvider.get());
    }

    private ExceptionHelper exceptionHelper() {
      return new ExceptionHelper(cloudSnackbar(), this.provideOnlineStorageAccountManagerProvider.get(), this.provideHostApiProvider.get());
    }

    private ShareLabelsProvider shareLabelsProvider() {
      return new ShareLabelsProvider(this.provideApplicationContextProvider.get(), new ShareExpirityDecider());
    }

    private ResourceOpener resourceOpener() {
      return new ResourceOpener(cloudSnackbar(), this.provideTrackerHelperProvider.get());
    }

    private UserInfoDbAccessor userInfoDbAccessor() {
      return new UserInfoDbAccessor(this.provideApplicationContextProvider.get());
    }

    private UserInfoRepository userInfoRepository() {
      return new UserInfoRepository(userInfoDbAccessor(), this.provideOnlineStorageAccountManagerProvider.get());
    }

    private ConnectedSharesRepository connectedSharesRepository() {
      // Gets its own ShareExpirityDecider, separate from the one in shareDetailViewModelFactory().
      // The event bus comes from externalShareAlteredEventBusProvider, the same field the view
      // model factory and uploadRepository() read. Those three only exchange events if that
      // provider returns one shared instance.
      return new ConnectedSharesRepository(this.provideOnlineStorageAccountManagerProvider.get(), new ShareExpirityDecider(), this.externalShareAlteredEventBusProvider.get(), userInfoRepository());
    }

    private ExternalShareViewModelFactory externalShareViewModelFactory() {
      // Arguments are positional and must follow the constructor order. The three event buses are
      // distinct types, but connectedSharesRepository() is rebuilt here, so every factory gets its
      // own repository and UserInfoRepository chain.
      return new ExternalShareViewModelFactory(externalShareNetworkRequest(), this.transferHelperProvider.get(), this.externalShareContextProvider.get(), new ResourceListSorter(), this.externalShareAlteredEventBusProvider.get(), this.resourceNameDialogEventBusProvider.get(), this.confirmationDialogEventBusProvider.get(), connectedSharesRepository(), this.resourceOpenerDeciderProvider.get());
    }

    private PhotoIntentLauncher photoIntentLauncher() {
      return new PhotoIntentLauncher(this.provideApplicationContextProvider.get(), this.provideTrackerHelperProvider.get(), cloudSnackbar());
    }

    private UpsellingConfig upsellingConfig() {
      return new UpsellingConfig(this.provideApplicationContextProvider.get(), getDeveloperPreferences(), this.provideHostApiProvider.get());
    }

    private UpsellingLabelBuilder upsellingLabelBuilder() {
      return new UpsellingLabelBuilder(this.provideApplicationContextProvider.get(), upsellingConfig());
    }

    private QuotaHelper quotaHelper() {
      // upsellingConfig() runs twice per QuotaHelper: once for the argument directly and once
      // inside upsellingLabelBuilder(). One call therefore creates 2 UpsellingConfig instances, 1
      // UpsellingLabelBuilder and 1 QuotaHelper. State held in one config is not seen by the
      // other.
      return QuotaHelper_Factory.newInstance(this.provideApplicationContextProvider.get(), this.provideUpsellingPreferencesProvider.get(), upsellingConfig(), this.quotaNotificationBuilderProvider.get(), this.provideHostApiProvider.get(), this.provideTrackerHelperProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), upsellingLabelBuilder());
    }

    private BackupFolderManager backupFolderManager() {
      return new BackupFolderManager(this.provideApplicationContextProvider.get(), this.provideBackupFolderCacheProvider.get(), this.provideOnlineStorageAccountManagerProvider.get());
    }

    private UploadRepository uploadRepository() {
      // Builds a fresh BackupFolderManager on every call. The BackupFolderCache inside it comes
      // from provideBackupFolderCacheProvider, so any caching spans these instances only if that
      // provider shares its value.
      return new UploadRepository(this.provideOnlineStorageAccountManagerProvider.get(), this.externalShareAlteredEventBusProvider.get(), externalShareNetworkRequest(), backupFolderManager(), mediaStoreHelper());
    }

    private LocalPclEnqueuer localPclEnqueuer() {
      return new LocalPclEnqueuer(this.provideApplicationContextProvider.get());
    }

    private FolderManagerOpener folderManagerOpener() {
      return new FolderManagerOpener(this.provideApplicationContextProvider.get());
    }

    private DevelopmentConfig developmentConfig() {
      return new DevelopmentConfig(this.provideApplicationContextProvider.get());
    }

    private ShareNotificationsManager shareNotificationsManager() {
      return new ShareNotificationsManager(this.provideApplicationContextProvider.get(), this.provideTrackerHelperProvider.get(), this.notificationManagerProxyProvider.get());
    }

    private ResourceRepository resourceRepository() {
      return new ResourceRepository(this.provideOnlineStorageAccountManagerProvider.get(), this.provideApplicationContextProvider.get(), this.provideResourceHelperProvider.get());
    }

    private WritableSharePushDataHandler writableSharePushDataHandler() {
      // Each call rebuilds ShareNotificationsManager and ResourceRepository. A new
      // PushMessageHandler therefore also means a new WritableSharePushDataHandler and new copies
      // of both dependencies.
      return new WritableSharePushDataHandler(shareNotificationsManager(), this.provideOnlineStorageAccountManagerProvider.get(), resourceRepository());
    }

    private PushMessageHandler pushMessageHandler() {
      return new PushMessageHandler(writableSharePushDataHandler());
    }

    private SpotlightStore spotlightStore() {
      return new SpotlightStore(this.provideApplicationContextProvider.get());
    }

    private AttentionMessageStore attentionMessageStore() {
      return new AttentionMessageStore(this.provideApplicationContextProvider.get());
    }

    private OnboardingStore onboardingStore() {
      return new OnboardingStore(this.provideApplicationContextProvider.get());
    }

    private AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences() {
      return AutoBackupAdvertisingPreferences_Factory.newInstance(this.provideApplicationContextProvider.get());
    }

    private PackageInformation packageInformation() {
      return new PackageInformation(this.provideApplicationContextProvider.get());
    }

    private CocosPCLConfiguration cocosPCLConfiguration() {
      // Runs the module's PCL configuration method again on every call, with a new
      // PackageInformation each time. developerActions() triggers it once per DeveloperActions
      // instance.
      return ApplicationModule_PclConfigurationFactory.pclConfiguration(this.applicationModule, this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), packageInformation(), getDeveloperPreferences(), getAppSettingsPreferences());
    }

    private DeveloperActions developerActions() {
      // Eighteen positional arguments. Several come from the same kinds of sources (context,
      // preferences, account manager), so a change to the constructor signature has to be matched
      // here in the same order. Every call also rebuilds pushMessageHandler() and the three
      // stores, plus autoBackupAdvertisingPreferences() and cocosPCLConfiguration().
      return new DeveloperActions(this.provideApplicationContextProvider.get(), getDeveloperPreferences(), developmentConfig(), this.faqCommandProvider.get(), pushMessageHandler(), this.autoBackupAdvertisingProvider.get(), this.backupNotificationManagerProvider.get(), spotlightStore(), attentionMessageStore(), onboardingStore(), autoBackupAdvertisingPreferences(), cocosPCLConfiguration(), this.applyAppSettingsCommandProvider.get(), this.quotaNotificationBuilderProvider.get(), this.provideHostApiProvider.get(), getAppSettingsPreferences(), this.provideOnlineStorageAccountManagerProvider.get(), this.provideOkHttpClientProvider.get());
    }

    private DayAndNightModeHelper dayAndNightModeHelper() {
      return new DayAndNightModeHelper(this.provideApplicationContextProvider.get());
    }

    private UpsellingPerformer upsellingPerformer() {
      // The custom tabs launcher and OTTJumpHandler are created new for each UpsellingPerformer.
      // upsellingConfig() is also rebuilt here, separate from the instances inside quotaHelper()
      // and upsellingLabelBuilder().
      return new UpsellingPerformer(ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(this.applicationModule), this.provideOnlineStorageAccountManagerProvider.get(), this.provideOkHttpClientProvider.get(), this.provideApplicationContextProvider.get(), new OTTJumpHandler(), upsellingConfig(), this.provideTrackerHelperProvider.get());
    }

    private AccountPickerStateManager accountPickerStateManager() {
      return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(this.applicationModule, this.provideApplicationContextProvider.get());
    }

    private ExifDataManager exifDataManager() {
      return new ExifDataManager(this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get());
    }

    private MediaDetailViewModelFactory mediaDetailViewModelFactory() {
      return new MediaDetailViewModelFactory(resourceRepository(), exifDataManager(), this.resourceNameDialogEventBusProvider.get(), this.timelineAlteredEventBusProvider.get());
    }

    private AccountDeletionOttProvider accountDeletionOttProvider() {
      return new AccountDeletionOttProvider(this.provideApplicationContextProvider.get(), this.provideNonRedirectOkHttpClientProvider.get());
    }

    private AccountDeletionUrlProvider accountDeletionUrlProvider() {
      // A new AccountDeletionOttProvider is built for each URL provider. The dispatcher is fetched
      // from the module here rather than held in a field.
      return new AccountDeletionUrlProvider(accountDeletionOttProvider(), this.provideOnlineStorageAccountManagerProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(this.applicationModule));
    }

    private AccountInfoActivityViewModelFactory accountInfoActivityViewModelFactory() {
      // Each call builds the whole chain anew: AccountDeletionOttProvider, then
      // AccountDeletionUrlProvider, then this factory.
      return new AccountInfoActivityViewModelFactory(this.provideTrackerHelperProvider.get(), accountDeletionUrlProvider(), this.provideHostApiProvider.get());
    }

    private ShareUrlConstructor shareUrlConstructor() {
      return new ShareUrlConstructor(sessionController(), this.provideOnlineStorageAccountManagerProvider.get());
    }

    private RepositoryHelper repositoryHelper() {
      return new RepositoryHelper(this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get());
    }

    private SharesRepository sharesRepository() {
      return new SharesRepository(this.provideResourceHelperProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), this.provideApplicationContextProvider.get(), repositoryHelper());
    }

    private ShareDetailViewModelFactory shareDetailViewModelFactory() {
      // Uses a new ShareExpirityDecider and a new SharesRepository with its own RepositoryHelper.
      // The confirmation bus is read from the same provider field as in
      // externalShareViewModelFactory().
      return new ShareDetailViewModelFactory(this.provideTrackerHelperProvider.get(), shareUrlConstructor(), sharesRepository(), new ShareExpirityDecider(), this.confirmationDialogEventBusProvider.get(), getAppSettingsPreferences());
    }

    private ModuleNotificationManager moduleNotificationManager() {
      // The ShareNotificationsManager built here is a different object from the one inside
      // writableSharePushDataHandler(). Only provideFileNotificationManagerProvider can supply a
      // shared part.
      return new ModuleNotificationManager(this.provideFileNotificationManagerProvider.get(), shareNotificationsManager());
    }

    private PushNetworkExecutor pushNetworkExecutor() {
      return PushNetworkExecutor_Factory.newInstance(this.provideApplicationContextProvider.get(), this.provideOkHttpClientProvider.get(), sessionController());
    }

    private CloudPushRequestHandler cloudPushRequestHandler() {
      // Each handler gets its own PushNetworkExecutor and CloudPushUrnProvider. The executor takes
      // the regular OkHttp client, not the non-redirect one.
      return new CloudPushRequestHandler(this.provideHostApiProvider.get(), pushNetworkExecutor(), new CloudPushUrnProvider());
    }

    private CloudPush cloudPush() {
      // Rebuilds the full push request chain on every call, and uses a new CurrentTime like
      // fileImportHelper().
      return new CloudPush(this.provideOnlineStorageAccountManagerProvider.get(), cloudPushRequestHandler(), getAppSettingsPreferences(), cloudPushPreferences(), new CurrentTime(), this.provideHostApiProvider.get());
    }

    private QuotaRepository quotaRepository() {
      // The background dispatcher is requested from the module again for each QuotaRepository.
      // This is the same call accountDeletionUrlProvider() makes.
      return new QuotaRepository(this.provideApplicationContextProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(this.applicationModule));
    }
  }
}
