package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransfererBase;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This final class only groups the Builder and the private component implementation.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * The setters replace any module set earlier and return this builder, so the calls can be
   * chained in any order before build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private TrackerModule trackerModule;

    private SmartDriveModule smartDriveModule;

    private AppMonModule appMonModule;

    /**
     * The constructor is private, so a Builder can only be created inside
     * DaggerLiveApplicationComponent.
     */
    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module throws at once. Null therefore cannot clear a module that was set earlier
      // and make build() fall back to its default.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    public Builder smartDriveModule(SmartDriveModule smartDriveModule) {
      this.smartDriveModule = Preconditions.checkNotNull(smartDriveModule);
      return this;
    }

    public Builder appMonModule(AppMonModule appMonModule) {
      this.appMonModule = Preconditions.checkNotNull(appMonModule);
      return this;
    }

    /**
     * Calling build() twice on one builder shares modules: the defaults created on the first call
     * are stored back into the fields, so a second component reuses the same TrackerModule,
     * SmartDriveModule and AppMonModule instances.
     */
    public LiveApplicationComponent build() {
      // ApplicationModule is the only required module. build() throws here if it was never set,
      // before any default module is created.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Optional modules fall back to their default instances.
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (smartDriveModule == null) {
        this.smartDriveModule = new SmartDriveModule();
      }
      if (appMonModule == null) {
        this.appMonModule = new AppMonModule();
      }
      return new LiveApplicationComponentImpl(applicationModule, trackerModule, smartDriveModule, appMonModule);
    }
  }

  /**
   * This class is private, so callers only ever hold it as LiveApplicationComponent, and instances
   * come only from Builder.build().
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<FileModule> provideFileModuleProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    /**
     * Only injectMalwareInfoDialogFragment reads this directly. Every other dependency here is
     * reached through a Provider field or a component method.
     */
    private final ApplicationModule applicationModule;

    /**
     * This override sets no members, so the argument is left unchanged. The same holds for every
     * other empty inject override that follows.
     */
    @Override
    public void inject(ResourceBrowserActivity resourceBrowserActivity) {
    }

    @Override
    public void inject(PclDisplayer pclDisplayer) {
    }

    @Override
    public void inject(AppSettingsPreferences appSettingsPreferences) {
    }

    @Override
    public void inject(ApplyAppSettingsCommandProvider cocosCommandProvider) {
    }

    @Override
    public void inject(NavigationManager navigationManager) {
    }

    @Override
    public void inject(ActionBottomSheetDialogFragment actionBottomSheetDialogFragment) {
    }

    /**
     * An AutoUploadManager passed in here is not populated. The instance that other types receive
     * comes from autoUploadManagerProvider instead.
     */
    @Override
    public void inject(AutoUploadManager autoUploadManager) {
    }

    @Override
    public void inject(BackupFolderManager backupFolderManager) {
    }

    @Override
    public void inject(MediaStoreHelper mediaStoreHelper) {
    }

    @Override
    public void inject(ExifDataManager exifDataManager) {
    }

    @Override
    public void inject(ExoPlayerWrapper exoPlayerWrapper) {
    }

    @Override
    public void inject(TransferNotificationManager transferNotificationManager) {
    }

    @Override
    public void inject(TransfererBase transfererBase) {
    }

    @Override
    public void inject(UpsellingPerformer upsellingPerformer) {
    }

    /**
     * Each inject helper sets members on the given instance and returns that same instance.
     * Provider.get() runs at injection time, so every injection fetches from the provider again.
     * Whether two injections receive the same object depends on that provider.
     */
    private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
      AccountsFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private AutoUploadLoginWizardStep injectAutoUploadLoginWizardStep(
        AutoUploadLoginWizardStep instance) {
      // The application context from the provider is set first. The steps are independent setters,
      // so their order has no effect on the result.
      AutoUploadLoginWizardStep_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
      // Unlike the other members of this step, the enabler comes from a component method rather
      // than a Provider field.
      AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadEnabler(instance, getAutoUploadEnabler());
      AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private TimelineSearchSuggestionsFragment injectTimelineSearchSuggestionsFragment(
        TimelineSearchSuggestionsFragment instance) {
      // The view model factory and the exception helper are produced by component methods each
      // time this fragment is injected.
      TimelineSearchSuggestionsFragment_MembersInjector.injectSuggestionsViewModelFactory(instance, timelineSearchSuggestionsViewModelFactory());
      TimelineSearchSuggestionsFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      TimelineSearchSuggestionsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private NotificationPreferencesFragment injectNotificationPreferencesFragment(
        NotificationPreferencesFragment instance) {
      NotificationPreferencesFragment_MembersInjector.injectCloudPush(instance, cloudPush());
      return instance;
    }

    private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(
        AttentionMessageOnboardingFragment instance) {
      AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance, onboarding());
      AttentionMessageOnboardingFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private BadCredentialsDialog injectBadCredentialsDialog(BadCredentialsDialog instance) {
      // The host API is set before the account manager. Each is fetched from its own provider when
      // this method runs.
      BadCredentialsDialog_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      BadCredentialsDialog_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      OnboardingFragment_MembersInjector.injectOnboardingViewModelFactory(instance, onboardingViewModelFactory());
      return instance;
    }

    private AdbDebugBroadcastReceiver injectAdbDebugBroadcastReceiver(
        AdbDebugBroadcastReceiver instance) {
      AdbDebugBroadcastReceiver_MembersInjector.injectDeveloperActions(instance, developerActions());
      return instance;
    }

    private ObfuscatedIapUserIdWorker injectObfuscatedIapUserIdWorker(
        ObfuscatedIapUserIdWorker instance) {
      // The request executor comes from a component method, while the account manager is shared
      // through the provider.
      ObfuscatedIapUserIdWorker_MembersInjector.injectRequestExecutor(instance, obfuscatedIapUserIdNetworkExecutor());
      ObfuscatedIapUserIdWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private AccountsInfoModule injectAccountsInfoModule(AccountsInfoModule instance) {
      // The account manager is injected into the member named acc.
      AccountsInfoModule_MembersInjector.injectAcc(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance) {
      PinDialogFragment_MembersInjector.injectPinlockStore(instance, pinlockStore());
      PinDialogFragment_MembersInjector.injectFileModule(instance, provideFileModuleProvider.get());
      PinDialogFragment_MembersInjector.injectSnackBar(instance, cloudSnackbar());
      return instance;
    }

    private SpotlightOverlay injectSpotlightOverlay(SpotlightOverlay instance) {
      SpotlightOverlay_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private UploadWorker injectUploadWorker(UploadWorker instance) {
      // The uploader comes from a component method. Both notification members come from the same
      // Provider fields that DownloadWorker uses.
      UploadWorker_MembersInjector.injectUploader(instance, getUploader());
      UploadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      UploadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
      return instance;
    }

    private DownloadWorker injectDownloadWorker(DownloadWorker instance) {
      // This mirrors injectUploadWorker. Only the transferer differs, and it comes from
      // getDownloader().
      DownloadWorker_MembersInjector.injectDownloader(instance, getDownloader());
      DownloadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      DownloadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
      return instance;
    }

    private InternetConnectionChecker injectInternetConnectionChecker(
        InternetConnectionChecker instance) {
      InternetConnectionChecker_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
      // The snackbar comes from the same cloudSnackbar() method that PinDialogFragment uses.
      InternetConnectionChecker_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      return instance;
    }

    private MalwareInfoDialogFragment injectMalwareInfoDialogFragment(
        MalwareInfoDialogFragment instance) {
      // The custom tabs launcher comes straight from applicationModule on every injection instead
      // of through a stored Provider. This call is why applicationModule is kept as a field.
      MalwareInfoDialogFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      MalwareInfoDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private NotificationCancelReceiver injectNotificationCancelReceiver(
        NotificationCancelReceiver instance) {
      NotificationCancelReceiver_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private PendingUploadRestarterWorker injectPendingUploadRestarterWorker(
        PendingUploadRestarterWorker instance) {
      // All three members of this worker come from Provider fields. The account manager and the
      // tracker are the same providers that the fragments above use.
      PendingUploadRestarterWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      PendingUploadRestarterWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      PendingUploadRestarterWorker_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }
  }
}
