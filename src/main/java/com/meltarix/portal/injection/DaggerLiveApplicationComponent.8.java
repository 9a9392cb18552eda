package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimApiFactory;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.commands.housekeeping.MailDbCompressor;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackViewModelFactory;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideNewsPreferenceManagerFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideMailWizardStepProviderFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideSyncContactsUseCaseFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellPreferenceProvider;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.modules.MailLoginWizardStepFactory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.AccountEventHandler;
import com.meltarix.portal.news.NewsPushCommandWrapper;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclCreator;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragmentViewModelFactory;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;
import com.meltarix.portal.ui.maildetails.FolderManagerOpener;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicViewModelFactory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebviewViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.webview.WebAppHeaderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Provider fields supply dependencies through get(). The private methods below build their type
   * with new on each call and hold on to nothing, so two requests for such a type yield two
   * objects.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Module instances are kept as final fields and passed into the static module factory methods,
     * which are invoked afresh every time a method below needs their value.
     */
    private final ApplicationModule applicationModule;

    private final OutboxSyncDaggerModule outboxSyncDaggerModule;

    private final ComposeDaggerModule composeDaggerModule;

    private final LoginDaggerModule loginDaggerModule;

    private final EsimDaggerModule esimDaggerModule;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;

    private Provider<Application> provideApplicationProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<PollWorker.Enqueuer> enqueuerProvider6;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<ConversionHelper> conversionHelperProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<VirtualFolderProvider> virtualFolderProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private Provider<CocosBucketProvider> cocosBucketProvider;

    private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

    private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<OTTProvider> oTTProvider;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<OttJumpUrlProvider> ottJumpUrlProvider;

    private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<PCLProvider> providePCLProvider;

    private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

    /**
     * The method accountOttProvider() never reads this field. An instance obtained through the
     * field and one built by the method are separate objects, and the same holds for the other
     * fields that share a name with a method here.
     */
    private Provider<AccountOttProvider> accountOttProvider;

    private Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

    private Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;

    /**
     * Combines the named shared preferences with the current TimeRetriever. A new wrapper is made
     * on every call, so callers do not share one instance.
     */
    private TrafficControlPreferencesWrapper trafficControlPreferencesWrapper() {
      return new TrafficControlPreferencesWrapper(namedSharedPreferences(), timeRetrieverProvider.get());
    }

    private FeedbackBuilder feedbackBuilder() {
      // Arguments are positional and must follow FeedbackBuilder's constructor order. A fresh
      // TrafficControlPreferencesWrapper is built for every FeedbackBuilder, and the delete-draft
      // preferences and outbox repo are taken from their modules on each call.
      return new FeedbackBuilder(provideApplicationContextProvider.get(), getCrashManager(), getVersionCodeProvider(), providePreferencesProvider.get(), cocosBucketProvider(), ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule), confirmDeletePreferences(), billingUserInventory(), providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), smartCategoriesForInboxAdProvider(), trafficControlPreferencesWrapper(), OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule));
    }

    private FolderManagerOpener folderManagerOpener() {
      return new FolderManagerOpener(provideApplicationContextProvider.get(), getCrashManager());
    }

    private MailDbCompressor mailDbCompressor() {
      return new MailDbCompressor(provideRoomMailDatabaseProvider.get());
    }

    private SmartInboxViewCounter smartInboxViewCounter() {
      return new SmartInboxViewCounter(provideApplicationContextProvider.get());
    }

    private HelpAndFeedbackViewModelFactory helpAndFeedbackViewModelFactory() {
      // Each call creates a new FeedbackBuilder along with the new factory, since
      // feedbackBuilder() keeps no reference to what it returns.
      return new HelpAndFeedbackViewModelFactory(getFeedbackDataRepo(), feedbackBuilder(), providePreferencesProvider.get());
    }

    private PollController pollController() {
      // The enqueuers are wrapped with DoubleCheck.lazy, so neither is fetched until
      // PollController first calls get(). After that, each Lazy keeps returning the instance it
      // first obtained. The reschedule enqueuer is passed before the poll enqueuer, following the
      // constructor's parameter order.
      return new PollController(providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), refreshFolderUseCaseProvider.get(), DoubleCheck.lazy(enqueuerProvider5), DoubleCheck.lazy(enqueuerProvider6), timeRetrieverProvider.get(), mailFolderTreeRefresherProvider.get(), getCrashManager());
    }

    private OrderConverter orderConverter() {
      return new OrderConverter(conversionHelperProvider.get(), providePreferencesProvider.get());
    }

    private TnTSmartViewFragmentViewModelFactory tnTSmartViewFragmentViewModelFactory() {
      // OrderConverter is built per factory; all other arguments come from providers or getters.
      return new TnTSmartViewFragmentViewModelFactory(getNetworkWatcherWrapper(), trackAndTraceTrackingHelperProvider.get(), mailModuleTrackerProvider.get(), provideTrackAndTraceRepoProvider.get(), orderConverter(), smartInboxPermissionStoreProvider.get(), providePreferencesProvider.get(), virtualFolderProvider.get());
    }

    private FolderManagementViewModelFactory folderManagementViewModelFactory() {
      // folderManagementRepo(), folderListPersister() and mailRefresherProvider() are evaluated on
      // each call, so each factory receives whatever those return at that moment.
      return new FolderManagementViewModelFactory(folderManagementRepo(), folderListPersister(), providePreferencesProvider.get(), provideTrackerProvider.get(), mailRefresherProvider());
    }

    private InAppUpdateHelper inAppUpdateHelper() {
      return new InAppUpdateHelper(appUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
    }

    private SettingsViewModelFactory settingsViewModelFactory() {
      // Gets a new InAppUpdateHelper per call, which in turn gets a new appUpdateManager().
      return new SettingsViewModelFactory(providePreferencesProvider.get(), mailQuotaRepo(), inAppUpdateHelper(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get(), accountRemoverProvider.get(), getCrashManager());
    }

    private StorageQuotaLocalPclCreator storageQuotaLocalPclCreator() {
      return new StorageQuotaLocalPclCreator(provideApplicationContextProvider.get());
    }

    private StorageQuotaLocalPclScheduler storageQuotaLocalPclScheduler() {
      // StorageQuotaLocalPclCreator is created inline, so every scheduler receives its own
      // creator.
      return new StorageQuotaLocalPclScheduler(provideApplicationContextProvider.get(), providePreferencesProvider.get(), providePclHandlerProvider.get(), timeRetrieverProvider.get(), storageQuotaLocalPclCreator());
    }

    private TracoConsentUpdater tracoConsentUpdater() {
      return new TracoConsentUpdater(provideMailCommunicatorProvider.get(), consentStorageProvider.get(), providePreferencesProvider.get(), tracoUserConsentStorage());
    }

    private AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences() {
      return new AttachmentsPreviewMailListPreferences(provideApplicationContextProvider.get());
    }

    private PermissionPlayOutLogicViewModelFactory permissionPlayOutLogicViewModelFactory() {
      // FakePermissionPlayout is constructed here directly rather than taken from a provider, so
      // every factory receives a new instance.
      return new PermissionPlayOutLogicViewModelFactory(providePreferencesProvider.get(), permissionPlayOutHelper(), provideTrackerProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), mailAppMonProxyProvider.get(), provideFeatureManagerProvider.get(), getCrashManager(), new FakePermissionPlayout());
    }

    private MailLoginWizardStepFactory mailLoginWizardStepFactory() {
      // The wizard step provider, the sync-contacts use case and the news preference manager are
      // fetched from module methods each time. The Application itself, not the application
      // Context, is passed first.
      return new MailLoginWizardStepFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), cardDavConfigBlockProvider.get(), calDavConfigBlockProvider.get(), playStoreAvailabilityHelper(), LoginDaggerModule_ProvideMailWizardStepProviderFactory.provideMailWizardStepProvider(loginDaggerModule), LoginDaggerModule_ProvideSyncContactsUseCaseFactory.provideSyncContactsUseCase(loginDaggerModule), ApplicationModule_ProvideNewsPreferenceManagerFactory.provideNewsPreferenceManager(applicationModule));
    }

    private PCLDisplayFilterValidator pCLDisplayFilterValidator() {
      // The eSIM API and the account manager come straight from module methods on every call.
      return new PCLDisplayFilterValidator(provideMailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get(), EsimDaggerModule_ProvideEsimApiFactory.provideEsimApi(esimDaggerModule), ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule));
    }

    private IapPclValidator iapPclValidator() {
      // A new IapWrapper is made per validator, and billingUserInventory() is evaluated again on
      // each call.
      return new IapPclValidator(billingUserInventory(), providePayMailManagerProvider.get(), new IapWrapper());
    }

    private MailPclMessageProvider mailPclMessageProvider() {
      // Both validators are rebuilt each time, so a message provider built here never shares
      // validator state with another one.
      return new MailPclMessageProvider(providePCLProvider.get(), mailPCLActionExecutorProvider.get(), providePreferencesProvider.get(), pCLDisplayFilterValidator(), iapPclValidator());
    }

    private SwipeToUpsellPreferenceProvider swipeToUpsellPreferenceProvider() {
      return new SwipeToUpsellPreferenceProvider(provideApplicationContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), getCoCosConfigModuleAdapter());
    }

    private SwipeToUpsellHelper swipeToUpsellHelper() {
      // The preference provider is rebuilt for every helper, together with its own CoCos config
      // adapter lookup.
      return new SwipeToUpsellHelper(featureManagerModuleAdapter(), getMailListModuleAdapter(), swipeToUpsellPreferenceProvider(), provideBackgroundDispatcherProvider.get());
    }

    private AccountEventHandler accountEventHandler() {
      // A new NewsPushCommandWrapper is made for each handler; the other arguments come from
      // providers.
      return new AccountEventHandler(provideFeatureManagerProvider.get(), newsPushAccountManagerProvider.get(), providePreferencesProvider.get(), new NewsPushCommandWrapper(), provideTrackerProvider.get());
    }

    private WebAppHeaderProvider webAppHeaderProvider() {
      return new WebAppHeaderProvider(provideApplicationContextProvider.get());
    }

    private PostAviseWebviewViewModelFactory postAviseWebviewViewModelFactory() {
      // The identity repo and the WebAppHeaderProvider are obtained anew for every factory
      // instance.
      return new PostAviseWebviewViewModelFactory(postAviseWebpageUrlManagerProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), oTTProvider.get(), provideTrackerProvider.get(), provideFeatureManagerProvider.get(), postAviseAccountBrandMatcherProvider.get(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule), webAppHeaderProvider());
    }

    private PostAviseRequestManager postAviseRequestManager() {
      return new PostAviseRequestManager(provideMailCommunicatorProvider.get());
    }

    /**
     * Builds a new AccountOttProvider on every call. Only the context, the non-redirect
     * OkHttpClient and the dispatcher come from providers, so any state the object keeps belongs
     * to that single caller.
     */
    private AccountOttProvider accountOttProvider() {
      return new AccountOttProvider(provideApplicationContextProvider.get(), provideNonRedirectOkHttpClientProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    private AccountPermissionUriBuilder accountPermissionUriBuilder() {
      return new AccountPermissionUriBuilder(provideApplicationContextProvider.get());
    }

    private AccountPermissionRequestProvider accountPermissionRequestProvider() {
      return new AccountPermissionRequestProvider(accountOttProvider(), providePreferencesProvider.get(), provideBackgroundDispatcherProvider.get(), accountPermissionUriBuilder());
    }

    private OttJumpUrlProvider ottJumpUrlProvider() {
      return new OttJumpUrlProvider(accountOttProvider(), provideBackgroundDispatcherProvider.get());
    }

    private AccountPermissionOttJumpResultProvider accountPermissionOttJumpResultProvider() {
      // Calls accountOttProvider() twice: once inside accountPermissionRequestProvider() and once
      // inside ottJumpUrlProvider(). The request side and the jump-URL side therefore each hold
      // their own AccountOttProvider instead of sharing one.
      return new AccountPermissionOttJumpResultProvider(accountPermissionRequestProvider(), ottJumpUrlProvider());
    }

    private AboutPreferencesViewModelFactory aboutPreferencesViewModelFactory() {
      // Each call rebuilds the whole OTT-jump chain behind the result provider: the request
      // provider, the URI builder, the jump-URL provider and two AccountOttProviders.
      return new AboutPreferencesViewModelFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), accountPermissionOttJumpResultProvider(), provideTrackerProvider.get());
    }
  }
}
