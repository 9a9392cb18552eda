package com.meltarix.portal.android.onlinestorage.injection;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerAdapter;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the implementation of LiveApplicationComponent. Each inject method writes dependencies
 * into an object that was built elsewhere, such as an activity, fragment, worker, receiver, dialog
 * or view holder.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Field injection happens here, not in constructors. An injected object cannot use these members
   * until its inject method has run.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * This module is read on every call to the custom-tabs launcher factory. It is not cached
     * behind a Provider field.
     */
    private final ApplicationModule applicationModule;

    /**
     * The inject methods below call get() on every Provider field. Each field must be assigned
     * before any injection runs, or that call throws a NullPointerException.
     */
    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<VideoCacheProvider> videoCacheProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<FaqCommandProvider> faqCommandProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    /**
     * Values read through these Provider fields follow whatever scoping their binding declares. Do
     * not replace a get() call with direct construction, or any instance sharing between injected
     * objects would be lost.
     */
    private Provider<HostApi> provideHostApiProvider;

    /**
     * Only the AccountStateAwareActivity member is set, because that injector is the one this
     * activity is passed to. If the activity gains its own injected fields, they must be added
     * here.
     */
    private SharingPickerActivity injectSharingPickerActivity(SharingPickerActivity instance) {
      // The account manager is fetched at injection time, so the activity holds whatever instance
      // the provider returned then.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * Every inject method returns the same instance it received, so a caller can inject and use
     * the object in one expression.
     */
    private MonitoringLogWorker injectMonitoringLogWorker(MonitoringLogWorker instance) {
      MonitoringLogWorker_MembersInjector.injectMonitoringLogStore(instance, monitoringLogStore());
      MonitoringLogWorker_MembersInjector.injectRemoteLoggerConfig(instance, remoteLoggerConfig());
      MonitoringLogWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * Both migrators are supplied here. The receiver itself decides whether and in what order they
     * run.
     */
    private OnModuleAppUpdateReceiver injectOnModuleAppUpdateReceiver(
        OnModuleAppUpdateReceiver instance) {
      OnModuleAppUpdateReceiver_MembersInjector.injectBackupFoldersMigrator(instance, backupFoldersMigrator());
      OnModuleAppUpdateReceiver_MembersInjector.injectUpsellingConfigMigrator(instance, upsellingConfigMigrator());
      return instance;
    }

    /**
     * Dependencies are written in this order: two adapters, then tracker, file handler, view-model
     * factory and labels provider.
     */
    private SharingPickerDialogFragment injectSharingPickerDialogFragment(
        SharingPickerDialogFragment instance) {
      // Each adapter is a separate new SharingPickerAdapter. The apps list and the binary apps
      // list therefore never share adapter state.
      SharingPickerDialogFragment_MembersInjector.injectAppsListAdapter(instance, new SharingPickerAdapter());
      // Passing the first adapter here as well would make both lists drive one adapter.
      SharingPickerDialogFragment_MembersInjector.injectAppsListForBinaryAdapter(instance, new SharingPickerAdapter());
      SharingPickerDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SharingPickerDialogFragment_MembersInjector.injectFileHandler(instance, fileHandler());
      SharingPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, sharingPickerViewModelFactory());
      SharingPickerDialogFragment_MembersInjector.injectLabelsProvider(instance, shareLabelsProvider());
      return instance;
    }

    /**
     * The custom-tabs launcher is requested from the module on each injection, unlike the
     * Provider-backed members around it.
     */
    private HelpAndFeedbackFragment injectHelpAndFeedbackFragment(HelpAndFeedbackFragment instance) {
      HelpAndFeedbackFragment_MembersInjector.injectFaqConfig(instance, faqConfig());
      HelpAndFeedbackFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      HelpAndFeedbackFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      HelpAndFeedbackFragment_MembersInjector.injectFeedbackMailComposer(instance, feedbackMailComposer());
      HelpAndFeedbackFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      return instance;
    }

    /**
     * Receives only the FAQ command provider, taken from its Provider field at injection time.
     */
    private FaqCocosWorker injectFaqCocosWorker(FaqCocosWorker instance) {
      FaqCocosWorker_MembersInjector.injectCommandProvider(instance, faqCommandProvider.get());
      return instance;
    }

    /**
     * This worker and AutoUploadResumingWorker both read autoUploadManagerProvider, so any sharing
     * comes from that one binding.
     */
    private UploadQueueRetryingWorker injectUploadQueueRetryingWorker(
        UploadQueueRetryingWorker instance) {
      UploadQueueRetryingWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      UploadQueueRetryingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      return instance;
    }

    private AutoUploadResumingWorker injectAutoUploadResumingWorker(
        AutoUploadResumingWorker instance) {
      AutoUploadResumingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      return instance;
    }

    /**
     * Only the tracker is injected. Any other state has to be set up by the activity itself.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The icon setter is created new for each dialog. The UI state, queue helper, manager, account
     * manager and tracker all come through providers.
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
     * Gets its own new icon setter, so no setter instance is shared with BackupDialog or other
     * holders.
     */
    private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(
        TimelineSectionWithStatusViewHolder instance) {
      TimelineSectionWithStatusViewHolder_MembersInjector.injectBackupIconSetter(instance, new AutoUploadUiStateIconSetter());
      TimelineSectionWithStatusViewHolder_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
      return instance;
    }

    /**
     * The video cache provider and the OkHttp client are each fetched from their own Provider
     * field when the fragment is injected.
     */
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      VideoPlayerFragment_MembersInjector.injectVideoCacheProvider(instance, videoCacheProvider.get());
      VideoPlayerFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    /**
     * Both members come from providers, so this dialog sees the same bindings as the other
     * trackers and account-manager users.
     */
    private SortOrderDialog injectSortOrderDialog(SortOrderDialog instance) {
      SortOrderDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      SortOrderDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * ExplorerFragment members are written first and AllFilesFragment members after, going from
     * base class to subclass. This block of six base members is repeated in every explorer
     * fragment below, so a change to ExplorerFragment's members must be made in each of them.
     */
    private AllFilesFragment injectAllFilesFragment(AllFilesFragment instance) {
      ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
      ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      // These three members apply only to AllFilesFragment. The trash, target-operation and
      // browser fragments do not get them.
      AllFilesFragment_MembersInjector.injectPclDisplayer(instance, pclDisplayer());
      AllFilesFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutor());
      AllFilesFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
      return instance;
    }

    /**
     * TrashFragment receives only the six ExplorerFragment members, because it has no injector of
     * its own here.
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
     * Besides the base members, this fragment also gets the account manager, through its own
     * injector.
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
     * Besides the base members, this fragment also gets a share notifications manager.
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
     * The share URL constructor and user info repository come from helper methods, while the host
     * API and account manager come from providers.
     */
    private ExternalShareActivity injectExternalShareActivity(ExternalShareActivity instance) {
      ExternalShareActivity_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      ExternalShareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ExternalShareActivity_MembersInjector.injectShareUrlConstructor(instance, shareUrlConstructor());
      ExternalShareActivity_MembersInjector.injectUserInfoRepository(instance, userInfoRepository());
      return instance;
    }

    /**
     * A new ShareExpirityDecider is created for each view holder, so holders never share a decider
     * instance.
     */
    private ExternalShareListViewHolder injectExternalShareListViewHolder(
        ExternalShareListViewHolder instance) {
      ExternalShareListViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      ExternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      return instance;
    }

    /**
     * The exception helper is the same kind of member the explorer fragments receive, built by the
     * same helper method.
     */
    private ExternalSharesFragment injectExternalSharesFragment(ExternalSharesFragment instance) {
      ExternalSharesFragment_MembersInjector.injectExternalSharesViewModelFactory(instance, externalSharesViewModelFactory());
      ExternalSharesFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      ExternalSharesFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ExternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }

    /**
     * Members are written through three injectors: AbstractResourceViewHolder, then
     * ResourceViewHolder, then this class. That goes from the outermost base type to the concrete
     * type.
     */
    private InternalShareListViewHolder injectInternalShareListViewHolder(
        InternalShareListViewHolder instance) {
      AbstractResourceViewHolder_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      // As in ExternalShareListViewHolder, a new decider is created for each injection.
      ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      InternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      return instance;
    }

    /**
     * Uses the same shareUrlConstructor() helper as ExternalShareActivity.
     */
    private OpenShareInBrowserFragment injectOpenShareInBrowserFragment(
        OpenShareInBrowserFragment instance) {
      OpenShareInBrowserFragment_MembersInjector.injectShareUrlConstructor(instance, shareUrlConstructor());
      OpenShareInBrowserFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }

    /**
     * The event bus comes from a Provider field. Fragments and their listeners can only exchange
     * events if that binding returns one shared bus.
     */
    private ConfirmationDialogFragment injectConfirmationDialogFragment(
        ConfirmationDialogFragment instance) {
      ConfirmationDialogFragment_MembersInjector.injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
      return instance;
    }

    /**
     * The filter fragment gets a view-model factory from its helper method and the tracker from
     * its provider.
     */
    private TimelineSearchFilterFragment injectTimelineSearchFilterFragment(
        TimelineSearchFilterFragment instance) {
      TimelineSearchFilterFragment_MembersInjector.injectTimelineSearchResultsViewModelFactory(instance, timelineSearchFilterViewModelFactory());
      TimelineSearchFilterFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
      return instance;
    }
  }
}
