package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransfererBase;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import okhttp3.OkHttpClient;

/**
 * What the cloud module's classes take from its component: the shared objects they read directly, and member
 * injection for the classes the platform or the host creates (activities, fragments, workers, receivers, providers).
 * DaggerLiveApplicationComponent implements every method.
 */
public interface ApplicationComponent {

    /**
     * A getter returns the bound object with no injection step, for code reached before or outside
     * any inject call. Whether repeated calls return the same instance depends on the binding's
     * scope, which this interface does not state.
     */
    Tracker getTracker();

    /**
     * AutoUploadManager is also an inject target below. The getter returns the graph's binding,
     * while inject fills the fields of whatever instance it receives, which need not be the one
     * returned here.
     */
    AutoUploadManager getAutoUploadManager();

    AutoUploadEnabler getAutoUploadEnabler();

    OkHttpClient getOkHttpClient();

    TransferQueueHelper getTransferQueueHelper();

    /**
     * Runnables posted to a Handler run one at a time, in posting order, on its Looper's thread. A
     * long task posted here therefore delays everything else queued on that Looper.
     */
    Handler getMainThreadHandler();

    OnlineStorageAccountManager getOnlineStorageAccountManager();

    Directories getDirectories();

    HostApi getHostApi();

    PresenterProvider getPresenterProvider();

    CrashReporter getCrashReporter();

    Context getContext();

    /**
     * CloudIapConfigProvider takes AppSettingsPreferences in its constructor and passes it on to
     * ModuleCocosContextProvider. An instance built outside the graph needs
     * inject(AppSettingsPreferences) before its injected fields are read.
     */
    AppSettingsPreferences getAppSettingsPreferences();

    TrafficControlConfig getTrafficControlConfig();

    FileNotificationManager getFileNotificationManager();

    CustomTabsLauncher getCustomTabsLauncher();

    QuotaNetworkExecutor getQuotaNetworkExecutor();

    /**
     * This is one of the three types offered both as a getter and as an inject target, with
     * AutoUploadManager and AppSettingsPreferences.
     */
    ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider();

    RegistrationConfig getRegistrationConfig();

    ResourceHelper getResourceHelper();

    ModuleDataCleaner getModuleDataCleaner();

    DeveloperPreferences getDeveloperPreferences();

    ResourcesRepository getResourcesRepository();

    ResourceDownloader getResourceDownloader();

    /**
     * Uploader and Downloader appear only as getters, with no inject overload, so this interface
     * never member-injects them.
     */
    Uploader getUploader();

    Downloader getDownloader();

    /**
     * Each overload from here on fills the injected members of the instance passed in. Dagger also
     * fills members declared in that type's superclasses, but never those of a subclass, so the
     * argument's static type must be the class that declares the fields.
     */
    void inject(AboutPreferenceFragment aboutPreferenceFragment);

    /**
     * If ResourceViewHolder or ResourceGridViewHolder extend this type, calling inject with a
     * reference typed as AbstractResourceViewHolder binds to this overload and leaves their own
     * injected fields empty. Both have their own overloads below.
     */
    void inject(AbstractResourceViewHolder abstractResourceViewHolder);

    /**
     * Android creates activities through a no-argument constructor, so an activity can only
     * receive its dependencies through a call like this one, made on itself.
     */
    void inject(AccountInfoActivity accountInfoActivity);

    void inject(AccountStateAwareActivity accountStateAwareActivity);

    void inject(AccountsFragment accountsFragment);

    void inject(AccountsInfoModule accountsInfoModule);

    void inject(ActionBottomSheetDialogFragment actionBottomSheetDialogFragment);

    /**
     * Android creates broadcast receivers through a no-argument constructor, so a receiver gets
     * dependencies only through a call like this. That call must come before onReceive reads them.
     */
    void inject(AdbDebugBroadcastReceiver adbDebugBroadcastReceiver);

