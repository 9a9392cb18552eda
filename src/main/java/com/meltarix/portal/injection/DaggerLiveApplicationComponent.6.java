package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.OutboxToDraftRepresentationConverter;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.search.SearchActivityViewModelFactory;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.TimeTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Outer holder for LiveApplicationComponentImpl, which implements LiveApplicationComponent.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Two kinds of supply sit side by side here. Provider fields are asked with get() at every
     * use, and whether that returns a shared object depends on how each field was filled. Private
     * methods without a matching field construct their object with new on every call, so nothing
     * they return is reused across consumers.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private Provider<Context> provideApplicationContextProvider;

        private Provider<TimeRetriever> timeRetrieverProvider;

        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

        private Provider<TextBodyDownloader> textBodyDownloaderProvider;

        private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

        private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

        private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

        private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;

        private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<MailRefresherProvider> mailRefresherProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<CommandsProvider> commandsProvider;

        private Provider<EntryPointProvider> entryPointProvider;

        private Provider<MailAppMonProxy> mailAppMonProxyProvider;

        private Provider<TimeTracker> timeTrackerProvider;

        private Provider<Collector> provideCollectorProvider;

        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

        private Provider<ApplicationHelper> applicationHelperProvider;

        private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

        private Provider<CommandFactory> commandFactoryProvider;

        private Provider<ConsentStatusProvider> consentStatusProvider;

        private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

        private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

        private Provider<NotificationDelayProvider> notificationDelayProvider;

        private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

        private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<PinLockManager> pinLockManagerProvider;

        private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

        private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<RxCommandExecutor> provideCommandExecutorProvider;

        private Provider<DraftRepo> provideDraftRepoProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<Boolean> provideIsInstrumentationTestProvider;

        private Provider<LauncherBadge> provideLauncherBadgeProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<MailProviderClient> provideMailProviderClientProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        /**
         * Supplies the SearchSuggestionsDao that searchActivityViewModelFactory() passes as its
         * first argument.
         */
        private Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_webdeReleaseProvider;

        private Provider<OutboxRepo> provideOutboxRepoProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<MailDatabase> provideRoomMailDatabaseProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

        private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

        /**
         * These module instances are final and are passed to the static factory methods used in
         * hostActivityViewModelFactory().
         */
        private final OutboxSyncDaggerModule outboxSyncDaggerModule;

        private final AlertCenterDaggerModule alertCenterDaggerModule;

        private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

        private SearchActivityViewModelFactory searchActivityViewModelFactory() {
            // The DAO and the command enqueuer come from provider fields, while searchRepo() is
            // called anew for each factory built.
            return new SearchActivityViewModelFactory(this.provideOperationStoreDao$mail_webdeReleaseProvider.get(), this.searchRepo(), this.persistentCommandEnqueuerProvider.get());
        }

        private PlayStoreAvailabilityHelper playStoreAvailabilityHelper() {
            // Both arguments are read from providers at each call, so a new helper is built around
            // whatever those providers return.
            return new PlayStoreAvailabilityHelper(this.providePreferencesProvider.get(), this.provideApplicationContextProvider.get());
        }

        private PermissionPlayoutTrackFreeHelper permissionPlayoutTrackFreeHelper() {
            // IapWrapper is constructed directly with no arguments rather than through a provider,
            // so every helper built here owns a separate wrapper.
            return new PermissionPlayoutTrackFreeHelper(new IapWrapper(), this.playStoreAvailabilityHelper(), this.provideFeatureManagerProvider.get());
        }

        private CrashTrackingOptOutPreferences crashTrackingOptOutPreferences() {
            return new CrashTrackingOptOutPreferences(this.provideApplicationContextProvider.get());
        }

        private DayAndNightModeHelper dayAndNightModeHelper() {
            return new DayAndNightModeHelper(this.provideApplicationContextProvider.get());
        }

        private UiVariantsGenerator uiVariantsGenerator() {
            return new UiVariantsGenerator(this.provideFeatureManagerProvider.get(), this.dayAndNightModeHelper(), this.provideAppWidgetDatabaseProvider.get());
        }

        private IndexPixelParameters indexPixelParameters() {
            // DoubleCheck.lazy hands over a Lazy rather than an instance, so
            // SmartInboxPermissionStore is not resolved while IndexPixelParameters is constructed.
            // The Lazy keeps the first value it obtains, so later get() calls on it return that
            // same object even if the underlying provider is unscoped.
            return new IndexPixelParameters(this.crashTrackingOptOutPreferences(), DoubleCheck.lazy(this.smartInboxPermissionStoreProvider), this.providePayMailManagerProvider.get(), this.billingUserInventory(), this.provideFolderRepositoryProvider.get(), this.uiVariantsGenerator());
        }

        private TrackingModulePlugin trackingModulePlugin() {
            // The collector arrives as a Lazy and is not resolved until the plugin first asks for
            // it. indexPixelParameters() and playStoreAvailabilityHelper() each contribute a newly
            // built object, so two plugins built in turn share neither.
            return new TrackingModulePlugin(this.provideApplicationContextProvider.get(), this.providePreferencesProvider.get(), this.getVersionCodeProvider(), this.provideMailApplicationProvider.get(), this.indexPixelParameters(), this.applicationHelperProvider.get(), this.consentStatusProvider(), this.provideIsInstrumentationTestProvider.get(), this.playStoreAvailabilityHelper(), this.providePayMailManagerProvider.get(), DoubleCheck.lazy(this.provideCollectorProvider), this.advertisementConfigBlockProvider.get());
        }

        private PermissionPlayOutHelper permissionPlayOutHelper() {
            // Each call builds a new helper graph. PlayStoreAvailabilityHelper is created twice
            // here, once inside permissionPlayoutTrackFreeHelper() and once inside
            // trackingModulePlugin(), and the two copies are not shared. Code that needs both to
            // see the same instance has to get it from one provider instead.
            return new PermissionPlayOutHelper(this.provideApplicationContextProvider.get(), this.provideFeatureManagerProvider.get(), this.provideMailCommunicatorProvider.get(), this.permissionPlayOutConfigBlockProvider.get(), this.provideTrackerProvider.get(), this.mailAppMonProxyProvider.get(), this.timeRetrieverProvider.get(), this.connectivityManagerWrapperProvider.get(), this.timeTrackerProvider.get(), this.permissionPlayoutTrackFreeHelper(), this.consentStatusProvider(), this.trackingModulePlugin(), this.providePreferencesProvider.get());
        }

        private MailQuotaUpsellPreferences mailQuotaUpsellPreferences() {
            return new MailQuotaUpsellPreferences(this.provideApplicationContextProvider.get());
        }

        private MailQuotaHelper mailQuotaHelper() {
            // A new MailQuotaUpsellPreferences and a new IapWrapper are created on each call. Only
            // the arguments taken through provider fields can be shared with other consumers.
            return new MailQuotaHelper(this.mailQuotaUpsellPreferences(), this.mailQuotaNotificationBuilderProvider.get(), this.provideBackgroundDispatcherProvider.get(), new IapWrapper(), this.provideFeatureManagerProvider.get(), this.provideTrackerProvider.get());
        }

        private NotificationDelayProvider notificationDelayProvider() {
            return new NotificationDelayProvider(this.notificationConfigBlockProvider.get());
        }

        private MailRefresherProvider mailRefresherProvider() {
            // The delay provider passed here comes from the private method, not the field of the
            // same name. A fresh NotificationDelayProvider wrapping the NotificationConfigBlock is
            // therefore built on every call. enqueuerProvider4 supplies the
            // OutboxSyncWorker.Enqueuer.
            return new MailRefresherProvider(this.provideApplicationContextProvider.get(), this.providePreferencesProvider.get(), this.provideFolderRepositoryProvider.get(), this.persistentCommandEnqueuerProvider.get(), this.connectivityManagerWrapperProvider.get(), this.messageNotificationBuilderProvider.get(), this.provideVirtualFolderRepositoryProvider.get(), this.enqueuerProvider4.get(), this.mailFolderTreeRefresherProvider.get(), this.notificationDelayProvider(), this.smartInboxPermissionStoreProvider.get(), this.timeRetrieverProvider.get(), this.getCrashManager());
        }

        private HostActivityViewModelFactory hostActivityViewModelFactory() {
            // The mail-sent dispatcher, the unverified-login use case and the alert-center
            // repository come from static factory methods called with the final module fields. The
            // module method is invoked again every time this view model factory is built. All
            // arguments are positional and must follow the constructor's parameter order.
            return new HostActivityViewModelFactory(this.smartInboxPermissionStoreProvider.get(), this.attentionMessageSharedPreferences(), this.provideFeatureManagerProvider.get(), OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory.provideMailSentEventDispatcher(this.outboxSyncDaggerModule), this.mailQuotaHelper(), DoubleCheck.lazy(this.providePreferencesProvider), SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory.provideUnverifiedLoginUseCase(this.securityVerificationDaggerModule), this.getCrashManager(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(this.alertCenterDaggerModule), this.mailRefresherProvider());
        }

        private IapJavaAdapter iapJavaAdapter() {
            return new IapJavaAdapter(this.iAPEntryPointDataCreator());
        }

        private FolderManagementRepo folderManagementRepo() {
            return new FolderManagementRepo(this.provideFolderRepositoryProvider.get());
        }

        private MessageNotificationManager messageNotificationManager() {
            return new MessageNotificationManager(this.provideMailProviderClientProvider.get(), this.provideMailRepositoryProvider.get(), this.providePreferencesProvider.get(), this.provideLauncherBadgeProvider.get(), this.baseNotificationBuilderProvider.get(), this.provideApplicationContextProvider.get(), this.messageNotificationBuilderProvider.get());
        }

        private JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory() {
            return new JsonAuthorityConfigFactoryFactory(this.provideApplicationContextProvider.get());
        }

        private PushManager pushManager() {
            return new PushManager(this.providePreferencesProvider.get());
        }

        private ActivityScreenTimeTracker activityScreenTimeTracker() {
            // The tracker is deferred through a Lazy, while the feature manager, time tracker and
            // app-mon proxy are fetched when the tracker object is constructed.
            return new ActivityScreenTimeTracker(this.provideFeatureManagerProvider.get(), this.timeTrackerProvider.get(), DoubleCheck.lazy(this.provideTrackerProvider), this.mailAppMonProxyProvider.get(), this.consentStatusProvider(), this.providePreferencesProvider.get());
        }

        private MailComposeModulePlugin mailComposeModulePlugin() {
            // mailSyncModuleAdapterImpl() calls get() on the room database provider right away.
            // This plugin instead receives the database as a Lazy and resolves it on first use.
            return new MailComposeModulePlugin(DoubleCheck.lazy(this.provideRoomMailDatabaseProvider), this.providePreferencesProvider.get(), this.commandFactoryProvider.get(), this.persistentCommandEnqueuerProvider.get(), this.provideAttachmentRepositoryProvider.get(), this.providePayMailManagerProvider.get(), this.pinLockManagerProvider.get(), this.provideApplicationContextProvider.get(), this.connectivityManagerWrapperProvider.get(), this.webviewDayNightHandlerProvider.get(), this.entryPointProvider.get(), this.provideFeatureManagerProvider.get(), this.iAPEntryPointDataCreator());
        }

        private MailPgpModulePlugin mailPgpModulePlugin() {
            return new MailPgpModulePlugin(this.provideCommandExecutorProvider.get());
        }

        private OutboxToDraftRepresentationConverter outboxToDraftRepresentationConverter() {
            // A new converter is built on each call, so the draft-sync and outbox-sync adapters
            // each hold their own instance. Both read time from the same timeRetrieverProvider.
            return new OutboxToDraftRepresentationConverter(this.timeRetrieverProvider.get());
        }

        private MailDraftSyncModuleAdapter mailDraftSyncModuleAdapter() {
            // The draft-sync adapter gets the outbox repo lazily, and the outbox-sync adapter gets
            // the draft repo lazily, so neither repo is resolved when its adapter is built.
            // Replacing either Lazy with a direct get() moves that resolution to construction
            // time.
            return new MailDraftSyncModuleAdapter(this.provideApplicationContextProvider.get(), this.providePreferencesProvider.get(), this.getCrashManager(), this.provideMailCommunicatorProvider.get(), DoubleCheck.lazy(this.provideOutboxRepoProvider), this.outboxToDraftRepresentationConverter());
        }

        private MailOutboxSyncModuleAdapter mailOutboxSyncModuleAdapter() {
            // The folder repository and app-mon proxy are fetched at construction, while the draft
            // repo stays behind its Lazy until first use.
            return new MailOutboxSyncModuleAdapter(this.provideApplicationContextProvider.get(), this.providePreferencesProvider.get(), this.provideMailCommunicatorProvider.get(), DoubleCheck.lazy(this.provideDraftRepoProvider), this.outboxToDraftRepresentationConverter(), this.provideFolderRepositoryProvider.get(), this.mailAppMonProxyProvider.get(), this.getCrashManager());
        }

        private MailSyncModuleAdapterImpl mailSyncModuleAdapterImpl() {
            // MailDatabase is fetched eagerly with get(), so building this adapter forces the
            // database provider at once.
            return new MailSyncModuleAdapterImpl(this.provideMailCommunicatorProvider.get(), this.providePreferencesProvider.get(), this.provideRoomMailDatabaseProvider.get(), this.restUiController(), this.commandsProvider.get(), this.provideApplicationContextProvider.get(), this.inboxAdDbInserterProvider.get(), this.provideFeatureManagerProvider.get(), this.mailSyncExceptionHandlerProvider.get(), this.textBodyDownloaderProvider.get(), this.searchRequestExecutor(), this.uimInboxAdLoader(), this.inboxAdsRetriever());
        }

        private CoCosConfigModuleAdapterImpl coCosConfigModuleAdapterImpl() {
            return new CoCosConfigModuleAdapterImpl(this.swipe2UpsellConfigBlockProvider.get(), this.advertisementConfigBlockProvider.get(), this.oneInboxTextConfigBlockProvider.get());
        }

        private NetIdModuleAdapterImpl netIdModuleAdapterImpl() {
            // Takes MailApplication itself, not the application Context supplied by
            // provideApplicationContextProvider.
            return new NetIdModuleAdapterImpl(this.provideMailApplicationProvider.get(), this.netIdConfigBlockProvider.get(), this.provideFeatureManagerProvider.get());
        }
    }
}
