package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.database.room.WidgetNotifier_Factory;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase_Factory;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueHandleFactory;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideListSmartFolderOperationFactory;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule_ProvideTrackAndTraceRepoFactory;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock_Factory;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock_Factory;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.queue.FolderCountsUpdater;
import com.meltarix.portal.queue.FolderCountsUpdater_Factory;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationFactory_Factory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.service.OperationEnqueuer;
import com.meltarix.portal.service.OperationEnqueuer_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.PersistentCommandEnqueuer_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.SpinnerStateManager_Factory;
import com.meltarix.portal.worker.RetryOperationsScheduler;
import com.meltarix.portal.worker.RetryOperationsScheduler_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_Enqueuer_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Component implementation that holds one provider per binding and wires them in a fixed order,
   * since each factory captures the providers it is given at creation time.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Every provider field starts as null and is filled in by the initialize steps. A field read
     * before its assignment passes null into the factory that captures it.
     */
    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<CommandsProvider> commandsProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

    private Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<FolderCountsUpdater> folderCountsUpdaterProvider;

    private Provider<InboxAdDeleter> inboxAdDeleterProvider;

    private Provider<MailOperationFactory> mailOperationFactoryProvider;

    private Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;

    private Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    private Provider<OperationEnqueuer> operationEnqueuerProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<OperationQueueHandle> provideMainOperationQueueHandleProvider;

    private Provider<OperationQueue> provideMainOperationQueueProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    private Provider<SharedPreferences> provideTrafficControlSharedPreferencesProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

    private Provider<RestUiController> restUiControllerProvider;

    private Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

    private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

    private Provider<SpinnerStateManager> spinnerStateManagerProvider;

    private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

    private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

    private Provider<WidgetNotifier> widgetNotifierProvider;

    /**
     * Wires the providers for the mail operation queue, the folder use cases and the
     * configuration blocks. The persistent command enqueuer is created as a delegate first
     * because the operation factory depends on it before its own dependencies exist.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam) {
      // DoubleCheck creates the instance at most once per component, even when threads race.
      // SingleCheck, used elsewhere here, caches too but may construct twice under concurrent
      // first access. The spinner state manager, the smart folder operation, the queue handle, the
      // queue and the application use the stricter form.
      this.spinnerStateManagerProvider = DoubleCheck.provider(SpinnerStateManager_Factory.create());
      this.provideListSmartFolderOperationProvider = DoubleCheck.provider(MailSyncDaggerModule_ProvideListSmartFolderOperationFactory.create(mailSyncDaggerModuleParam));
      // Placeholder that breaks a dependency cycle. The spam/trash use case and the operation
      // factory need the persistent command enqueuer. The enqueuer in turn needs the operation
      // enqueuer, which is built from that operation factory. Calling get() on this placeholder
      // before setDelegate below throws IllegalStateException, so nothing in this method may
      // resolve these providers.
      this.persistentCommandEnqueuerProvider = new DelegateFactory<>();
      // Captures the syncer provider as it stands now, so mailSyncerProvider must already be
      // assigned before this method runs.
      this.refreshFolderUseCaseProvider = SingleCheck.provider(RefreshFolderUseCase_Factory.create(mailSyncerProvider));
      // Receives the still-empty delegate for the persistent command enqueuer. This works only
      // because get() on it is deferred until this use case is actually built.
      this.emptySpamOrTrashFolderUseCaseProvider = SingleCheck.provider(EmptySpamOrTrashFolderUseCase_Factory.create(provideMailRepositoryProvider, provideFolderRepositoryProvider, provideMailCommunicatorProvider, providePreferencesProvider, persistentCommandEnqueuerProvider, refreshFolderUseCaseProvider));
      // No scoping wrapper, so every get() builds a new WidgetNotifier.
      this.widgetNotifierProvider = WidgetNotifier_Factory.create(provideApplicationContextProvider);
      this.provideTrackAndTraceRepoProvider = SingleCheck.provider(TrackAndTraceModule_ProvideTrackAndTraceRepoFactory.create(trackAndTraceModuleParam));
      // Unscoped: each operation factory built from this receives its own FolderCountsUpdater.
      // With SingleCheck around the factory that is normally one.
      this.folderCountsUpdaterProvider = FolderCountsUpdater_Factory.create(provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, virtualFolderCountHelperProvider);
      // Takes seventeen providers, all of which must be assigned before this line, including the
      // spinner and smart folder operation providers from the lines above. It also takes the use
      // case that holds the delegate, which closes the cycle back to the persistent command
      // enqueuer.
      this.mailOperationFactoryProvider = SingleCheck.provider(MailOperationFactory_Factory.create(provideFolderRepositoryProvider, provideMailRepositoryProvider, provideMailProviderClientProvider, commandsProvider, inboxAdDeleterProvider, providePreferencesProvider, mailSyncerProvider, appMessageDispatcherProvider, virtualFolderCountHelperProvider, restUiControllerProvider, spinnerStateManagerProvider, provideListSmartFolderOperationProvider, emptySpamOrTrashFolderUseCaseProvider, widgetNotifierProvider, provideVirtualFolderRepositoryProvider, provideTrackAndTraceRepoProvider, folderCountsUpdaterProvider));
      this.mailOperationQueueDependencyHandlerProvider = SingleCheck.provider(MailOperationQueueDependencyHandler_Factory.create());
      this.enqueuerProvider = SingleCheck.provider(RetryOperationsWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
      // The scheduler captures the Enqueuer provider, so the Enqueuer must be assigned first.
      this.retryOperationsSchedulerProvider = SingleCheck.provider(RetryOperationsScheduler_Factory.create(enqueuerProvider));
      this.mailOperationQueueModuleAdapterProvider = SingleCheck.provider(MailOperationQueueModuleAdapter_Factory.create(provideCrashReporterProvider));
      // Must precede the queue provider below, which captures this handle provider. The handle
      // also needs the operation factory, dependency handler, retry scheduler and adapter assigned
      // above.
      this.provideMainOperationQueueHandleProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueHandleFactory.create(mailOperationQueueModuleParam, provideApplicationContextProvider, mailOperationFactoryProvider, mailOperationQueueDependencyHandlerProvider, retryOperationsSchedulerProvider, mailOperationQueueModuleAdapterProvider));
      // The queue is built from the handle provider and the connectivity wrapper. Because both are
      // DoubleCheck-wrapped, every consumer gets the same queue.
      this.provideMainOperationQueueProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueFactory.create(mailOperationQueueModuleParam, provideMainOperationQueueHandleProvider, connectivityManagerWrapperProvider));
      // Unscoped: each get() creates a new OperationEnqueuer, while the operation factory and
      // queue it receives are shared.
      this.operationEnqueuerProvider = OperationEnqueuer_Factory.create(provideMailProviderClientProvider, providePreferencesProvider, provideFolderRepositoryProvider, mailOperationFactoryProvider, provideMainOperationQueueProvider, provideCrashReporterProvider);
      // Closes the cycle opened by the DelegateFactory above. It must run after the operation
      // enqueuer provider is assigned, and only once, because a second setDelegate on the same
      // DelegateFactory throws. Consumers created earlier already hold the DelegateFactory itself,
      // so they see the real provider from here on.
      DelegateFactory.setDelegate(persistentCommandEnqueuerProvider, SingleCheck.provider(PersistentCommandEnqueuer_Factory.create(providePreferencesProvider, provideCommandExecutorProvider, operationEnqueuerProvider)));
      // Receives the same DelegateFactory instance, now already bound. Unscoped, so each get()
      // yields a new switcher.
      this.smartFolderServiceSwitcherProvider = SmartFolderServiceSwitcher_Factory.create(provideFolderRepositoryProvider, providePreferencesProvider, persistentCommandEnqueuerProvider);
      // Unscoped: the module method runs again on every get().
      this.provideTrafficControlSharedPreferencesProvider = ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.create(applicationModuleParam, provideApplicationContextProvider);
      // Unscoped wrapper around the traffic control preferences and the time source. Each get()
      // builds a new wrapper.
      this.trafficControlPreferencesWrapperProvider = TrafficControlPreferencesWrapper_Factory.create(provideTrafficControlSharedPreferencesProvider, timeRetrieverProvider);
      // Depends on the switcher, and through it on the persistent command enqueuer. Resolving it
      // therefore needs the delegate set, which holds once this method has returned.
      this.featuresConfigBlockProvider = SingleCheck.provider(FeaturesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, smartFolderServiceSwitcherProvider, trafficControlPreferencesWrapperProvider));
      this.swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(Swipe2UpsellDebugPreferences_Factory.create(provideApplicationContextProvider));
      // Both config blocks below read the same config handler SharedPreferences provider, which
      // must be assigned before this method runs.
      this.appMonConfigBlockProvider = SingleCheck.provider(AppMonConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.permissionPlayOutConfigBlockProvider = SingleCheck.provider(PermissionPlayOutConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      // Nothing else in this method reads this provider. Its position only matters for providers
      // assigned after this step.
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
    }
  }
}