    /**
     * The framework re-creates fragments with their no-argument constructor, for example after a
     * process restart. Fields injected by whoever first built the fragment are lost then, so the
     * fragment has to make this call on itself before it reads its fields.
     */
    void inject(AllFilesFragment allFilesFragment);

    void inject(AppSettingsCocosWorker appSettingsCocosWorker);

    void inject(AppSettingsModule appSettingsModule);

    void inject(AppSettingsPreferences appSettingsPreferences);

    void inject(ApplyAppSettingsCommandProvider cocosCommandProvider);

    void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment);

    void inject(AutoUploadLoginWizardStep autoUploadLoginWizardStep);

    void inject(AutoUploadManager autoUploadManager);

    void inject(AutoUploadResumingWorker autoUploadResumingWorker);

    void inject(AutoUploadWorker autoUploadWorker);

    void inject(AutouploadPreferenceFragment autouploadPreferenceFragment);

    void inject(AutouploadPreferencesPresenter autouploadPreferencesPresenter);

    void inject(BackupDialog backupDialog);

    void inject(BackupFolderListActivity backupFolderListActivity);

    void inject(BackupFolderListPresenter backupFolderListPresenter);

    void inject(BackupFolderManager backupFolderManager);

    void inject(BadCredentialsDialog badCredentialsDialog);

    void inject(BaseFileListActivity baseFileListActivity);

    void inject(BootReceiver bootReceiver);

    void inject(BrowserFragment browserFragment);

    void inject(CGateDownloadTransfer cGateDownloadTransfer);

    void inject(CGateUploadTransfer cGateUploadTransfer);

    void inject(ConfirmationDialogFragment confirmationDialogFragment);

    /**
     * For a plain class that other code builds with its constructor, this call is its only way
     * into the graph. A new instance has uninitialized injected fields until the call is made.
     */
    void inject(ContentManager contentManager);

    void inject(DeleteAccountCommand deleteAccountCommand);

    /**
     * DownloadItem and UploadItem are inject targets, so items created by other code receive their
     * fields through these overloads.
     */
    void inject(DownloadItem downloadItem);

    void inject(DownloadPclConfigWorker downloadPclConfigWorker);

    void inject(DownloadQueueFragment downloadQueueFragment);

    /**
     * Android creates services through a no-argument constructor as well, so a service's
     * dependencies arrive only through a call such as this one.
     */
    void inject(DownloadService downloadService);

    void inject(DownloadWorker downloadWorker);

    void inject(ExifDataManager exifDataManager);

    void inject(ExoPlayerWrapper exoPlayerWrapper);

    void inject(ExternalShareActivity externalShareActivity);

    void inject(ExternalShareFragment externalShareFragment);

    void inject(ExternalShareListViewHolder externalShareListViewHolder);

    void inject(ExternalSharesFragment externalSharesFragment);

    void inject(FaqCocosWorker faqCocosWorker);

    void inject(FileModule fileModule);

    void inject(FullRestFSClientImpl fullRestFSClientImpl);

    void inject(GeneralPreferenceFragment generalPreferenceFragment);

    void inject(GeneralPreferencesActivity generalPreferencesActivity);

    void inject(HelpAndFeedbackFragment helpAndFeedbackFragment);

    void inject(ImagePreviewFragment imagePreviewFragment);

    void inject(InternalShareListViewHolder internalShareListViewHolder);

    void inject(InternalSharesFragment internalSharesFragment);

    void inject(InternetConnectionChecker internetConnectionChecker);

    void inject(MalwareInfoDialogFragment malwareInfoDialogFragment);

    void inject(MediaBrowserActivity mediaBrowserActivity);

    void inject(MediaContentObserverJobService mediaContentObserverJobService);

    void inject(MediaDetailActivity mediaDetailActivity);

    void inject(MediaDetailFragment mediaDetailFragment);

    void inject(MediaStoreHelper mediaStoreHelper);

    void inject(MediaUploader mediaUploader);

    void inject(MonitoringLogWorker monitoringLogWorker);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    void inject(NavigationManager navigationManager);

    void inject(NotificationCancelReceiver notificationCancelReceiver);

    void inject(NotificationIntentHandlingService notificationIntentHandlingService);

    void inject(NotificationPreferencesFragment notificationPreferencesFragment);

    /**
     * That worker calls this from its init, so both lateinit fields are set before WorkManager can
     * call doWork. Any read of either field before this call throws
     * UninitializedPropertyAccessException.
     */
    void inject(ObfuscatedIapUserIdWorker obfuscatedIapUserIdWorker);

    void inject(OnModuleAppUpdateReceiver onModuleAppUpdateReceiver);

    void inject(OnboardingActivity onboardingActivity);

    void inject(OnboardingFragment onboardingFragment);

    void inject(OpenShareInBrowserFragment openShareInBrowserFragment);

    void inject(PclDisplayer pclDisplayer);

    void inject(PendingUploadRestarterWorker pendingUploadRestarterWorker);

    void inject(PinDialogFragment pindialogFragment);

    void inject(PrepareFilesToUploadFragment prepareFilesToUploadFragment);

    void inject(QueueWorkerService queueWorkerService);

    void inject(RemoveAccountConfirmationFragment removeAccountConfirmationFragment);

    void inject(ResourceBrowserActivity resourceBrowserActivity);

    /**
     * Adapters build view holders with their constructors, so this overload is how a grid holder
     * gets its fields. Passing the holder typed as AbstractResourceViewHolder would pick that
     * overload instead.
     */
    void inject(ResourceGridViewHolder resourceGridViewHolder);

    void inject(ResourceNameDialogFragment resourceNameDialogFragment);

    void inject(ResourceViewHolder resourceViewHolder);

    void inject(SearchActivity searchActivity);

    void inject(SearchFragment searchFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(ShareDetailActivity shareDetailActivity);

    void inject(SharesFragment sharesFragment);

    void inject(SharingPickerActivity sharingPickerActivity);

    void inject(SharingPickerDialogFragment sharingPickerDialogFragment);

    void inject(SmartDriveFragment smartDriveFragment);

    void inject(SortOrderDialog sortOrderDialog);

    void inject(SpotlightOverlay spotlightOverlay);

    void inject(TargetOperationActivity targetOperationActivity);

    void inject(TargetOperationFragment targetOperationFragment);

    void inject(TargetViewHolder targetViewHolder);

    void inject(TimelineFragment timelineFragment);

    void inject(TimelineSearchFilterFragment timelineSearchFilterFragment);

    void inject(TimelineSearchResultsActivity timelineSearchResultsActivity);

    void inject(TimelineSearchSuggestionsFragment timelineSearchSuggestionsFragment);

    void inject(TimelineSectionWithStatusViewHolder timelineSectionWithStatusViewHolder);

    void inject(TransferNotificationBuilder transferNotificationBuilder);

    void inject(TransferNotificationManager transferNotificationManager);

    /**
     * A subclass with no overload of its own resolves to this one. It then gets only the members
     * declared by TransfererBase and its supertypes, and its own injected fields stay empty.
     */
    void inject(TransfererBase transfererBase);

    void inject(TrashFragment trashFragment);

    void inject(UploadItem uploadItem);

    void inject(UploadQueueFragment uploadQueueFragment);

    void inject(UploadQueueRetryingWorker uploadQueueRetryingWorker);

    void inject(UploadWorker uploadWorker);

    /**
     * PclIapActionExecutor receives an UpsellingPerformer through its constructor and calls it
     * directly. Any injected members those calls use must already have been filled through this
     * overload before the executor runs.
     */
    void inject(UpsellingPerformer upsellingPerformer);

    void inject(UpsellingPreferences upsellingPreferences);

    void inject(VideoPlayerFragment videoPlayerFragment);

    /**
     * When Dagger generates the implementation, adding an overload requires the graph to supply
     * every injected member of the new type, or the build fails. Removing an overload makes
     * existing calls for that type either fail to compile or bind quietly to a supertype's
     * overload.
     */
    void inject(VideoPreviewFragment videoPreviewFragment);
}
