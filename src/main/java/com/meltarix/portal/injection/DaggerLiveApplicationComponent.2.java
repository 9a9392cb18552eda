package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.MailSignatureUpdater;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.actions.OpenESimUpsellAction;
import com.meltarix.portal.pcl.actions.PCLActions;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.OperationEnqueuer;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Interceptor;

/**
 * Generated Dagger component. Its live application component implementation holds the
 * provider fields that supply the objects the component hands out.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Dagger's nested implementation of LiveApplicationComponent. It is static, so it holds no
   * reference to an outer instance. Every binding it hands out is reached through one of these
   * Provider fields. None of the fields is final or has an initializer, so each stays null until
   * it is assigned, and calling get() on an unassigned field throws a NullPointerException. Their
   * declaration order has no effect at runtime.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<LogoutEventManager> logoutEventManagerProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

    private Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<NewsConfigBlock> newsConfigBlockProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider;

    private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

    private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

    private Provider<PollController> pollControllerProvider;

    /**
     * Whether repeated get() calls return one shared ExecutorService or a new one depends on how
     * the binding is scoped. Code holding an instance should not shut it down on the assumption
     * that nobody else uses it.
     */
    private Provider<ExecutorService> provideExecutorServiceProvider;

    private Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;

    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

    private Provider<MailIntentResolver> mailIntentResolverProvider;

    private Provider<ModulesConfigBlock> modulesConfigBlockProvider;

    private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

    /**
     * The type here is itself named ...Provider, so get() returns an OttJumpUrlProvider object,
     * not a URL. The same pattern holds for pclConfigurationProvider, newsAccessTokenProvider,
     * mailListActionProvider, mailPclMessageProvider, notificationDelayProvider,
     * mailRefresherProvider and oTTProvider.
     */
    private Provider<OttJumpUrlProvider> ottJumpUrlProvider;

    private Provider<MailSignatureUpdater> mailSignatureUpdaterProvider;

    /**
     * Application, Context and MailApplication are three separate bindings with three separate
     * fields. Nothing here says they resolve to the same object.
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    /**
     * get() yields a boxed Boolean, and using it directly in a condition unboxes it. A null value
     * would throw a NullPointerException at that point.
     */
    private Provider<Boolean> provideIsInstrumentationTestProvider;

    private Provider<DraftRepo> provideDraftRepoProvider;

    private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;

    private Provider<MessageNotificationManager> messageNotificationManagerProvider;

    private Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<AccountAwareActivityDelegate> provideAccountAwareActivityDelegateProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<EventBusDelegate> provideEventBusDelegateProvider;

    private Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<PclConfigurationProvider> pclConfigurationProvider;

    private Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

    private Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

    private Provider<OutboxItemConverter> outboxItemConverterProvider;

    private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

    private Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

    private Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<AlertCenterRepository> provideAlertCenterRepositoryProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

    private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

    private Provider<MailLoginAdapter> mailLoginAdapterProvider;

    private Provider<AuthorizationCodeGrantHandler> provideAuthorizationCodeGrantHandlerProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;

    private Provider<Collector> provideCollectorProvider;

    private Provider<MailSyncModuleAdapter> provideMailSyncModuleAdapterProvider;

    private Provider<MailListModuleAdapter> provideMailListModuleAdapterProvider;

    /**
     * This field and provideAppMonInterceptorProvider share the type Provider<Set<Interceptor>>.
     * Only the field name tells them apart, so assigning one to the other would still compile.
     */
    private Provider<Set<Interceptor>> provideHttpLoggingInterceptorProvider;

    private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

    private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

    private Provider<CoCosConfigModuleAdapter> provideCoCosConfigModuleAdapterProvider;

    private Provider<EsimApi> provideEsimApiProvider;

    /**
     * Eleven fields in this class share the type Provider<ConfigBlock<ConfigDocument>>:
     * advertisement, analytics, AppMon, CardDav, CalDav, feature, interceptions, login wizard,
     * eSIM, crash tracking and client confirmation prompt. The compiler cannot catch a swap
     * between them, and a swapped field would hand out the wrong configuration block. The FAQ
     * block has its own document type, so it cannot be confused with these.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

    private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

    private Provider<IndexPixelParameters> indexPixelParametersProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAppMonConfigBlockProvider;

    private Provider<AppMon> provideAppMonProvider;

    /**
     * This field has the same type as provideHttpLoggingInterceptorProvider. Keep the two distinct
     * by name.
     */
    private Provider<Set<Interceptor>> provideAppMonInterceptorProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

    private Provider<FAQDao> provideFAQDaoProvider;

    /**
     * This is the only config block typed with FAQConfigDocument rather than ConfigDocument.
     */
    private Provider<ConfigBlock<FAQConfigDocument>> provideFAQConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

    private Provider<OneInboxPreferences> oneInboxPreferencesProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideESimConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCrashTrackingConfigBlockProvider;

    private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

    private Provider<MailListClickExecutor> mailListClickExecutorProvider;

    private Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;

    /**
     * This field supplies a single MailListConnector. mapOfIntegerAndMailListConnectorProvider
     * supplies a map of connectors keyed by Integer. Both share the element type, so pick the
     * right field by name.
     */
    private Provider<MailListConnector> provideDraftsFolderConnectorProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideClientConfirmationPromptConfigBlockProvider;

    private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

    /**
     * The DAO and its Room database are held by separate fields. Getting the DAO does not hand out
     * the database object, and getting the database does not hand out the DAO.
     */
    private Provider<InboxAdDao> provideInboxAdDaoProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<OutboxFolderObserver> outboxFolderObserverProvider;

    private Provider<OutboxGetter> outboxGetterProvider;

    private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

    private Provider<MailSyncRepository> mailSyncRepositoryProvider;

    private Provider<MailQuotaRepo> mailQuotaRepoProvider;

    private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

    /**
     * The keys are boxed Integer values. Map.get with a key that is not present returns null
     * rather than throwing, so callers must handle a missing folder.
     */
    private Provider<Map<Integer, VirtualFolder>> mapOfIntegerAndVirtualFolderProvider;

    /**
     * The keys are strings. A lookup with an unknown or differently cased key returns null.
     */
    private Provider<Map<String, BaseVirtualFolderSync>> mapOfStringAndBaseVirtualFolderSyncProvider;

    private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

    private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private Provider<NewsAccountFilter> newsAccountFilterProvider;

    private Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

    private Provider<OpenESimUpsellAction> openESimUpsellActionProvider;

    private Provider<PCLActions> pCLActionsProvider;

    private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<OnDataChangedParser> onDataChangedParserProvider;

    private Provider<NotificationDelayProvider> notificationDelayProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

    /**
     * A map of connectors keyed by Integer, separate from the single connector in
     * provideDraftsFolderConnectorProvider. A missing key gives null.
     */
    private Provider<Map<Integer, MailListConnector>> mapOfIntegerAndMailListConnectorProvider;

    private Provider<ProcessHelper> processHelperProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    /**
     * This field has the raw Provider type, so get() returns Object. Callers must cast the result,
     * and a wrong cast fails only at runtime with a ClassCastException.
     */
    private Provider newsIntentResolverProvider;

    private Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;

    private Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

    private Provider<OTTProvider> oTTProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<OperationEnqueuer> operationEnqueuerProvider;

    private Provider<IdentityRepo> provideIdentityRepoProvider;

    /**
     * As with the executor service, whether this dispatcher is shared across get() calls depends
     * on the binding's scope.
     */
    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    /**
     * get() yields the Play Core AppUpdateManager. Update checks reach the service through this
     * object.
     */
    private Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    private Provider<MailOperationFactory> mailOperationFactoryProvider;

    private Provider<OperationQueueHandle> provideMainOperationQueueHandleProvider;

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<OrdersEndlessScrollDecider> ordersEndlessScrollDeciderProvider;

    private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

    private Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

    private Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

    private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

    private Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

    private Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider;

    private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

    private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

    private Provider<PCLDisplayFilterValidator> pCLDisplayFilterValidatorProvider;

    private Provider<PgpKeyImport> pgpKeyImportProvider;

    private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;
  }
}
