package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand_MembersInjector;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Final holder for the component implementation. It cannot be subclassed.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Keeps the module and one Provider for each binding used more than once. Every inject method
   * writes dependencies into an existing object through its members injector and returns the same
   * object, so calls can be chained.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Final, so the module set when the component is created is used by every direct module call
     * in this class, such as the custom tabs launcher.
     */
    private final ApplicationModule applicationModule;

    /**
     * These fields are not final and stay null until they are assigned. Any inject method that
     * runs before then fails with a NullPointerException on its first get(). Each get() goes back
     * to its binding: a scoped binding returns one shared object, while an unscoped one returns a
     * new object on every call.
     */
    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

    private Provider<UsageMonitoring> usageMonitoringProvider;

    /**
     * Fills the fields of an already constructed fragment and returns that same instance. Code in
     * the fragment's constructor sees all of these fields unset. autobackupConfig() and
     * developmentConfig() are called again on every injection.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      SettingsFragment_MembersInjector.injectAutobackupConfig(instance, autobackupConfig());
      SettingsFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      SettingsFragment_MembersInjector.injectDevelopmentConfig(instance, developmentConfig());
      SettingsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }

    /**
     * navigation() and onboarding() are called per injection. The other seven values come from
     * providers, so this fragment shares whatever the scoped bindings share.
     */
    private SmartDriveFragment injectSmartDriveFragment(SmartDriveFragment instance) {
      SmartDriveFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      SmartDriveFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      SmartDriveFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SmartDriveFragment_MembersInjector.injectNavigation(instance, navigation());
      SmartDriveFragment_MembersInjector.injectUsageMonitoring(instance, usageMonitoringProvider.get());
      SmartDriveFragment_MembersInjector.injectIntentResolver(instance, onlineStorageIntentResolverProvider.get());
      SmartDriveFragment_MembersInjector.injectOnboarding(instance, onboarding());
      SmartDriveFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      SmartDriveFragment_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
      return instance;
    }

    /**
     * The command is filled in after construction. Its constructor cannot use the account manager,
     * context, transfer queue helper, data cleaner or notification manager set here.
     */
    private DeleteAccountCommand injectDeleteAccountCommand(DeleteAccountCommand instance) {
      DeleteAccountCommand_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      DeleteAccountCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DeleteAccountCommand_MembersInjector.injectHelper(instance, providerTransferQueueHelperProvider.get());
      DeleteAccountCommand_MembersInjector.injectModuleDataCleaner(instance, getModuleDataCleaner());
      DeleteAccountCommand_MembersInjector.injectModuleNotificationManager(instance, moduleNotificationManager());
      return instance;
    }

    private ResourceViewHolder injectResourceViewHolder(ResourceViewHolder instance) {
      // The base-class injector runs before the subclass one. ResourceViewHolder and
      // TargetViewHolder both depend on it to fill the tracker declared on
      // AbstractResourceViewHolder. Without this call that tracker stays null even though the
      // subclass fields are set.
      AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      // A new ShareExpirityDecider is built for every view holder injected here, so holders never
      // share a decider.
      ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      return instance;
    }

    private TargetViewHolder injectTargetViewHolder(TargetViewHolder instance) {
      // TargetViewHolder gets only the base-class tracker. It receives no ShareExpirityDecider.
      AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * Shared preferences come from a provider. upsellingConfig() is called again for every
     * instance.
     */
    private UpsellingPreferences injectUpsellingPreferences(UpsellingPreferences instance) {
      UpsellingPreferences_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
      UpsellingPreferences_MembersInjector.injectUpsellingConfig(instance, upsellingConfig());
      return instance;
    }

    private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
      // Only the account manager declared on AccountStateAwareActivity is set. MediaDetailActivity
      // gets no fields of its own.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
      // The tracker belongs to MediaPreviewBaseFragment and is set before the video-specific
      // fields.
      MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      VideoPreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
      VideoPreviewFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      // exceptionHelper() is called once per injection target and is not held in a field.
      // Different screens do not necessarily receive the same helper.
      VideoPreviewFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      return instance;
    }

    private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
      AboutPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      AboutPreferenceFragment_MembersInjector.injectDevelopmentConfig(instance, developmentConfig());
      AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      // The launcher comes straight from applicationModule on every call, not from a Provider
      // field. Each About screen therefore gets whatever the module method returns at that moment.
      AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      return instance;
    }

    /**
     * The command executor, advertising and permissions come from providers.
     * backupFolderHelperTools() is evaluated again for each service instance.
     */
    private MediaContentObserverJobService injectMediaContentObserverJobService(MediaContentObserverJobService instance) {
      MediaContentObserverJobService_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      MediaContentObserverJobService_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
      MediaContentObserverJobService_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      MediaContentObserverJobService_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
      return instance;
    }

    /**
     * The PCL configuration is built on every call, while the OkHttpClient comes from its
     * provider. If that binding is scoped, all workers share one client and therefore one
     * connection pool.
     */
    private DownloadPclConfigWorker injectDownloadPclConfigWorker(DownloadPclConfigWorker instance) {
      DownloadPclConfigWorker_MembersInjector.injectPclConfiguration(instance, cocosPCLConfiguration());
      DownloadPclConfigWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    private AutoUploadWorker injectAutoUploadWorker(AutoUploadWorker instance) {
      AutoUploadWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      return instance;
    }

    private RemoveAccountConfirmationFragment injectRemoveAccountConfirmationFragment(RemoveAccountConfirmationFragment instance) {
      RemoveAccountConfirmationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * The command provider comes from a Provider field. The preferences come from
     * getAppSettingsPreferences(), which is called again on every injection.
     */
    private AppSettingsCocosWorker injectAppSettingsCocosWorker(AppSettingsCocosWorker instance) {
      AppSettingsCocosWorker_MembersInjector.injectCocosCommandProvider(instance, applyAppSettingsCommandProvider.get());
      AppSettingsCocosWorker_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
      return instance;
    }

    private InternalSharesFragment injectInternalSharesFragment(InternalSharesFragment instance) {
      InternalSharesFragment_MembersInjector.injectInternalSharesViewModelFactory(instance, internalSharesViewModelFactory());
      InternalSharesFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      InternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      InternalSharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      InternalSharesFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
      InternalSharesFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      return instance;
    }

    private SharesFragment injectSharesFragment(SharesFragment instance) {
      SharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
      // The base-class account manager is set first, then the MediaBrowserActivity fields. This is
      // the same base-then-subclass order used for the view holders and the video preview.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      MediaBrowserActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      MediaBrowserActivity_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
      MediaBrowserActivity_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      MediaBrowserActivity_MembersInjector.injectResourceRepository(instance, resourceRepository());
      MediaBrowserActivity_MembersInjector.injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
      return instance;
    }

    /**
     * Fourteen dependencies are set one at a time. Values built by methods, such as
     * resourceOpener() and devicePerformanceIndicator(), are computed for this call only.
     * Provider-backed values follow the scope of their binding.
     */
    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      TimelineFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      TimelineFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      TimelineFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      TimelineFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      TimelineFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      TimelineFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
      TimelineFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutor());
      TimelineFragment_MembersInjector.injectPclDisplayer(instance, pclDisplayer());
      TimelineFragment_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
      TimelineFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      TimelineFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      TimelineFragment_MembersInjector.injectTimelineViewModelFactoryWrapper(instance, timelineViewModelFactoryWrapper());
      TimelineFragment_MembersInjector.injectTimelineMonitoring(instance, timelineMonitoring());
      TimelineFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
      return instance;
    }

    /**
     * The dependencies largely match the TimelineFragment set. The cloud snackbar, exception
     * helper, resource opener and performance indicator are each computed again for this fragment.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      SearchFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      SearchFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SearchFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      SearchFragment_MembersInjector.injectSearchViewModelFactory(instance, searchViewModelFactory());
      SearchFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      SearchFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      SearchFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
      SearchFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      SearchActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private ResourceNameDialogFragment injectResourceNameDialogFragment(ResourceNameDialogFragment instance) {
      ResourceNameDialogFragment_MembersInjector.injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
      return instance;
    }
  }
}
