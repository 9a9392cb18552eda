/*
 * Declares what the generated DaggerLiveApplicationComponent must offer: getters for bindings that
 * code outside the graph reads, inject methods for objects the graph does not construct, and entry
 * points to two child components. ComponentProvider.init builds the one instance, and callers
 * reach it through getApplicationComponent. Each inject call sets the @Inject fields and calls the
 * @Inject methods declared on the parameter's type and its superclasses. Each getter returns the
 * binding for its return type; whether that is a new or a shared object depends on that binding's
 * scope in the modules.
 */
package com.meltarix.portal.injection;

import android.app.Application;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.worker.TracoUpdateWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.push.PushController;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import android.content.Context;
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.ads.network.adition.AditionNetwork;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.sentry.MailEventBuilderHelper;
import com.meltarix.portal.trackingcrashes.sentry.SentryCustomEventBuilderHelper;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;

/**
 * The application's object graph as its users see it: one inject method for each class that Android or
 * WorkManager creates itself, and the getters of the bindings that code outside the graph reads.
 * DaggerLiveApplicationComponent implements it.
 */
public interface LiveApplicationComponent extends ApplicationComponent {
  /**
   * A getter lets code that Dagger does not build read a binding directly. Repeated calls return
   * one object or a new one each time depending on the binding's scope in the modules, not on
   * anything declared here.
   */
  Tracker getTracker();

  MailModuleTracker getMailModuleTracker();

  MailProviderClient getMailProviderClient();

  MailRepository getMailRepository();

  AttachmentRepository getAttachmentRepository();

  /**
   * Returns the graph's unqualified Context binding. getMailApplication and getApplication ask for
   * different keys, so the module bindings decide which object each one returns.
   */
  Context getApplicationContext();

  MailApplication getMailApplication();

  Application getApplication();

  CommandFactory getCommandFactory();

  /**
   * The AccountIdDataHolder in AccountCleanupModule reads Preferences through this getter, via
   * ComponentProvider, to turn an account uuid into an account id while cleaning runs.
   */
  Preferences getPreferences();

  OneInboxRampUpManager getOneInboxRampUpManager();

  LauncherBadge getLauncherBadge();

  MailCommunicatorProvider getMailCommunicatorProvider();

  PayMailManager getPayMailManager();

  RxCommandExecutor getRxCommandExecutor();

  NewsPushAccountManager getNewsPushAccountManager();

  CrashManager getCrashManager();

  ReachTracker getReachTracker();

  PushProblemTracker getPushProblemTracker();

  CrashTrackingConfigBlock getCrashTrackingConfigBlock();

  PinLockManager getPinLockManager();

  VersionCodeProvider getVersionCodeProvider();

  ConnectivityManagerWrapper getConnectivityManagerWrapper();

  NetworkWatcherWrapper getNetworkWatcherWrapper();

  CocosCommandProvider getCocosCommandProvider();

  MailComposeStarter getMailComposeStarter();

  TrackAndTraceRepo getTrackAndTraceRepo();

  FeedbackDataRepository getFeedbackDataRepo();

  /**
   * Each call gives a new builder. The caller passes an AccountCleanupModule that carries one
   * account's uuid, then builds. The resulting child component can use the bindings of this graph
   * as well as its module's own.
   */
  AccountCleanupComponent.Builder accountCleanupBuilder();

  /**
   * Creates a child component around the given module on each call. Its bindings can draw on this
   * graph's bindings too.
   */
  MailHostApiComponent mailHostApiComponent(MailHostApiModule mailHostApiModule);

  LogoutEventManager getLogoutEventManager();

  OutboxSyncOperationProvider getOutboxSyncOperationProvider();

  OutboxRepo getOutboxRepo();

  /**
   * Repeats the ApplicationComponent getter with the same signature, so the generated class has
   * one implementation that serves both interfaces.
   */
  FeatureManager getFeatureManager();

  AuthorityConfigServiceStubImpl getAuthorityConfigServiceProxy();

  MailDatabase getMailDatabase();

  InboxAdRoomDatabase getInboxAdDatabase();

  InboxAdDao getInboxAdDao();

  SmartFolderServiceSwitcher getSmartFolderServiceSwitcher();

  /**
   * Asks for the same unqualified MailDatabase key as getMailDatabase, so both getters resolve to
   * one binding and differ only in name.
   */
  MailDatabase getRoomMailDatabase();

