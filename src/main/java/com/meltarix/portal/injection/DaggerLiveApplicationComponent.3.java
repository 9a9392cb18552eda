package com.meltarix.portal.injection;

import android.content.SharedPreferences;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.RenewAdsIfAtLeastOneExpiredForFolderUseCase;
import com.meltarix.portal.ads.inboxad.SmAdi2Communicator;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.featuretoggle.features.Smadi2PermissionProvider;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.manager.Smadi2ConfigBlock;
import com.meltarix.portal.manager.Smadi2DataStoreManager;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.Tracking2ConfigBlock;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.URLUtilWrapper;
import com.meltarix.portal.worker.RetryOperationsScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Generated Dagger component that wires the live application graph.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * The single implementation of LiveApplicationComponent. It is private, static and final, so it
   * can only be built inside the enclosing class and has no reference to an outer instance. Each
   * binding is held as one Provider field, and every module instance is a final field.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * This field always holds the same object as this, because it is initialized from this at
     * construction and is final. Renaming or removing it breaks any code in this class that
     * reaches the component through the field.
     */
    private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

    /**
     * Provider here is dagger.internal.Provider, as imported, not javax.inject.Provider. Code that
     * hands these fields to APIs typed on the other interface needs to account for that. None of
     * the Provider fields is final or initialized at its declaration, so each is null until
     * something assigns it. Reading one earlier gives null.
     */
    private Provider<Preferences> providePreferencesProvider;

    private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

    private Provider<WidgetNotifier> widgetNotifierProvider;

    private Provider<PermissionsDatabase> providePermissionDatabaseProvider;

    private Provider<PermissionDao> providePermissionDaoProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    private Provider<SmartActionsService> smartActionsServiceProvider;

    private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

    private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

    private Provider<Smadi2PermissionProvider> smadi2PermissionProvider;

    private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

    private Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

    private Provider<URLUtilWrapper> uRLUtilWrapperProvider;

    private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

    private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

    private Provider<TANUrlParser> tANUrlParserProvider;

    private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

    /**
     * This is a Set of interceptors and a separate binding from the single Interceptor in
     * provideTrafficControlInterceptorProvider. Adding to one does not change the other.
     */
    private Provider<Set<Interceptor>> setOfInterceptorProvider;

    private Provider<Interceptor> provideTrafficControlInterceptorProvider;

    /**
     * Many fields below share the type Provider<ConfigBlock<ConfigDocument>>, for example the
     * timeout, news, net-id, modules and spam-settings blocks. Only the field name tells them
     * apart. Wiring the wrong one compiles without complaint and yields a different config block
     * at runtime.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

    /**
     * Three SharedPreferences providers exist: onboarding wizard, timeout and traffic control. As
     * with the config blocks, the type is identical, so the field name is the only guard against
     * reading the wrong preferences file.
     */
    private Provider<SharedPreferences> provideOnboardingWizardConfigHandlerSharedPreferencesProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;

    private Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

    private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

    private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

    private Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider;

    private Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider;

    private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

    private Provider<Smadi2DataStoreManager> smadi2DataStoreManagerProvider;

    private Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

    private Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

    private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

    private Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;

    private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    private Provider<OperationQueue> provideMainOperationQueueProvider;

    private Provider<CoroutineScope> provideMainScopeProvider;

    /**
     * The provided type is the nested MobileContextListener of NetworkCommunicatorProvider, not
     * NetworkCommunicatorProvider itself. That one is bound separately in
     * provideNetworkCommunicatorProvider.
     */
    private Provider<NetworkCommunicatorProvider.MobileContextListener> provideMobileContextListenerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

    /**
     * Three OkHttpClient providers exist: non-redirect, default and base. They share one type, so
     * a swap between them compiles but changes redirect and client behaviour for whoever receives
     * the client.
     */
    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNotificationDelayConfigBlockProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ConfigBlock<OnboardingWizardConfigDocument>> provideOnBoardingUIConfigBlockProvider;

    /**
     * The field supplies a SearchSuggestionsDao. The declared type, not the field name, decides
     * which binding it is. The dollar signs are ordinary characters in a Java identifier, and the
     * name must be kept exactly as it is wherever it is referenced.
     */
    private Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_webdeReleaseProvider;

    private Provider<MailListConnector> provideOutboxFolderConnectorProvider;

    private Provider<OutboxRepo> provideOutboxRepoProvider;

    private Provider<PCLProvider> providePCLProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<SearchSuggestionsDatabase> provideSearchSuggestionsDatabase$mail_webdeReleaseProvider;

    private Provider<SecurityNotificationManager> provideSecurityNotificationManagerProvider;

    private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSmadi2ConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

    private Provider<SharedPreferences> provideTimeoutSharedPreferencesProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTracking2ConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

    private Provider<SharedPreferences> provideTrafficControlSharedPreferencesProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideWebLoginConfigBlockProvider;

    private Provider<OkHttpClient> providesBaseOkHttpClientProvider;

    private Provider<PushManager> pushManagerProvider;

    private Provider<PushProblemTracker> pushProblemTrackerProvider;

    private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

    private Provider<RenewAdsIfAtLeastOneExpiredForFolderUseCase> renewAdsIfAtLeastOneExpiredForFolderUseCaseProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

    private Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

    private Provider<RestUiController> restUiControllerProvider;

    private Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

    private Provider<SearchRepo> searchRepoProvider;

    private Provider<SecurityPushPreferences> securityPushPreferencesProvider;

    private Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;

    /**
     * This holds a whole Set of ConfigBlock<ConfigDocument>, distinct from each single-block
     * provider above. Changing a single provider does not by itself change what this set yields.
     */
    private Provider<Set<ConfigBlock<ConfigDocument>>> setOfConfigBlockOfConfigDocumentProvider;

    private Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

    private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

    private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

    private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

    private Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

    private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

    private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

    private Provider<SpinnerStateManager> spinnerStateManagerProvider;

    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    private Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<TargetSectionProvider> targetSectionProvider;

    private Provider<TextBodyDownloader> textBodyDownloaderProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;

    private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

    private Provider<Tracking2Adapter> tracking2AdapterProvider;

    private Provider<TrackingModulePlugin> trackingModulePluginProvider;

    private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

    private Provider<TrafficControlProvider> trafficControlProvider;

    private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

    private Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

    private Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<VersionCodeProvider> versionCodeProvider;

    private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

    private Provider<VirtualFolderProvider> virtualFolderProvider;

    private Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

    /**
     * The module fields are final, so every constructor of this class must assign each of them
     * exactly once. A module added here without a constructor assignment fails to compile.
     */
    private final AppWidgetModule appWidgetModule;
    private final LoginDaggerModule loginDaggerModule;
    private final PgpDaggerModule pgpDaggerModule;
    private final ComposeDaggerModule composeDaggerModule;
    private final SecurityVerificationDaggerModule securityVerificationDaggerModule;
    private final AlertCenterDaggerModule alertCenterDaggerModule;
    private final EsimDaggerModule esimDaggerModule;
    private final Tracking2DaggerModule tracking2DaggerModule;
    private final OutboxSyncDaggerModule outboxSyncDaggerModule;
    private final ApplicationModule applicationModule;
    /**
     * This provider is declared after the modules, unlike the others. No field in this class has
     * an initializer that reads another field, so declaration order has no effect on construction
     * and the field can be moved freely.
     */
    private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  }
}
