package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.HostActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity_MembersInjector;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_MembersInjector;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.search.SearchMailActivity_MembersInjector;
import com.meltarix.portal.util.TimeTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.concurrent.ExecutorService;

/**
 * Holds the Dagger component for the live application. Every object graph edge below is resolved
 * through the Provider fields of the inner implementation.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Builds and injects the application-wide dependencies. Each inject method writes into the given
   * instance and returns that same instance, so callers can use the result in place of the
   * argument.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Used directly at the custom-tabs step rather than through a Provider. Every HostActivity
     * injection therefore calls the module's factory method again.
     */
    private final ApplicationModule applicationModule;

    /**
     * The Provider fields are not final and are read with get() during injection. They must all be
     * assigned before any inject method runs, or that call fails with a NullPointerException.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<ExecutorService> provideExecutorServiceProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<PushProblemTracker> pushProblemTrackerProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    /**
     * Base activity members are written before SearchMailActivity's own. The same order holds for
     * every activity below, so subclass members always see a populated base.
     */
    private SearchMailActivity injectSearchMailActivity(SearchMailActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      // Comes from the same Tracker provider as the base tracker helper above. Whether both fields
      // hold one object depends on that provider's scope.
      SearchMailActivity_MembersInjector.injectCommonTracker(instance, provideTrackerProvider.get());
      SearchMailActivity_MembersInjector.injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
      SearchMailActivity_MembersInjector.injectSearchActivityViewModelFactory(instance, searchActivityViewModelFactory());
      return instance;
    }

    /**
     * Follows the same base-first order, then adds the settings view model factory and tracker.
     */
    private AccountSettingsActivity injectAccountSettingsActivity(
        AccountSettingsActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      AccountSettingsActivity_MembersInjector.injectViewModelFactory(instance, accountSettingsViewModelFactoryProvider.get());
      AccountSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * Follows the same base-first order, then adds the tracker and lock screen view model factory.
     */
    private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      LockScreenActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      LockScreenActivity_MembersInjector.injectViewModelFactory(instance, lockScreenViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Injects the largest set of members. Base members come first, then the host-specific ones.
     */
    private HostActivity injectHostActivity(HostActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      HostActivity_MembersInjector.injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
      HostActivity_MembersInjector.injectMailPclActionExecutor(instance, mailPCLActionExecutorProvider.get());
      HostActivity_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
      HostActivity_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
      HostActivity_MembersInjector.injectViewModelFactory(instance, hostActivityViewModelFactory());
      HostActivity_MembersInjector.injectTimeTracker(instance, timeTrackerProvider.get());
      HostActivity_MembersInjector.injectConsentStorage(instance, consentStorageProvider.get());
      // A new helper is created for every HostActivity injection. It is never shared between
      // activities or across re-creation.
      HostActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
      HostActivity_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      // The enqueuer is wrapped in a Lazy, so nothing is built until the activity first calls
      // get(). That first result is cached and returned on every later call from the same Lazy.
      // The notification service and action mode menu take the same provider eagerly instead.
      HostActivity_MembersInjector.injectLazyPersistentCommandEnqueuer(instance, DoubleCheck.lazy(persistentCommandEnqueuerProvider));
      HostActivity_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      HostActivity_MembersInjector.injectPclHandler(instance, providePclHandlerProvider.get());
      HostActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      HostActivity_MembersInjector.injectEsimTrackerHelper(instance, esimTrackerHelperProvider.get());
      // Calls the module factory directly on each injection rather than through a cached Provider.
      HostActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      HostActivity_MembersInjector.injectHostActivityIapDelegate(instance, iapJavaAdapter());
      return instance;
    }

    /**
     * Follows the same base-first order. The preferences and tracker from the same providers are
     * then written again into PGPKeysListActivity's own fields.
     */
    private PGPKeysListActivity injectPGPKeysListActivity(PGPKeysListActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      PGPKeysListActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      PGPKeysListActivity_MembersInjector.injectExecutorService(instance, provideExecutorServiceProvider.get());
      PGPKeysListActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      PGPKeysListActivity_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      // The application context is deferred the same way. The provider is only asked on the first
      // get(), and later calls reuse that value.
      PGPKeysListActivity_MembersInjector.injectLazyContext(instance, DoubleCheck.lazy(provideApplicationContextProvider));
      return instance;
    }

    /**
     * Covers every subclass of the abstract widget configuration activity, since members are
     * injected through the abstract type.
     */
    private AbstractAppWidgetConfigurationActivity injectAbstractAppWidgetConfigurationActivity(
        AbstractAppWidgetConfigurationActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      // The folder repository is only obtained when the activity first reads it. The result is
      // then cached for that activity.
      AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderRepositoryLazy(instance, DoubleCheck.lazy(provideFolderRepositoryProvider));
      // This member receives a Lazy over the refresher provider, not the Provider itself. Only one
      // refresher provider instance is resolved per activity.
      AbstractAppWidgetConfigurationActivity_MembersInjector.injectMailRefresherProvider(instance, DoubleCheck.lazy(mailRefresherProvider));
      AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderManagementRepo(instance, folderManagementRepo());
      return instance;
    }

    /**
     * Fragments do not go through the base activity injector. Only the members listed here are
     * set.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      // This fragment's tracker helper receives the MailModuleTracker, not the general Tracker
      // given to activities.
      NavigationDrawerFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      NavigationDrawerFragment_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectIapEntryPointDataCreator(instance, iAPEntryPointDataCreator());
      return instance;
    }

    /**
     * The service gets the enqueuer eagerly, unlike HostActivity. Obtaining the service's members
     * therefore builds the enqueuer right away.
     */
    private MessageNotificationIntentHandlingService injectMessageNotificationIntentHandlingService(
        MessageNotificationIntentHandlingService instance) {
      MessageNotificationIntentHandlingService_MembersInjector.injectPrefs(instance, providePreferencesProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectMessageNotificationManager(instance, messageNotificationManager());
      return instance;
    }

    /**
     * Only two members are set. The tracker and PIN lock manager come from the same providers the
     * activities use.
     */
    private PinPreferenceFragment injectPinPreferenceFragment(PinPreferenceFragment instance) {
      PinPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      PinPreferenceFragment_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
      return instance;
    }

    /**
     * The tracker helper here is also the MailModuleTracker. The context is the application
     * context, not the hosting activity.
     */
    private ActionModeMenuActions injectActionModeMenuActions(ActionModeMenuActions instance) {
      ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      ActionModeMenuActions_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
      ActionModeMenuActions_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      // Built per injection through its own method rather than a stored Provider field.
      ActionModeMenuActions_MembersInjector.injectSearchRepo(instance, searchRepo());
      ActionModeMenuActions_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Receives the application context eagerly, unlike PGPKeysListActivity, which defers it.
     */
    private ActivatePGPOnMobileDialogFragment injectActivatePGPOnMobileDialogFragment(
        ActivatePGPOnMobileDialogFragment instance) {
      ActivatePGPOnMobileDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      ActivatePGPOnMobileDialogFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Uses the same Play Store availability helper method as HostActivity. It is called separately
     * for each injection.
     */
    private PGPEnterCodeFragment injectPGPEnterCodeFragment(PGPEnterCodeFragment instance) {
      PGPEnterCodeFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      PGPEnterCodeFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      return instance;
    }
  }
}
