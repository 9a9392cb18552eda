package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Implementation behind LiveApplicationComponent. Each Provider field supplies one dependency,
   * and every injection below calls its get() again. Whether repeated calls return one shared
   * object depends on how that provider was built, not on this class.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Kept because the custom tabs launcher below is taken straight from the module instead of
     * through a Provider field.
     */
    private final ApplicationModule applicationModule;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<TransferHelper> transferHelperProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

    private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    private Provider<BackupNotificationManager> backupNotificationManagerProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

    private Provider<TrackerStore> provideTrackerStoreProvider;

    private Provider<PresenterProvider> providePresenterProvider;

    /**
     * The object arrives already constructed, so only its fields are filled here. This suits types
     * the platform instantiates itself, where constructor injection is not possible.
     */
    @Override
    public void inject(AccountsInfoModule accountsInfoModule) {
      injectAccountsInfoModule(accountsInfoModule);
    }

    @Override
    public void inject(PinDialogFragment pindialogFragment) {
      injectPinDialogFragment(pindialogFragment);
    }

    @Override
    public void inject(SpotlightOverlay spotlightOverlay) {
      injectSpotlightOverlay(spotlightOverlay);
    }

    /**
     * Workers are created by the platform, so their dependencies can only arrive through this
     * member injection.
     */
    @Override
    public void inject(UploadWorker uploadWorker) {
      injectUploadWorker(uploadWorker);
    }

    /**
     * Same reason as for upload workers: the instance already exists when it reaches this call.
     */
    @Override
    public void inject(DownloadWorker downloadWorker) {
      injectDownloadWorker(downloadWorker);
    }

    @Override
    public void inject(InternetConnectionChecker internetConnectionChecker) {
      injectInternetConnectionChecker(internetConnectionChecker);
    }

    @Override
    public void inject(MalwareInfoDialogFragment malwareInfoDialogFragment) {
      injectMalwareInfoDialogFragment(malwareInfoDialogFragment);
    }

    /**
     * Receivers are instantiated by the system, so fields are set after construction instead of
     * being passed to a constructor.
     */
    @Override
    public void inject(NotificationCancelReceiver notificationCancelReceiver) {
      injectNotificationCancelReceiver(notificationCancelReceiver);
    }

    @Override
    public void inject(PendingUploadRestarterWorker pendingUploadRestarterWorker) {
      injectPendingUploadRestarterWorker(pendingUploadRestarterWorker);
    }

    /**
     * The instance must not be null, because every step writes a field on it. The same object is
     * returned so a caller can inject and use it in one expression.
     */
    private BackupFolderListActivity injectBackupFolderListActivity(
        BackupFolderListActivity instance) {
      // Fields declared by the base activity are set first, then those of the subclass, following
      // the type hierarchy.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      BackupFolderListActivity_MembersInjector.injectPresenterProvider(instance, providePresenterProvider.get());
      BackupFolderListActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    private BackupFolderListPresenter injectBackupFolderListPresenter(
        BackupFolderListPresenter instance) {
      BackupFolderListPresenter_MembersInjector.injectSyncDatabaseHelper(instance, provideSyncDatabaseAccessorProvider.get());
      BackupFolderListPresenter_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      BackupFolderListPresenter_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      // backupFolderHelperTools() is called fresh here instead of through a Provider field, so
      // each presenter gets whatever that method returns on this call.
      BackupFolderListPresenter_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
      BackupFolderListPresenter_MembersInjector.injectEventBus(instance, backupFolderListFinishedEventBusProvider.get());
      return instance;
    }

    /**
     * Ten fields are filled in a fixed order. Three helpers come from method calls rather than
     * Provider fields: backup tracking, auto-upload tracking and the revoked-permission bus.
     */
    private MediaUploader injectMediaUploader(MediaUploader instance) {
      MediaUploader_MembersInjector.injectSyncDatabaseHelper(instance, provideSyncDatabaseAccessorProvider.get());
      MediaUploader_MembersInjector.injectTransferServiceExecutor(instance, provideTransferServiceExecutorProvider.get());
      MediaUploader_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      MediaUploader_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      MediaUploader_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      MediaUploader_MembersInjector.injectBackupTrackingHelper(instance, backupTrackingHelper());
      MediaUploader_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      MediaUploader_MembersInjector.injectTrackerStore(instance, provideTrackerStoreProvider.get());
      MediaUploader_MembersInjector.injectAutoUploadTrackingHelper(instance, autoUploadTrackingHelper());
      MediaUploader_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
      return instance;
    }

    private BaseFileListActivity injectBaseFileListActivity(BaseFileListActivity instance) {
      // Base-class account manager first, then the login helper declared on BaseFileListActivity.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      return instance;
    }

    private TargetOperationActivity injectTargetOperationActivity(TargetOperationActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      // loginHelper() is called once for the base-class field and again for the subclass field.
      // The two fields share an object only if loginHelper() returns a shared one.
      BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      // This second login helper belongs to TargetOperationActivity's own field, separate from the
      // base-class one set above.
      TargetOperationActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      TargetOperationActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      TargetOperationActivity_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      return instance;
    }

    private PrepareFilesToUploadFragment injectPrepareFilesToUploadFragment(
        PrepareFilesToUploadFragment instance) {
      PrepareFilesToUploadFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
      PrepareFilesToUploadFragment_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
      return instance;
    }

    /**
     * The fragment takes eleven dependencies. Besides the tracker, transfer helper, permissions
     * and account manager, all come from per-call factory methods, including the view model
     * factory.
     */
    private ExternalShareFragment injectExternalShareFragment(ExternalShareFragment instance) {
      ExternalShareFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
      ExternalShareFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      ExternalShareFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      ExternalShareFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
      ExternalShareFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      ExternalShareFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      ExternalShareFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ExternalShareFragment_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      ExternalShareFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      ExternalShareFragment_MembersInjector.injectExternalShareViewModelFactory(instance, externalShareViewModelFactory());
      ExternalShareFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
      return instance;
    }

    /**
     * Abstract view holder members go first, then the grid-specific field.
     */
    private ResourceGridViewHolder injectResourceGridViewHolder(ResourceGridViewHolder instance) {
      AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      // A new decider is built on every call, so each grid view holder owns its own instance and
      // none is shared between holders.
      ResourceGridViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      return instance;
    }

    private AbstractResourceViewHolder injectAbstractResourceViewHolder(
        AbstractResourceViewHolder instance) {
      AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * Only the tracker from the media preview base class is injected; ImagePreviewFragment adds no
     * members of its own here.
     */
    private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
      MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The boot receiver needs only the auto-upload manager.
     */
    private BootReceiver injectBootReceiver(BootReceiver instance) {
      BootReceiver_MembersInjector.injectManager(instance, autoUploadManagerProvider.get());
      return instance;
    }

    /**
     * The upload item receives ten dependencies. The context comes from the application context
     * provider, while quota helper, file import helper, upload repository and backup tracking
     * helper are fetched through method calls.
     */
    private UploadItem injectUploadItem(UploadItem instance) {
      UploadItem_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
      UploadItem_MembersInjector.injectQuotaHelper(instance, quotaHelper());
      UploadItem_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      UploadItem_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      UploadItem_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
      UploadItem_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
      UploadItem_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      UploadItem_MembersInjector.injectUploadRepository(instance, uploadRepository());
      UploadItem_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      UploadItem_MembersInjector.injectBackupTrackingHelper(instance, backupTrackingHelper());
      return instance;
    }

    /**
     * The presenter itself is not injected here; the fragment receives the presenter provider and
     * gets its presenter through it.
     */
    private AutouploadPreferenceFragment injectAutouploadPreferenceFragment(
        AutouploadPreferenceFragment instance) {
      AutouploadPreferenceFragment_MembersInjector.injectPresenterProvider(instance, providePresenterProvider.get());
      AutouploadPreferenceFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      AutouploadPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private AutouploadPreferencesPresenter injectAutouploadPreferencesPresenter(
        AutouploadPreferencesPresenter instance) {
      AutouploadPreferencesPresenter_MembersInjector.injectManager(instance, autoUploadManagerProvider.get());
      AutouploadPreferencesPresenter_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      AutouploadPreferencesPresenter_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      AutouploadPreferencesPresenter_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      AutouploadPreferencesPresenter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      // The enabler comes from getAutoUploadEnabler(), unlike the other per-call helpers, which
      // use no get prefix.
      AutouploadPreferencesPresenter_MembersInjector.injectAutoUploadEnabler(instance, getAutoUploadEnabler());
      // backupFolderHelperTools() also fills the backupInitializer field, so one source serves
      // both the helper-tools role and the initializer role.
      AutouploadPreferencesPresenter_MembersInjector.injectBackupInitializer(instance, backupFolderHelperTools());
      AutouploadPreferencesPresenter_MembersInjector.injectLocalPclEnqueuer(instance, localPclEnqueuer());
      // The module's launcher method is invoked directly on every presenter injection. No Provider
      // field sits in between to hold a result.
      AutouploadPreferencesPresenter_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      AutouploadPreferencesPresenter_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
      AutouploadPreferencesPresenter_MembersInjector.injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
      return instance;
    }

    /**
     * The queue worker service is a platform-created service; only network utils and the account
     * manager are set on it.
     */
    private QueueWorkerService injectQueueWorkerService(QueueWorkerService instance) {
      QueueWorkerService_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
      QueueWorkerService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * Field order matches the member list: notification manager, account manager, queue helper,
     * tracker, auto-upload manager, folder opener, then helper tools.
     */
    private NotificationIntentHandlingService injectNotificationIntentHandlingService(
        NotificationIntentHandlingService instance) {
      NotificationIntentHandlingService_MembersInjector.injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      // The folder manager opener is obtained per call, so each service instance gets the value
      // returned at its own injection.
      NotificationIntentHandlingService_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      NotificationIntentHandlingService_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
      return instance;
    }
  }

}