  MailListModuleAdapter getMailListModuleAdapter();

  CoCosConfigModuleAdapter getCoCosConfigModuleAdapter();

  /**
   * Also repeats a getter already declared in ApplicationComponent. One implementation answers
   * both.
   */
  VirtualFolderProvider getVirtualFolderProvider();

  PgpCommunicatorProvider getPgpCommunicatorProvider();

  void inject(DownloadBodyRestCommand downloadBodyRestCommand);

  void inject(DownloadAttachmentRestCommand downloadAttachmentRestCommand);

  void inject(DeleteFolderRestCommand command);

  void inject(RenameFolderRestCommand command);

  void inject(MoveMessagesRestCommand command);

  void inject(ClearNewRestCommand command);

  void inject(SetFlagRestCommand command);

  void inject(DeleteMessagesCommand command);

  void inject(GetInterceptionUrlCommand checkInterstitialCommand);

  void inject(GetBannerDebugCommand getBannerDebugCommand);

  void inject(RESTStore restStore);

  void inject(AppWidgetController appWidgetProvider);

  void inject(AppWidgetProvider appWidgetProvider);

  void inject(CompactAppWidgetProvider appWidgetProvider);

  /**
   * The abstract updater and the concrete updaters below each have an overload. Java picks the
   * overload from the argument's declared type at compile time, so a reference typed as the
   * abstract class gets only the abstract class's members filled.
   */
  void inject(AbstractRemoteViewFactory remoteViewFactory);

  void inject(AbstractAppWidgetUpdater appWidgetUpdater);

  void inject(CompactAppWidgetUpdater appWidgetUpdater);

  void inject(AppWidgetUpdater appWidgetUpdater);

  void inject(BaseActivity baseActivity);

  void inject(GeneralSettingsActivity generalSettingsActivity);

  void inject(AccountSettingsActivity accountSettingsActivity);

  void inject(SearchMailActivity searchMailActivity);

  void inject(HostActivity hostActivity);

  void inject(LockScreenActivity lockScreenActivity);

  void inject(AbstractAppWidgetConfigurationActivity abstractAppWidgetConfigurationActivity);

  void inject(PGPKeysListActivity pgpKeysListActivity);

  void inject(NavigationDrawerFragment navigationDrawerFragment);

  void inject(MessageNotificationIntentHandlingService messageNotificationIntentHandlingService);

  void inject(PinPreferenceFragment pinPreferenceFragment);

  void inject(ActionModeMenuActions actionModeMenuActions);

  void inject(ActivatePGPOnMobileDialogFragment activatePGPOnMobileDialogFragment);

  void inject(PGPEnterCodeFragment pgpEnterCodeFragment);

  void inject(PGPSetupActivity activity);

  void inject(Account account);

  void inject(MailProviderBatchOperation mailProviderBatchOperation);

  void inject(OnAppUpdatedReceiver onAppUpdatedReceiver);

  void inject(ConversionHelper conversionHelper);

  void inject(AddFolderRestCommand addFolderRestCommand);

  void inject(EditFolderNameFragment editFolderNameFragment);

  /**
   * The application object is not built by the graph, so it gets its members through this call.
   * The call can only happen after ComponentProvider.init has stored the component, because
   * getApplicationComponent returns null before that.
   */
  void inject(MailApplication mailApplication);

  void inject(FirebasePushPreferences firebasePushPreferences);

  void inject(MailModule mailModule);

  void inject(ModuleCrashReporter moduleCrashReporter);

  void inject(DoubleClickInterstitialManager doubleClickInterstitialManager);

  void inject(InterstitialFactory interstitialFactory);

  void inject(MailFirebaseMessagingService mailFirebaseMessagingService);

  void inject(RESTPushRegistrar restPushRegistrar);

  void inject(NewsPushHandler newsPushHandler);

  void inject(RegisterNewsPushCommand newsPushCommand);

  void inject(UnregisterNewsPushCommand newsPushCommand);

  void inject(NewsFragment newsFragment);

  void inject(NewsPreferenceFragment newsPreferenceFragment);

  void inject(SendDispositionNotificationRestCommand sendDispositionNotificationRestCommand);

  void inject(SendDenyDispositionNotificationRestCommand sendDenyDispositionNotificationRestCommand);

  void inject(GetSpamSettingCommand getSpamSettingCommand);

