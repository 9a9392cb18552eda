package com.meltarix.portal.injection;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand_MembersInjector;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity_MembersInjector;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.news.NewsModule_MembersInjector;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker_MembersInjector;
import com.meltarix.portal.push.PushController;
import com.meltarix.portal.push.PushController_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment_MembersInjector;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.settings.SettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory_MembersInjector;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_MembersInjector;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_MembersInjector;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker_MembersInjector;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Generated Dagger component. Holds the member-injection helpers of the live application
 * component, which push already provided dependencies into several activities, fragments,
 * and workers.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Fills the fields of objects that Android or WorkManager creates itself, since no constructor
     * can take these dependencies. Every inject method writes into the given instance and returns
     * that same reference, so a caller can inject and use the result in one expression.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * These provider fields are not final. Every inject method below dereferences them, so
         * they must all be assigned before the first injection runs, or get() throws a
         * NullPointerException.
         */
        private Provider<AccountCapabilities> accountCapabilitiesProvider;
        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
        private Provider<MailAppMonProxy> mailAppMonProxyProvider;
        private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
        private Provider<OnDataChangedParser> onDataChangedParserProvider;
        private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;
        private Provider<PinLockManager> pinLockManagerProvider;
        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
        private Provider<FeatureManager> provideFeatureManagerProvider;
        private Provider<FolderRepository> provideFolderRepositoryProvider;
        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
        private Provider<Preferences> providePreferencesProvider;
        private Provider<ReachTracker> provideReachTrackerProvider;
        private Provider<Tracker> provideTrackerProvider;
        private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;
        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;
        private Provider<TimeRetriever> timeRetrieverProvider;
        private Provider<TimeTracker> timeTrackerProvider;
        /**
         * Final, unlike the providers. It is passed straight to the module's static provide
         * methods on each injection, so those bindings are not held in any field here.
         */
        private final ApplicationModule applicationModule;

        /**
         * Each get() call asks its provider anew. Whether two injections share one FeatureManager
         * or Tracker depends on the binding's scope, not on this method.
         */
        private HelpAndFeedbackActivity injectHelpAndFeedbackActivity(HelpAndFeedbackActivity instance) {
            HelpAndFeedbackActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            HelpAndFeedbackActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            HelpAndFeedbackActivity_MembersInjector.injectHelpAndFeedbackViewModelFactory(instance, helpAndFeedbackViewModelFactory());
            // The module method runs once per injection, so each activity gets whatever that call
            // returns rather than a value kept by this component.
            HelpAndFeedbackActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * The worker only receives its poll controller here. Any work that needs it must run after
         * injection has finished.
         */
        private ReschedulePollWorker injectReschedulePollWorker(ReschedulePollWorker instance) {
            ReschedulePollWorker_MembersInjector.injectPollController(instance, pollController());
            return instance;
        }

        /**
         * Only the push manager is set; PushController's other members are left untouched by this
         * component.
         */
        private PushController injectPushController(PushController instance) {
            PushController_MembersInjector.injectPushManager(instance, pushManager());
            return instance;
        }

        /**
         * Same pattern as the help screen: the tracker, a view model factory built by a component
         * method, and a launcher fetched from the module on each call.
         */
        private TnTSmartViewFragment injectTnTSmartViewFragment(TnTSmartViewFragment instance) {
            TnTSmartViewFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            TnTSmartViewFragment_MembersInjector.injectTnTSmartViewFragmentViewModelFactory(instance, tnTSmartViewFragmentViewModelFactory());
            TnTSmartViewFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * Fills nine fields of a factory object. All of them are set before returning, so view
         * models created by the factory afterwards can rely on every one being present.
         */
        private SmartInboxSettingsViewModelFactory injectSmartInboxSettingsViewModelFactory(
                SmartInboxSettingsViewModelFactory instance) {
            SmartInboxSettingsViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
            // The network watcher and the mail settings repository come from component methods
            // rather than provider fields, so each injection asks for them again.
            SmartInboxSettingsViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectTimeRetriever(instance, timeRetrieverProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
            SmartInboxSettingsViewModelFactory_MembersInjector.injectMailSettingsRepository(instance, mailSettingsRepository());
            return instance;
        }

        /**
         * Unlike the three smaller settings screens below, this overview also receives the account
         * provider, preferences, feature manager and drawer manager.
         */
        private SmartInboxSettingsOverviewActivity injectSmartInboxSettingsOverviewActivity(
                SmartInboxSettingsOverviewActivity instance) {
            SmartInboxSettingsOverviewActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            SmartInboxSettingsOverviewActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
            return instance;
        }

        /**
         * This screen, the package tracking screen and the smart ad screen take the same two
         * dependencies, the tracker and the connectivity wrapper, and nothing else.
         */
        private SmartInboxSettingsActivity injectSmartInboxSettingsActivity(SmartInboxSettingsActivity instance) {
            SmartInboxSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            SmartInboxSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            return instance;
        }

        private PackageTrackingSettingsActivity injectPackageTrackingSettingsActivity(
                PackageTrackingSettingsActivity instance) {
            PackageTrackingSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            PackageTrackingSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            return instance;
        }

        private SmartAdSettingsActivity injectSmartAdSettingsActivity(SmartAdSettingsActivity instance) {
            SmartAdSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
            SmartAdSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            return instance;
        }

        /**
         * The REST command is handed the folder repository, the communicator provider and
         * preferences through fields, so it must be injected before it executes.
         */
        private ChangeFolderExpireDaysRestCommand injectChangeFolderExpireDaysRestCommand(
                ChangeFolderExpireDaysRestCommand instance) {
            ChangeFolderExpireDaysRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
            ChangeFolderExpireDaysRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
            ChangeFolderExpireDaysRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            return instance;
        }

        private FolderManagementActivity injectFolderManagementActivity(FolderManagementActivity instance) {
            FolderManagementActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            FolderManagementActivity_MembersInjector.injectFolderManagementViewModelFactory(instance, folderManagementViewModelFactory());
            return instance;
        }

        /**
         * Nine dependencies are set in a fixed sequence. None reads another during injection, so
         * the order only matters to the member injector itself.
         */
        private PermissionPlayOutDialogFragment injectPermissionPlayOutDialogFragment(
                PermissionPlayOutDialogFragment instance) {
            PermissionPlayOutDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
            PermissionPlayOutDialogFragment_MembersInjector.injectTimeTracker(instance, timeTrackerProvider.get());
            PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutConfigBlock(instance, permissionPlayOutConfigBlockProvider.get());
            PermissionPlayOutDialogFragment_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
            // A new FakePermissionPlayout is built for every fragment, so two fragments never
            // share one.
            PermissionPlayOutDialogFragment_MembersInjector.injectFakePermissionPlayout(instance, new FakePermissionPlayout());
            PermissionPlayOutDialogFragment_MembersInjector.injectOnDataChangedParser(instance, onDataChangedParserProvider.get());
            PermissionPlayOutDialogFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
            // The account manager comes from the module's static provide method on each call and
            // is not cached in this component.
            PermissionPlayOutDialogFragment_MembersInjector.injectAccountManager(instance, ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule));
            return instance;
        }

        /**
         * InAppUpdateSnackbarHelper is constructed directly with new, so each settings activity
         * gets its own helper.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            SettingsActivity_MembersInjector.injectSettingsViewModelFactory(instance, settingsViewModelFactory());
            SettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            SettingsActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
            SettingsActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
            SettingsActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            return instance;
        }

        private PostAviseWebviewActivity injectPostAviseWebviewActivity(PostAviseWebviewActivity instance) {
            // The base-class fields are filled first and the subclass fields after them. That way
            // the BaseActivity delegates, trackers and preferences are already set when the
            // subclass members are assigned.
            BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
            BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
            BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
            BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
            BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
            BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            // The view model factory and the app monitoring proxy are specific to this activity
            // and are set only after all BaseActivity members.
            PostAviseWebviewActivity_MembersInjector.injectViewModelFactory(instance, postAviseWebviewViewModelFactory());
            PostAviseWebviewActivity_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
            return instance;
        }

        /**
         * The attention message preferences and the account event handler come from component
         * methods, so each NewsModule instance gets what those methods return at injection time.
         */
        private NewsModule injectNewsModule(NewsModule instance) {
            NewsModule_MembersInjector.injectAttentionMessageSharedPreferences(instance, attentionMessageSharedPreferences());
            NewsModule_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            NewsModule_MembersInjector.injectAccountEventHandler(instance, accountEventHandler());
            return instance;
        }

        /**
         * A worker built by WorkManager receives these fields only after construction. Its work
         * must therefore not read them before this method has run.
         */
        private PostAviseUserStateUpdateWorker injectPostAviseUserStateUpdateWorker(
                PostAviseUserStateUpdateWorker instance) {
            PostAviseUserStateUpdateWorker_MembersInjector.injectPostAviseRequestManager(instance, postAviseRequestManager());
            PostAviseUserStateUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            PostAviseUserStateUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            return instance;
        }

        /**
         * This worker only needs the feature manager and preferences, so it is injected with those
         * two alone.
         */
        private NewsPushSubscriptionUpdateWorker injectNewsPushSubscriptionUpdateWorker(
                NewsPushSubscriptionUpdateWorker instance) {
            NewsPushSubscriptionUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            NewsPushSubscriptionUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            return instance;
        }

        /**
         * The BaseActivity fields are set first, as for the post avise activity, and the
         * activity's own fields follow.
         */
        private AboutActivity injectAboutActivity(AboutActivity instance) {
            BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
            BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
            BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
            BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
            BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
            BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
            BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            // This is a separate field from the tracker helper set by BaseActivity above. Both are
            // filled from the same provider, so whether they hold one object depends on that
            // binding's scope.
            AboutActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            AboutActivity_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
            return instance;
        }

        /**
         * The fragment gets a launcher from the module on every injection. Like the help screen,
         * it holds no shared instance from this component.
         */
        private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
            AboutPreferenceFragment_MembersInjector.injectViewModelFactory(instance, aboutPreferencesViewModelFactory());
            AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * The permission store comes from the same provider used by the smart inbox settings
         * factory. Sharing depends on that binding's scope, as for every other provider.
         */
        private SmartInboxPermissionsReloadWorker injectSmartInboxPermissionsReloadWorker(
                SmartInboxPermissionsReloadWorker instance) {
            SmartInboxPermissionsReloadWorker_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
            SmartInboxPermissionsReloadWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            return instance;
        }

        private StorageQuotaLocalPclWorker injectStorageQuotaLocalPclWorker(StorageQuotaLocalPclWorker instance) {
            StorageQuotaLocalPclWorker_MembersInjector.injectStorageQuotaLocalPclScheduler(instance, storageQuotaLocalPclScheduler());
            // The background dispatcher is injected under the name IoDispatcher, so the worker
            // runs its blocking work on whatever dispatcher that binding supplies.
            StorageQuotaLocalPclWorker_MembersInjector.injectIoDispatcher(instance, provideBackgroundDispatcherProvider.get());
            return instance;
        }
    }
}
