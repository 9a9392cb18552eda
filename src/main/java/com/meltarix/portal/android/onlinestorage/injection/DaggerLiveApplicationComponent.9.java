package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Holds the Provider fields and the member-injection routines behind LiveApplicationComponent.
   * Each inject method writes fields into an object that already exists, in the order shown, and
   * returns that same reference. If a provider or helper throws partway through, the fields set
   * before it stay set and the later ones keep whatever value they had.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Used for bindings taken straight from the module on each injection instead of through a
     * Provider field, such as the custom tabs launcher.
     */
    private final ApplicationModule applicationModule;

    /**
     * The inject methods call get() on these fields without a null check, so every Provider field
     * has to be assigned before the first injection runs.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<FileModule> provideFileModuleProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    /**
     * The trailing 2 is part of the field name. Only injectFileModule reads this field.
     */
    private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<ExternalShareContextProvider> externalShareContextProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<Directories> provideDirectoriesProvider;

    /**
     * The network request comes from a helper method, not a Provider field, so that method runs
     * once for every DownloadItem injected.
     */
    private DownloadItem injectDownloadItem(DownloadItem instance) {
      // DownloadItem and DownloadService read the queue helper and event bus notifications from
      // the same providers. A change to either binding affects both.
      DownloadItem_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      DownloadItem_MembersInjector.injectExternalShareNetworkRequest(instance, externalShareNetworkRequest());
      DownloadItem_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
      return instance;
    }

    private TransferNotificationBuilder injectTransferNotificationBuilder(
        TransferNotificationBuilder instance) {
      TransferNotificationBuilder_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
      // The folder manager opener comes from a helper method called on every injection. The
      // navigation drawer is filled the same way.
      TransferNotificationBuilder_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      return instance;
    }

    private CGateUploadTransfer injectCGateUploadTransfer(CGateUploadTransfer instance) {
      // Upload and download transfers share the OkHttpClient and Context providers. Changing
      // either binding changes both transfer types.
      CGateUploadTransfer_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      CGateUploadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private CGateDownloadTransfer injectCGateDownloadTransfer(CGateDownloadTransfer instance) {
      CGateDownloadTransfer_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      CGateDownloadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private AppSettingsModule injectAppSettingsModule(AppSettingsModule instance) {
      AppSettingsModule_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      AppSettingsModule_MembersInjector.injectDeveloperActions(instance, developerActions());
      AppSettingsModule_MembersInjector.injectDeveloperPreferences(instance, getDeveloperPreferences());
      AppSettingsModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
      // A new CurrentTime is constructed for every AppSettingsModule injected, so no instance is
      // shared between them.
      AppSettingsModule_MembersInjector.injectCurrentTime(instance, new CurrentTime());
      return instance;
    }

    private DownloadService injectDownloadService(DownloadService instance) {
      DownloadService_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      DownloadService_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
      DownloadService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      DownloadService_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      // The network request and the file downloader come from helper methods, so both run for each
      // service instance. The context lookup goes through its Provider field.
      DownloadService_MembersInjector.injectExternalShareNetworkRequest(instance, externalShareNetworkRequest());
      DownloadService_MembersInjector.injectExternalShareContextLookup(instance, externalShareContextProvider.get());
      DownloadService_MembersInjector.injectFileDownloader(instance, fileDownloaderForExternalOpening());
      return instance;
    }

    private GeneralPreferenceFragment injectGeneralPreferenceFragment(
        GeneralPreferenceFragment instance) {
      GeneralPreferenceFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
      GeneralPreferenceFragment_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
      return instance;
    }

    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      NavigationDrawerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      NavigationDrawerFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectFileModule(instance, provideFileModuleProvider.get());
      NavigationDrawerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      NavigationDrawerFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      NavigationDrawerFragment_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      NavigationDrawerFragment_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
      NavigationDrawerFragment_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
      NavigationDrawerFragment_MembersInjector.injectAccountPickerStateManager(instance, accountPickerStateManager());
      return instance;
    }

    /**
     * Only the account manager is injected, so the other fields of ContentManager are left
     * untouched here.
     */
    private ContentManager injectContentManager(ContentManager instance) {
      ContentManager_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
      MediaDetailFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      MediaDetailFragment_MembersInjector.injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactory());
      MediaDetailFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      MediaDetailFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
      MediaDetailFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      MediaDetailFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      // Each fragment gets its own ShareExpirityDecider, separate from the one built in
      // injectShareDetailActivity.
      MediaDetailFragment_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      MediaDetailFragment_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      return instance;
    }

    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      // Inherited members are set before the subclass's own members. The account manager is
      // fetched twice, once for the AccountStateAwareActivity field and once for the
      // AccountInfoActivity field. Whether both fields hold one object depends on how that
      // provider is bound.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      AccountInfoActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      AccountInfoActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      AccountInfoActivity_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
      AccountInfoActivity_MembersInjector.injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.get());
      // The launcher comes from a direct module call on every injection, not from a cached
      // Provider field.
      AccountInfoActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      AccountInfoActivity_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
      AccountInfoActivity_MembersInjector.injectViewModelFactory(instance, accountInfoActivityViewModelFactory());
      return instance;
    }

    private DownloadQueueFragment injectDownloadQueueFragment(DownloadQueueFragment instance) {
      DownloadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      DownloadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private UploadQueueFragment injectUploadQueueFragment(UploadQueueFragment instance) {
      UploadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      UploadQueueFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      UploadQueueFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      UploadQueueFragment_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
      UploadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      UploadQueueFragment_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
      UploadQueueFragment_MembersInjector.injectUserInfoDbAccessor(instance, userInfoDbAccessor());
      return instance;
    }

    private GeneralPreferencesActivity injectGeneralPreferencesActivity(
        GeneralPreferencesActivity instance) {
      // No members of GeneralPreferencesActivity itself are set here, only the inherited account
      // manager.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private AccountStateAwareActivity injectAccountStateAwareActivity(
        AccountStateAwareActivity instance) {
      // A subclass instance passed here gets only the base-class field. Fields declared by the
      // subclass are not touched, so subclasses with their own members need their own inject
      // method.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private TimelineSearchResultsActivity injectTimelineSearchResultsActivity(
        TimelineSearchResultsActivity instance) {
      // Inherited field first, then the activity's own tracker, following the same order as the
      // other activity injections.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      TimelineSearchResultsActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, shareDetailViewModelFactory());
      ShareDetailActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      // A fresh ShareExpirityDecider is built per activity, as in injectMediaDetailFragment.
      ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      // This is a separate call to the same module method used for the account info activity, made
      // once per injected activity.
      ShareDetailActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      return instance;
    }

    /**
     * Fourteen members are set in sequence. Most come from helper methods that run again on each
     * injection. The enqueuer and the tracker are read from Provider fields, and the app settings
     * preferences come from the same getter that injectAppSettingsModule uses.
     */
    private FileModule injectFileModule(FileModule instance) {
      FileModule_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      FileModule_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      FileModule_MembersInjector.injectModuleNotificationManager(instance, moduleNotificationManager());
      FileModule_MembersInjector.injectPushMessageHandler(instance, pushMessageHandler());
      FileModule_MembersInjector.injectCloudPush(instance, cloudPush());
      FileModule_MembersInjector.injectAttentionMessagesManager(instance, attentionMessagesManager());
      FileModule_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      FileModule_MembersInjector.injectSystemUpdateMigrator(instance, systemUpdateMigrator());
      FileModule_MembersInjector.injectCloudIapConfigProvider(instance, cloudIapConfigProvider());
      FileModule_MembersInjector.injectObfuscatedIapUserIdWorkerEnqueuer(instance, enqueuerProvider2.get());
      FileModule_MembersInjector.injectAndroid11PermissionsMigrator(instance, android11PermissionsMigrator());
      FileModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
      FileModule_MembersInjector.injectAutoUploadModuleFeature(instance, autoUploadModuleFeature());
      FileModule_MembersInjector.injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnabler());
      return instance;
    }

    private FullRestFSClientImpl injectFullRestFSClientImpl(FullRestFSClientImpl instance) {
      // Context, directories and resource helper all come from Provider fields, so this client
      // needs no helper methods during injection.
      FullRestFSClientImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      FullRestFSClientImpl_MembersInjector.injectDirectories(instance, provideDirectoriesProvider.get());
      FullRestFSClientImpl_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
      return instance;
    }
  }
}