  void inject(DownloadUserDataCommand downloadUserDataCommand);

  void inject(RestUiController restUiController);

  void inject(AditionNetwork aditionNetwork);

  void inject(TropEndpoint tropEndpoint);

  void inject(ConfigUpdater command);

  /**
   * CommandFactory has both a getter and an inject overload. inject fills the members of whatever
   * instance is passed in, whoever constructed it. Calling inject on the object the getter
   * returned sets its fields again from the same bindings.
   */
  void inject(CommandFactory commandFactory);

  void inject(LoadMoreMailsCommand loadMoreMailsCommand);

  void inject(RefreshFolderUseCase refreshFolderUseCase);

  void inject(DownloadInlineAttachmentsCommand downloadInlineAttachmentsCommand);

  void inject(EmptySpamOrTrashFolderUseCase command);

  void inject(MailFolderTreeRefresher command);

  void inject(TextBodyDownloader command);

  /**
   * VirtualFolder instances passed here get only the members of VirtualFolder and its
   * superclasses, as with every overload in this list.
   */
  void inject(VirtualFolder virtualFolder);

  void inject(BadgesModule badgesModule);

  void inject(OneInboxModule oneInboxModule);

  void inject(Swipe2UpsellModule swipe2UpsellModule);

  void inject(PGPRemoteStatusUpdater pGPRemoteStatusUpdater);

  void inject(ProcessHelper processHelper);

  void inject(MailCommunicatorProvider mailCommunicatorProvider);

  void inject(NewsViewModelFactory newsViewModelFactory);

  void inject(PollController pollController);

  void inject(UserActionServiceHelper userActionServiceHelper);

  void inject(OnboardingPermissionFragment onboardingPermissionFragment);

  void inject(ActivityLifecycleTracker activityLifecycleTracker);

  void inject(MailEventBuilderHelper mailEventBuilderHelper);

  void inject(SentryCustomEventBuilderHelper sentryCustomEventBuilderHelper);

  void inject(AttachmentViewModelFactory attachmentViewModelFactory);

  void inject(AttachmentGalleryActivity attachmentGalleryActivity);

  void inject(AttachmentPreviewFragment attachmentPreviewFragment);

  void inject(UpdateAttachmentPreviewSupportedFileTypesWorker updateAttachmentPreviewSupportedFileTypesWorker);

  void inject(ChooseFolderDialogFragment chooseFolderDialogFragment);

  void inject(ConfirmDeleteFolderDialogFragment confirmDeleteFolderDialogFragment);

  /**
   * LogoutEventManager, like CommandFactory, has both a getter and an inject overload. Injecting
   * the instance the getter returned would set its fields a second time.
   */
  void inject(LogoutEventManager logoutEventManager);

  void inject(DebugSmartInboxWizardConfigActivity debugSmartInboxWizardConfigActivity);

  void inject(HelpAndFeedbackActivity helpAndFeedbackActivity);

  void inject(FolderManagementActivity folderManagementActivity);

  void inject(MfARedirectActivity mfARedirectActivity);

  void inject(CorruptedAccountDialogFragment corruptedAccountDialogFragment);

  void inject(EnterPasswordActivity enterPasswordActivity);

  void inject(LoginFailedDialogFragment loginFailedDialogFragment);

  void inject(MainFragment mainFragment);

  void inject(PermissionPlayOutDialogFragment permissionPlayOutDialogFragment);

  void inject(PermissionPlayOutLogicFragment permissionPlayOutLogicFragment);

  void inject(PermissionPlayOutProgressFragment permissionPlayOutProgressFragment);

  void inject(DebugSettingsFragment debugSettingsFragment);

  void inject(GeneralSettingsFragment generalSettingsFragment);

  void inject(SettingsActivity settingsActivity);

  void inject(AboutActivity aboutActivity);

  void inject(DataPrivacyActivity dataPrivacyActivity);

  void inject(PostAviseWebviewActivity postAviseWebviewActivity);

  void inject(TnTSmartViewFragment tnTSmartViewFragment);

  void inject(AccountDeletionActivity accountDeletionActivity);

  void inject(AboutPreferenceFragment aboutPreferenceFragment);

  void inject(MailTimeFormatter mailTimeFormatter);

  /**
   * The nested Enqueuer and its worker have separate overloads, and each fills only the members of
   * its own type and that type's superclasses.
   */
  void inject(DownloadTrustedDialogConfigWorker.Enqueuer enqueuer);

