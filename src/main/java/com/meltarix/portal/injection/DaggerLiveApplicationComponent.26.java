package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand_MembersInjector;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.RESTStore_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.debug.GetBannerDebugCommand_MembersInjector;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetControllerFactory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

/**
 * Outer holder for the component implementation; it declares no members of its own.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Holds one Provider per binding, and every inject method below reads these fields. They are
   * assigned outside the inject methods and must be set before any of them runs, since get() on a
   * null field throws NullPointerException.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * The module instance stays fixed for the life of the component. The widget updater injections
     * call its controller factory once per injection.
     */
    private final AppWidgetModule appWidgetModule;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

    private Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

    private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    /**
     * Each inject method fills the members of an object created elsewhere and returns that same
     * instance. Every dependency is looked up with get() at injection time, so injecting two
     * commands calls each Provider twice. Unscoped bindings then give each command its own
     * objects.
     */
    private DownloadBodyRestCommand injectDownloadBodyRestCommand(DownloadBodyRestCommand instance) {
      DownloadBodyRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectAppMonProxy(instance, mailAppMonProxyProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectEncryptedMailDecider(instance, encryptedMailDeciderProvider.get());
      return instance;
    }

    private DeleteFolderRestCommand injectDeleteFolderRestCommand(DeleteFolderRestCommand instance) {
      DeleteFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      return instance;
    }

    private RenameFolderRestCommand injectRenameFolderRestCommand(RenameFolderRestCommand instance) {
      RenameFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      RenameFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RenameFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      return instance;
    }

    private MoveMessagesRestCommand injectMoveMessagesRestCommand(MoveMessagesRestCommand instance) {
      MoveMessagesRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      MoveMessagesRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      MoveMessagesRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private ClearNewRestCommand injectClearNewRestCommand(ClearNewRestCommand instance) {
      ClearNewRestCommand_MembersInjector.injectVirtualFolderRepository(instance, provideVirtualFolderRepositoryProvider.get());
      ClearNewRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      ClearNewRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private SetFlagRestCommand injectSetFlagRestCommand(SetFlagRestCommand instance) {
      SetFlagRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      SetFlagRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      return instance;
    }

    private DeleteMessagesCommand injectDeleteMessagesCommand(DeleteMessagesCommand instance) {
      DeleteMessagesCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      DeleteMessagesCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private GetInterceptionUrlCommand injectGetInterceptionUrlCommand(GetInterceptionUrlCommand instance) {
      // This command takes its client from provideNonRedirectOkHttpClientProvider, not from any
      // other OkHttpClient binding. Changing the source changes which client this command uses.
      GetInterceptionUrlCommand_MembersInjector.injectOkHttpClient(instance, provideNonRedirectOkHttpClientProvider.get());
      GetInterceptionUrlCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      GetInterceptionUrlCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      GetInterceptionUrlCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private GetBannerDebugCommand injectGetBannerDebugCommand(GetBannerDebugCommand instance) {
      GetBannerDebugCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      GetBannerDebugCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      GetBannerDebugCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private RESTStore injectRESTStore(RESTStore instance) {
      RESTStore_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
      RESTStore_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RESTStore_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      // The logout event manager comes from a method call on each injection, unlike the other
      // members here, which come from stored providers.
      RESTStore_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
      return instance;
    }

    private AppWidgetController injectAppWidgetController(AppWidgetController instance) {
      AppWidgetController_MembersInjector.injectDatabase(instance, provideAppWidgetDatabaseProvider.get());
      AppWidgetController_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private AppWidgetProvider injectAppWidgetProvider(AppWidgetProvider instance) {
      // The full-size and compact widget providers each receive their own updater binding.
      // Swapping the two providers would hand a widget the other updater type.
      AppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideAppWidgetUpdaterProvider.get());
      return instance;
    }

    private CompactAppWidgetProvider injectCompactAppWidgetProvider(CompactAppWidgetProvider instance) {
      // Reads provideComapctAppWidgetUpdaterProvider, the compact counterpart of the binding used
      // by injectAppWidgetProvider.
      CompactAppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideComapctAppWidgetUpdaterProvider.get());
      return instance;
    }

    private AbstractRemoteViewFactory injectAbstractRemoteViewFactory(AbstractRemoteViewFactory instance) {
      AbstractRemoteViewFactory_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      AbstractRemoteViewFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      AbstractRemoteViewFactory_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
      return instance;
    }

    private AbstractAppWidgetUpdater injectAbstractAppWidgetUpdater(AbstractAppWidgetUpdater instance) {
      AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      // The controller comes from a direct call on appWidgetModule rather than from a stored
      // Provider. Every updater injection therefore calls provideAppWidgetController again, and
      // whether that yields one shared controller depends on that module method.
      AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
      AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      return instance;
    }

    /**
     * The inherited members are filled by the same AbstractAppWidgetUpdater calls that
     * injectAbstractAppWidgetUpdater makes. The folder repository, which only this subclass
     * declares, comes after them. Passing this instance to injectAbstractAppWidgetUpdater instead
     * would leave the folder repository unset. A member added to AbstractAppWidgetUpdater has to
     * be added here, in injectAppWidgetUpdater and in injectAbstractAppWidgetUpdater alike.
     */
    private CompactAppWidgetUpdater injectCompactAppWidgetUpdater(CompactAppWidgetUpdater instance) {
      AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
      AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      CompactAppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      return instance;
    }

    /**
     * Same layout as injectCompactAppWidgetUpdater: inherited members first, then this subclass's
     * folder repository. Keep the three updater methods in step.
     */
    private AppWidgetUpdater injectAppWidgetUpdater(AppWidgetUpdater instance) {
      AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
      AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
      AppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // The activity delegate, event bus delegate, user inventory delegate and pin lock adapter
      // come from method calls made on each injection, not from stored providers.
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * Repeats every BaseActivity step before the GeneralSettingsActivity members, so the base
     * members are set before the subclass ones. A member added to BaseActivity must be added in
     * both methods. The tracker binding is read twice, once for the inherited tracker helper and
     * once for this class's own tracker, so an unscoped binding would hand the two members
     * different objects.
     */
    private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      GeneralSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      GeneralSettingsActivity_MembersInjector.injectJobsModule(instance, jobsModule());
      GeneralSettingsActivity_MembersInjector.injectAdvertisementModule(instance, advertisementModule());
      GeneralSettingsActivity_MembersInjector.injectSwipe2UpsellModule(instance, swipe2UpsellModule());
      GeneralSettingsActivity_MembersInjector.injectBadgesModule(instance, badgesModule());
      GeneralSettingsActivity_MembersInjector.injectOneInboxModule(instance, oneInboxModule());
      GeneralSettingsActivity_MembersInjector.injectAppSettingsModule(instance, appSettingsModule());
      GeneralSettingsActivity_MembersInjector.injectLoginWizardModule(instance, loginWizardModule());
      GeneralSettingsActivity_MembersInjector.injectTracking2Module(instance, tracking2Module());
      GeneralSettingsActivity_MembersInjector.injectOtherModule(instance, otherModule());
      GeneralSettingsActivity_MembersInjector.injectSmadi2Module(instance, smadi2Module());
      GeneralSettingsActivity_MembersInjector.injectAlertCenterDebugModule(instance, alertCenterDebugModule());
      return instance;
    }
  }
}
