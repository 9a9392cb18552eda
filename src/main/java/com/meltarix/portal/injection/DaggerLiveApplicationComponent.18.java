package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimApiFactory;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory_Factory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher_Factory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider_Factory;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideDraftsFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper_Factory;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry point for the live application's dependency graph. All wiring happens in the nested
 * component implementation.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Holds one Provider field per binding. Each binding's scope is decided by how its factory is
     * wrapped. DoubleCheck gives one instance per component, guarded by a lock. SingleCheck caches
     * the first result without locking. A bare factory builds a new instance on every get().
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

        /**
         * Read by several factories below but not assigned in this method. It must already hold a
         * provider when this method runs.
         */
        private Provider<Context> provideApplicationContextProvider;

        private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

        private Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<OutboxRepo> provideOutboxRepoProvider;

        private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

        private Provider<TrackingModulePlugin> trackingModulePluginProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<MailModuleTracker> mailModuleTrackerProvider;

        private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

        /**
         * Fed into mailRefresherProvider, so it is assigned before that line below.
         */
        private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider4;

        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

        private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<CrashManager> provideCrashReporterProvider;

        private Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

        private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

        private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

        private Provider<NotificationDelayProvider> notificationDelayProvider;

        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

        private Provider<TimeRetriever> timeRetrieverProvider;

        private Provider<MailRefresherProvider> mailRefresherProvider;

        private Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

        private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

        private Provider<EsimApi> provideEsimApiProvider;

        private Provider<AccountManager> provideAccountManagerProvider;

        private Provider<RestUiController> restUiControllerProvider;

        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

        private Provider<MailListClickExecutor> mailListClickExecutorProvider;

        private Provider<DraftItemConverter> draftItemConverterProvider;

        private Provider<DraftsGetter> draftsGetterProvider;

        private Provider<DraftRepo> provideDraftRepoProvider;

        private Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

        private Provider<DraftFolderObserver> draftFolderObserverProvider;

        private Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

        private Provider<MailComposeStarter> mailComposeStarterProvider;

        private Provider<MailListConnector> provideDraftsFolderConnectorProvider;

        private Provider<OutboxItemConverter> outboxItemConverterProvider;

        private Provider<OutboxGetter> outboxGetterProvider;

        /**
         * Fills in part of the provider graph. Each Factory.create call copies the current value
         * of the fields it is passed, not the field itself. A provider field that is still null
         * here stays null inside that factory and fails on the first get(). So every field read
         * here must be assigned earlier, either above in this method or before it is called.
         * Several module parameters are accepted but not read here.
         */
        private void initialize10(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam) {
            // SingleCheck caches the first instance. Under concurrent first access the factory may
            // run more than once, but later calls return the cached value.
            this.enterPasswordNotificationManagerProvider = SingleCheck.provider(EnterPasswordNotificationManager_Factory.create(provideApplicationContextProvider, provideTrackerProvider));
            // Unscoped, so every get() builds a new object. The only reader below is wrapped in
            // DoubleCheck, so through that path it is built once.
            this.jsonAuthorityConfigFactoryFactoryProvider = JsonAuthorityConfigFactoryFactory_Factory.create(provideApplicationContextProvider);
            // Must come after jsonAuthorityConfigFactoryFactoryProvider, or the null field value
            // would be captured. DoubleCheck makes this a single instance for the component's
            // lifetime.
            this.authorityConfigServiceStubImplProvider = DoubleCheck.provider(AuthorityConfigServiceStubImpl_Factory.create(jsonAuthorityConfigFactoryFactoryProvider, providePreferencesProvider));
            // Unscoped module binding: the module method runs again on every get().
            // outboxGetterProvider therefore obtains its repo through a fresh module call each
            // time.
            this.provideOutboxRepoProvider = OutboxSyncDaggerModule_ProvideOutboxRepoFactory.create(outboxSyncDaggerModuleParam);
            // Scoped with DoubleCheck, so oneInboxMailListRepoProvider and
            // mailModuleTrackerProvider share one helper instance. It is assigned before both of
            // them.
            this.categoryNavigationHelperProvider = DoubleCheck.provider(CategoryNavigationHelper_Factory.create());
            // Unscoped, so each injection point gets its own repo. The navigation helper inside it
            // is still the shared instance.
            this.oneInboxMailListRepoProvider = OneInboxMailListRepo_Factory.create(provideVirtualFolderRepositoryProvider, providePreferencesProvider, categoryNavigationHelperProvider);
            // Ten dependencies in the order the factory's create expects. The result is cached
            // once per component. categoryNavigationHelperProvider must be set above this line.
            this.mailModuleTrackerProvider = DoubleCheck.provider(MailModuleTracker_Factory.create(provideTrackerProvider, trackingModulePluginProvider, provideFeatureManagerProvider, provideFolderHelperWrapperProvider, categoryNavigationHelperProvider, providePreferencesProvider, provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, provideMailRepositoryProvider, provideBackgroundDispatcherProvider));
            // Must precede enqueuerProvider4, which captures it.
            this.networkStateTrackingHelperProvider = SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideApplicationContextProvider));
            // Depends on networkStateTrackingHelperProvider from the previous line.
            this.enqueuerProvider4 = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(provideApplicationContextProvider, provideTrackerProvider, networkStateTrackingHelperProvider));
            // Reads provideListSmartFolderOperationProvider, which is not assigned in this method.
            this.mailFolderTreeRefresherProvider = SingleCheck.provider(MailFolderTreeRefresher_Factory.create(provideListSmartFolderOperationProvider));
            // Unscoped, so each consumer gets a fresh NotificationDelayProvider wrapping the same
            // config block provider.
            this.notificationDelayProvider = NotificationDelayProvider_Factory.create(notificationConfigBlockProvider);
            // Thirteen dependencies. enqueuerProvider4, mailFolderTreeRefresherProvider and
            // notificationDelayProvider are assigned just above. Moving this line earlier would
            // capture them as null. Unscoped, so a new refresher is built per get().
            this.mailRefresherProvider = MailRefresherProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, provideFolderRepositoryProvider, persistentCommandEnqueuerProvider, connectivityManagerWrapperProvider, messageNotificationBuilderProvider, provideVirtualFolderRepositoryProvider, enqueuerProvider4, mailFolderTreeRefresherProvider, notificationDelayProvider, smartInboxPermissionStoreProvider, timeRetrieverProvider, provideCrashReporterProvider);
            // Unscoped module bindings. These three must be assigned before
            // mailListClickExecutorProvider, which captures all of them.
            this.provideCustomTabsLauncherProvider = ApplicationModule_ProvideCustomTabsLauncherFactory.create(applicationModuleParam);
            this.provideEsimApiProvider = EsimDaggerModule_ProvideEsimApiFactory.create(esimDaggerModuleParam);
            this.provideAccountManagerProvider = ApplicationModule_ProvideAccountManagerFactory.create(applicationModuleParam);
            // Nine dependencies, three of them from the lines directly above. A new executor is
            // built per get().
            this.mailListClickExecutorProvider = MailListClickExecutor_Factory.create(provideBackgroundDispatcherProvider, provideTrackerProvider, provideInboxAdRoomDatabaseProvider, restUiControllerProvider, provideVirtualFolderRepositoryProvider, provideFolderRepositoryProvider, provideCustomTabsLauncherProvider, provideEsimApiProvider, provideAccountManagerProvider);
            this.mailsDeleteActionHandlerProvider = MailsDeleteActionHandler_Factory.create(persistentCommandEnqueuerProvider, provideMailRepositoryProvider);
            // The converter has no dependencies and is cached after first use.
            // draftsGetterProvider captures it next.
            this.draftItemConverterProvider = SingleCheck.provider(DraftItemConverter_Factory.create());
            // The getters, deletion handler and observer all share provideDraftRepoProvider, which
            // is not assigned in this method.
            this.draftsGetterProvider = DraftsGetter_Factory.create(draftItemConverterProvider, provideDraftRepoProvider);
            this.draftsDeletionActionHandlerProvider = DraftsDeletionActionHandler_Factory.create(provideDraftRepoProvider);
            this.draftFolderObserverProvider = DraftFolderObserver_Factory.create(provideDraftRepoProvider);
            this.draftListItemClickExecutorProvider = DraftListItemClickExecutor_Factory.create(mailComposeStarterProvider);
            // Must follow the four draft providers above it, since the module method receives them
            // as arguments. Unscoped, so the connector is rebuilt on every get().
            this.provideDraftsFolderConnectorProvider = MailListExtensionModule_ProvideDraftsFolderConnectorFactory.create(mailListExtensionModuleParam, draftsGetterProvider, draftsDeletionActionHandlerProvider, draftFolderObserverProvider, draftListItemClickExecutorProvider);
            // Cached like the draft converter. It must be set before outboxGetterProvider.
            this.outboxItemConverterProvider = SingleCheck.provider(OutboxItemConverter_Factory.create());
            // Combines the unscoped outbox repo binding with the cached converter.
            this.outboxGetterProvider = OutboxGetter_Factory.create(provideOutboxRepoProvider, outboxItemConverterProvider);
        }
    }
}
