/*
 * Assembles the application's dependency graph and hands it out through LiveApplicationComponent.
 * The Builder gathers four modules, insists only on ApplicationModule and creates defaults for the
 * other three, and build() constructs the private implementation. That constructor runs four
 * initialize steps in a fixed order, because each step passes provider fields assigned by earlier
 * lines into later factories. Once wired, getter methods return either a provider-held object or a
 * newly assembled one. Each inject overload forwards to a private routine that pushes dependencies
 * into an already created Android object through that type's MembersInjector helpers, while
 * private helper methods assemble the unscoped parts of each object tree on every call.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand_MembersInjector;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivityViewModelFactory;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingViewModelFactory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFiltersProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy_Factory;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.IapPclFilter;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule_ConfigureAppMonFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_PclConfigurationFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackupFolderCacheFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideContentResolverFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideDirectoriesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEventBusNotificationsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileModuleFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileNotificationManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNetworkUtilsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvidePresenterProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideResourceHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideTransferServiceExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideUpsellingPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProviderTransferQueueHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideCloudCoreDataCleanerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideHeaderProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.CameraFolderDetector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.pcl.AutoUploadActivationPclFilter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.Android11PermissionsMigrator;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver_Factory;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateMigrator;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateStore;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.monitoring.RemoteLoggerConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineRawDataToInfoConverter;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRequestHandler;
import com.meltarix.portal.android.onlinestorage.push.CloudPushUrnProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler;
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.receiver.UpsellingConfigMigrator;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl_MembersInjector;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineStoreItemToTimelineItemConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsMerger;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsNameUniquifier;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_DownloadServiceLauncher_Factory;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.CompatibleApps;
import com.meltarix.portal.android.onlinestorage.shares.picker.ExportedActivitiesRetriever;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerAdapter;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerStore;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay_MembersInjector;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransfererBase;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Holds the object graph for the live application and hands out the dependencies that
 * LiveApplicationComponent declares.
 *
 * Holds the application-wide object graph. Every dependency is handed out through a Provider so
 * that construction is deferred until the first get() call.
 *
 * Entry type for the live application graph; the nested implementation does all the wiring.
 *
 * Generated Dagger component for the live application. The initialize3 step wires up
 * settings, storage, monitoring, notification and transfer providers.
 *
 * Holds the object graph for LiveApplicationComponent. Each dependency is reached through a
 * Provider field, and how that provider is wrapped decides how many instances exist. DoubleCheck
 * caches one instance under a lock. SingleCheck caches without locking, so two threads racing on
 * the first get() may each build one. An unwrapped factory builds a new object on every get().
 *
 * Final holder for the component implementation. It cannot be subclassed.
 *
 * Holds the implementation of LiveApplicationComponent. Each inject method writes dependencies
 * into an object that was built elsewhere, such as an activity, fragment, worker, receiver, dialog
 * or view holder.
 *
 * This final class only groups the Builder and the private component implementation.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Private and empty, so this outer class is never instantiated; all access goes through the
     * static builder() method below.
     */
    private DaggerLiveApplicationComponent() {
    }

    /**
     * Each call returns a new, empty Builder, and builders share no state with one another. Two
     * builders therefore produce two independent graphs, each with its own DoubleCheck and
     * SingleCheck caches, even when they are given the same module objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the module instances the graph is built from. The setters may be called in any
     * order and more than once, and the last value set wins. Each setter rejects null at once, but
     * the check that ApplicationModule is present waits until build().
     */
    public static final class Builder {
        /**
         * The one mandatory module: build() refuses to continue while this is still null, because
         * no default is ever created for it.
         */
        private ApplicationModule applicationModule;

        /**
         * Optional. If it is still null when build() runs, a new TrackerModule() is created and
         * stored here.
         */
        private TrackerModule trackerModule;

        /**
         * Optional, with the same fallback as the tracker module: build() fills it with a new
         * SmartDriveModule() when it is missing.
         */
        private SmartDriveModule smartDriveModule;

        /**
         * Optional; build() substitutes a new AppMonModule() when nothing was set.
         */
        private AppMonModule appMonModule;

        /**
         * Private, so the only way to obtain a Builder is
         * DaggerLiveApplicationComponent.builder().
         */
        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument, so a missing
         * module is reported at this call rather than later. Returns the same builder so calls can
         * be chained.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Rejects null in the same way. Passing a module here replaces the default that build()
         * would otherwise create.
         */
        public Builder trackerModule(TrackerModule trackerModule) {
            this.trackerModule = Preconditions.checkNotNull(trackerModule);
            return this;
        }

        /**
         * Null is rejected at once; a non-null value replaces the default SmartDriveModule and is
         * later kept as a field of the component implementation.
         */
        public Builder smartDriveModule(SmartDriveModule smartDriveModule) {
            this.smartDriveModule = Preconditions.checkNotNull(smartDriveModule);
            return this;
        }

        /**
         * Rejects null; the module given here reaches only the AppMon factory during wiring.
         */
        public Builder appMonModule(AppMonModule appMonModule) {
            this.appMonModule = Preconditions.checkNotNull(appMonModule);
            return this;
        }

        /**
         * Checks the required module, fills in the optional ones, and constructs the
         * implementation, whose constructor wires every provider before returning. The graph's
         * objects themselves are not created yet; each is built at its first get(). Calling
         * build() twice on one builder produces two components that share the module objects but
         * keep separate caches.
         */
        public LiveApplicationComponent build() {
            // Preconditions.checkBuilderRequirement throws IllegalStateException naming
            // ApplicationModule when it was never set, so a component without it can never be
            // built.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // Optional modules fall back to their default instances.
            if (trackerModule == null) {
                // The default is written back into the builder field, so a second build() on this
                // builder reuses this TrackerModule instead of creating another one.
                this.trackerModule = new TrackerModule();
            }
            if (smartDriveModule == null) {
                // Stored back into the builder as well; repeated builds share this
                // SmartDriveModule.
                this.smartDriveModule = new SmartDriveModule();
            }
            if (appMonModule == null) {
                // The last default. After these three checks all four module references are
                // non-null.
                this.appMonModule = new AppMonModule();
            }
            // The modules are passed in a fixed order that matches the constructor's parameters.
            // The result is returned as the interface type, so callers never reach the
            // implementation's private helpers.
            return new LiveApplicationComponentImpl(applicationModule, trackerModule, smartDriveModule, appMonModule);
        }
    }

    /**
     * Component implementation. It holds one provider field per binding and builds the remaining
     * objects on demand in the private helper methods below.
     *
     * Component implementation. The Provider fields below are not final and have no null checks, so
     * every one must be assigned before any private method here runs; otherwise get() throws a
     * NullPointerException. None of the private methods cache their result: each call builds a new
     * object graph. Only what a Provider's get() returns can be shared between callers.
     *
     * Two kinds of dependency live here. Those held in a Provider field come from whatever that
     * provider returns. Those built by a private method are created fresh on every call and are
     * never cached.
     *
     * The lifetime of each dependency depends on how its field is wrapped. DoubleCheck keeps one
     * instance for the life of this component, and the first creation is guarded by a lock.
     * SingleCheck also keeps one instance but takes no lock, so concurrent first calls may each
     * build one. A bare factory builds a new object on every get().
     *
     * Each field is a Provider that is assigned once during wiring and read through get()
     * afterwards. A field that is still unassigned when passed to a factory stays null inside that
     * factory.
     *
     * Implementation behind LiveApplicationComponent. Each Provider field supplies one dependency,
     * and every injection below calls its get() again. Whether repeated calls return one shared
     * object depends on how that provider was built, not on this class.
     *
     * Holds the Provider fields and the member-injection routines behind LiveApplicationComponent.
     * Each inject method writes fields into an object that already exists, in the order shown, and
     * returns that same reference. If a provider or helper throws partway through, the fields set
     * before it stay set and the later ones keep whatever value they had.
     *
     * Keeps the module and one Provider for each binding used more than once. Every inject method
     * writes dependencies into an existing object through its members injector and returns the same
     * object, so calls can be chained.
     *
     * Field injection happens here, not in constructors. An injected object cannot use these members
     * until its inject method has run.
     *
     * This class is private, so callers only ever hold it as LiveApplicationComponent, and instances
     * come only from Builder.build().
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

        /**
         * Left unwrapped, so each get() asks the module again. The only consumer wired through
         * this field is the QuotaRepository factory; accountDeletionUrlProvider() and
         * quotaRepository() call the module's static provide method directly instead.
         */
        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        /**
         * Cached TrackerStore, built from the cached SharedPreferences. The same store reaches
         * AutoUploadManager, TransferNotificationManager, MediaUploader and both tracking helpers.
         */
        private Provider<TrackerStore> provideTrackerStoreProvider;

        /**
         * Cached once. Only quotaHelper() reads it, so every QuotaHelper receives this same
         * UpsellingPreferences object.
         */
        private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

        /**
         * Cached repository. VideoPreviewFragment and MediaBrowserActivity injections both receive
         * this one instance.
         */
        private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

        /**
         * SingleCheck-cached resolver whose factory takes no inputs. SmartDriveFragment is the one
         * injection that receives it.
         */
        private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

        /**
         * Cached decider. The explorer, search, timeline, internal-shares, external-share and
         * sharing-picker view-model factories all receive this single instance, however many of
         * those factories are built.
         */
        private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

        /**
         * Unwrapped factory that feeds cloudDocumentsProviderEnablerProvider during wiring.
         * PinDialogFragment and cloudDocumentsProviderEnabler() get their stores from the
         * pinlockStore() helper instead.
         */
        private Provider<PinlockStore> pinlockStoreProvider;

        /**
         * Unwrapped, so each get() made by the app-settings command, FAQ command and
         * monitoring-context factories yields a new PackageInformation.
         */
        private Provider<PackageInformation> packageInformationProvider;

        /**
         * Unwrapped, so DeveloperPreferences is never cached in this graph;
         * getDeveloperPreferences() likewise constructs a new one on every call.
         */
        private Provider<DeveloperPreferences> developerPreferencesProvider;

        /**
         * Unwrapped factory whose only consumer is the ApplyAppSettingsCommandProvider wiring in
         * initialize3.
         */
        private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

        /**
         * Unwrapped; each get() pairs the context with a new DeveloperPreferences taken from
         * developerPreferencesProvider.
         */
        private Provider<AutobackupConfig> autobackupConfigProvider;

        /**
         * Unwrapped. AutoUploadManager and AutoBackupAdvertising each draw their own instance from
         * it, and the autoBackupAdvertisingPreferences() helper builds yet another for
         * DeveloperActions.
         */
        private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

        /**
         * Cached. DeveloperActions, AutouploadPreferencesPresenter, MediaContentObserverJobService
         * and ApplyAppSettingsCommandProvider all end up with this same advertising object.
         */
        private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

        /**
         * Unwrapped and built from the context and mediaStoreHelperProvider.
         * AutoBackupAdvertising's wiring is the only place this field is passed.
         */
        private Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

        /**
         * Unwrapped. It combines context, tracker and the SingleCheck notification proxy, and is
         * passed only into AutoBackupAdvertising's wiring.
         */
        private Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

        /**
         * Unwrapped, and not used by getAppSettingsPreferences(), which builds its instances with
         * new. Both routes produce separate objects; this field is what the app-settings command,
         * Installation and FAQ command factories draw from.
         */
        private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

        /**
         * Unwrapped. The cached account manager receives a TrafficControlConfig from this
         * provider, while getTrafficControlConfig() hands its callers a different, newly
         * constructed one.
         */
        private Provider<TrafficControlConfig> trafficControlConfigProvider;

        /**
         * Unwrapped and wired into AutoUploadManager. MediaUploader and
         * Android11PermissionsMigrator instead get instances from the autoUploadTrackingHelper()
         * helper.
         */
        private Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

        /**
         * Unwrapped, built over appSettingsPreferencesProvider, and passed only into
         * monitoringContextProvider's wiring.
         */
        private Provider<Installation> installationProvider;

        private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

        /**
         * Only this module and smartDriveModule are kept after construction. The tracker and
         * AppMon modules are used only while the initialize steps run, and no field holds them.
         *
         * Final and passed straight into the static ApplicationModule_* methods. Those methods are
         * called again on every use, so values such as the background dispatcher come from the module
         * each time.
         *
         * Passed to the module's static factory helper on every call that needs a custom tabs
         * launcher, so the launcher is not cached here.
         *
         * Kept so getCustomTabsLauncher can call the module's provide method directly instead of going
         * through a Provider field.
         *
         * Kept because the custom tabs launcher below is taken straight from the module instead of
         * through a Provider field.
         *
         * Used for bindings taken straight from the module on each injection instead of through a
         * Provider field, such as the custom tabs launcher.
         *
         * Final, so the module set when the component is created is used by every direct module call
         * in this class, such as the custom tabs launcher.
         *
         * This module is read on every call to the custom-tabs launcher factory. It is not cached
         * behind a Provider field.
         *
         * Only injectMalwareInfoDialogFragment reads this directly. Every other dependency here is
         * reached through a Provider field or a component method.
         */
        private final ApplicationModule applicationModule;

        /**
         * Kept because cloudCoreDataCleaner() and headerProvider() call this module's static
         * provide methods on every use. The PCL-provider, sync-database and transfer-database
         * bindings received the module once, during wiring, through the initialize parameters.
         */
        private final SmartDriveModule smartDriveModule;

        /**
         * Cached application Context. It is assigned second in initialize, before every factory in
         * that method that takes it.
         */
        private Provider<Context> provideApplicationContextProvider;

        /**
         * Cached HostApi. It is assigned near the end of initialize, immediately before
         * configureAppMonProvider, the first binding there that needs it.
         */
        private Provider<HostApi> provideHostApiProvider;

        /**
         * Cached; getDirectories() and the FullRestFSClientImpl injection read the same
         * Directories object.
         */
        private Provider<Directories> provideDirectoriesProvider;

        /**
         * Cached; the one reader is getCrashReporter().
         */
        private Provider<CrashReporter> provideCrashReporterProvider;

        /**
         * Cached FileModule from the application module. NavigationDrawerFragment and
         * PinDialogFragment receive this same object.
         */
        private Provider<FileModule> provideFileModuleProvider;

        /**
         * Cached. TrackerStore is built from it, and GeneralPreferenceFragment and
         * UpsellingPreferences receive this same SharedPreferences object.
         */
        private Provider<SharedPreferences> provideSharedPreferencesProvider;

        /**
         * Cached; the one reader is getMainThreadHandler().
         */
        private Provider<Handler> provideMainThreadHandlerProvider;

        /**
         * Cached. It is built from an unwrapped auto-upload store, the cached manager, queue
         * helper and account manager, and the unwrapped containerEventsProvider, and is shared by
         * Uploader, Downloader, the timeline screens, BackupDialog and the auto-upload PCL filter.
         */
        private Provider<AutoUploadUiState> autoUploadUiStateProvider;

        /**
         * Unwrapped. AutoUploadManager, the transfer queue helper and AutoUploadUiState each
         * receive their own store from it, and autoUploadStore() builds yet another for
         * AutoUploadModuleFeature.
         */
        private Provider<AutoUploadStore> autoUploadStoreProvider;

        /**
         * Cached, so BackupFolderListPresenter and AutoUploadLoginWizardStep hold the same bus
         * instance.
         */
        private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

        /**
         * The first binding wired. Every injection that takes a Tracker, and getTracker(), receive
         * this one cached object.
         */
        private Provider<Tracker> provideTrackerHelperProvider;

        /**
         * Cached CancellableExecutor. The transfer queue helper, TransferHelper and MediaUploader
         * all receive this one executor.
         */
        private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

        /**
         * Cached, and wired before provideSyncDatabaseAccessorProvider, whose factory is built
         * from it.
         */
        private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

        /**
         * Cached TransferQueueHelper combined from the transfer database, context, an unwrapped
         * auto-upload store and the transfer executor. Uploads, downloads, the queue fragments,
         * DeleteAccountCommand and several workers share it.
         */
        private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        /**
         * SingleCheck-cached. Once created, the same TransferHelper reaches
         * PrepareFilesToUploadFragment, ExternalShareFragment and the explorer, search, timeline
         * and external-share view-model factories.
         */
        private Provider<TransferHelper> transferHelperProvider;

        /**
         * Unwrapped; it feeds only the TransferNotificationManager factory. A
         * TransferNotificationBuilder created elsewhere gets its members through the separate
         * inject(TransferNotificationBuilder) routine.
         */
        private Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

        /**
         * SingleCheck-cached. QuotaHelper, DeveloperActions and AccountInfoActivity receive the
         * same builder once it exists.
         */
        private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

        /**
         * Unwrapped and passed only into FaqCommandProvider's wiring. HelpAndFeedbackFragment gets
         * a FaqConfig from the faqConfig() helper instead.
         */
        private Provider<FaqConfig> faqConfigProvider;

        /**
         * Cached; FaqCocosWorker and every DeveloperActions receive the same command provider.
         */
        private Provider<FaqCommandProvider> faqCommandProvider;

        /**
         * Cached RxCommandExecutor shared by AutoUploadManager, BackupFolderListPresenter,
         * NavigationDrawerFragment and MediaContentObserverJobService.
         */
        private Provider<RxCommandExecutor> provideCommandExecutorProvider;

        /**
         * Cached; BackupFolderListActivity and AutouploadPreferenceFragment receive the same
         * PresenterProvider.
         */
        private Provider<PresenterProvider> providePresenterProvider;

        /**
         * Unwrapped and consumed by the account-manager factory. FileModule gets a separate
         * enabler, with its own PinlockStore, from cloudDocumentsProviderEnabler().
         */
        private Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

        /**
         * Cached SyncDatabaseHelper built from the cached transfer database helper, so both are
         * tied to one TransferDatabaseHelper instance.
         */
        private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

        /**
         * Cached. Its factory takes sixteen inputs, all of them assigned by initialize, by
         * initialize2 or earlier in initialize3.
         */
        private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

        /**
         * Cached, so ConfirmationDialogFragment and the share, explorer, search and timeline view
         * models built through ContainerEvents refer to one bus.
         */
        private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

        /**
         * Unwrapped, and used only to build AutoUploadUiState. The containerEvents() helper
         * creates separate ContainerEvents objects for the view-model factories, although all of
         * them wrap the same cached buses.
         */
        private Provider<ContainerEvents> containerEventsProvider;

        /**
         * Unwrapped and passed into TransferNotificationBuilder's factory. Injected objects
         * receive their opener from the folderManagerOpener() helper instead.
         */
        private Provider<FolderManagerOpener> folderManagerOpenerProvider;

        /**
         * SingleCheck-cached, and wired before backupNotificationManagerProvider, whose factory
         * takes it.
         */
        private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

        /**
         * SingleCheck-cached and built from the proxy above. BackupFolderHelperTools,
         * DeveloperActions, the auto-upload presenter and NotificationIntentHandlingService share
         * it.
         */
        private Provider<BackupNotificationManager> backupNotificationManagerProvider;

        /**
         * SingleCheck-cached AndroidPermissions. It is passed into AutoUploadManager and both
         * tracking helpers and injected into several screens and workers.
         */
        private Provider<AndroidPermissions> androidPermissionsProvider;

        /**
         * Cached. Its factory takes sixteen providers, so it is wired in initialize2, after
         * cloudAppMonProxyProvider, the last of its inputs to be assigned.
         */
        private Provider<AutoUploadManager> autoUploadManagerProvider;

        /**
         * Unwrapped; the AutoUploadResumingWorker enqueuer reaches only AutoUploadManager's
         * wiring.
         */
        private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

        /**
         * The numeric suffix keeps this field apart from enqueuerProvider, whose type is the
         * unrelated AutoUploadResumingWorker.Enqueuer; both nested types share the simple name
         * Enqueuer.
         *
         * The trailing 2 is part of the field name. Only injectFileModule reads this field.
         */
        private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

        /**
         * Unwrapped; AutoUploadManager's factory is the only consumer.
         */
        private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

        /**
         * Cached. getDownloader() builds a new Downloader on each call, but every one of them
         * shares this executor.
         */
        private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

        /**
         * Cached; every Uploader returned by getUploader() shares this executor.
         */
        private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

        /**
         * Cached. ResourceNameDialogFragment, every ContainerEvents and every
         * MediaDetailViewModelFactory hold this same bus.
         */
        private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

        /**
         * Unwrapped and used only during wiring, by the label builder and app-settings command
         * factories. Objects injected directly get configs from upsellingConfig() instead.
         */
        private Provider<UpsellingConfig> upsellingConfigProvider;

        /**
         * Unwrapped and passed only into the app-settings command wiring. getRegistrationConfig()
         * does not use it and returns its own new RegistrationConfig.
         */
        private Provider<RegistrationConfig> registrationConfigProvider;

        /**
         * Unwrapped. The attentionMessageStore() helper creates further stores for Onboarding,
         * DeveloperActions and AttentionMessagesManager.
         */
        private Provider<AttentionMessageStore> attentionMessageStoreProvider;

        /**
         * Unwrapped and used by the ApplyAppSettingsCommandProvider wiring. FileModule instead
         * gets a manager from attentionMessagesManager().
         */
        private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

        /**
         * Cached. It is wired in initialize after the traffic-control, OkHttp, pinlock-store and
         * enabler providers, all of which its factory takes.
         */
        private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        /**
         * Unwrapped and used only to build AutoBackupAdvertisingMediaStore. The helpers call
         * mediaStoreHelper() for their own instances.
         */
        private Provider<MediaStoreHelper> mediaStoreHelperProvider;

        /**
         * Cached; BackupFolderManager and AutoUploadEnabler see the same BackupFolderCache.
         */
        private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

        /**
         * Cached, and its factory takes no inputs. AutoUploadManager, MediaUploader and
         * SmartDriveFragment all share this one bus.
         */
        private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

        /**
         * Unwrapped MonitoringConfig built from monitoringLogStoreProvider, so each get() also
         * produces a new MonitoringLogStore.
         */
        private Provider<MonitoringConfig> monitoringConfigProvider;

        /**
         * Unwrapped. It is wired first in initialize2 because monitoringConfigProvider and
         * usageMonitoringProvider are built from it.
         */
        private Provider<MonitoringLogStore> monitoringLogStoreProvider;

        /**
         * Unwrapped; each get() combines a new PackageInformation with a new Installation.
         */
        private Provider<MonitoringContextProvider> monitoringContextProvider;

        /**
         * SingleCheck-cached; every Uploader and SmartDriveFragment share one UsageMonitoring.
         */
        private Provider<UsageMonitoring> usageMonitoringProvider;

        /**
         * Cached AppMon configured from context, HostApi and OkHttp. It is the one cached piece
         * behind every CloudAppMonProxy, whatever path built the proxy.
         */
        private Provider<AppMon> configureAppMonProvider;

        /**
         * Unwrapped. Each get() yields a new proxy wrapping the single cached AppMon and a new
         * MonitoringConfig.
         */
        private Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

        /**
         * Unwrapped; used only in the QuotaNotificationBuilder wiring.
         */
        private Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

        /**
         * Cached. It is built from the cached timeline item database, so it is wired after
         * timelineItemDatabaseProvider.
         */
        private Provider<TimelineStoreProvider> timelineStoreProvider;

        /**
         * Cached ContentResolver shared by the backup-folder migrator and the external-opening
         * file downloader.
         */
        private Provider<ContentResolver> provideContentResolverProvider;

        /**
         * Cached. ModuleDataCleaner, the timeline filter view model and TimelineStoreProvider all
         * receive this same database provider.
         */
        private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

        /**
         * Cached; MediaBrowserActivity, MediaDetailViewModelFactory and every ContainerEvents
         * share this bus.
         */
        private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        /**
         * Cached PCLProvider from smartDriveModule. Every PclDisplayer and CloudPclProvider built
         * by the helpers wraps this one instance.
         */
        private Provider<PCLProvider> providePCLProvider;

        /**
         * There are two OkHttpClient providers of the same type, told apart only by field name.
         * Reading the wrong field compiles but hands out the other client.
         *
         * Same type as provideOkHttpClientProvider. Only accountDeletionOttProvider() reads this
         * field, so swapping the two fields would still compile but would hand that class the other
         * client.
         */
        private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        /**
         * Cached client wired in initialize, before the account-manager and AppMon factories that
         * take it. It is also the input handed to the non-redirect client's factory in
         * initialize4.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * Unwrapped; its one consumer is externalShareNetworkRequestProvider.
         */
        private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

        /**
         * Unwrapped and used only for DownloadUrlRepository's wiring. Injections go through
         * externalShareNetworkRequest(), which builds a separate request and REST builder each
         * time.
         */
        private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

        /**
         * Cached bus shared by ConnectedSharesRepository, UploadRepository and the external-share
         * view-model factories.
         */
        private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

        /**
         * Cached NetworkUtils, wired in initialize2 before AutoBackupAdvertising, which takes it.
         */
        private Provider<NetworkUtils> provideNetworkUtilsProvider;

        /**
         * Cached, and its factory takes no inputs. DownloadService, DownloadUrlRepository, the
         * external-share view model and the file downloader share this context.
         */
        private Provider<ExternalShareContextProvider> externalShareContextProvider;

        /**
         * Cached; VideoPlayerFragment and ModuleDataCleaner use the same VideoCacheProvider.
         */
        private Provider<VideoCacheProvider> videoCacheProvider;

        /**
         * SingleCheck-cached; every Uploader and Downloader shares it.
         */
        private Provider<TransferNotificationManager> transferNotificationManagerProvider;

        /**
         * Cached and built from the cached TimeTracker, so it is wired after timeTrackerProvider
         * in initialize4.
         */
        private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

        /**
         * Cached; the timeline view-model wrapper and the timeline filter view model receive the
         * same bus.
         */
        private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

        /**
         * Cached and wired in initialize2. It is handed to the notification builders, upload and
         * download workers, DownloadService, Uploader and Downloader.
         */
        private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

        /**
         * Cached; Android11PermissionsMigrator and TimeLineLoadingTimeTracker share this
         * TimeTracker.
         */
        private Provider<TimeTracker> timeTrackerProvider;

        /**
         * Cached EventBusNotifications shared by UploadItem, DownloadItem and DownloadService.
         */
        private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

        /**
         * Cached ResourceHelper. Repositories, UploadItem, FullRestFSClientImpl and
         * GeneralPreferenceFragment all use the same helper.
         */
        private Provider<ResourceHelper> provideResourceHelperProvider;

        /**
         * Unwrapped; passed only into AttentionMessagesManager's factory.
         */
        private Provider<QuotaRepository> quotaRepositoryProvider;

        /**
         * Runs the whole wiring. The four initialize calls must stay in this order: initialize2
         * passes fields such as configureAppMonProvider and the account manager that initialize
         * assigned, initialize3 reads cloudAppMonProxyProvider from initialize2, and initialize4
         * reads appSettingsPreferencesProvider from initialize3. Running one earlier would hand
         * null providers to factories, and that would surface only at the first get().
         */
        private LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
                TrackerModule trackerModuleParam, SmartDriveModule smartDriveModuleParam,
                AppMonModule appMonModuleParam) {
            // Assigned before the initialize steps run, although those steps work from their
            // parameters rather than from these fields.
            applicationModule = applicationModuleParam;
            smartDriveModule = smartDriveModuleParam;
            // Assigns the base providers that every later step builds on.
            initialize(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam);
            // Needs initialize's fields; in particular cloudAppMonProxyProvider is built from
            // configureAppMonProvider.
            initialize2(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam);
            // Needs initialize2's fields, for example the upselling, registration and
            // attention-message providers passed to the app-settings command factory.
            initialize3(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam);
            // Runs last, reading fields from all three earlier steps, such as
            // appSettingsPreferencesProvider and externalShareContextProvider.
            initialize4(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam);
        }

        /**
         * A new helper on every call. BackupFolderHelperTools, BackupTrackingHelper and
         * UploadRepository each trigger one.
         */
        private MediaStoreHelper mediaStoreHelper() {
            return new MediaStoreHelper(provideApplicationContextProvider.get());
        }

        /**
         * Combines four cached objects (context, sync database, backup notification manager and
         * permissions) with a new CameraFolderDetector and a new MediaStoreHelper, so each call
         * yields a distinct tools object.
         */
        private BackupFolderHelperTools backupFolderHelperTools() {
            return new BackupFolderHelperTools(provideApplicationContextProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupNotificationManagerProvider.get(), androidPermissionsProvider.get(), new CameraFolderDetector(), mediaStoreHelper());
        }

        /**
         * A new controller around the cached account manager on each call. ShareUrlConstructor and
         * the push, quota and IAP network executors each build their own.
         */
        private SessionController sessionController() {
            return new SessionController(provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * Calls the smart-drive module's static provide method directly, so no result is cached;
         * getModuleDataCleaner() is the caller.
         */
        private CloudCoreDataCleaner cloudCoreDataCleaner() {
            return SmartDriveModule_ProvideCloudCoreDataCleanerFactory.provideCloudCoreDataCleaner(smartDriveModule, provideApplicationContextProvider.get());
        }

        /**
         * Builds its own AppSettingsPreferences through getAppSettingsPreferences(), separate from
         * any other caller's instance.
         */
        private CloudPushPreferences cloudPushPreferences() {
            return new CloudPushPreferences(provideApplicationContextProvider.get(), getAppSettingsPreferences());
        }

        /**
         * A new REST builder over the cached context and OkHttp client. Each
         * externalShareNetworkRequest() call creates one.
         */
        private ExternalShareRestApiBuilder externalShareRestApiBuilder() {
            return new ExternalShareRestApiBuilder(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get());
        }

        /**
         * Each call yields one request object and one new REST builder beneath it.
         */
        private ExternalShareNetworkRequest externalShareNetworkRequest() {
            return new ExternalShareNetworkRequest(externalShareRestApiBuilder());
        }

        /**
         * Mixes the cached resolver, account manager and share context with a newly built network
         * request. getResourceDownloader() and DownloadService are its callers.
         */
        private FileDownloaderForExternalOpening fileDownloaderForExternalOpening() {
            return new FileDownloaderForExternalOpening(provideContentResolverProvider.get(), provideOnlineStorageAccountManagerProvider.get(), externalShareContextProvider.get(), externalShareNetworkRequest());
        }

        /**
         * A new store on each call. Because monitoringConfig() builds its own store too, callers
         * that pass both end up with two separate MonitoringLogStore objects.
         */
        private MonitoringLogStore monitoringLogStore() {
            return new MonitoringLogStore(provideApplicationContextProvider.get());
        }

        /**
         * Wraps a new MonitoringLogStore on each call.
         */
        private MonitoringConfig monitoringConfig() {
            return new MonitoringConfig(provideApplicationContextProvider.get(), monitoringLogStore());
        }

        /**
         * Pairs the cached AppMon with a new MonitoringConfig, which in turn creates a new
         * MonitoringLogStore, so each call yields three objects of which only the AppMon is
         * shared.
         */
        private CloudAppMonProxy cloudAppMonProxy() {
            return new CloudAppMonProxy(configureAppMonProvider.get(), monitoringConfig());
        }

        /**
         * Pulls the cached account manager, tracker and tracker store, and adds a new
         * MediaStoreHelper and a new CloudAppMonProxy chain.
         */
        private BackupTrackingHelper backupTrackingHelper() {
            return new BackupTrackingHelper(provideOnlineStorageAccountManagerProvider.get(), provideTrackerHelperProvider.get(), provideTrackerStoreProvider.get(), mediaStoreHelper(), cloudAppMonProxy());
        }

        /**
         * Same inputs as autoUploadTrackingHelperProvider, but constructed directly with a new
         * CurrentTime rather than through the factory.
         */
        private AutoUploadTrackingHelper autoUploadTrackingHelper() {
            return new AutoUploadTrackingHelper(provideTrackerHelperProvider.get(), provideTrackerStoreProvider.get(), androidPermissionsProvider.get(), new CurrentTime());
        }

        /**
         * A new store on each call; loginHelper() and navigation() each create one.
         */
        private NavigationStore navigationStore() {
            return new NavigationStore(provideApplicationContextProvider.get());
        }

        /**
         * Goes through LoginHelper_Factory.newInstance rather than a constructor call. Each call
         * also creates a new NavigationStore.
         */
        private LoginHelper loginHelper() {
            return LoginHelper_Factory.newInstance(provideHostApiProvider.get(), provideOnlineStorageAccountManagerProvider.get(), navigationStore());
        }

        /**
         * A new snackbar over the cached context on every call. exceptionHelper() and
         * resourceOpener() build their own too, so a TrashFragment injection creates three and an
         * AllFilesFragment injection four, counting the one inside photoIntentLauncher().
         */
        private CloudSnackbar cloudSnackbar() {
            return new CloudSnackbar(provideApplicationContextProvider.get());
        }

        /**
         * A new resolver with its own CurrentTime.
         */
        private FileImportHelper.FilePropertiesResolver filePropertiesResolver() {
            return new FileImportHelper.FilePropertiesResolver(provideApplicationContextProvider.get(), new CurrentTime());
        }

        /**
         * Creates two CurrentTime objects: one passed here and one inside the properties resolver.
         */
        private FileImportHelper fileImportHelper() {
            return new FileImportHelper(new CurrentTime(), filePropertiesResolver());
        }

        /**
         * A new indicator on every call, so each fragment that needs one gets its own.
         */
        private DevicePerformanceIndicator devicePerformanceIndicator() {
            return new DevicePerformanceIndicator(provideApplicationContextProvider.get());
        }

        /**
         * Each call brings its own CloudSnackbar, while the account manager and HostApi are the
         * cached ones.
         */
        private ExceptionHelper exceptionHelper() {
            return new ExceptionHelper(cloudSnackbar(), this.provideOnlineStorageAccountManagerProvider.get(), this.provideHostApiProvider.get());
        }

        /**
         * A new provider with its own ShareExpirityDecider on every call.
         */
        private ShareLabelsProvider shareLabelsProvider() {
            return new ShareLabelsProvider(this.provideApplicationContextProvider.get(), new ShareExpirityDecider());
        }

        /**
         * Each opener gets a new snackbar and the cached tracker.
         */
        private ResourceOpener resourceOpener() {
            return new ResourceOpener(cloudSnackbar(), this.provideTrackerHelperProvider.get());
        }

        /**
         * A new accessor on every call. UploadQueueFragment receives one directly, and
         * userInfoRepository() wraps another.
         */
        private UserInfoDbAccessor userInfoDbAccessor() {
            return new UserInfoDbAccessor(this.provideApplicationContextProvider.get());
        }

        /**
         * Each call builds its own accessor around the cached account manager.
         */
        private UserInfoRepository userInfoRepository() {
            return new UserInfoRepository(userInfoDbAccessor(), this.provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * Adds two new objects, a ShareExpirityDecider and a UserInfoRepository chain, around the
         * cached bus and account manager.
         */
        private ConnectedSharesRepository connectedSharesRepository() {
            return new ConnectedSharesRepository(this.provideOnlineStorageAccountManagerProvider.get(), new ShareExpirityDecider(), this.externalShareAlteredEventBusProvider.get(), userInfoRepository());
        }

        /**
         * Nine arguments. Six come from cached providers (TransferHelper, share context, three
         * buses and the opener decider); the network request, the sorter and the connected-shares
         * repository are new on each call.
         */
        private ExternalShareViewModelFactory externalShareViewModelFactory() {
            return new ExternalShareViewModelFactory(externalShareNetworkRequest(), this.transferHelperProvider.get(), this.externalShareContextProvider.get(), new ResourceListSorter(), this.externalShareAlteredEventBusProvider.get(), this.resourceNameDialogEventBusProvider.get(), this.confirmationDialogEventBusProvider.get(), connectedSharesRepository(), this.resourceOpenerDeciderProvider.get());
        }

        /**
         * Each launcher gets a new snackbar beside the cached context and tracker.
         */
        private PhotoIntentLauncher photoIntentLauncher() {
            return new PhotoIntentLauncher(this.provideApplicationContextProvider.get(), this.provideTrackerHelperProvider.get(), cloudSnackbar());
        }

        /**
         * Creates a new DeveloperPreferences through getDeveloperPreferences() on every call.
         */
        private UpsellingConfig upsellingConfig() {
            return new UpsellingConfig(this.provideApplicationContextProvider.get(), getDeveloperPreferences(), this.provideHostApiProvider.get());
        }

        /**
         * Carries its own new UpsellingConfig, which is not shared with any other helper's config.
         */
        private UpsellingLabelBuilder upsellingLabelBuilder() {
            return new UpsellingLabelBuilder(this.provideApplicationContextProvider.get(), upsellingConfig());
        }

        /**
         * Built through QuotaHelper_Factory.newInstance. Each call produces two distinct
         * UpsellingConfig objects, one passed directly and one inside the label builder.
         */
        private QuotaHelper quotaHelper() {
            return QuotaHelper_Factory.newInstance(this.provideApplicationContextProvider.get(), this.provideUpsellingPreferencesProvider.get(), upsellingConfig(), this.quotaNotificationBuilderProvider.get(), this.provideHostApiProvider.get(), this.provideTrackerHelperProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), upsellingLabelBuilder());
        }

        /**
         * The backup folder cache and account manager are cached; the manager itself is new on
         * each call.
         */
        private BackupFolderManager backupFolderManager() {
            return new BackupFolderManager(this.provideApplicationContextProvider.get(), this.provideBackupFolderCacheProvider.get(), this.provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * Each call builds a new network request, BackupFolderManager and MediaStoreHelper.
         * UploadItem injection is its only caller.
         */
        private UploadRepository uploadRepository() {
            return new UploadRepository(this.provideOnlineStorageAccountManagerProvider.get(), this.externalShareAlteredEventBusProvider.get(), externalShareNetworkRequest(), backupFolderManager(), mediaStoreHelper());
        }

        /**
         * A new enqueuer on each call; AutouploadPreferencesPresenter and
         * OnboardingViewModelFactory each trigger one.
         */
        private LocalPclEnqueuer localPclEnqueuer() {
            return new LocalPclEnqueuer(this.provideApplicationContextProvider.get());
        }

        /**
         * Built directly rather than through folderManagerOpenerProvider; it is the same type, but
         * a separate instance per call.
         */
        private FolderManagerOpener folderManagerOpener() {
            return new FolderManagerOpener(this.provideApplicationContextProvider.get());
        }

        /**
         * A new config on every call; SettingsFragment, AboutPreferenceFragment and
         * DeveloperActions each get their own.
         */
        private DevelopmentConfig developmentConfig() {
            return new DevelopmentConfig(this.provideApplicationContextProvider.get());
        }

        /**
         * A new manager around the SingleCheck notification proxy on every call.
         * moduleNotificationManager() and writableSharePushDataHandler() each create one.
         */
        private ShareNotificationsManager shareNotificationsManager() {
            return new ShareNotificationsManager(this.provideApplicationContextProvider.get(), this.provideTrackerHelperProvider.get(), this.notificationManagerProxyProvider.get());
        }

        /**
         * A new repository on every call, built from the cached account manager, context and
         * resource helper.
         */
        private ResourceRepository resourceRepository() {
            return new ResourceRepository(this.provideOnlineStorageAccountManagerProvider.get(), this.provideApplicationContextProvider.get(), this.provideResourceHelperProvider.get());
        }

        /**
         * Builds a new ShareNotificationsManager and a new ResourceRepository for each handler.
         */
        private WritableSharePushDataHandler writableSharePushDataHandler() {
            return new WritableSharePushDataHandler(shareNotificationsManager(), this.provideOnlineStorageAccountManagerProvider.get(), resourceRepository());
        }

        /**
         * Each call yields four new objects: this handler, its WritableSharePushDataHandler, and
         * that handler's ShareNotificationsManager and ResourceRepository.
         */
        private PushMessageHandler pushMessageHandler() {
            return new PushMessageHandler(writableSharePushDataHandler());
        }

        /**
         * A new store on every call; DeveloperActions and every SpotlightManager each get their
         * own.
         */
        private SpotlightStore spotlightStore() {
            return new SpotlightStore(this.provideApplicationContextProvider.get());
        }

        /**
         * A new store on every call, used by DeveloperActions, Onboarding and
         * AttentionMessagesManager.
         */
        private AttentionMessageStore attentionMessageStore() {
            return new AttentionMessageStore(this.provideApplicationContextProvider.get());
        }

        /**
         * A new store on every call; Onboarding and DeveloperActions each build one.
         */
        private OnboardingStore onboardingStore() {
            return new OnboardingStore(this.provideApplicationContextProvider.get());
        }

        /**
         * Uses the factory's static newInstance rather than the provider field, so the result is a
         * new object.
         */
        private AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences() {
            return AutoBackupAdvertisingPreferences_Factory.newInstance(this.provideApplicationContextProvider.get());
        }

        /**
         * A new object per call; the PCL configuration, monitoring context and IAP config paths
         * each build one.
         */
        private PackageInformation packageInformation() {
            return new PackageInformation(this.provideApplicationContextProvider.get());
        }

        /**
         * Calls the module's static method with five inputs. The package information, developer
         * preferences and app-settings preferences are all created anew on each call.
         */
        private CocosPCLConfiguration cocosPCLConfiguration() {
            return ApplicationModule_PclConfigurationFactory.pclConfiguration(this.applicationModule, this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), packageInformation(), getDeveloperPreferences(), getAppSettingsPreferences());
        }

        /**
         * Eighteen arguments. Nine are cached: context, FAQ command provider, auto-backup
         * advertising, backup notification manager, app-settings command provider, quota
         * notification builder, HostApi, account manager and OkHttp. The other nine are built per
         * call, and the PCL configuration among them carries its own DeveloperPreferences and
         * AppSettingsPreferences, separate from the ones passed here.
         */
        private DeveloperActions developerActions() {
            return new DeveloperActions(this.provideApplicationContextProvider.get(), getDeveloperPreferences(), developmentConfig(), this.faqCommandProvider.get(), pushMessageHandler(), this.autoBackupAdvertisingProvider.get(), this.backupNotificationManagerProvider.get(), spotlightStore(), attentionMessageStore(), onboardingStore(), autoBackupAdvertisingPreferences(), cocosPCLConfiguration(), this.applyAppSettingsCommandProvider.get(), this.quotaNotificationBuilderProvider.get(), this.provideHostApiProvider.get(), getAppSettingsPreferences(), this.provideOnlineStorageAccountManagerProvider.get(), this.provideOkHttpClientProvider.get());
        }

        /**
         * A new helper over the cached context on each call; GeneralPreferenceFragment is the
         * caller.
         */
        private DayAndNightModeHelper dayAndNightModeHelper() {
            return new DayAndNightModeHelper(this.provideApplicationContextProvider.get());
        }

        /**
         * The custom tabs launcher comes from the module, and the OTTJumpHandler and
         * UpsellingConfig are new; the account manager, OkHttp, context and tracker are cached.
         */
        private UpsellingPerformer upsellingPerformer() {
            return new UpsellingPerformer(ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(this.applicationModule), this.provideOnlineStorageAccountManagerProvider.get(), this.provideOkHttpClientProvider.get(), this.provideApplicationContextProvider.get(), new OTTJumpHandler(), upsellingConfig(), this.provideTrackerHelperProvider.get());
        }

        /**
         * Calls the module's static method on each call; NavigationDrawerFragment is the only
         * consumer.
         */
        private AccountPickerStateManager accountPickerStateManager() {
            return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(this.applicationModule, this.provideApplicationContextProvider.get());
        }

        /**
         * A new manager per call over the cached context and account manager.
         */
        private ExifDataManager exifDataManager() {
            return new ExifDataManager(this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * Each call builds a new ResourceRepository and ExifDataManager; the two buses are the
         * cached ones.
         */
        private MediaDetailViewModelFactory mediaDetailViewModelFactory() {
            return new MediaDetailViewModelFactory(resourceRepository(), exifDataManager(), this.resourceNameDialogEventBusProvider.get(), this.timelineAlteredEventBusProvider.get());
        }

        /**
         * A new AccountDeletionOttProvider on each call, created once per
         * accountDeletionUrlProvider() call.
         */
        private AccountDeletionOttProvider accountDeletionOttProvider() {
            return new AccountDeletionOttProvider(this.provideApplicationContextProvider.get(), this.provideNonRedirectOkHttpClientProvider.get());
        }

        /**
         * Gets its dispatcher from the module's static method rather than through
         * provideBackgroundDispatcherProvider; both routes end in the same module method.
         */
        private AccountDeletionUrlProvider accountDeletionUrlProvider() {
            return new AccountDeletionUrlProvider(accountDeletionOttProvider(), this.provideOnlineStorageAccountManagerProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(this.applicationModule));
        }

        /**
         * Each call builds the full deletion chain, URL provider and AccountDeletionOttProvider,
         * alongside the cached tracker and HostApi.
         */
        private AccountInfoActivityViewModelFactory accountInfoActivityViewModelFactory() {
            return new AccountInfoActivityViewModelFactory(this.provideTrackerHelperProvider.get(), accountDeletionUrlProvider(), this.provideHostApiProvider.get());
        }

        /**
         * Each constructor gets a new SessionController; the account manager is cached.
         */
        private ShareUrlConstructor shareUrlConstructor() {
            return new ShareUrlConstructor(sessionController(), this.provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * A new helper per call over the cached context and account manager.
         */
        private RepositoryHelper repositoryHelper() {
            return new RepositoryHelper(this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * Builds a new RepositoryHelper; the resource helper, account manager and context are
         * cached.
         */
        private SharesRepository sharesRepository() {
            return new SharesRepository(this.provideResourceHelperProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), this.provideApplicationContextProvider.get(), repositoryHelper());
        }

        /**
         * Six inputs: cached tracker and confirmation bus, plus a new URL constructor, shares
         * repository, expiry decider and AppSettingsPreferences.
         */
        private ShareDetailViewModelFactory shareDetailViewModelFactory() {
            return new ShareDetailViewModelFactory(this.provideTrackerHelperProvider.get(), shareUrlConstructor(), sharesRepository(), new ShareExpirityDecider(), this.confirmationDialogEventBusProvider.get(), getAppSettingsPreferences());
        }

        /**
         * Combines the cached FileNotificationManager with a new ShareNotificationsManager.
         */
        private ModuleNotificationManager moduleNotificationManager() {
            return new ModuleNotificationManager(this.provideFileNotificationManagerProvider.get(), shareNotificationsManager());
        }

        /**
         * Built through PushNetworkExecutor_Factory.newInstance, with a new SessionController each
         * time.
         */
        private PushNetworkExecutor pushNetworkExecutor() {
            return PushNetworkExecutor_Factory.newInstance(this.provideApplicationContextProvider.get(), this.provideOkHttpClientProvider.get(), sessionController());
        }

        /**
         * Each handler gets a new network executor and a new CloudPushUrnProvider beside the
         * cached HostApi.
         */
        private CloudPushRequestHandler cloudPushRequestHandler() {
            return new CloudPushRequestHandler(this.provideHostApiProvider.get(), pushNetworkExecutor(), new CloudPushUrnProvider());
        }

        /**
         * Each call creates two AppSettingsPreferences, one passed directly and one inside the new
         * CloudPushPreferences, plus a new request-handler chain and CurrentTime.
         */
        private CloudPush cloudPush() {
            return new CloudPush(this.provideOnlineStorageAccountManagerProvider.get(), cloudPushRequestHandler(), getAppSettingsPreferences(), cloudPushPreferences(), new CurrentTime(), this.provideHostApiProvider.get());
        }

        /**
         * Built directly with the module's dispatcher; this path is separate from
         * quotaRepositoryProvider.
         */
        private QuotaRepository quotaRepository() {
            return new QuotaRepository(this.provideApplicationContextProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(this.applicationModule));
        }

        /**
         * Each manager gets a new AttentionMessageStore, CurrentTime and QuotaRepository; HostApi
         * and the account manager are cached.
         */
        private AttentionMessagesManager attentionMessagesManager() {
            return new AttentionMessagesManager(attentionMessageStore(), provideHostApiProvider.get(), new CurrentTime(), quotaRepository(), provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * Pairs the cached content resolver with the cached sync database helper.
         */
        private BackupFoldersMigrator.Migrator migrator() {
            return new BackupFoldersMigrator.Migrator(provideContentResolverProvider.get(), provideSyncDatabaseAccessorProvider.get());
        }

        /**
         * The wrapped Migrator and this outer migrator both hold the same cached sync database
         * helper.
         */
        private BackupFoldersMigrator backupFoldersMigrator() {
            return new BackupFoldersMigrator(migrator(), provideSyncDatabaseAccessorProvider.get());
        }

        /**
         * A new store per call over the cached context.
         */
        private SystemUpdateStore systemUpdateStore() {
            return new SystemUpdateStore(provideApplicationContextProvider.get());
        }

        /**
         * Builds a new BackupFoldersMigrator chain and a new SystemUpdateStore on each call.
         */
        private SystemUpdateMigrator systemUpdateMigrator() {
            return new SystemUpdateMigrator(backupFoldersMigrator(), systemUpdateStore());
        }

        /**
         * Each call builds a new PackageInformation and AppSettingsPreferences beside the cached
         * context and account manager.
         */
        private CloudIapConfigProvider cloudIapConfigProvider() {
            return new CloudIapConfigProvider(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), packageInformation(), getAppSettingsPreferences());
        }

        /**
         * Four cached inputs (auto-upload manager, tracker, time tracker, permissions) plus a new
         * AutoUploadTrackingHelper.
         */
        private Android11PermissionsMigrator android11PermissionsMigrator() {
            return new Android11PermissionsMigrator(autoUploadManagerProvider.get(), provideTrackerHelperProvider.get(), timeTrackerProvider.get(), androidPermissionsProvider.get(), autoUploadTrackingHelper());
        }

        /**
         * Constructed directly, so this store is separate from the ones autoUploadStoreProvider
         * hands to AutoUploadManager and AutoUploadUiState.
         */
        private AutoUploadStore autoUploadStore() {
            return new AutoUploadStore(provideApplicationContextProvider.get());
        }

        /**
         * Combines the cached AutoUploadManager with a new AutoUploadStore and a new CurrentTime.
         */
        private AutoUploadModuleFeature autoUploadModuleFeature() {
            return new AutoUploadModuleFeature(autoUploadManagerProvider.get(), autoUploadStore(), new CurrentTime());
        }

        /**
         * A new store on each call; PinDialogFragment and cloudDocumentsProviderEnabler() each get
         * their own.
         */
        private PinlockStore pinlockStore() {
            return new PinlockStore(provideApplicationContextProvider.get());
        }

        /**
         * Each enabler gets its own new PinlockStore.
         */
        private CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler() {
            return new CloudDocumentsProviderEnabler(provideApplicationContextProvider.get(), pinlockStore());
        }

        /**
         * Each config gets a new DeveloperPreferences; SettingsFragment is the caller.
         */
        private AutobackupConfig autobackupConfig() {
            return new AutobackupConfig(provideApplicationContextProvider.get(), getDeveloperPreferences());
        }

        /**
         * Each Navigation wraps its own new NavigationStore.
         */
        private Navigation navigation() {
            return new Navigation(navigationStore());
        }

        /**
         * Builds a new OnboardingStore and AttentionMessageStore for each Onboarding.
         */
        private Onboarding onboarding() {
            return new Onboarding(onboardingStore(), attentionMessageStore());
        }

        /**
         * All four inputs are cached, so only the factory object itself is new on each call.
         */
        private InternalSharesViewModelFactory internalSharesViewModelFactory() {
            return new InternalSharesViewModelFactory(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), confirmationDialogEventBusProvider.get(), resourceOpenerDeciderProvider.get());
        }

        /**
         * Each executor gets its own new UpsellingPerformer chain.
         */
        private PclIapActionExecutor pclIapActionExecutor() {
            return new PclIapActionExecutor(upsellingPerformer());
        }

        /**
         * Seven inputs. Each call creates two UpsellingConfig objects, one inside the IAP
         * executor's performer and one inside the label builder, and takes a custom tabs launcher
         * straight from the module.
         */
        private OnlineStoragePclActionExecutor onlineStoragePclActionExecutor() {
            return new OnlineStoragePclActionExecutor(provideApplicationContextProvider.get(), provideTrackerHelperProvider.get(), ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule), new OTTJumpHandler(), pclIapActionExecutor(), provideOkHttpClientProvider.get(), upsellingLabelBuilder());
        }

        /**
         * Wraps the cached PCLProvider and HostApi; only the displayer is new.
         */
        private PclDisplayer pclDisplayer() {
            return new PclDisplayer(providePCLProvider.get(), provideHostApiProvider.get());
        }

        /**
         * Each filter owns a new PclIapActionExecutor.
         */
        private IapPclFilter iapPclFilter() {
            return new IapPclFilter(pclIapActionExecutor());
        }

        /**
         * Wraps the cached AutoUploadUiState, so every filter reads the same state object.
         */
        private AutoUploadActivationPclFilter autoUploadActivationPclFilter() {
            return new AutoUploadActivationPclFilter(autoUploadUiStateProvider.get());
        }

        /**
         * Builds both filters anew on each call.
         */
        private PclFiltersProvider pclFiltersProvider() {
            return new PclFiltersProvider(iapPclFilter(), autoUploadActivationPclFilter());
        }

        /**
         * Each validator gets a new filter set.
         */
        private LocalPclValidator localPclValidator() {
            return new LocalPclValidator(pclFiltersProvider());
        }

        /**
         * Each call builds a chain of new objects, validator, filters, IAP executor, upselling
         * performer and its UpsellingConfig, beneath the one cached PCLProvider.
         */
        private CloudPclProvider cloudPclProvider() {
            return new CloudPclProvider(providePCLProvider.get(), localPclValidator());
        }

        /**
         * A new ContainerEvents with its own EventBusToRxJavaConverter, wrapping the three cached
         * buses.
         */
        private ContainerEvents containerEvents() {
            return new ContainerEvents(provideApplicationContextProvider.get(), resourceNameDialogEventBusProvider.get(), new EventBusToRxJavaConverter(), timelineAlteredEventBusProvider.get(), confirmationDialogEventBusProvider.get());
        }

        /**
         * A new repository per call with its own DailyAggregationResponseConverter.
         */
        private SearchRepository searchRepository() {
            return new SearchRepository(provideOnlineStorageAccountManagerProvider.get(), new DailyAggregationResponseConverter());
        }

        /**
         * Each Installation gets a new AppSettingsPreferences through getAppSettingsPreferences().
         */
        private Installation installation() {
            return new Installation(getAppSettingsPreferences());
        }

        /**
         * Builds a new PackageInformation and a new Installation, and so also a new
         * AppSettingsPreferences, on each call.
         */
        private MonitoringContextProvider monitoringContextProvider() {
            return new MonitoringContextProvider(packageInformation(), installation());
        }

        /**
         * Each call passes a new MonitoringConfig and a separate new MonitoringLogStore, so the
         * monitoring object sees two stores: one inside its config and one given directly.
         */
        private TimelineInconsistencyMonitoring timelineInconsistencyMonitoring(
        ) {
            return new TimelineInconsistencyMonitoring(provideApplicationContextProvider.get(), monitoringContextProvider(), monitoringConfig(), monitoringLogStore())
            ;
        }

        /**
         * Each detector owns its own new TimelineInconsistencyMonitoring.
         */
        private NetworkResponseInconsistencyDetector networkResponseInconsistencyDetector(
        ) {
            return new NetworkResponseInconsistencyDetector(timelineInconsistencyMonitoring())
            ;
        }

        /**
         * Mixes a new SearchRepository, two new converters and a new detector with the cached
         * timeline store and loading-time tracker.
         */
        private TimelinePersistedDataSource timelinePersistedDataSource() {
            return new TimelinePersistedDataSource(searchRepository(), new DailyAggregationConverter(), new TimelineStoreItemToTimelineItemConverter(), timelineStoreProvider.get(), timeLineLoadingTimeTrackerProvider.get(), networkResponseInconsistencyDetector());
        }

        /**
         * Builds a detector, which has its own monitoring object, and a second
         * TimelineInconsistencyMonitoring passed directly, so one memory data source creates two
         * monitoring objects.
         */
        private TimelineMemoryDataSource timelineMemoryDataSource(
        ) {
            return new TimelineMemoryDataSource(networkResponseInconsistencyDetector(), searchRepository(), new DailyAggregationConverter(), timelineInconsistencyMonitoring())
            ;
        }

        /**
         * Each manager gets a new SpotlightStore and a new UserInfoRepository.
         */
        private SpotlightManager spotlightManager() {
            return new SpotlightManager(spotlightStore(), provideOnlineStorageAccountManagerProvider.get(), userInfoRepository());
        }

        /**
         * Eleven inputs. One call creates two SearchRepository objects (one per data source),
         * three TimelineInconsistencyMonitoring objects (one in the persisted source, two in the
         * memory source) and two UserInfoRepository objects (one direct, one inside
         * SpotlightManager).
         */
        private TimelineViewModelFactoryWrapper timelineViewModelFactoryWrapper(
        ) {
            return new TimelineViewModelFactoryWrapper(resourceRepository(), cloudPclProvider(), containerEvents(), transferHelperProvider.get(), timelineSearchEventBusProvider.get(), timelinePersistedDataSource(), timelineMemoryDataSource(), provideOnlineStorageAccountManagerProvider.get(), userInfoRepository(), spotlightManager(), resourceOpenerDeciderProvider.get())
            ;
        }

        /**
         * Each converter wraps the cached NetworkUtils.
         */
        private TimelineRawDataToInfoConverter timelineRawDataToInfoConverter(
        ) {
            return new TimelineRawDataToInfoConverter(provideNetworkUtilsProvider.get())
            ;
        }

        /**
         * Like timelineInconsistencyMonitoring(), it receives two separate log stores, plus a new
         * converter and the cached loading-time tracker.
         */
        private TimelineMonitoring timelineMonitoring() {
            return new TimelineMonitoring(provideApplicationContextProvider.get(), monitoringContextProvider(), monitoringConfig(), monitoringLogStore(), timelineRawDataToInfoConverter(), timeLineLoadingTimeTrackerProvider.get())
            ;
        }

        /**
         * Five inputs: new search and resource repositories and ContainerEvents, with the cached
         * TransferHelper and opener decider.
         */
        private SearchViewModelFactory searchViewModelFactory() {
            return new SearchViewModelFactory(searchRepository(), resourceRepository(), transferHelperProvider.get(), containerEvents(), resourceOpenerDeciderProvider.get());
        }

        /**
         * Calls the smart-drive module's static method on every call; remoteLoggerConfig() is the
         * one consumer.
         */
        private HeaderProvider headerProvider() {
            return SmartDriveModule_ProvideHeaderProviderFactory.provideHeaderProvider(smartDriveModule, provideApplicationContextProvider.get());
        }

        /**
         * Each config gets a new PackageInformation and a new HeaderProvider.
         */
        private RemoteLoggerConfig remoteLoggerConfig() {
            return new RemoteLoggerConfig(packageInformation(), headerProvider());
        }

        /**
         * Each migrator gets its own new UpsellingConfig.
         */
        private UpsellingConfigMigrator upsellingConfigMigrator() {
            return new UpsellingConfigMigrator(upsellingConfig());
        }

        /**
         * A new handler per call around the cached account manager.
         */
        private FileHandler fileHandler() {
            return new FileHandler(provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * A new retriever per call over the cached context.
         */
        private ExportedActivitiesRetriever exportedActivitiesRetriever(
        ) {
            return new ExportedActivitiesRetriever(provideApplicationContextProvider.get())
            ;
        }

        /**
         * A new store per call; compatibleApps() is the caller.
         */
        private SharingPickerStore sharingPickerStore() {
            return new SharingPickerStore(provideApplicationContextProvider.get());
        }

        /**
         * Builds a new retriever and a new SharingPickerStore on each call.
         */
        private CompatibleApps compatibleApps() {
            return new CompatibleApps(exportedActivitiesRetriever(), sharingPickerStore());
        }

        /**
         * Six inputs, four of them new: compatible apps, URL constructor, expiry decider and
         * shares repository. The tracker and opener decider are cached.
         */
        private SharingPickerViewModelFactory sharingPickerViewModelFactory(
        ) {
            return new SharingPickerViewModelFactory(compatibleApps(), shareUrlConstructor(), new ShareExpirityDecider(), sharesRepository(), provideTrackerHelperProvider.get(), resourceOpenerDeciderProvider.get())
            ;
        }

        /**
         * Built directly, so it is separate from the FaqConfig that FaqCommandProvider drew from
         * faqConfigProvider.
         */
        private FaqConfig faqConfig() {
            return new FaqConfig(provideApplicationContextProvider.get());
        }

        /**
         * All four inputs are cached; only the composer is new on each call.
         */
        private FeedbackMailComposer feedbackMailComposer() {
            return new FeedbackMailComposer(provideApplicationContextProvider.get(), provideHostApiProvider.get(), autoUploadManagerProvider.get(), provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * A new converter per call over the cached context.
         */
        private ContentObserverToRxJavaConverter contentObserverToRxJavaConverter() {
            return new ContentObserverToRxJavaConverter(provideApplicationContextProvider.get());
        }

        /**
         * Each repository gets a new content-observer converter and a new ResourceListSorter.
         */
        private ExplorerRepository explorerRepository() {
            return new ExplorerRepository(provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get(), contentObserverToRxJavaConverter(), new ResourceListSorter());
        }

        /**
         * Each helper builds a full new cloudPclProvider() chain.
         */
        private ResourceListPclHelper resourceListPclHelper() {
            return new ResourceListPclHelper(cloudPclProvider());
        }

        /**
         * A new helper with its own CurrentTime.
         */
        private SendTextIntentHelper sendTextIntentHelper() {
            return new SendTextIntentHelper(provideApplicationContextProvider.get(), new CurrentTime());
        }

        /**
         * Fourteen inputs. The new ones are the explorer repository, ContainerEvents, performance
         * indicator, FolderContentStateMachine, resource repository, PCL helper, send-text helper
         * and SpotlightManager; the rest are cached.
         */
        private ExplorerViewModelFactory explorerViewModelFactory() {
            return new ExplorerViewModelFactory(explorerRepository(), provideOnlineStorageAccountManagerProvider.get(), containerEvents(), devicePerformanceIndicator(), new FolderContentStateMachine(), resourceRepository(), transferHelperProvider.get(), androidPermissionsProvider.get(), provideTrackerHelperProvider.get(), provideApplicationContextProvider.get(), resourceOpenerDeciderProvider.get(), resourceListPclHelper(), sendTextIntentHelper(), spotlightManager());
        }

        /**
         * Each executor gets a new SessionController beside the cached context and OkHttp client.
         */
        private ObfuscatedIapUserIdNetworkExecutor obfuscatedIapUserIdNetworkExecutor() {
            return new ObfuscatedIapUserIdNetworkExecutor(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
        }

        /**
         * A new extension per call over the cached context.
         */
        private SuggestionsExtension suggestionsExtension() {
            return new SuggestionsExtension(provideApplicationContextProvider.get());
        }

        /**
         * A new history provider per call over the cached context.
         */
        private SuggestionsHistoryProvider suggestionsHistoryProvider() {
            return new SuggestionsHistoryProvider(provideApplicationContextProvider.get());
        }

        /**
         * Six inputs; the expiry decider, EventBusToRxJavaConverter and user-info repository are
         * new, the account manager and both buses cached.
         */
        private ExternalSharesViewModelFactory externalSharesViewModelFactory() {
            return new ExternalSharesViewModelFactory(new ShareExpirityDecider(), provideOnlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), new EventBusToRxJavaConverter(), userInfoRepository(), confirmationDialogEventBusProvider.get());
        }

        /**
         * All four inputs are cached, so only the factory object is new on each call.
         */
        private TimelineSearchFilterViewModelFactory timelineSearchFilterViewModelFactory() {
            return new TimelineSearchFilterViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), timelineSearchEventBusProvider.get(), timelineItemDatabaseProvider.get(), provideTrackerHelperProvider.get());
        }

        /**
         * Each factory gets a new extension, history provider, SpotlightManager and list cleaner.
         */
        private TimelineSearchSuggestionsViewModelFactory timelineSearchSuggestionsViewModelFactory() {
            return new TimelineSearchSuggestionsViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), suggestionsExtension(), suggestionsHistoryProvider(), spotlightManager(), suggestionsListCleaner());
        }

        /**
         * Builds a new merger and a new uniquifier for each cleaner.
         */
        private SuggestionsListCleaner suggestionsListCleaner() {
            return new SuggestionsListCleaner(new SuggestionsMerger(), new SuggestionsNameUniquifier());
        }

        /**
         * Each factory gets a new LocalPclEnqueuer beside the cached context and HostApi.
         */
        private OnboardingViewModelFactory onboardingViewModelFactory() {
            return new OnboardingViewModelFactory(provideApplicationContextProvider.get(), provideHostApiProvider.get(), localPclEnqueuer());
        }

        /**
         * Wires the base providers: tracker, context, preferences, OkHttp, account manager,
         * databases, transfer queue, permissions, HostApi and AppMon. Within this method a line
         * may pass only fields assigned on earlier lines, because a field not yet assigned would
         * be captured as null by the factory.
         */
        private void initialize(final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
                final AppMonModule appMonModuleParam) {
            // Wired first; it needs nothing but its module.
            this.provideTrackerHelperProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerHelperFactory.create(trackerModuleParam));
            // Cached context; almost all later lines in this and the other initialize steps pass
            // this field.
            this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
            // Must precede the next line, which builds TrackerStore from this provider.
            this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));
            // Depends on provideSharedPreferencesProvider from the line above; swapping the two
            // lines would hand the factory a null provider.
            this.provideTrackerStoreProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam, provideSharedPreferencesProvider));
            // Left unwrapped, and wired before the account manager, which takes it.
            this.trafficControlConfigProvider = TrafficControlConfig_Factory.create(provideApplicationContextProvider);
            // Wired before the account manager and AppMon factories, which both take this
            // provider.
            this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleParam, provideApplicationContextProvider));
            // Must come before the next line, whose enabler factory takes it.
            this.pinlockStoreProvider = PinlockStore_Factory.create(provideApplicationContextProvider);
            this.cloudDocumentsProviderEnablerProvider = CloudDocumentsProviderEnabler_Factory.create(provideApplicationContextProvider, pinlockStoreProvider);
            // The factory takes six inputs: the module, context, traffic config, OkHttp, a new
            // CloudDocumentsProviderNotifier factory and the enabler, all assigned above.
            this.provideOnlineStorageAccountManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideOnlineStorageAccountManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, trafficControlConfigProvider, provideOkHttpClientProvider, CloudDocumentsProviderNotifier_Factory.create(), cloudDocumentsProviderEnablerProvider));
            // Must precede the sync database line, which is built from it.
            this.provideTransferDatabaseHelperProvider = DoubleCheck.provider(SmartDriveModule_ProvideTransferDatabaseHelperFactory.create(smartDriveModuleParam, provideApplicationContextProvider));
            // Built from the transfer database helper assigned on the previous line.
            this.provideSyncDatabaseAccessorProvider = DoubleCheck.provider(SmartDriveModule_ProvideSyncDatabaseAccessorFactory.create(smartDriveModuleParam, provideTransferDatabaseHelperProvider));
            this.autoBackupAdvertisingPreferencesProvider = AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);
            this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
            // Unwrapped; AutoUploadManager, the transfer queue helper and AutoUploadUiState each
            // draw their own store.
            this.autoUploadStoreProvider = AutoUploadStore_Factory.create(provideApplicationContextProvider);
            this.provideTransferServiceExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideTransferServiceExecutorFactory.create(applicationModuleParam));
            // Needs autoUploadStoreProvider and the executor from the two lines above.
            this.providerTransferQueueHelperProvider = DoubleCheck.provider(ApplicationModule_ProviderTransferQueueHelperFactory.create(applicationModuleParam, provideTransferDatabaseHelperProvider, provideApplicationContextProvider, autoUploadStoreProvider, provideTransferServiceExecutorProvider));
            this.mediaObservingServiceControllerProvider = MediaObservingServiceController_Factory.create(provideApplicationContextProvider);
            this.developerPreferencesProvider = DeveloperPreferences_Factory.create(provideApplicationContextProvider);
            // Needs developerPreferencesProvider from the line above.
            this.autobackupConfigProvider = AutobackupConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider);
            this.enqueuerProvider = AutoUploadResumingWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
            // Wired before autoUploadTrackingHelperProvider, two lines below, which takes it.
            this.androidPermissionsProvider = SingleCheck.provider(AndroidPermissions_Factory.create(provideApplicationContextProvider));
            this.singleEventStoragePermissionRevokedEventBusProvider = DoubleCheck.provider(SingleEventStoragePermissionRevokedEventBus_Factory.create());
            // A new CurrentTime factory is created inline rather than kept in a field;
            // CurrentTime_Factory.create() is called again at several other wiring points.
            this.autoUploadTrackingHelperProvider = AutoUploadTrackingHelper_Factory.create(provideTrackerHelperProvider, provideTrackerStoreProvider, androidPermissionsProvider, CurrentTime_Factory.create());
            // Wired here, right before AppMon, the first binding in this method to need HostApi.
            this.provideHostApiProvider = DoubleCheck.provider(ApplicationModule_ProvideHostApiFactory.create(applicationModuleParam));
            // Takes context, HostApi and OkHttp; the AppMon itself is created at its first get(),
            // not on this line.
            this.configureAppMonProvider = DoubleCheck.provider(AppMonModule_ConfigureAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, provideHostApiProvider, provideOkHttpClientProvider));
        }

        /**
         * Continues with monitoring, auto-upload, notifications, advertising and attention
         * messages. It relies on configureAppMonProvider, the account manager and other fields set
         * by initialize.
         */
        private void initialize2(final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
                final AppMonModule appMonModuleParam) {
            // Wired first here because the next two lines build on it.
            this.monitoringLogStoreProvider = MonitoringLogStore_Factory.create(provideApplicationContextProvider);
            this.monitoringConfigProvider = MonitoringConfig_Factory.create(provideApplicationContextProvider, monitoringLogStoreProvider);
            // Takes configureAppMonProvider from initialize and the config from the line above.
            this.cloudAppMonProxyProvider = CloudAppMonProxy_Factory.create(configureAppMonProvider, monitoringConfigProvider);
            // Sixteen inputs; the last, cloudAppMonProxyProvider, is assigned on the previous
            // line.
            this.autoUploadManagerProvider = DoubleCheck.provider(AutoUploadManager_Factory.create(provideApplicationContextProvider, provideTrackerStoreProvider, provideOnlineStorageAccountManagerProvider, provideSyncDatabaseAccessorProvider, autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider, providerTransferQueueHelperProvider, autoUploadStoreProvider, CurrentTime_Factory.create(), mediaObservingServiceControllerProvider, autobackupConfigProvider, enqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, autoUploadTrackingHelperProvider, cloudAppMonProxyProvider));
            this.provideBackupFolderCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBackupFolderCacheFactory.create(applicationModuleParam));
            // Must precede the next line, whose factory takes this proxy.
            this.notificationManagerProxyProvider = SingleCheck.provider(NotificationManagerProxy_Factory.create(provideApplicationContextProvider));
            this.backupNotificationManagerProvider = SingleCheck.provider(BackupNotificationManager_Factory.create(provideApplicationContextProvider, notificationManagerProxyProvider));
            this.provideMainThreadHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory.create(applicationModuleParam));
            this.provideDirectoriesProvider = DoubleCheck.provider(ApplicationModule_ProvideDirectoriesFactory.create(applicationModuleParam));
            this.providePresenterProvider = DoubleCheck.provider(ApplicationModule_ProvidePresenterProviderFactory.create(applicationModuleParam));
            this.provideCrashReporterProvider = DoubleCheck.provider(ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam));
            // Wired here so that the notification builders in initialize3 and initialize4 can take
            // it.
            this.provideFileNotificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideFileNotificationManagerFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.packageInformationProvider = PackageInformation_Factory.create(provideApplicationContextProvider);
            this.crashTrackingConfigProvider = CrashTrackingConfig_Factory.create(provideApplicationContextProvider);
            // Wired before AutoBackupAdvertising, four lines below, which takes it.
            this.provideNetworkUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkUtilsFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.autoBackupAdvertisingNotificationProvider = AutoBackupAdvertisingNotification_Factory.create(provideApplicationContextProvider, provideTrackerHelperProvider, notificationManagerProxyProvider);
            this.mediaStoreHelperProvider = MediaStoreHelper_Factory.create(provideApplicationContextProvider);
            // Needs mediaStoreHelperProvider from the line above.
            this.autoBackupAdvertisingMediaStoreProvider = AutoBackupAdvertisingMediaStore_Factory.create(provideApplicationContextProvider, mediaStoreHelperProvider);
            this.autoBackupAdvertisingProvider = DoubleCheck.provider(AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider, provideNetworkUtilsProvider, autoBackupAdvertisingNotificationProvider, autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider));
            this.registrationConfigProvider = RegistrationConfig_Factory.create(provideApplicationContextProvider);
            // Takes the developer preferences and HostApi providers wired in initialize.
            this.upsellingConfigProvider = UpsellingConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider, provideHostApiProvider);
            this.attentionMessageStoreProvider = AttentionMessageStore_Factory.create(provideApplicationContextProvider);
            this.provideBackgroundDispatcherProvider = ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModuleParam);
            // Uses the unwrapped dispatcher provider from the line above.
            this.quotaRepositoryProvider = QuotaRepository_Factory.create(provideApplicationContextProvider, provideBackgroundDispatcherProvider);
            // Needs the store and quota repository from the lines above.
            this.attentionMessagesManagerProvider = AttentionMessagesManager_Factory.create(attentionMessageStoreProvider, provideHostApiProvider, CurrentTime_Factory.create(), quotaRepositoryProvider, provideOnlineStorageAccountManagerProvider);
        }

        /**
         * Wires app settings, timeline storage, monitoring, transfer notifications, dialog buses,
         * UI state and the opener decider. It depends on fields from both earlier steps.
         */
        private void initialize3(final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModule, final SmartDriveModule smartDriveModule,
                final AppMonModule appMonModule) {
            // Builds a new converter factory and bucket factory inline for each
            // AppSettingsPreferences produced.
            this.appSettingsPreferencesProvider = AppSettingsPreferences_Factory.create(provideApplicationContextProvider, PreferencesToRxJavaConverter_Factory.create(), BucketProvider_Factory.create());
            // Sixteen inputs, including appSettingsPreferencesProvider from the line above and
            // attentionMessagesManagerProvider from initialize2.
            this.applyAppSettingsCommandProvider = DoubleCheck.provider(ApplyAppSettingsCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider, monitoringConfigProvider, registrationConfigProvider, autobackupConfigProvider, upsellingConfigProvider, trafficControlConfigProvider, attentionMessagesManagerProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider, CurrentTime_Factory.create(), cloudAppMonProxyProvider));
            this.provideResourceHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideResourceHelperFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.timelineItemDatabaseProvider = DoubleCheck.provider(TimelineItemDatabaseProvider_Factory.create(provideApplicationContextProvider));
            // Needs timelineItemDatabaseProvider from the line above.
            this.timelineStoreProvider = DoubleCheck.provider(TimelineStoreProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, timelineItemDatabaseProvider));
            this.videoCacheProvider = DoubleCheck.provider(VideoCacheProvider_Factory.create(provideApplicationContextProvider));
            this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.externalShareContextProvider = DoubleCheck.provider(ExternalShareContextProvider_Factory.create());
            this.uploadServiceExecutorProvider = DoubleCheck.provider(UploadServiceExecutor_Factory.create());
            this.installationProvider = Installation_Factory.create(appSettingsPreferencesProvider);
            // Must follow the Installation line, which it takes.
            this.monitoringContextProvider = MonitoringContextProvider_Factory.create(packageInformationProvider, installationProvider);
            // Needs monitoringContextProvider from the line above and the log store and config
            // from initialize2.
            this.usageMonitoringProvider = SingleCheck.provider(UsageMonitoring_Factory.create(provideApplicationContextProvider, monitoringContextProvider, monitoringConfigProvider, monitoringLogStoreProvider));
            this.folderManagerOpenerProvider = FolderManagerOpener_Factory.create(provideApplicationContextProvider);
            // Needs folderManagerOpenerProvider from the line above.
            this.transferNotificationBuilderProvider = TransferNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
            // Takes the builder provider from the line above and the queue helper and tracker
            // providers from initialize.
            this.transferNotificationManagerProvider = SingleCheck.provider(TransferNotificationManager_Factory.create(provideApplicationContextProvider, providerTransferQueueHelperProvider, provideTrackerStoreProvider, provideTrackerHelperProvider, transferNotificationBuilderProvider));
            this.resourceNameDialogEventBusProvider = DoubleCheck.provider(ResourceNameDialogEventBus_Factory.create());
            this.timelineAlteredEventBusProvider = DoubleCheck.provider(TimelineAlteredEventBus_Factory.create());
            this.confirmationDialogEventBusProvider = DoubleCheck.provider(ConfirmationDialogEventBus_Factory.create());
            // The three buses it takes are assigned on the three lines above.
            this.containerEventsProvider = ContainerEvents_Factory.create(provideApplicationContextProvider, resourceNameDialogEventBusProvider, EventBusToRxJavaConverter_Factory.create(), timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
            // Must follow containerEventsProvider, the last of its inputs.
            this.autoUploadUiStateProvider = DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider, autoUploadManagerProvider, providerTransferQueueHelperProvider, provideOnlineStorageAccountManagerProvider, containerEventsProvider));
            this.downloadServiceExecutorProvider = DoubleCheck.provider(DownloadServiceExecutor_Factory.create());
            this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
            // Takes cloudAppMonProxyProvider from initialize2.
            this.transferHelperProvider = SingleCheck.provider(TransferHelper_Factory.create(provideApplicationContextProvider, provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider, cloudAppMonProxyProvider));
            this.externalShareAlteredEventBusProvider = DoubleCheck.provider(ExternalShareAlteredEventBus_Factory.create());
            // Builds three new factories inline for file utilities, the resource helper wrapper
            // and the download service launcher.
            this.resourceOpenerDeciderProvider = DoubleCheck.provider(ResourceOpenerDecider_Factory.create(provideApplicationContextProvider, provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider, FileUtilsWrapper_Factory.create(), ResourceHelperWrapper_Factory.create(), DownloadService_DownloadServiceLauncher_Factory.create()));
        }

        /**
         * Wires the last providers: upselling, FAQ, FileModule, the non-redirect client,
         * enqueuers, time tracking, external-share requests, downloads, PCL and the timeline
         * search bus.
         */
        private void initialize4(
                final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModuleParam,
                final SmartDriveModule smartDriveModuleParam,
                final AppMonModule appMonModuleParam) {

            // Cached and built from the module alone.
            this.provideEventBusNotificationsProvider =
                    DoubleCheck.provider(ApplicationModule_ProvideEventBusNotificationsFactory.create(applicationModuleParam));
            this.provideUpsellingPreferencesProvider =
                    DoubleCheck.provider(ApplicationModule_ProvideUpsellingPreferencesFactory.create(applicationModuleParam));
            this.upsellingLabelBuilderProvider =
                    UpsellingLabelBuilder_Factory.create(provideApplicationContextProvider, upsellingConfigProvider);
            // Needs upsellingLabelBuilderProvider from the line above.
            this.quotaNotificationBuilderProvider =
                    SingleCheck.provider(
                            QuotaNotificationBuilder_Factory.create(
                                    provideApplicationContextProvider,
                                    provideFileNotificationManagerProvider,
                                    notificationManagerProxyProvider,
                                    provideTrackerHelperProvider,
                                    upsellingLabelBuilderProvider));
            this.faqConfigProvider = FaqConfig_Factory.create(provideApplicationContextProvider);
            // Takes appSettingsPreferencesProvider, which initialize3 assigned.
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
            // Built from provideOkHttpClientProvider, which initialize assigned.
            this.provideNonRedirectOkHttpClientProvider =
                    DoubleCheck.provider(
                            ApplicationModule_ProvideNonRedirectOkHttpClientFactory.create(
                                    applicationModuleParam, provideOkHttpClientProvider));
            // Takes the context and account manager providers from initialize.
            this.enqueuerProvider2 =
                    SingleCheck.provider(
                            ObfuscatedIapUserIdWorker_Enqueuer_Factory.create(
                                    provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
            // Must precede timeLineLoadingTimeTrackerProvider at the end of this method, which is
            // built from it.
            this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(CurrentTime_Factory.create()));
            this.onlineStorageIntentResolverProvider = SingleCheck.provider(OnlineStorageIntentResolver_Factory.create());
            this.externalShareRestApiBuilderProvider =
                    ExternalShareRestApiBuilder_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider);
            // Needs externalShareRestApiBuilderProvider from the line above.
            this.externalShareNetworkRequestProvider =
                    ExternalShareNetworkRequest_Factory.create(externalShareRestApiBuilderProvider);
            // Needs the network request provider from the line above and
            // externalShareContextProvider from initialize3.
            this.downloadUrlRepositoryProvider =
                    DoubleCheck.provider(
                            DownloadUrlRepository_Factory.create(
                                    provideOnlineStorageAccountManagerProvider,
                                    externalShareNetworkRequestProvider,
                                    externalShareContextProvider));
            // Takes the smart-drive module parameter, not the field.
            this.providePCLProvider =
                    DoubleCheck.provider(
                            SmartDriveModule_ProvidePCLProviderFactory.create(
                                    smartDriveModuleParam, provideApplicationContextProvider));
            this.timelineSearchEventBusProvider = DoubleCheck.provider(TimelineSearchEventBus_Factory.create());
            this.timeLineLoadingTimeTrackerProvider =
                    DoubleCheck.provider(TimeLineLoadingTimeTracker_Factory.create(timeTrackerProvider));
        }

        @Override
        public Tracker getTracker() {
            // Every call returns the same cached Tracker.
            return provideTrackerHelperProvider.get();
        }

        @Override
        public AutoUploadManager getAutoUploadManager() {
            // Every call returns the same cached AutoUploadManager.
            return autoUploadManagerProvider.get();
        }

        @Override
        public AutoUploadEnabler getAutoUploadEnabler() {
            // A new enabler per call. It combines six cached objects with a new
            // BackupFolderHelperTools, which brings its own CameraFolderDetector and
            // MediaStoreHelper.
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
            // Returns the cached client, not the non-redirect one.
            return provideOkHttpClientProvider.get();
        }

        @Override
        public TransferQueueHelper getTransferQueueHelper() {
            // Returns the cached TransferQueueHelper.
            return providerTransferQueueHelperProvider.get();
        }

        @Override
        public Handler getMainThreadHandler() {
            // Every call returns the same Handler.
            return provideMainThreadHandlerProvider.get();
        }

        @Override
        public OnlineStorageAccountManager getOnlineStorageAccountManager() {
            // Every call returns the same cached account manager.
            return provideOnlineStorageAccountManagerProvider.get();
        }

        @Override
        public Directories getDirectories() {
            // Returns the cached Directories.
            return provideDirectoriesProvider.get();
        }

        @Override
        public HostApi getHostApi() {
            // Returns the cached HostApi.
            return provideHostApiProvider.get();
        }

        @Override
        public PresenterProvider getPresenterProvider() {
            // Returns the cached PresenterProvider.
            return providePresenterProvider.get();
        }

        @Override
        public CrashReporter getCrashReporter() {
            // Returns the cached CrashReporter.
            return provideCrashReporterProvider.get();
        }

        @Override
        public Context getContext() {
            // Returns the cached application Context.
            return provideApplicationContextProvider.get();
        }

        @Override
        public AppSettingsPreferences getAppSettingsPreferences() {
            // Constructs a new instance with its own converter and bucket provider on every call,
            // so two callers never share an AppSettingsPreferences through this method.
            return new AppSettingsPreferences(
                    provideApplicationContextProvider.get(),
                    new PreferencesToRxJavaConverter(),
                    new BucketProvider());
        }

        @Override
        public TrafficControlConfig getTrafficControlConfig() {
            // A new config per call, separate from the one the account manager received.
            return new TrafficControlConfig(provideApplicationContextProvider.get());
        }

        @Override
        public FileNotificationManager getFileNotificationManager() {
            return provideFileNotificationManagerProvider.get();
        }

        @Override
        public CustomTabsLauncher getCustomTabsLauncher() {
            // Nothing is cached, so two calls may return different launchers, depending on the
            // module.
            return ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule);
        }

        @Override
        public QuotaNetworkExecutor getQuotaNetworkExecutor() {
            // Built through QuotaNetworkExecutor_Factory.newInstance, with a new SessionController
            // each call.
            return QuotaNetworkExecutor_Factory.newInstance(
                    provideApplicationContextProvider.get(),
                    provideOkHttpClientProvider.get(),
                    sessionController());
        }

        @Override
        public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
            // Returns the cached command provider.
            return applyAppSettingsCommandProvider.get();
        }

        @Override
        public RegistrationConfig getRegistrationConfig() {
            // A new config per call, unrelated to registrationConfigProvider.
            return new RegistrationConfig(provideApplicationContextProvider.get());
        }

        @Override
        public ResourceHelper getResourceHelper() {
            // Returns the cached ResourceHelper.
            return provideResourceHelperProvider.get();
        }

        @Override
        public ModuleDataCleaner getModuleDataCleaner() {
            // A new cleaner per call. Seven inputs are cached singletons (timeline store, item
            // database, account manager, auto-upload manager, sync and transfer databases, video
            // cache); the cloud-core cleaner and push preferences are new.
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
            // A new DeveloperPreferences per call.
            return new DeveloperPreferences(provideApplicationContextProvider.get());
        }

        @Override
        public ResourcesRepository getResourcesRepository() {
            // A new repository per call over three cached objects.
            return new ResourcesRepository(
                    provideApplicationContextProvider.get(),
                    provideOnlineStorageAccountManagerProvider.get(),
                    provideResourceHelperProvider.get());
        }

        @Override
        public ResourceDownloader getResourceDownloader() {
            // Each call builds a new external-opening downloader chain and a new FileUtilsWrapper.
            return new ResourceDownloader(
                    provideNetworkUtilsProvider.get(),
                    fileDownloaderForExternalOpening(),
                    new FileUtilsWrapper());
        }

        @Override
        public Uploader getUploader() {
            // Ten inputs, all from providers; only the Uploader itself is new on each call.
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
            // Nine inputs; unlike Uploader it takes no UsageMonitoring.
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

        @Override
        public void inject(AccountsInfoModule accountsInfoModule) {
            // The returned reference is dropped, since the caller already holds the same object.
            injectAccountsInfoModule(accountsInfoModule);
        }

        @Override
        public void inject(PinDialogFragment pindialogFragment) {
            // Forwards to the routine that gives the dialog a new PinlockStore and snackbar.
            injectPinDialogFragment(pindialogFragment);
        }

        @Override
        public void inject(SpotlightOverlay spotlightOverlay) {
            injectSpotlightOverlay(spotlightOverlay);
        }

        @Override
        public void inject(UploadWorker uploadWorker) {
            // Each call builds a new Uploader through getUploader() for this worker.
            injectUploadWorker(uploadWorker);
        }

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
            // Forwards; the launcher is taken from the module during the injection.
            injectMalwareInfoDialogFragment(malwareInfoDialogFragment);
        }

        @Override
        public void inject(NotificationCancelReceiver notificationCancelReceiver) {
            injectNotificationCancelReceiver(notificationCancelReceiver);
        }

        @Override
        public void inject(PendingUploadRestarterWorker pendingUploadRestarterWorker) {
            injectPendingUploadRestarterWorker(pendingUploadRestarterWorker);
        }

        @Override
        public void inject(BackupFolderListActivity backupFolderListActivity) {
            // Runs the AccountStateAwareActivity injector before the activity's own.
            injectBackupFolderListActivity(backupFolderListActivity);
        }

        @Override
        public void inject(BackupFolderListPresenter backupFolderListPresenter) {
            injectBackupFolderListPresenter(backupFolderListPresenter);
        }

        @Override
        public void inject(MediaUploader mediaUploader) {
            injectMediaUploader(mediaUploader);
        }

        @Override
        public void inject(BaseFileListActivity baseFileListActivity) {
            // Forwards; the routine builds a new LoginHelper.
            injectBaseFileListActivity(baseFileListActivity);
        }

        @Override
        public void inject(TargetOperationActivity targetOperationActivity) {
            // Forwards; the routine builds two separate LoginHelpers.
            injectTargetOperationActivity(targetOperationActivity);
        }

        @Override
        public void inject(PrepareFilesToUploadFragment prepareFilesToUploadFragment) {
            injectPrepareFilesToUploadFragment(prepareFilesToUploadFragment);
        }

        @Override
        public void inject(ExternalShareFragment externalShareFragment) {
            // Forwards to an eleven-member injection that builds several new helpers.
            injectExternalShareFragment(externalShareFragment);
        }

        @Override
        public void inject(ResourceGridViewHolder resourceGridViewHolder) {
            // Forwards; the routine runs the AbstractResourceViewHolder injector first.
            injectResourceGridViewHolder(resourceGridViewHolder);
        }

        @Override
        public void inject(AbstractResourceViewHolder abstractResourceViewHolder) {
            injectAbstractResourceViewHolder(abstractResourceViewHolder);
        }

        @Override
        public void inject(ImagePreviewFragment imagePreviewFragment) {
            injectImagePreviewFragment(imagePreviewFragment);
        }

        @Override
        public void inject(BootReceiver bootReceiver) {
            injectBootReceiver(bootReceiver);
        }

        @Override
        public void inject(UploadItem uploadItem) {
            // Forwards; each UploadItem gets its own QuotaHelper, UploadRepository and tracking
            // helper.
            injectUploadItem(uploadItem);
        }

        @Override
        public void inject(AutouploadPreferenceFragment autouploadPreferenceFragment) {
            injectAutouploadPreferenceFragment(autouploadPreferenceFragment);
        }

        @Override
        public void inject(AutouploadPreferencesPresenter autouploadPreferencesPresenter) {
            // Forwards; the routine creates two BackupFolderHelperTools for one presenter.
            injectAutouploadPreferencesPresenter(autouploadPreferencesPresenter);
        }

        @Override
        public void inject(QueueWorkerService queueWorkerService) {
            injectQueueWorkerService(queueWorkerService);
        }

        @Override
        public void inject(NotificationIntentHandlingService notificationIntentHandlingService) {
            injectNotificationIntentHandlingService(notificationIntentHandlingService);
        }

        @Override
        public void inject(DownloadItem downloadItem) {
            injectDownloadItem(downloadItem);
        }

        @Override
        public void inject(TransferNotificationBuilder transferNotificationBuilder) {
            injectTransferNotificationBuilder(transferNotificationBuilder);
        }

        @Override
        public void inject(CGateUploadTransfer cGateUploadTransfer) {
            injectCGateUploadTransfer(cGateUploadTransfer);
        }

        @Override
        public void inject(CGateDownloadTransfer cGateDownloadTransfer) {
            injectCGateDownloadTransfer(cGateDownloadTransfer);
        }

        @Override
        public void inject(AppSettingsModule appSettingsModule) {
            // Forwards; the routine creates a full DeveloperActions for this module.
            injectAppSettingsModule(appSettingsModule);
        }

        @Override
        public void inject(DownloadService downloadService) {
            injectDownloadService(downloadService);
        }

        @Override
        public void inject(GeneralPreferenceFragment generalPreferenceFragment) {
            injectGeneralPreferenceFragment(generalPreferenceFragment);
        }

        @Override
        public void inject(NavigationDrawerFragment navigationDrawerFragment) {
            injectNavigationDrawerFragment(navigationDrawerFragment);
        }

        @Override
        public void inject(ContentManager contentManager) {
            injectContentManager(contentManager);
        }

        @Override
        public void inject(MediaDetailFragment mediaDetailFragment) {
            injectMediaDetailFragment(mediaDetailFragment);
        }

        @Override
        public void inject(AccountInfoActivity accountInfoActivity) {
            // Forwards; the account manager reaches the activity through two injectors.
            injectAccountInfoActivity(accountInfoActivity);
        }

        @Override
        public void inject(DownloadQueueFragment downloadQueueFragment) {
            injectDownloadQueueFragment(downloadQueueFragment);
        }

        @Override
        public void inject(UploadQueueFragment uploadQueueFragment) {
            injectUploadQueueFragment(uploadQueueFragment);
        }

        @Override
        public void inject(GeneralPreferencesActivity generalPreferencesActivity) {
            injectGeneralPreferencesActivity(generalPreferencesActivity);
        }

        @Override
        public void inject(AccountStateAwareActivity accountStateAwareActivity) {
            injectAccountStateAwareActivity(accountStateAwareActivity);
        }

        @Override
        public void inject(TimelineSearchResultsActivity timelineSearchResultsActivity) {
            injectTimelineSearchResultsActivity(timelineSearchResultsActivity);
        }

        @Override
        public void inject(ShareDetailActivity shareDetailActivity) {
            injectShareDetailActivity(shareDetailActivity);
        }

        @Override
        public void inject(FileModule fileModule) {
            // Forwards to the fourteen-member FileModule injection.
            injectFileModule(fileModule);
        }

        @Override
        public void inject(FullRestFSClientImpl fullRestFSClientImpl) {
            injectFullRestFSClientImpl(fullRestFSClientImpl);
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
            injectSettingsFragment(settingsFragment);
        }

        @Override
        public void inject(SmartDriveFragment smartDriveFragment) {
            injectSmartDriveFragment(smartDriveFragment);
        }

        @Override
        public void inject(DeleteAccountCommand deleteAccountCommand) {
            // Forwards; the routine builds a new ModuleDataCleaner.
            injectDeleteAccountCommand(deleteAccountCommand);
        }

        @Override
        public void inject(ResourceViewHolder resourceViewHolder) {
            injectResourceViewHolder(resourceViewHolder);
        }

        @Override
        public void inject(TargetViewHolder targetViewHolder) {
            injectTargetViewHolder(targetViewHolder);
        }

        @Override
        public void inject(UpsellingPreferences upsellingPreferences) {
            injectUpsellingPreferences(upsellingPreferences);
        }

        @Override
        public void inject(MediaDetailActivity mediaDetailActivity) {
            injectMediaDetailActivity(mediaDetailActivity);
        }

        @Override
        public void inject(VideoPreviewFragment videoPreviewFragment) {
            injectVideoPreviewFragment(videoPreviewFragment);
        }

        @Override
        public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
            injectAboutPreferenceFragment(aboutPreferenceFragment);
        }

        @Override
        public void inject(MediaContentObserverJobService mediaContentObserverJobService) {
            injectMediaContentObserverJobService(mediaContentObserverJobService);
        }

        @Override
        public void inject(DownloadPclConfigWorker downloadPclConfigWorker) {
            injectDownloadPclConfigWorker(downloadPclConfigWorker);
        }

        @Override
        public void inject(AutoUploadWorker autoUploadWorker) {
            injectAutoUploadWorker(autoUploadWorker);
        }

        @Override
        public void inject(RemoveAccountConfirmationFragment removeAccountConfirmationFragment) {
            injectRemoveAccountConfirmationFragment(removeAccountConfirmationFragment);
        }

        @Override
        public void inject(AppSettingsCocosWorker appSettingsCocosWorker) {
            injectAppSettingsCocosWorker(appSettingsCocosWorker);
        }

        @Override
        public void inject(InternalSharesFragment internalSharesFragment) {
            injectInternalSharesFragment(internalSharesFragment);
        }

        @Override
        public void inject(SharesFragment sharesFragment) {
            injectSharesFragment(sharesFragment);
        }

        @Override
        public void inject(MediaBrowserActivity mediaBrowserActivity) {
            injectMediaBrowserActivity(mediaBrowserActivity);
        }

        @Override
        public void inject(TimelineFragment timelineFragment) {
            // Forwards to the fourteen-member timeline injection.
            injectTimelineFragment(timelineFragment);
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }

        @Override
        public void inject(SearchActivity searchActivity) {
            injectSearchActivity(searchActivity);
        }

        @Override
        public void inject(ResourceNameDialogFragment resourceNameDialogFragment) {
            injectResourceNameDialogFragment(resourceNameDialogFragment);
        }

        @Override
        public void inject(SharingPickerActivity sharingPickerActivity) {
            injectSharingPickerActivity(sharingPickerActivity);
        }

        @Override
        public void inject(MonitoringLogWorker monitoringLogWorker) {
            injectMonitoringLogWorker(monitoringLogWorker);
        }

        @Override
        public void inject(OnModuleAppUpdateReceiver onModuleAppUpdateReceiver) {
            injectOnModuleAppUpdateReceiver(onModuleAppUpdateReceiver);
        }

        @Override
        public void inject(SharingPickerDialogFragment sharingPickerDialogFragment) {
            injectSharingPickerDialogFragment(sharingPickerDialogFragment);
        }

        @Override
        public void inject(HelpAndFeedbackFragment helpAndFeedbackFragment) {
            injectHelpAndFeedbackFragment(helpAndFeedbackFragment);
        }

        @Override
        public void inject(FaqCocosWorker faqCocosWorker) {
            injectFaqCocosWorker(faqCocosWorker);
        }

        @Override
        public void inject(UploadQueueRetryingWorker uploadQueueRetryingWorker) {
            injectUploadQueueRetryingWorker(uploadQueueRetryingWorker);
        }

        @Override
        public void inject(AutoUploadResumingWorker autoUploadResumingWorker) {
            injectAutoUploadResumingWorker(autoUploadResumingWorker);
        }

        @Override
        public void inject(OnboardingActivity onboardingActivity) {
            injectOnboardingActivity(onboardingActivity);
        }

        @Override
        public void inject(BackupDialog backupDialog) {
            injectBackupDialog(backupDialog);
        }

        @Override
        public void inject(TimelineSectionWithStatusViewHolder timelineSectionWithStatusViewHolder) {
            injectTimelineSectionWithStatusViewHolder(timelineSectionWithStatusViewHolder);
        }

        @Override
        public void inject(VideoPlayerFragment videoPlayerFragment) {
            injectVideoPlayerFragment(videoPlayerFragment);
        }

        @Override
        public void inject(SortOrderDialog sortOrderDialog) {
            injectSortOrderDialog(sortOrderDialog);
        }

        @Override
        public void inject(AllFilesFragment allFilesFragment) {
            // Forwards; the routine runs the explorer base injector, then three AllFilesFragment
            // members.
            injectAllFilesFragment(allFilesFragment);
        }

        @Override
        public void inject(TrashFragment trashFragment) {
            injectTrashFragment(trashFragment);
        }

        @Override
        public void inject(TargetOperationFragment targetOperationFragment) {
            injectTargetOperationFragment(targetOperationFragment);
        }

        @Override
        public void inject(BrowserFragment browserFragment) {
            injectBrowserFragment(browserFragment);
        }

        @Override
        public void inject(ExternalShareActivity externalShareActivity) {
            injectExternalShareActivity(externalShareActivity);
        }

        @Override
        public void inject(ExternalShareListViewHolder externalShareListViewHolder) {
            injectExternalShareListViewHolder(externalShareListViewHolder);
        }

        @Override
        public void inject(ExternalSharesFragment externalSharesFragment) {
            injectExternalSharesFragment(externalSharesFragment);
        }

        @Override
        public void inject(InternalShareListViewHolder internalShareListViewHolder) {
            injectInternalShareListViewHolder(internalShareListViewHolder);
        }

        @Override
        public void inject(OpenShareInBrowserFragment openShareInBrowserFragment) {
            injectOpenShareInBrowserFragment(openShareInBrowserFragment);
        }

        @Override
        public void inject(ConfirmationDialogFragment confirmationDialogFragment) {
            injectConfirmationDialogFragment(confirmationDialogFragment);
        }

        @Override
        public void inject(TimelineSearchFilterFragment timelineSearchFilterFragment) {
            injectTimelineSearchFilterFragment(timelineSearchFilterFragment);
        }

        @Override
        public void inject(AccountsFragment accountsFragment) {
            injectAccountsFragment(accountsFragment);
        }

        @Override
        public void inject(AutoUploadLoginWizardStep autoUploadLoginWizardStep) {
            injectAutoUploadLoginWizardStep(autoUploadLoginWizardStep);
        }

        @Override
        public void inject(TimelineSearchSuggestionsFragment timelineSearchSuggestionsFragment) {
            injectTimelineSearchSuggestionsFragment(timelineSearchSuggestionsFragment);
        }

        @Override
        public void inject(NotificationPreferencesFragment notificationPreferencesFragment) {
            injectNotificationPreferencesFragment(notificationPreferencesFragment);
        }

        @Override
        public void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment) {
            injectAttentionMessageOnboardingFragment(attentionMessageOnboardingFragment);
        }

        @Override
        public void inject(BadCredentialsDialog badCredentialsDialog) {
            injectBadCredentialsDialog(badCredentialsDialog);
        }

        @Override
        public void inject(OnboardingFragment onboardingFragment) {
            injectOnboardingFragment(onboardingFragment);
        }

        @Override
        public void inject(AdbDebugBroadcastReceiver adbDebugBroadcastReceiver) {
            injectAdbDebugBroadcastReceiver(adbDebugBroadcastReceiver);
        }

        @Override
        public void inject(ObfuscatedIapUserIdWorker obfuscatedIapUserIdWorker) {
            // Forwards; the routine builds a new network executor for the worker.
            injectObfuscatedIapUserIdWorker(obfuscatedIapUserIdWorker);
        }

        /**
         * The account manager goes through the AccountStateAwareActivity injector first, then the
         * activity's own members follow.
         */
        private BackupFolderListActivity injectBackupFolderListActivity(
                BackupFolderListActivity instance) {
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
            // A new tools object per presenter, combining cached and new parts.
            BackupFolderListPresenter_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
            BackupFolderListPresenter_MembersInjector.injectEventBus(instance, backupFolderListFinishedEventBusProvider.get());
            return instance;
        }

        /**
         * Ten members. The backup and auto-upload tracking helpers are built new; the rest come
         * from providers.
         */
        private MediaUploader injectMediaUploader(MediaUploader instance) {
            MediaUploader_MembersInjector.injectSyncDatabaseHelper(instance, provideSyncDatabaseAccessorProvider.get());
            MediaUploader_MembersInjector.injectTransferServiceExecutor(instance, provideTransferServiceExecutorProvider.get());
            MediaUploader_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            MediaUploader_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
            MediaUploader_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            // Builds a new CloudAppMonProxy and MediaStoreHelper inside the tracking helper.
            MediaUploader_MembersInjector.injectBackupTrackingHelper(instance, backupTrackingHelper());
            MediaUploader_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            MediaUploader_MembersInjector.injectTrackerStore(instance, provideTrackerStoreProvider.get());
            MediaUploader_MembersInjector.injectAutoUploadTrackingHelper(instance, autoUploadTrackingHelper());
            MediaUploader_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
            return instance;
        }

        /**
         * Runs the AccountStateAwareActivity injector, then sets a new LoginHelper.
         */
        private BaseFileListActivity injectBaseFileListActivity(BaseFileListActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            return instance;
        }

        /**
         * Three injectors run in class order: AccountStateAwareActivity, BaseFileListActivity,
         * then TargetOperationActivity.
         */
        private TargetOperationActivity injectTargetOperationActivity(TargetOperationActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            // This LoginHelper, with its own NavigationStore, goes to the BaseFileListActivity
            // member.
            BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            // A second, separate LoginHelper goes to TargetOperationActivity's member, so one
            // injection creates two.
            TargetOperationActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            TargetOperationActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            TargetOperationActivity_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            return instance;
        }

        private PrepareFilesToUploadFragment injectPrepareFilesToUploadFragment(
                PrepareFilesToUploadFragment instance) {
            PrepareFilesToUploadFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
            // Brings two new CurrentTime objects through the import helper.
            PrepareFilesToUploadFragment_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
            return instance;
        }

        /**
         * Eleven members. CloudSnackbar objects are created four times: directly, inside the
         * exception helper, the resource opener and the photo launcher.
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
            // Assembles the nine-input view-model factory with its new network request and
            // repository.
            ExternalShareFragment_MembersInjector.injectExternalShareViewModelFactory(instance, externalShareViewModelFactory());
            ExternalShareFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
            return instance;
        }

        /**
         * Runs the AbstractResourceViewHolder injector before its own expiry-decider member.
         */
        private ResourceGridViewHolder injectResourceGridViewHolder(ResourceGridViewHolder instance) {
            AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            // A new decider for each holder.
            ResourceGridViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            return instance;
        }

        /**
         * A single cached tracker is the only member.
         */
        private AbstractResourceViewHolder injectAbstractResourceViewHolder(
                AbstractResourceViewHolder instance) {
            AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Only the MediaPreviewBaseFragment member is set; ImagePreviewFragment's own injector is
         * not called.
         */
        private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
            MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Every receiver gets the same cached AutoUploadManager.
         */
        private BootReceiver injectBootReceiver(BootReceiver instance) {
            BootReceiver_MembersInjector.injectManager(instance, autoUploadManagerProvider.get());
            return instance;
        }

        /**
         * Ten members. The QuotaHelper, FileImportHelper, UploadRepository and
         * BackupTrackingHelper are new per item; the rest are cached.
         */
        private UploadItem injectUploadItem(UploadItem instance) {
            UploadItem_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
            // Builds two UpsellingConfig objects inside the quota helper.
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
         * Three members; the snackbar is new, the presenter provider and account manager cached.
         */
        private AutouploadPreferenceFragment injectAutouploadPreferenceFragment(
                AutouploadPreferenceFragment instance) {
            AutouploadPreferenceFragment_MembersInjector.injectPresenterProvider(instance, providePresenterProvider.get());
            AutouploadPreferenceFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            AutouploadPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Eleven members. getAutoUploadEnabler() builds one BackupFolderHelperTools internally,
         * and the next line but one builds a second, so each presenter holds two separate tools
         * objects.
         */
        private AutouploadPreferencesPresenter injectAutouploadPreferencesPresenter(
                AutouploadPreferencesPresenter instance) {
            AutouploadPreferencesPresenter_MembersInjector.injectManager(instance, autoUploadManagerProvider.get());
            AutouploadPreferencesPresenter_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
            AutouploadPreferencesPresenter_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            AutouploadPreferencesPresenter_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            AutouploadPreferencesPresenter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            // A new AutoUploadEnabler per presenter.
            AutouploadPreferencesPresenter_MembersInjector.injectAutoUploadEnabler(instance, getAutoUploadEnabler());
            // A second BackupFolderHelperTools, separate from the enabler's.
            AutouploadPreferencesPresenter_MembersInjector.injectBackupInitializer(instance, backupFolderHelperTools());
            AutouploadPreferencesPresenter_MembersInjector.injectLocalPclEnqueuer(instance, localPclEnqueuer());
            // Taken straight from the module's static method.
            AutouploadPreferencesPresenter_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            AutouploadPreferencesPresenter_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
            AutouploadPreferencesPresenter_MembersInjector.injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
            return instance;
        }

        /**
         * Both members are cached objects.
         */
        private QueueWorkerService injectQueueWorkerService(QueueWorkerService instance) {
            QueueWorkerService_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
            QueueWorkerService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Seven members. The folder opener and BackupFolderHelperTools are new; the rest cached.
         */
        private NotificationIntentHandlingService injectNotificationIntentHandlingService(
                NotificationIntentHandlingService instance) {
            NotificationIntentHandlingService_MembersInjector.injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
            NotificationIntentHandlingService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            NotificationIntentHandlingService_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            NotificationIntentHandlingService_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            NotificationIntentHandlingService_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            NotificationIntentHandlingService_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
            NotificationIntentHandlingService_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
            return instance;
        }

        /**
         * Three members. The network request is new, the others cached.
         */
        private DownloadItem injectDownloadItem(DownloadItem instance) {
            DownloadItem_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            DownloadItem_MembersInjector.injectExternalShareNetworkRequest(instance, externalShareNetworkRequest());
            DownloadItem_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
            return instance;
        }

        /**
         * Fills the builder's members. The context, file notification manager and proxy are
         * cached, and the folder opener is new.
         */
        private TransferNotificationBuilder injectTransferNotificationBuilder(
                TransferNotificationBuilder instance) {
            TransferNotificationBuilder_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
            TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
            TransferNotificationBuilder_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
            return instance;
        }

        /**
         * Both members are cached.
         */
        private CGateUploadTransfer injectCGateUploadTransfer(CGateUploadTransfer instance) {
            CGateUploadTransfer_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
            CGateUploadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            return instance;
        }

        /**
         * Mirrors the upload transfer: the cached OkHttp client and context.
         */
        private CGateDownloadTransfer injectCGateDownloadTransfer(CGateDownloadTransfer instance) {
            CGateDownloadTransfer_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
            CGateDownloadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            return instance;
        }

        /**
         * Five members. DeveloperActions already carries two DeveloperPreferences and two
         * AppSettingsPreferences, and the next two lines add one of each, so the module ends up
         * reaching three of each type.
         */
        private AppSettingsModule injectAppSettingsModule(AppSettingsModule instance) {
            AppSettingsModule_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            AppSettingsModule_MembersInjector.injectDeveloperActions(instance, developerActions());
            // A separate DeveloperPreferences from those inside DeveloperActions.
            AppSettingsModule_MembersInjector.injectDeveloperPreferences(instance, getDeveloperPreferences());
            // A separate AppSettingsPreferences as well.
            AppSettingsModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
            AppSettingsModule_MembersInjector.injectCurrentTime(instance, new CurrentTime());
            return instance;
        }

        /**
         * Seven members. The network request here and the one inside the file downloader are
         * separate new objects.
         */
        private DownloadService injectDownloadService(DownloadService instance) {
            DownloadService_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            DownloadService_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
            DownloadService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            DownloadService_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
            DownloadService_MembersInjector.injectExternalShareNetworkRequest(instance, externalShareNetworkRequest());
            DownloadService_MembersInjector.injectExternalShareContextLookup(instance, externalShareContextProvider.get());
            // Builds its own external-share network request chain.
            DownloadService_MembersInjector.injectFileDownloader(instance, fileDownloaderForExternalOpening());
            return instance;
        }

        /**
         * Six members; only the day-and-night helper is new.
         */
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

        /**
         * Nine members. The upselling performer and label builder each bring their own
         * UpsellingConfig, so the drawer reaches two.
         */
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
         * The single member is the cached account manager.
         */
        private ContentManager injectContentManager(ContentManager instance) {
            ContentManager_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Eight members. New per injection: the view-model factory, snackbar, exception helper,
         * expiry decider and labels provider.
         */
        private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
            MediaDetailFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            MediaDetailFragment_MembersInjector.injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactory());
            MediaDetailFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            MediaDetailFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
            MediaDetailFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            MediaDetailFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            MediaDetailFragment_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            MediaDetailFragment_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
            return instance;
        }

        /**
         * The cached account manager is set twice, once through each injector; both calls pass the
         * same instance.
         */
        private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            AccountInfoActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            AccountInfoActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            // Brings its own UpsellingConfig; the label builder two lines down brings another.
            AccountInfoActivity_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
            AccountInfoActivity_MembersInjector.injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.get());
            AccountInfoActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            AccountInfoActivity_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
            // Builds the full account-deletion chain for this activity.
            AccountInfoActivity_MembersInjector.injectViewModelFactory(instance, accountInfoActivityViewModelFactory());
            return instance;
        }

        /**
         * Both members are cached.
         */
        private DownloadQueueFragment injectDownloadQueueFragment(DownloadQueueFragment instance) {
            DownloadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            DownloadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Seven members; the upselling performer, label builder and user-info accessor are new.
         */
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

        /**
         * Only the AccountStateAwareActivity member is set.
         */
        private GeneralPreferencesActivity injectGeneralPreferencesActivity(
                GeneralPreferencesActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Sets the one member this class defines.
         */
        private AccountStateAwareActivity injectAccountStateAwareActivity(
                AccountStateAwareActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Runs the AccountStateAwareActivity injector, then the tracker.
         */
        private TimelineSearchResultsActivity injectTimelineSearchResultsActivity(
                TimelineSearchResultsActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            TimelineSearchResultsActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Six members; the view-model factory, expiry decider and labels provider are new.
         */
        private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, shareDetailViewModelFactory());
            ShareDetailActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
            ShareDetailActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * Fourteen members. AppSettingsPreferences is created four times: twice in cloudPush(),
         * once in cloudIapConfigProvider() and once directly. ShareNotificationsManager is created
         * twice, once in moduleNotificationManager() and once in pushMessageHandler().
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
            // The SingleCheck enqueuer for the IAP user-id worker.
            FileModule_MembersInjector.injectObfuscatedIapUserIdWorkerEnqueuer(instance, enqueuerProvider2.get());
            FileModule_MembersInjector.injectAndroid11PermissionsMigrator(instance, android11PermissionsMigrator());
            FileModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
            FileModule_MembersInjector.injectAutoUploadModuleFeature(instance, autoUploadModuleFeature());
            FileModule_MembersInjector.injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnabler());
            return instance;
        }

        /**
         * Three cached members.
         */
        private FullRestFSClientImpl injectFullRestFSClientImpl(FullRestFSClientImpl instance) {
            FullRestFSClientImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            FullRestFSClientImpl_MembersInjector.injectDirectories(instance, provideDirectoriesProvider.get());
            FullRestFSClientImpl_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
            return instance;
        }

        /**
         * Six members; the autobackup and development configs are new.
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
         * Nine members. navigation() and onboarding() bring new NavigationStore, OnboardingStore
         * and AttentionMessageStore objects.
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
         * Five members. The ModuleDataCleaner and ModuleNotificationManager are new per command.
         */
        private DeleteAccountCommand injectDeleteAccountCommand(DeleteAccountCommand instance) {
            DeleteAccountCommand_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            DeleteAccountCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            DeleteAccountCommand_MembersInjector.injectHelper(instance, providerTransferQueueHelperProvider.get());
            DeleteAccountCommand_MembersInjector.injectModuleDataCleaner(instance, getModuleDataCleaner());
            DeleteAccountCommand_MembersInjector.injectModuleNotificationManager(instance, moduleNotificationManager());
            return instance;
        }

        /**
         * Runs the AbstractResourceViewHolder injector first, then the expiry decider.
         */
        private ResourceViewHolder injectResourceViewHolder(ResourceViewHolder instance) {
            AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            return instance;
        }

        /**
         * Only the AbstractResourceViewHolder member is set.
         */
        private TargetViewHolder injectTargetViewHolder(TargetViewHolder instance) {
            AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * The SharedPreferences are cached; the UpsellingConfig is new per injection.
         */
        private UpsellingPreferences injectUpsellingPreferences(UpsellingPreferences instance) {
            UpsellingPreferences_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
            UpsellingPreferences_MembersInjector.injectUpsellingConfig(instance, upsellingConfig());
            return instance;
        }

        /**
         * Only the AccountStateAwareActivity member is set.
         */
        private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Runs the MediaPreviewBaseFragment injector first, then three own members; the exception
         * helper is new.
         */
        private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
            MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            VideoPreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
            VideoPreviewFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            VideoPreviewFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            return instance;
        }

        /**
         * Four members; the development config is new and the launcher comes from the module.
         */
        private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
            AboutPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            AboutPreferenceFragment_MembersInjector.injectDevelopmentConfig(instance, developmentConfig());
            AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * Four members; only BackupFolderHelperTools is new.
         */
        private MediaContentObserverJobService injectMediaContentObserverJobService(MediaContentObserverJobService instance) {
            MediaContentObserverJobService_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
            MediaContentObserverJobService_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
            MediaContentObserverJobService_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
            MediaContentObserverJobService_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
            return instance;
        }

        /**
         * Builds a new PCL configuration, with its own package information and preferences, for
         * each worker.
         */
        private DownloadPclConfigWorker injectDownloadPclConfigWorker(DownloadPclConfigWorker instance) {
            DownloadPclConfigWorker_MembersInjector.injectPclConfiguration(instance, cocosPCLConfiguration());
            DownloadPclConfigWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
            return instance;
        }

        /**
         * The single member is the cached AutoUploadManager.
         */
        private AutoUploadWorker injectAutoUploadWorker(AutoUploadWorker instance) {
            AutoUploadWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            return instance;
        }

        /**
         * The single member is the cached account manager.
         */
        private RemoveAccountConfirmationFragment injectRemoveAccountConfirmationFragment(RemoveAccountConfirmationFragment instance) {
            RemoveAccountConfirmationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * The command provider is cached; the AppSettingsPreferences is new per worker.
         */
        private AppSettingsCocosWorker injectAppSettingsCocosWorker(AppSettingsCocosWorker instance) {
            AppSettingsCocosWorker_MembersInjector.injectCocosCommandProvider(instance, applyAppSettingsCommandProvider.get());
            AppSettingsCocosWorker_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
            return instance;
        }

        /**
         * Six members; the view-model factory, exception helper, performance indicator and
         * resource opener are new.
         */
        private InternalSharesFragment injectInternalSharesFragment(InternalSharesFragment instance) {
            InternalSharesFragment_MembersInjector.injectInternalSharesViewModelFactory(instance, internalSharesViewModelFactory());
            InternalSharesFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            InternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            InternalSharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            InternalSharesFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
            InternalSharesFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            return instance;
        }

        /**
         * The single member is the cached Tracker.
         */
        private SharesFragment injectSharesFragment(SharesFragment instance) {
            SharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Runs the AccountStateAwareActivity injector, then five own members; the exception helper
         * and resource repository are new.
         */
        private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            MediaBrowserActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            MediaBrowserActivity_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
            MediaBrowserActivity_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            MediaBrowserActivity_MembersInjector.injectResourceRepository(instance, resourceRepository());
            MediaBrowserActivity_MembersInjector.injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
            return instance;
        }

        /**
         * Fourteen members. Among the new ones, the timeline view-model wrapper alone brings three
         * TimelineInconsistencyMonitoring objects, and CloudSnackbar is created four times across
         * this routine.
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
            // The eleven-input wrapper with both timeline data sources.
            TimelineFragment_MembersInjector.injectTimelineViewModelFactoryWrapper(instance, timelineViewModelFactoryWrapper());
            TimelineFragment_MembersInjector.injectTimelineMonitoring(instance, timelineMonitoring());
            TimelineFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
            return instance;
        }

        /**
         * Nine members; the snackbar, exception helper, view-model factory, performance indicator
         * and resource opener are new.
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

        /**
         * Both members are cached.
         */
        private SearchActivity injectSearchActivity(SearchActivity instance) {
            SearchActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            SearchActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * The single member is the cached resource-name bus.
         */
        private ResourceNameDialogFragment injectResourceNameDialogFragment(ResourceNameDialogFragment instance) {
            ResourceNameDialogFragment_MembersInjector.injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
            return instance;
        }

        /**
         * Only the AccountStateAwareActivity member is set.
         */
        private SharingPickerActivity injectSharingPickerActivity(SharingPickerActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Three members. The log store here is a new one, separate from any store inside other
         * monitoring objects.
         */
        private MonitoringLogWorker injectMonitoringLogWorker(MonitoringLogWorker instance) {
            MonitoringLogWorker_MembersInjector.injectMonitoringLogStore(instance, monitoringLogStore());
            MonitoringLogWorker_MembersInjector.injectRemoteLoggerConfig(instance, remoteLoggerConfig());
            MonitoringLogWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Both migrators are built new for each receiver.
         */
        private OnModuleAppUpdateReceiver injectOnModuleAppUpdateReceiver(
                OnModuleAppUpdateReceiver instance) {
            OnModuleAppUpdateReceiver_MembersInjector.injectBackupFoldersMigrator(instance, backupFoldersMigrator());
            OnModuleAppUpdateReceiver_MembersInjector.injectUpsellingConfigMigrator(instance, upsellingConfigMigrator());
            return instance;
        }

        /**
         * Six members. The two SharingPickerAdapter arguments are separate new instances.
         */
        private SharingPickerDialogFragment injectSharingPickerDialogFragment(
                SharingPickerDialogFragment instance) {
            SharingPickerDialogFragment_MembersInjector.injectAppsListAdapter(instance, new SharingPickerAdapter());
            // A second, separate adapter for the binary list.
            SharingPickerDialogFragment_MembersInjector.injectAppsListForBinaryAdapter(instance, new SharingPickerAdapter());
            SharingPickerDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            SharingPickerDialogFragment_MembersInjector.injectFileHandler(instance, fileHandler());
            SharingPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, sharingPickerViewModelFactory());
            SharingPickerDialogFragment_MembersInjector.injectLabelsProvider(instance, shareLabelsProvider());
            return instance;
        }

        /**
         * Five members; FaqConfig and the mail composer are new, and the launcher comes from the
         * module.
         */
        private HelpAndFeedbackFragment injectHelpAndFeedbackFragment(HelpAndFeedbackFragment instance) {
            HelpAndFeedbackFragment_MembersInjector.injectFaqConfig(instance, faqConfig());
            HelpAndFeedbackFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            HelpAndFeedbackFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            HelpAndFeedbackFragment_MembersInjector.injectFeedbackMailComposer(instance, feedbackMailComposer());
            HelpAndFeedbackFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * The single member is the cached FAQ command provider.
         */
        private FaqCocosWorker injectFaqCocosWorker(FaqCocosWorker instance) {
            FaqCocosWorker_MembersInjector.injectCommandProvider(instance, faqCommandProvider.get());
            return instance;
        }

        /**
         * Both members are cached.
         */
        private UploadQueueRetryingWorker injectUploadQueueRetryingWorker(
                UploadQueueRetryingWorker instance) {
            UploadQueueRetryingWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            UploadQueueRetryingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            return instance;
        }

        /**
         * The single member is the cached AutoUploadManager.
         */
        private AutoUploadResumingWorker injectAutoUploadResumingWorker(
                AutoUploadResumingWorker instance) {
            AutoUploadResumingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            return instance;
        }

        /**
         * The single member is the cached Tracker.
         */
        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            OnboardingActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Six members; only the icon setter is new.
         */
        private BackupDialog injectBackupDialog(BackupDialog instance) {
            BackupDialog_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
            BackupDialog_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            BackupDialog_MembersInjector.injectIconSetter(instance, new AutoUploadUiStateIconSetter());
            BackupDialog_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            BackupDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            BackupDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * A new icon setter and the cached AutoUploadUiState.
         */
        private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(
                TimelineSectionWithStatusViewHolder instance) {
            TimelineSectionWithStatusViewHolder_MembersInjector.injectBackupIconSetter(instance, new AutoUploadUiStateIconSetter());
            TimelineSectionWithStatusViewHolder_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
            return instance;
        }

        /**
         * Both members are cached.
         */
        private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
            VideoPlayerFragment_MembersInjector.injectVideoCacheProvider(instance, videoCacheProvider.get());
            VideoPlayerFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
            return instance;
        }

        /**
         * Both members are cached.
         */
        private SortOrderDialog injectSortOrderDialog(SortOrderDialog instance) {
            SortOrderDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            SortOrderDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * The six ExplorerFragment members are set first; the same six-line sequence repeats in
         * the trash, target-operation and browser routines, each followed by its own members.
         */
        private AllFilesFragment injectAllFilesFragment(AllFilesFragment instance) {
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            // The PclDisplayer wraps the cached PCLProvider.
            AllFilesFragment_MembersInjector.injectPclDisplayer(instance, pclDisplayer());
            // Brings its own two UpsellingConfig objects.
            AllFilesFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutor());
            AllFilesFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
            return instance;
        }

        /**
         * Only the six ExplorerFragment members are set.
         */
        private TrashFragment injectTrashFragment(TrashFragment instance) {
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            return instance;
        }

        /**
         * The ExplorerFragment members, then the account manager.
         */
        private TargetOperationFragment injectTargetOperationFragment(
                TargetOperationFragment instance) {
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            TargetOperationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * The ExplorerFragment members, then a new ShareNotificationsManager.
         */
        private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            BrowserFragment_MembersInjector.injectShareNotificationsManager(instance, shareNotificationsManager());
            return instance;
        }

        /**
         * Four members; the URL constructor and user-info repository are new.
         */
        private ExternalShareActivity injectExternalShareActivity(ExternalShareActivity instance) {
            ExternalShareActivity_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExternalShareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            ExternalShareActivity_MembersInjector.injectShareUrlConstructor(instance, shareUrlConstructor());
            ExternalShareActivity_MembersInjector.injectUserInfoRepository(instance, userInfoRepository());
            return instance;
        }

        /**
         * Both members are new per holder.
         */
        private ExternalShareListViewHolder injectExternalShareListViewHolder(
                ExternalShareListViewHolder instance) {
            ExternalShareListViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            ExternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
            return instance;
        }

        /**
         * Four members; the view-model factory and exception helper are new.
         */
        private ExternalSharesFragment injectExternalSharesFragment(ExternalSharesFragment instance) {
            ExternalSharesFragment_MembersInjector.injectExternalSharesViewModelFactory(instance, externalSharesViewModelFactory());
            ExternalSharesFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExternalSharesFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            ExternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            return instance;
        }

        /**
         * Three injectors run in order: AbstractResourceViewHolder, ResourceViewHolder, then this
         * holder's own.
         */
        private InternalShareListViewHolder injectInternalShareListViewHolder(
                InternalShareListViewHolder instance) {
            AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            InternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
            return instance;
        }

        /**
         * A new URL constructor and the cached tracker.
         */
        private OpenShareInBrowserFragment injectOpenShareInBrowserFragment(
                OpenShareInBrowserFragment instance) {
            OpenShareInBrowserFragment_MembersInjector.injectShareUrlConstructor(instance, shareUrlConstructor());
            OpenShareInBrowserFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * The single member is the cached confirmation bus.
         */
        private ConfirmationDialogFragment injectConfirmationDialogFragment(
                ConfirmationDialogFragment instance) {
            ConfirmationDialogFragment_MembersInjector.injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
            return instance;
        }

        /**
         * Both members: a new view-model factory and the cached tracker.
         */
        private TimelineSearchFilterFragment injectTimelineSearchFilterFragment(
                TimelineSearchFilterFragment instance) {
            TimelineSearchFilterFragment_MembersInjector.injectTimelineSearchResultsViewModelFactory(instance, timelineSearchFilterViewModelFactory());
            TimelineSearchFilterFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * The body is empty, so passing an activity here writes nothing into it.
         */
        @Override
        public void inject(ResourceBrowserActivity resourceBrowserActivity) {
        }

        /**
         * Empty: the PclDisplayer passed in keeps whatever its constructor gave it.
         */
        @Override
        public void inject(PclDisplayer pclDisplayer) {
        }

        /**
         * Empty; the AppSettingsPreferences passed in is left unchanged.
         */
        @Override
        public void inject(AppSettingsPreferences appSettingsPreferences) {
        }

        /**
         * Empty; nothing is written into the command provider.
         */
        @Override
        public void inject(ApplyAppSettingsCommandProvider cocosCommandProvider) {
        }

        /**
         * Empty; the NavigationManager passed in is left unchanged.
         */
        @Override
        public void inject(NavigationManager navigationManager) {
        }

        /**
         * Empty; the bottom-sheet fragment is left unchanged.
         */
        @Override
        public void inject(ActionBottomSheetDialogFragment actionBottomSheetDialogFragment) {
        }

        /**
         * Empty; the AutoUploadManager passed in is left unchanged.
         */
        @Override
        public void inject(AutoUploadManager autoUploadManager) {
        }

        /**
         * Empty; the BackupFolderManager passed in keeps its constructor arguments.
         */
        @Override
        public void inject(BackupFolderManager backupFolderManager) {
        }

        /**
         * Empty; the MediaStoreHelper passed in is left unchanged.
         */
        @Override
        public void inject(MediaStoreHelper mediaStoreHelper) {
        }

        /**
         * Empty; the ExifDataManager passed in is left unchanged.
         */
        @Override
        public void inject(ExifDataManager exifDataManager) {
        }

        /**
         * Empty; the ExoPlayerWrapper passed in is left unchanged.
         */
        @Override
        public void inject(ExoPlayerWrapper exoPlayerWrapper) {
        }

        /**
         * Empty; the TransferNotificationManager passed in is left unchanged.
         */
        @Override
        public void inject(TransferNotificationManager transferNotificationManager) {
        }

        /**
         * Empty; the TransfererBase passed in is left unchanged.
         */
        @Override
        public void inject(TransfererBase transfererBase) {
        }

        /**
         * Empty; the UpsellingPerformer passed in is left unchanged.
         */
        @Override
        public void inject(UpsellingPerformer upsellingPerformer) {
        }

        /**
         * The single member is the cached account manager.
         */
        private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
            AccountsFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Six members; only the AutoUploadEnabler is new, and it brings its own
         * BackupFolderHelperTools.
         */
        private AutoUploadLoginWizardStep injectAutoUploadLoginWizardStep(
                AutoUploadLoginWizardStep instance) {
            AutoUploadLoginWizardStep_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            AutoUploadLoginWizardStep_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
            AutoUploadLoginWizardStep_MembersInjector.injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
            AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadEnabler(instance, getAutoUploadEnabler());
            AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            AutoUploadLoginWizardStep_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Three members; the view-model factory and exception helper are new.
         */
        private TimelineSearchSuggestionsFragment injectTimelineSearchSuggestionsFragment(
                TimelineSearchSuggestionsFragment instance) {
            TimelineSearchSuggestionsFragment_MembersInjector.injectSuggestionsViewModelFactory(instance, timelineSearchSuggestionsViewModelFactory());
            TimelineSearchSuggestionsFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            TimelineSearchSuggestionsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Each fragment gets a new CloudPush, which carries two AppSettingsPreferences.
         */
        private NotificationPreferencesFragment injectNotificationPreferencesFragment(
                NotificationPreferencesFragment instance) {
            NotificationPreferencesFragment_MembersInjector.injectCloudPush(instance, cloudPush());
            return instance;
        }

        /**
         * A new Onboarding and the cached tracker.
         */
        private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(
                AttentionMessageOnboardingFragment instance) {
            AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance, onboarding());
            AttentionMessageOnboardingFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Both members are cached.
         */
        private BadCredentialsDialog injectBadCredentialsDialog(BadCredentialsDialog instance) {
            BadCredentialsDialog_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            BadCredentialsDialog_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * The single member is a new view-model factory with its own LocalPclEnqueuer.
         */
        private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
            OnboardingFragment_MembersInjector.injectOnboardingViewModelFactory(instance, onboardingViewModelFactory());
            return instance;
        }

        /**
         * Each receiver gets a full new DeveloperActions with eighteen inputs.
         */
        private AdbDebugBroadcastReceiver injectAdbDebugBroadcastReceiver(
                AdbDebugBroadcastReceiver instance) {
            AdbDebugBroadcastReceiver_MembersInjector.injectDeveloperActions(instance, developerActions());
            return instance;
        }

        /**
         * A new network executor with its own SessionController, and the cached account manager.
         */
        private ObfuscatedIapUserIdWorker injectObfuscatedIapUserIdWorker(
                ObfuscatedIapUserIdWorker instance) {
            ObfuscatedIapUserIdWorker_MembersInjector.injectRequestExecutor(instance, obfuscatedIapUserIdNetworkExecutor());
            ObfuscatedIapUserIdWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * The single member is the cached account manager, set through injectAcc.
         */
        private AccountsInfoModule injectAccountsInfoModule(AccountsInfoModule instance) {
            AccountsInfoModule_MembersInjector.injectAcc(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * A new PinlockStore, the cached FileModule and a new snackbar.
         */
        private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance) {
            PinDialogFragment_MembersInjector.injectPinlockStore(instance, pinlockStore());
            PinDialogFragment_MembersInjector.injectFileModule(instance, provideFileModuleProvider.get());
            PinDialogFragment_MembersInjector.injectSnackBar(instance, cloudSnackbar());
            return instance;
        }

        /**
         * The single member is the cached Tracker.
         */
        private SpotlightOverlay injectSpotlightOverlay(SpotlightOverlay instance) {
            SpotlightOverlay_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * Each worker gets a new Uploader and the cached notification objects.
         */
        private UploadWorker injectUploadWorker(UploadWorker instance) {
            UploadWorker_MembersInjector.injectUploader(instance, getUploader());
            UploadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
            UploadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
            return instance;
        }

        /**
         * Mirrors the upload worker with a new Downloader from getDownloader().
         */
        private DownloadWorker injectDownloadWorker(DownloadWorker instance) {
            DownloadWorker_MembersInjector.injectDownloader(instance, getDownloader());
            DownloadWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
            DownloadWorker_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
            return instance;
        }

        /**
         * The cached NetworkUtils and a new snackbar.
         */
        private InternetConnectionChecker injectInternetConnectionChecker(
                InternetConnectionChecker instance) {
            InternetConnectionChecker_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
            InternetConnectionChecker_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            return instance;
        }

        /**
         * The launcher comes from the module's static method; the tracker is cached.
         */
        private MalwareInfoDialogFragment injectMalwareInfoDialogFragment(
                MalwareInfoDialogFragment instance) {
            MalwareInfoDialogFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            MalwareInfoDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * The single member is the cached Tracker.
         */
        private NotificationCancelReceiver injectNotificationCancelReceiver(
                NotificationCancelReceiver instance) {
            NotificationCancelReceiver_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }

        /**
         * All three members are cached objects.
         */
        private PendingUploadRestarterWorker injectPendingUploadRestarterWorker(
                PendingUploadRestarterWorker instance) {
            PendingUploadRestarterWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            PendingUploadRestarterWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            PendingUploadRestarterWorker_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
            return instance;
        }
    }
}
