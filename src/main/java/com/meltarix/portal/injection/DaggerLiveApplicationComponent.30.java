package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand_MembersInjector;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.AdvertisementHelper_MembersInjector;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.modules.ModuleCrashReporter_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_MembersInjector;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.pcl.RequestPCLWorker_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment_MembersInjector;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.MfARedirectActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.CleanMailDatabaseWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker_MembersInjector;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.LocalPCLWorker_MembersInjector;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.PacsRequestWorker_MembersInjector;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.RefreshFolderWorker_MembersInjector;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Holds the modules and providers the inject methods read from. Each inject method writes into
   * the instance it is given and returns that same instance, so callers can inject and keep using
   * the reference in one expression.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private final ApplicationModule applicationModule;

    private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

    /**
     * These provider fields are not final, so they must all be assigned before any inject method
     * runs. Calling get() on a provider that is still null throws a NullPointerException in the
     * middle of injection, leaving the target partly filled.
     */
    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<AdNetworkFactory> adNetworkFactoryProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<OperationQueue> provideMainOperationQueueProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    private Provider<PclConfigurationProvider> pclConfigurationProvider;

    private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    /**
     * Both values come straight from the module methods on every call, not from a held provider.
     * Two redirect activities therefore each trigger their own module call.
     */
    private MfARedirectActivity injectMfARedirectActivity(MfARedirectActivity instance) {
      MfARedirectActivity_MembersInjector.injectAuthorizationCodeGrantHandler(instance, ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(applicationModule));
      MfARedirectActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    private SmartInboxPrivacyActivity injectSmartInboxPrivacyActivity(SmartInboxPrivacyActivity instance) {
      SmartInboxPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      return instance;
    }

    /**
     * The BaseActivity members are set first and the DataPrivacyActivity ones last. This matches
     * the rule that supertype members are injected before subtype members. Keep that order when
     * adding fields, so base setup never sees a subclass field before its own fields are set.
     */
    private DataPrivacyActivity injectDataPrivacyActivity(DataPrivacyActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      // The same webview handler provider also feeds SmartInboxPrivacyActivity and
      // AccountDeletionActivity. Changing its binding changes all three screens at once.
      DataPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      DataPrivacyActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    /**
     * Same eight BaseActivity injections as DataPrivacyActivity, in the same order. Only the last
     * line differs, and it has no custom tabs launcher here.
     */
    private AccountDeletionActivity injectAccountDeletionActivity(AccountDeletionActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      AccountDeletionActivity_MembersInjector.injectWebViewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      return instance;
    }

    /**
     * Each get() is called once per injection. Whether two fragments share a command factory or
     * view model factory depends on how those providers are bound, not on this method.
     */
    private AttachmentPreviewFragment injectAttachmentPreviewFragment(AttachmentPreviewFragment instance) {
      AttachmentPreviewFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectViewModelFactory(instance, attachmentViewModelFactoryProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
      AttachmentPreviewFragment_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      return instance;
    }

    private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(
        EmptyFolderConfirmationDialog instance) {
      EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
      return instance;
    }

    /**
     * Everything a PCL request needs is set before the worker runs, including the shared
     * OkHttpClient. Adding a dependency to the worker means adding a line here, or its field stays
     * unset.
     */
    private RequestPCLWorker injectRequestPCLWorker(RequestPCLWorker instance) {
      RequestPCLWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      RequestPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RequestPCLWorker_MembersInjector.injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManager());
      RequestPCLWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      RequestPCLWorker_MembersInjector.injectPclConfigurationProvider(instance, pclConfigurationProvider.get());
      return instance;
    }

    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, oneInboxPreferences());
      DebugSettingsFragment_MembersInjector.injectMailFeedbackBuilder(instance, feedbackBuilder());
      DebugSettingsFragment_MembersInjector.injectAppSettingsModule(instance, appSettingsModule());
      return instance;
    }

    /**
     * The SmartInboxHeaderFragment injector runs before the newsletter-specific one, following the
     * same supertype-first order as the activities.
     */
    private NewsletterTeaserSmartViewFragment injectNewsletterTeaserSmartViewFragment(
        NewsletterTeaserSmartViewFragment instance) {
      // The tracker here is the MailModuleTracker, not the Tracker that most screens in this class
      // receive.
      SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, smartInboxViewCounter());
      SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactoryProvider.get());
      NewsletterTeaserSmartViewFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private AttachmentGalleryActivity injectAttachmentGalleryActivity(
        AttachmentGalleryActivity instance) {
      AttachmentGalleryActivity_MembersInjector.injectViewModelFactory(instance, attachmentViewModelFactoryProvider.get());
      AttachmentGalleryActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * The application context is injected rather than an activity context. This lets the manager
     * outlive any single screen without holding one.
     */
    private NotificationChannelManager injectNotificationChannelManager(
        NotificationChannelManager instance) {
      NotificationChannelManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      NotificationChannelManager_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The security notification manager comes from a direct module call on each injection, not
      // from a stored provider.
      NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(securityVerificationDaggerModule));
      return instance;
    }

    private AdvertisementHelper injectAdvertisementHelper(AdvertisementHelper instance) {
      AdvertisementHelper_MembersInjector.injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
      AdvertisementHelper_MembersInjector.injectAccountPreferences(instance, providePreferencesProvider.get());
      AdvertisementHelper_MembersInjector.injectMailApplication(instance, provideMailApplicationProvider.get());
      AdvertisementHelper_MembersInjector.injectApplicationHelper(instance, applicationHelperProvider.get());
      // This calls the consentStatusProvider() method, not get() on the field of the same name.
      // Edits to how the field is built do not reach this line.
      AdvertisementHelper_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider());
      AdvertisementHelper_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      AdvertisementHelper_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    private ModuleCrashReporter injectModuleCrashReporter(ModuleCrashReporter instance) {
      // The crash manager is obtained through getCrashManager() on every injection. This also
      // applies to the preview fragment and to the refresh and retry workers.
      ModuleCrashReporter_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    private DownloadMessageRFCHeaderCommand injectDownloadMessageRFCHeaderCommand(
        DownloadMessageRFCHeaderCommand instance) {
      // This command and GetMailMetaInfoCommand both read through the mail provider client and the
      // communicator provider. A change to either binding affects both commands.
      DownloadMessageRFCHeaderCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadMessageRFCHeaderCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadMessageRFCHeaderCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private GetMailMetaInfoCommand injectGetMailMetaInfoCommand(GetMailMetaInfoCommand instance) {
      GetMailMetaInfoCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      GetMailMetaInfoCommand_MembersInjector.injectCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      GetMailMetaInfoCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      GetMailMetaInfoCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
      return instance;
    }

    private RefreshFolderWorker injectRefreshFolderWorker(RefreshFolderWorker instance) {
      // This calls the mailRefresherProvider() method, not get() on the field of the same name.
      RefreshFolderWorker_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());
      // The refresh and retry workers both pull the main operation queue from one provider.
      // Whether they see the same queue depends on that provider's binding.
      RefreshFolderWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
      RefreshFolderWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    private RetryOperationsWorker injectRetryOperationsWorker(RetryOperationsWorker instance) {
      RetryOperationsWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
      RetryOperationsWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RetryOperationsWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      RetryOperationsWorker_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      return instance;
    }

    /**
     * Six dependencies are set here, among them the notification channel manager, which is itself
     * field-injected by injectNotificationChannelManager.
     */
    private LocalPCLWorker injectLocalPCLWorker(LocalPCLWorker instance) {
      LocalPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      LocalPCLWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      LocalPCLWorker_MembersInjector.injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
      LocalPCLWorker_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      LocalPCLWorker_MembersInjector.injectPclHandler(instance, providePclHandlerProvider.get());
      LocalPCLWorker_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    private CleanMailDatabaseWorker injectCleanMailDatabaseWorker(CleanMailDatabaseWorker instance) {
      CleanMailDatabaseWorker_MembersInjector.injectMailDbCompressor(instance, mailDbCompressor());
      return instance;
    }

    private DownloadOnboardingWizardConfigWorker injectDownloadOnboardingWizardConfigWorker(
        DownloadOnboardingWizardConfigWorker instance) {
      // The onboarding wizard and FAQ config workers need only the Cocos command provider, so each
      // has a single injection line.
      DownloadOnboardingWizardConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
      return instance;
    }

    private DownloadFAQConfigWorker injectDownloadFAQConfigWorker(DownloadFAQConfigWorker instance) {
      DownloadFAQConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
      return instance;
    }

    private PacsRequestWorker injectPacsRequestWorker(PacsRequestWorker instance) {
      // Only the communicator provider and preferences are set. Any other field the worker
      // declares for injection stays unset.
      PacsRequestWorker_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      PacsRequestWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }
  }
}
