package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCoCosConfigModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Object graph for the live application. Callers reach it only through the
 * LiveApplicationComponent interface.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Holds the providers and modules that every getter and inject overload below draws on. It is
     * private, so nothing outside the enclosing class can construct it or reach its fields
     * directly.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Each Provider field is asked for a value on demand. Whether get() returns a shared or a
         * new instance depends on how that provider was built, not on the call site.
         */
        private Provider<Context> provideApplicationContextProvider;

        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
        private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;
        private Provider<ConfigHandler> configHandlerProvider;
        private Provider<AdPlacementProvider> adPlacementProvider;
        private Provider<TimeRetriever> timeRetrieverProvider;
        private Provider<MailComposeStarter> mailComposeStarterProvider;
        private Provider<GooglePersonalizedAdsStatusProvider>
                googlePersonalizedAdsStatusProvider;
        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
        private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;
        private Provider<Preferences> providePreferencesProvider;

        private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

        private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

        private Provider<MailRefresherProvider> mailRefresherProvider;
        private Provider<MailListActionProvider> mailListActionProvider;

        /**
         * Only ever passed to the mail-list adapter wrapped in DoubleCheck.lazy, so get() is not
         * called when the adapter is built.
         */
        private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

        private Provider<MailModuleTracker> mailModuleTrackerProvider;
        private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;
        private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;
        private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;
        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
        private Provider<DraftRepo> provideDraftRepoProvider;
        private Provider<OutboxRepo> provideOutboxRepoProvider;
        private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;
        private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;
        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;
        /**
         * Like the inbox-ad database below, it reaches the mail-list adapter only behind
         * DoubleCheck.lazy. Neither database is requested from its provider until the adapter
         * first uses it.
         */
        private Provider<MailDatabase> provideRoomMailDatabaseProvider;
        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
        private Provider<FolderRepository> provideFolderRepositoryProvider;
        private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;
        private Provider<MailPclMessageProvider> mailPclMessageProvider;
        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;
        private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;
        private Provider<PayMailManager> providePayMailManagerProvider;
        private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

        /**
         * Its get() is the only thing getVirtualFolderProvider returns, so the provider's own
         * binding decides whether callers share one instance.
         */
        private Provider<VirtualFolderProvider> virtualFolderProvider;

        /**
         * Kept so the PGP factory method can be handed the same module instance on every call.
         */
        private final PgpDaggerModule pgpDaggerModule;

        /**
         * Passed as the first argument to every ApplicationModule factory method, which delegates
         * to this instance.
         */
        private final ApplicationModule applicationModule;

        /**
         * The component keeps no reference to the adapter. Each call goes back through the factory
         * method with a freshly assembled argument list.
         */
        @Override
        public MailListModuleAdapter getMailListModuleAdapter() {
            // Arguments are positional and must match the factory method's parameter order
            // exactly. Arguments wrapped in DoubleCheck.lazy are not resolved here. The Lazy calls
            // its provider's get() the first time the adapter asks, then hands back that same
            // instance for the adapter's lifetime. Plain get() calls and helper calls run now, so
            // an exception while building any of them is thrown from this method. New Lazy
            // wrappers are made on every call, so that caching holds per adapter, not across
            // adapters. The IapWrapper wrapper is also built on a fresh factory from create() each
            // time.
            return ApplicationModule_ProvideMailListModuleAdapterFactory.provideMailListModuleAdapter(applicationModule, DoubleCheck.lazy(provideRoomMailDatabaseProvider), DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(provideDraftRepoProvider), DoubleCheck.lazy(provideOutboxRepoProvider), provideFolderRepositoryProvider.get(), DoubleCheck.lazy(oneInboxMailListRepoProvider), DoubleCheck.lazy(mailModuleTrackerProvider), provideFolderHelperWrapperProvider.get(), DoubleCheck.lazy(mailRefresherProvider), providePreferencesProvider.get(), DoubleCheck.lazy(mailListActionProvider), deleteNotUndoableSwipesPreferences(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), provideApplicationContextProvider.get(), inboxAdPreferences(), DoubleCheck.lazy(IapWrapper_Factory.create()), getCrashManager(), DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), providePayMailManagerProvider.get(), googlePersonalizedAdsStatusProvider.get(), inboxAdDbInserterProvider.get(), restUiController(), folderLastVisitDateUpdater(), inAppRatingManager(), DoubleCheck.lazy(mailPclMessageProvider), DoubleCheck.lazy(actionModeMenuActionsProvider), adPlacementProvider.get(), configHandlerProvider.get(), DoubleCheck.lazy(loadMoreMailsCommandProvider), navigationDrawerManagerProvider.get(), DoubleCheck.lazy(provideVirtualFolderRepositoryProvider), DoubleCheck.lazy(provideAdManagerBuilderExtensionInterfaceProvider), DoubleCheck.lazy(provideLoginWizardHelperProvider), trustedDialogPromotionProvider(), smartInboxPermissionStoreProvider.get(), DoubleCheck.lazy(provideCriteoProductMediaHelperProvider), mailSettingsRepository(), timeRetrieverProvider.get(), addressParser(), folderNameExtractor(), searchRepo(), featureManagerModuleAdapter(), inboxAdsRetriever(), adRequestRatioTracking(), iAPEntryPointDataCreator());
        }

        /**
         * The three config blocks are resolved eagerly and in this order before the factory method
         * runs.
         */
        @Override
        public CoCosConfigModuleAdapter getCoCosConfigModuleAdapter() {
            // Argument order must follow the factory method's parameters: the Swipe2Upsell block,
            // then advertisement, then one-inbox text.
            return ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.provideCoCosConfigModuleAdapter(applicationModule, swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
        }

        /**
         * Returns whatever the provider field yields. The component adds no caching of its own.
         */
        @Override
        public VirtualFolderProvider getVirtualFolderProvider() {
            return virtualFolderProvider.get();
        }

        @Override
        public PgpCommunicatorProvider getPgpCommunicatorProvider() {
            // Each call goes back to the factory method with the held module. Whether the same
            // communicator provider comes back is up to the module.
            return PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule);
        }

        /**
         * Every inject overload below only forwards to a matching member-injection helper. The
         * target must already be constructed, and its injected members are set by that helper.
         */
        @Override
        public void inject(DownloadBodyRestCommand downloadBodyRestCommand) {
            injectDownloadBodyRestCommand(downloadBodyRestCommand);
        }

        @Override
        public void inject(DeleteFolderRestCommand command) {
            injectDeleteFolderRestCommand(command);
        }

        @Override
        public void inject(RenameFolderRestCommand command) {
            injectRenameFolderRestCommand(command);
        }

        @Override
        public void inject(MoveMessagesRestCommand command) {
            injectMoveMessagesRestCommand(command);
        }

        @Override
        public void inject(ClearNewRestCommand command) {
            injectClearNewRestCommand(command);
        }

        @Override
        public void inject(SetFlagRestCommand command) {
            injectSetFlagRestCommand(command);
        }

        @Override
        public void inject(DeleteMessagesCommand command) {
            injectDeleteMessagesCommand(command);
        }

        @Override
        public void inject(GetInterceptionUrlCommand checkInterstitialCommand) {
            injectGetInterceptionUrlCommand(checkInterstitialCommand);
        }

        @Override
        public void inject(GetBannerDebugCommand getBannerDebugCommand) {
            injectGetBannerDebugCommand(getBannerDebugCommand);
        }

        @Override
        public void inject(RESTStore restStore) {
            injectRESTStore(restStore);
        }

        /**
         * Java picks an inject overload by the argument's compile-time type. A caller must hold
         * the object as the exact type whose members it needs filled.
         */
        @Override
        public void inject(AppWidgetController appWidgetProvider) {
            injectAppWidgetController(appWidgetProvider);
        }

        @Override
        public void inject(AppWidgetProvider appWidgetProvider) {
            injectAppWidgetProvider(appWidgetProvider);
        }

        @Override
        public void inject(CompactAppWidgetProvider appWidgetProvider) {
            injectCompactAppWidgetProvider(appWidgetProvider);
        }

        /**
         * Reached by any caller whose reference is typed as AbstractRemoteViewFactory, whatever
         * the runtime class. Only this overload's members are injected.
         */
        @Override
        public void inject(AbstractRemoteViewFactory remoteViewFactory) {
            injectAbstractRemoteViewFactory(remoteViewFactory);
        }

        /**
         * Chosen whenever the argument is typed as AbstractAppWidgetUpdater. A caller wanting the
         * CompactAppWidgetUpdater or AppWidgetUpdater overload must pass a reference of that
         * static type.
         */
        @Override
        public void inject(AbstractAppWidgetUpdater appWidgetUpdater) {
            injectAbstractAppWidgetUpdater(appWidgetUpdater);
        }

        @Override
        public void inject(CompactAppWidgetUpdater appWidgetUpdater) {
            injectCompactAppWidgetUpdater(appWidgetUpdater);
        }

        @Override
        public void inject(AppWidgetUpdater appWidgetUpdater) {
            injectAppWidgetUpdater(appWidgetUpdater);
        }

        /**
         * Chosen for any reference typed as BaseActivity. The more specific activity overloads
         * that follow are used only when the argument's static type is that activity class.
         */
        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        @Override
        public void inject(GeneralSettingsActivity generalSettingsActivity) {
            injectGeneralSettingsActivity(generalSettingsActivity);
        }

        @Override
        public void inject(AccountSettingsActivity accountSettingsActivity) {
            injectAccountSettingsActivity(accountSettingsActivity);
        }

        @Override
        public void inject(SearchMailActivity searchMailActivity) {
            injectSearchMailActivity(searchMailActivity);
        }

        @Override
        public void inject(HostActivity hostActivity) {
            injectHostActivity(hostActivity);
        }

        @Override
        public void inject(LockScreenActivity lockScreenActivity) {
            injectLockScreenActivity(lockScreenActivity);
        }

        /**
         * Same rule as the other abstract overloads: callers reach this one through a reference
         * typed as the abstract configuration activity.
         */
        @Override
        public void inject(AbstractAppWidgetConfigurationActivity abstractAppWidgetConfigurationActivity) {
            injectAbstractAppWidgetConfigurationActivity(abstractAppWidgetConfigurationActivity);
        }

        @Override
        public void inject(PGPKeysListActivity pgpKeysListActivity) {
            injectPGPKeysListActivity(pgpKeysListActivity);
        }

        @Override
        public void inject(NavigationDrawerFragment navigationDrawerFragment) {
            injectNavigationDrawerFragment(navigationDrawerFragment);
        }

        @Override
        public void inject(MessageNotificationIntentHandlingService messageNotificationIntentHandlingService) {
            injectMessageNotificationIntentHandlingService(messageNotificationIntentHandlingService);
        }

        @Override
        public void inject(PinPreferenceFragment pinPreferenceFragment) {
            injectPinPreferenceFragment(pinPreferenceFragment);
        }

        /**
         * ActionModeMenuActions also has its own provider field above. This overload fills members
         * of an instance created elsewhere and does not go through that provider.
         */
        @Override
        public void inject(ActionModeMenuActions actionModeMenuActions) {
            injectActionModeMenuActions(actionModeMenuActions);
        }

        @Override
        public void inject(ActivatePGPOnMobileDialogFragment activatePGPOnMobileDialogFragment) {
            injectActivatePGPOnMobileDialogFragment(activatePGPOnMobileDialogFragment);
        }

        @Override
        public void inject(PGPEnterCodeFragment pgpEnterCodeFragment) {
            injectPGPEnterCodeFragment(pgpEnterCodeFragment);
        }

        @Override
        public void inject(PGPSetupActivity activity) {
            injectPGPSetupActivity(activity);
        }

        /**
         * Account instances are filled in place. Calling this again on the same object runs the
         * member injection again.
         */
        @Override
        public void inject(Account account) {
            injectAccount(account);
        }

        /**
         * Runs member injection on an instance the caller already created. No new batch operation
         * is produced here.
         */
        @Override
        public void inject(MailProviderBatchOperation mailProviderBatchOperation) {
            injectMailProviderBatchOperation(mailProviderBatchOperation);
        }

        @Override
        public void inject(OnAppUpdatedReceiver onAppUpdatedReceiver) {
            injectOnAppUpdatedReceiver(onAppUpdatedReceiver);
        }

        @Override
        public void inject(ConversionHelper conversionHelper) {
            injectConversionHelper(conversionHelper);
        }

        @Override
        public void inject(AddFolderRestCommand addFolderRestCommand) {
            injectAddFolderRestCommand(addFolderRestCommand);
        }

        @Override
        public void inject(EditFolderNameFragment editFolderNameFragment) {
            injectEditFolderNameFragment(editFolderNameFragment);
        }

        /**
         * Takes the application object itself, so it can only run once that object exists.
         */
        @Override
        public void inject(MailApplication mailApplication) {
            injectMailApplication(mailApplication);
        }

        @Override
        public void inject(FirebasePushPreferences firebasePushPreferences) {
            injectFirebasePushPreferences(firebasePushPreferences);
        }

        @Override
        public void inject(DoubleClickInterstitialManager doubleClickInterstitialManager) {
            injectDoubleClickInterstitialManager(doubleClickInterstitialManager);
        }

        @Override
        public void inject(InterstitialFactory interstitialFactory) {
            injectInterstitialFactory(interstitialFactory);
        }

        /**
         * Services created by the platform cannot receive constructor arguments, so their members
         * are filled through this call.
         */
        @Override
        public void inject(MailFirebaseMessagingService mailFirebaseMessagingService) {
            injectMailFirebaseMessagingService(mailFirebaseMessagingService);
        }

        @Override
        public void inject(RESTPushRegistrar restPushRegistrar) {
            injectRESTPushRegistrar(restPushRegistrar);
        }

        @Override
        public void inject(NewsPushHandler newsPushHandler) {
            injectNewsPushHandler(newsPushHandler);
        }

        @Override
        public void inject(RegisterNewsPushCommand newsPushCommand) {
            injectRegisterNewsPushCommand(newsPushCommand);
        }

        @Override
        public void inject(UnregisterNewsPushCommand newsPushCommand) {
            injectUnregisterNewsPushCommand(newsPushCommand);
        }

        @Override
        public void inject(NewsFragment newsFragment) {
            injectNewsFragment(newsFragment);
        }

        @Override
        public void inject(NewsPreferenceFragment newsPreferenceFragment) {
            injectNewsPreferenceFragment(newsPreferenceFragment);
        }

        /**
         * The send and deny disposition commands have separate overloads, and each forwards to its
         * own helper.
         */
        @Override
        public void inject(SendDispositionNotificationRestCommand sendDispositionNotificationRestCommand) {
            injectSendDispositionNotificationRestCommand(sendDispositionNotificationRestCommand);
        }

        @Override
        public void inject(SendDenyDispositionNotificationRestCommand sendDenyDispositionNotificationRestCommand) {
            injectSendDenyDispositionNotificationRestCommand(sendDenyDispositionNotificationRestCommand);
        }

        @Override
        public void inject(GetSpamSettingCommand getSpamSettingCommand) {
            injectGetSpamSettingCommand(getSpamSettingCommand);
        }

        /**
         * Last overload. Like the others it returns nothing, and the target object holds the
         * injected members afterwards.
         */
        @Override
        public void inject(DownloadUserDataCommand downloadUserDataCommand) {
            injectDownloadUserDataCommand(downloadUserDataCommand);
        }
    }
}