  void inject(DownloadTrustedDialogConfigWorker downloadTrustedDialogConfigWorker);

  void inject(ObfuscatedUserIdWorker obfuscatedUserIdWorker);

  /**
   * provideAccountDataCleaner in the account child component takes this worker's Enqueuer without
   * AccountCleanupModule binding it. That component therefore has to obtain the Enqueuer from
   * outside its own module.
   */
  void inject(AccountDataCleanerPostWorker accountDataCleanerPostWorker);

  void inject(DoAdditionalServiceCommand doAdditionalServiceCommand);

  void inject(ChangeFolderExpireDaysRestCommand changeFolderExpireDaysRestCommand);

  void inject(ChangeServerSideIdentitiesCommand changeServerSideIdentitiesCommand);

  void inject(DownloadAttachmentThumbnailCommand downloadAttachmentThumbnailCommand);

  void inject(DownloadMessageRFCHeaderCommand downloadMessageRFCHeaderCommand);

  void inject(RegisterPushCommand registerPushCommand);

  void inject(UnRegisterPushCommand unRegisterPushCommand);

  void inject(AdvertisementHelper advertisementHelper);

  void inject(NotificationChannelManager notificationChannelManager);

  void inject(RequestPCLWorker requestPCLWorker);

  void inject(PollWorker pollWorker);

  void inject(ReschedulePollWorker reschedulePollWorker);

  void inject(PushController pushController);

  void inject(AndroidAccountUpdateHandlerCommand androidAccountUpdateHandlerCommand);

  void inject(PgpWorker pgpWorker);

  void inject(CleanMailDatabaseWorker cleanMailDatabaseWorker);

  void inject(DownloadFAQConfigWorker downloadFAQConfigWorker);

  void inject(DownloadOnboardingWizardConfigWorker downloadOnboardingWizardConfigWorker);

  void inject(LocalPCLWorker localPCLWorker);

  void inject(NewsPushSubscriptionUpdateWorker newsPushSubscriptionUpdateWorker);

  void inject(PacsRequestWorker pacsRequestWorker);

  void inject(PostAviseUserStateUpdateWorker postAviseUserStateUpdateWorker);

  void inject(RefreshFolderWorker refreshFolderWorker);

  void inject(RetryOperationsWorker retryOperationsWorker);

  void inject(SmartInboxPermissionsReloadWorker smartInboxPermissionsReloadWorker);

  void inject(StorageQuotaLocalPclWorker storageQuotaLocalPclWorker);

  void inject(TracoUpdateWorker tracoUpdateWorker);

  /**
   * This getter sits among the inject methods, and that placement has no effect: Dagger reads
   * every method of the interface regardless of its order.
   */
  AccountManager getAccountManager();

  void inject(NavigationDrawerViewModelFactory navigationDrawerViewModelFactory);

  void inject(NavigationDrawerFragmentViewModelFactory navigationDrawerFragmentViewModelFactory);

  void inject(CategoryRejectionFragment categoryRejectionFragment);

  void inject(CategoryRejectionFragmentViewModelFactory categoryRejectionFragmentViewModelFactory);

  void inject(SmartInboxHeaderFragment smartInboxHeaderFragment);

  void inject(NewsletterTeaserSmartViewFragment newsletterTeaserSmartViewFragment);

  void inject(PackageTrackingSettingsActivity packageTrackingSettingsActivity);

  void inject(SmartAdSettingsActivity smartAdSettingsActivity);

  void inject(SmartInboxPrivacyActivity smartInboxPrivacyActivity);

  void inject(SmartInboxSettingsActivity smartInboxSettingsActivity);

  void inject(SmartInboxSettingsOverviewActivity smartInboxSettingsOverviewActivity);

  void inject(SmartInboxSettingsViewModelFactory smartInboxSettingsViewModelFactory);

  void inject(NewsDrawerFragment newsDrawerFragment);

  /**
   * NewsModule is filled the same way as the other debug and feature modules above, through its
   * declared type only.
   */
  void inject(NewsModule newsModule);

  void inject(ShoppingListFragment shoppingListFragment);

  void inject(ShoppingListViewModelFactory shoppingListViewModelFactory);

  void inject(OnboardingActivity onboardingActivity);

  void inject(OnboardingViewModelFactory onboardingViewModelFactory);
}
