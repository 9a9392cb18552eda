package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.network.adition.AditionNetwork;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimApiFactory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker_MembersInjector;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsDrawerFragment_MembersInjector;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.service.pgp.PgpWorker_MembersInjector;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory_MembersInjector;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.trackingcrashes.sentry.MailEventBuilderHelper;
import com.meltarix.portal.trackingcrashes.sentry.SentryCustomEventBuilderHelper;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry point of the live application graph: the nested Builder collects module instances and
 * LiveApplicationComponentImpl answers every inject call declared by LiveApplicationComponent.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Holds one module instance per module type; a field left unassigned stays null under Java
   * defaults.
   */
  public static final class Builder {
    private AlertCenterDaggerModule alertCenterDaggerModule;

    private ApplicationModule applicationModule;

    private AppMonModule appMonModule;

    private AppWidgetModule appWidgetModule;

    private CocosModule cocosModule;

    private ComposeDaggerModule composeDaggerModule;

    private DeveloperModule developerModule;

    private DraftSyncDaggerModule draftSyncDaggerModule;

    private EsimDaggerModule esimDaggerModule;

    private FAQCocosModule fAQCocosModule;

    private LoginDaggerModule loginDaggerModule;

    private MailListExtensionModule mailListExtensionModule;

    private MailOperationQueueModule mailOperationQueueModule;

    private MailSearchModule mailSearchModule;

    private MailSyncDaggerModule mailSyncDaggerModule;

    private NetworkModule networkModule;

    private OnboardingWizardCocosModule onboardingWizardCocosModule;

    private OutboxSyncDaggerModule outboxSyncDaggerModule;

    private PgpDaggerModule pgpDaggerModule;

  }

  /**
   * Dependencies come two ways: Provider fields resolved through get(), or helper methods and
   * module factory calls that run anew at each injection. Which one a dependency uses decides
   * whether consumers can share an instance, so keep that split when adding a member.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Kept as a final field because its provide methods are called directly at injection time
     * rather than through a stored Provider.
     */
    private final ApplicationModule applicationModule;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<SpinnerStateManager> spinnerStateManagerProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    /**
     * Holds a Provider of MailPclMessageProvider despite lacking the Provider suffix; the
     * mailPclMessageProvider() helper method has the same name and is a different member.
     */
    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<OrdersEndlessScrollDecider> ordersEndlessScrollDeciderProvider;

    /**
     * Provider whose get() returns a CommandsProvider, so commandsProvider.get() yields the
     * CommandsProvider itself, not another Provider.
     */
    private Provider<CommandsProvider> commandsProvider;

    /**
     * Read directly by the navigation drawer injection each time an AlertCenterRepository is
     * needed.
     */
    private final AlertCenterDaggerModule alertCenterDaggerModule;

    /**
     * Read directly by the navigation drawer injection each time an Esim API is needed.
     */
    private final EsimDaggerModule esimDaggerModule;

    /**
     * Sets six members on the given worker and returns that same object. Provider-backed values
     * come from get() and the rest from helper methods called once for this worker.
     */
    private AccountDataCleanerPostWorker injectAccountDataCleanerPostWorker(
        AccountDataCleanerPostWorker instance) {
      AccountDataCleanerPostWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      AccountDataCleanerPostWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AccountDataCleanerPostWorker_MembersInjector.injectFeedbackDataRepository(instance, getFeedbackDataRepo());
      AccountDataCleanerPostWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      AccountDataCleanerPostWorker_MembersInjector.injectPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      AccountDataCleanerPostWorker_MembersInjector.injectLoginWizardStorage(instance, loginWizardStorage());
      return instance;
    }

    /**
     * Fills the tracker and the one-inbox text provider on an existing overlay and returns it
     * unchanged in identity.
     */
    private MailSpotLightOverlay injectMailSpotLightOverlay(MailSpotLightOverlay instance) {
      MailSpotLightOverlay_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
      return instance;
    }

    /**
     * Injects twenty-one members into the factory and returns the same instance. Each dependency
     * is fetched once per call, so two factories share an object only when the Provider or helper
     * behind it hands out the same one.
     */
    private NavigationDrawerViewModelFactory injectNavigationDrawerViewModelFactory(
        NavigationDrawerViewModelFactory instance) {
      NavigationDrawerViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, inAppUpdateHelper());
      NavigationDrawerViewModelFactory_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      // Builds a new IapWrapper for every factory injected; no instance is shared between
      // factories.
      NavigationDrawerViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
      NavigationDrawerViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectDrawerAccountListRepo(instance, drawerAccountListRepo());
      NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerRepo(instance, defaultNavigationDrawerRepo());
      NavigationDrawerViewModelFactory_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      // commandsProvider is the Provider field, so get() yields the CommandsProvider that is
      // injected here.
      NavigationDrawerViewModelFactory_MembersInjector.injectCommandsProvider(instance, commandsProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
      NavigationDrawerViewModelFactory_MembersInjector.injectAccountPickerStateManager(instance, accountPickerStateManager());
      // Calls the module's provide method directly on each injection; whether factories share a
      // repository depends only on what that method returns.
      NavigationDrawerViewModelFactory_MembersInjector.injectAlertCenterRepository(instance, AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule));
      // Like the alert center line, resolved straight from the module on each injection with no
      // Provider in between.
      NavigationDrawerViewModelFactory_MembersInjector.injectEsimApi(instance, EsimDaggerModule_ProvideEsimApiFactory.provideEsimApi(esimDaggerModule));
      return instance;
    }

    /**
     * Sets the two helpers the worker needs, both built by helper methods for this call, and
     * returns the same worker.
     */
    private PgpWorker injectPgpWorker(PgpWorker instance) {
      PgpWorker_MembersInjector.injectPgpWorkerHelper(instance, pgpWorkerHelper());
      PgpWorker_MembersInjector.injectExpeditedWorkerHelper(instance, expeditedWorkerHelper());
      return instance;
    }

    /**
     * Injects twenty members into the shopping list factory and returns the passed instance.
     */
    private ShoppingListViewModelFactory injectShoppingListViewModelFactory(
        ShoppingListViewModelFactory instance) {
      ShoppingListViewModelFactory_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectTrackAndTraceRepo(instance, provideTrackAndTraceRepoProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectOrderConverter(instance, orderConverter());
      ShoppingListViewModelFactory_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectFolderLastVisitDateUpdater(instance, folderLastVisitDateUpdater());
      // Calls the mailPclMessageProvider() method, not the Provider field of the same name, so the
      // value does not come through that field's get().
      ShoppingListViewModelFactory_MembersInjector.injectMailPclMessageProvider(instance, mailPclMessageProvider());
      ShoppingListViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectVirtualFolderRepository(instance, provideVirtualFolderRepositoryProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectInboxAdsRepository(instance, inboxAdsRepository());
      ShoppingListViewModelFactory_MembersInjector.injectInboxAdTrackerHelper(instance, inboxAdTrackerHelper());
      ShoppingListViewModelFactory_MembersInjector.injectTimeRetriever(instance, timeRetrieverProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectRestUiController(instance, restUiController());
      ShoppingListViewModelFactory_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      ShoppingListViewModelFactory_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapper());
      ShoppingListViewModelFactory_MembersInjector.injectInboxAdsRetriever(instance, inboxAdsRetriever());
      ShoppingListViewModelFactory_MembersInjector.injectInboxAdDeleteTracker(instance, inboxAdDeleteTracker());
      ShoppingListViewModelFactory_MembersInjector.injectUpsellTrackingUseCase(instance, upsellTrackingUseCase());
      // Decides paging for the orders list; taken from its Provider like the other shared
      // dependencies here.
      ShoppingListViewModelFactory_MembersInjector.injectEndlessScrollDecider(instance, ordersEndlessScrollDeciderProvider.get());
      return instance;
    }

    /**
     * Supplies context, mail list adapter, onboarding flow repository and preferences, then
     * returns the same factory.
     */
    private CategoryRejectionFragmentViewModelFactory injectCategoryRejectionFragmentViewModelFactory(
        CategoryRejectionFragmentViewModelFactory instance) {
      CategoryRejectionFragmentViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      CategoryRejectionFragmentViewModelFactory_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
      CategoryRejectionFragmentViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      CategoryRejectionFragmentViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Sets only the custom tabs launcher and returns the activity.
     */
    private EnterPasswordActivity injectEnterPasswordActivity(EnterPasswordActivity instance) {
      // The launcher comes from ApplicationModule's provide method on every injection, so each
      // activity gets whatever that method returns at that moment.
      EnterPasswordActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    /**
     * Hands the fragment a news drawer view model factory built by the helper method for this
     * injection, then returns the fragment.
     */
    private NewsDrawerFragment injectNewsDrawerFragment(NewsDrawerFragment instance) {
      NewsDrawerFragment_MembersInjector.injectViewModelFactory(instance, newsDrawerViewModelFactory());
      return instance;
    }

    @Override
    public void inject(RestUiController restUiController) {
    }

    @Override
    public void inject(AditionNetwork aditionNetwork) {
    }

    @Override
    public void inject(TropEndpoint tropEndpoint) {
    }

    @Override
    public void inject(ConfigUpdater command) {
    }

    @Override
    public void inject(CommandFactory commandFactory) {
    }

    @Override
    public void inject(LoadMoreMailsCommand loadMoreMailsCommand) {
    }

    @Override
    public void inject(RefreshFolderUseCase refreshFolderUseCase) {
    }

    @Override
    public void inject(DownloadInlineAttachmentsCommand downloadInlineAttachmentsCommand) {
    }

    @Override
    public void inject(EmptySpamOrTrashFolderUseCase command) {
    }

    @Override
    public void inject(MailFolderTreeRefresher command) {
    }

    @Override
    public void inject(TextBodyDownloader command) {
    }

    @Override
    public void inject(VirtualFolder virtualFolder) {
    }

    @Override
    public void inject(BadgesModule badgesModule) {
    }

    @Override
    public void inject(OneInboxModule oneInboxModule) {
    }

    @Override
    public void inject(Swipe2UpsellModule swipe2UpsellModule) {
    }

    @Override
    public void inject(PGPRemoteStatusUpdater pGPRemoteStatusUpdater) {
    }

    @Override
    public void inject(ProcessHelper processHelper) {
    }

    @Override
    public void inject(MailCommunicatorProvider mailCommunicatorProvider) {
    }

    @Override
    public void inject(NewsViewModelFactory newsViewModelFactory) {
    }

    @Override
    public void inject(PollController pollController) {
    }

    @Override
    public void inject(UserActionServiceHelper userActionServiceHelper) {
    }

    @Override
    public void inject(OnboardingPermissionFragment onboardingPermissionFragment) {
    }

    @Override
    public void inject(ActivityLifecycleTracker activityLifecycleTracker) {
    }

    @Override
    public void inject(MailEventBuilderHelper mailEventBuilderHelper) {
    }

    @Override
    public void inject(SentryCustomEventBuilderHelper sentryCustomEventBuilderHelper) {
    }

    @Override
    public void inject(AttachmentViewModelFactory attachmentViewModelFactory) {
    }

    @Override
    public void inject(ChooseFolderDialogFragment chooseFolderDialogFragment) {
    }

    @Override
    public void inject(ConfirmDeleteFolderDialogFragment confirmDeleteFolderDialogFragment) {
    }

    @Override
    public void inject(LogoutEventManager logoutEventManager) {
    }

    @Override
    public void inject(MailTimeFormatter mailTimeFormatter) {
    }

    @Override
    public void inject(DownloadTrustedDialogConfigWorker.Enqueuer enqueuer) {
    }

    @Override
    public void inject(DownloadTrustedDialogConfigWorker downloadTrustedDialogConfigWorker) {
    }

  }
}
