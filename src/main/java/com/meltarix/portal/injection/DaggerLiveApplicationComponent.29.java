package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.commands.DoAdditionalServiceCommand_MembersInjector;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.DownloadUserDataCommand_MembersInjector;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity_MembersInjector;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.NewsFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry point for the live application graph. All wiring sits in the nested implementation, which
 * callers reach only through this outer class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Holds the module instances and the providers for one application graph. Each inject method
   * below sets every listed member on the object it is given and returns that same object, so a
   * call can be used inline where the object is created.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Module references are final: the identity repository, PGP communicator provider and custom
     * tabs launcher are read straight from these modules on every inject call, so they must be set
     * when the component is built.
     */
    private final ComposeDaggerModule composeDaggerModule;

    private final PgpDaggerModule pgpDaggerModule;

    private final ApplicationModule applicationModule;

    /**
     * This provider has no type argument, so the compiler does not check what its get() returns.
     * Only the news fragment injector reads it.
     */
    private Provider newsIntentResolverProvider;

    /**
     * Provider fields are not final and are not set where they are declared. They must all be
     * assigned before any inject method runs, because each get() below dereferences them without a
     * null check.
     */
    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    /**
     * Five members are set in order. If any get() or factory call throws, the members set before
     * it stay set and the fragment is left partly injected.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      NewsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      NewsFragment_MembersInjector.injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
      NewsFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
      // There is no field for the view model factory. The helper is called on every injection, so
      // two fragments receive whatever the helper returns on each call.
      NewsFragment_MembersInjector.injectNewsViewModelFactory(instance, newsViewModelFactory());
      // Calls the module method directly rather than through a stored provider. Each fragment
      // injection asks the application module for a launcher again, and nothing caches it here.
      NewsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    private NewsPreferenceFragment injectNewsPreferenceFragment(NewsPreferenceFragment instance) {
      NewsPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      NewsPreferenceFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      NewsPreferenceFragment_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
      NewsPreferenceFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      NewsPreferenceFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * This and the deny variant below take the same two dependencies in the same order.
     */
    private SendDispositionNotificationRestCommand injectSendDispositionNotificationRestCommand(
        SendDispositionNotificationRestCommand instance) {
      SendDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      SendDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private SendDenyDispositionNotificationRestCommand injectSendDenyDispositionNotificationRestCommand(
        SendDenyDispositionNotificationRestCommand instance) {
      SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private GetSpamSettingCommand injectGetSpamSettingCommand(GetSpamSettingCommand instance) {
      GetSpamSettingCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      GetSpamSettingCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      GetSpamSettingCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      GetSpamSettingCommand_MembersInjector.injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
      return instance;
    }

    private DownloadUserDataCommand injectDownloadUserDataCommand(DownloadUserDataCommand instance) {
      DownloadUserDataCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadUserDataCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private RegisterPushCommand injectRegisterPushCommand(RegisterPushCommand instance) {
      RegisterPushCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      RegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private UnRegisterPushCommand injectUnRegisterPushCommand(UnRegisterPushCommand instance) {
      UnRegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private DownloadAttachmentRestCommand injectDownloadAttachmentRestCommand(
        DownloadAttachmentRestCommand instance) {
      DownloadAttachmentRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadAttachmentRestCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
      DownloadAttachmentRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DownloadAttachmentRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private ChangeServerSideIdentitiesCommand injectChangeServerSideIdentitiesCommand(
        ChangeServerSideIdentitiesCommand instance) {
      // The identity repository comes straight from the compose module on each call. This command
      // and DoAdditionalServiceCommand therefore get separate module calls, and they share an
      // object only if the module returns one.
      ChangeServerSideIdentitiesCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
      return instance;
    }

    private ChangeSenderNameProgressFragment injectChangeSenderNameProgressFragment(
        ChangeSenderNameProgressFragment instance) {
      ChangeSenderNameProgressFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
      ChangeSenderNameProgressFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private PublicKeySearchDialogFragment injectPublicKeySearchDialogFragment(
        PublicKeySearchDialogFragment instance) {
      PublicKeySearchDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The PGP communicator provider is taken from the PGP module at injection time, not from a
      // provider field. Swapping the module changes what later injections receive.
      PublicKeySearchDialogFragment_MembersInjector.injectPgpCommunicatorProvider(instance, PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
      return instance;
    }

    private LoginFailedDialogFragment injectLoginFailedDialogFragment(
        LoginFailedDialogFragment instance) {
      LoginFailedDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      LoginFailedDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      LoginFailedDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      // The background dispatcher is injected as the fragment's coroutine context, so work the
      // fragment starts in that context runs on this dispatcher.
      LoginFailedDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
      // The crash manager comes from a component method, not a field. The same call supplies
      // DownloadMessagesHeadersCommand.
      LoginFailedDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
      LoginFailedDialogFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * This method sets the most members in the file: ten, mixing provider fields with direct
     * helper and module calls. Adding a dependency means adding one more inject call here.
     * Removing one leaves the command's member unset, because nothing else in this class sets it.
     */
    private DoAdditionalServiceCommand injectDoAdditionalServiceCommand(
        DoAdditionalServiceCommand instance) {
      DoAdditionalServiceCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The display filter manager, quota repository, PGP status updater and ramp-up manager come
      // from component methods with no backing field here. Each injection of this command calls
      // them again.
      DoAdditionalServiceCommand_MembersInjector.injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManager());
      DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectMailQuotaRepo(instance, mailQuotaRepo());
      DoAdditionalServiceCommand_MembersInjector.injectPgpRemoteStatusUpdater(instance, pGPRemoteStatusUpdater());
      DoAdditionalServiceCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
      DoAdditionalServiceCommand_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectOneInboxRampUpManager(instance, oneInboxRampUpManager());
      return instance;
    }

    private DownloadAttachmentThumbnailCommand injectDownloadAttachmentThumbnailCommand(
        DownloadAttachmentThumbnailCommand instance) {
      DownloadAttachmentThumbnailCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadAttachmentThumbnailCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DownloadAttachmentThumbnailCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private DownloadMessagesHeadersCommand injectDownloadMessagesHeadersCommand(
        DownloadMessagesHeadersCommand instance) {
      DownloadMessagesHeadersCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadMessagesHeadersCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      DownloadMessagesHeadersCommand_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * Only the communicator provider is set. Any other member the command has stays at its
     * default.
     */
    private GetMessagesIdsCommand injectGetMessagesIdsCommand(GetMessagesIdsCommand instance) {
      GetMessagesIdsCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    /**
     * The onboarding flow repository is fetched here and again for OnboardingViewModelFactory,
     * through two separate calls. The activity and the factory hold the same repository only if
     * the helper returns one.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
      OnboardingActivity_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
      OnboardingActivity_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      return instance;
    }

    /**
     * Ten members are set in order. The preferences, permission store, communicator, tracker
     * helper, wizard config, drawer manager and feature manager come from provider fields. The
     * network watcher and both onboarding repositories come from helper calls made on each
     * injection.
     */
    private OnboardingViewModelFactory injectOnboardingViewModelFactory(
        OnboardingViewModelFactory instance) {
      OnboardingViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      // There is no provider field for the network watcher wrapper. Every factory injection calls
      // the method again.
      OnboardingViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
      OnboardingViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingScreenRepository(instance, onboardingScreenRepository());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      OnboardingViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * Shares the wizard config wrapper provider with OnboardingViewModelFactory. The two receive
     * the same wrapper only if that provider returns one.
     */
    private DebugSmartInboxWizardConfigActivity injectDebugSmartInboxWizardConfigActivity(
        DebugSmartInboxWizardConfigActivity instance) {
      // This is the only member set for the debug activity.
      DebugSmartInboxWizardConfigActivity_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
      return instance;
    }
  }
}
