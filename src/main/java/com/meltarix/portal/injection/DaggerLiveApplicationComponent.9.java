package com.meltarix.portal.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.controller.rest.CommandsProvider_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider_Factory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider_Factory;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.MailSignatureUpdater;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailProviderClientFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePreferencesFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideRoomMailDatabaseFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideConfigHandlerSharedPreferencesFactory;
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
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNetworkCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvidesBaseOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideTrackerFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AdvertisementConfigBlock_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper_Factory;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock_Factory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;
import com.meltarix.portal.service.ExpeditedWorkerHelper;
import com.meltarix.portal.service.pgp.PgpWorkerHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock_Factory;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences_Factory;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLiveApplicationComponent {

  // Stored providers are filled in by initialize. A method that reads one before that runs would
  // dereference null.
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<OkHttpClient> providesBaseOkHttpClientProvider;

    private Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<AppMon> provideAppMonProvider;

    private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

    private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

    private Provider<SharedPreferences> provideOnboardingWizardConfigHandlerSharedPreferencesProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<Map<Integer, VirtualFolder>> mapOfIntegerAndVirtualFolderProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<CommandsProvider> commandsProvider;

    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    /**
     * Kept because some object-building methods call module methods directly at request time
     * instead of going through a stored provider.
     */
    private final ApplicationModule applicationModule;

    private final PgpDaggerModule pgpDaggerModule;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<MailSignatureUpdater> mailSignatureUpdaterProvider;

    /**
     * Builds a new view model factory on every call. Only the dependencies drawn from stored
     * providers are shared between calls.
     */
    private MainFragmentViewModelFactory mainFragmentViewModelFactory() {
      return new MainFragmentViewModelFactory(providePreferencesProvider.get(), provideFolderHelperWrapperProvider.get(), navigationDrawerManagerProvider.get(), mailSignatureUpdaterProvider.get(), inboxAdsRetriever());
    }

    private ObfuscatedUserIdRequestExecutor obfuscatedUserIdRequestExecutor() {
      return new ObfuscatedUserIdRequestExecutor(provideMailCommunicatorProvider.get(), providePreferencesProvider.get());
    }

    private LoginWizardStorage loginWizardStorage() {
      return new LoginWizardStorage(provideApplicationContextProvider.get(), timeRetrieverProvider.get());
    }

    /**
     * Declared after methods that already use it (190, 232). Field order does not matter to Java
     * here, since everything is read only when a method runs.
     */
    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private OneInboxTextProvider oneInboxTextProvider() {
      return new OneInboxTextProvider(getCoCosConfigModuleAdapter(), provideApplicationContextProvider.get());
    }

    private DrawerAccountListRepo drawerAccountListRepo() {
      return new DrawerAccountListRepo(provideBackgroundDispatcherProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), provideApplicationContextProvider.get());
    }

    private DefaultNavigationDrawerRepo defaultNavigationDrawerRepo() {
      return new DefaultNavigationDrawerRepo(provideRoomMailDatabaseProvider.get(), provideApplicationContextProvider.get());
    }

    private AccountPickerStateManager accountPickerStateManager() {
      // Calls the module method on every request, so nothing here caches the result. Any reuse
      // depends on the module itself.
      return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
    }

    private PgpWorkerHelper pgpWorkerHelper() {
      // The PGP communicator provider is obtained from the module anew on each call, not through a
      // cached provider.
      return new PgpWorkerHelper(provideApplicationContextProvider.get(), providePreferencesProvider.get(), PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
    }

    private ExpeditedWorkerHelper expeditedWorkerHelper() {
      return new ExpeditedWorkerHelper(provideApplicationContextProvider.get());
    }

    private InboxAdTrackerHelper inboxAdTrackerHelper() {
      // The inbox ad DAO is taken from the module on each call. Tracker, folder helper and feature
      // manager come from the component's stored providers.
      return new InboxAdTrackerHelper(provideTrackerProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideFolderHelperWrapperProvider.get(), provideFeatureManagerProvider.get());
    }

    private CriteoInboxAdLoader criteoInboxAdLoader() {
      // Each call builds its own Criteo loader around the shared database, dispatcher and media
      // helper.
      return new CriteoInboxAdLoader(getMailListModuleAdapter(), timeRetrieverProvider.get(), provideTrackerProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideBackgroundDispatcherProvider.get(), provideCriteoProductMediaHelperProvider.get(), criteoWrapper());
    }

    private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private GoogleInboxAdLoader googleInboxAdLoader() {
      // Each call builds its own Google loader. Only the helper, dispatcher, database, tracker and
      // ad manager extension come from stored providers.
      return new GoogleInboxAdLoader(googleInboxAdLoaderHelperProvider.get(), getMailListModuleAdapter(), timeRetrieverProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideTrackerProvider.get(), provideBackgroundDispatcherProvider.get(), provideAdManagerBuilderExtensionInterfaceProvider.get(), featureManagerModuleAdapter());
    }

    private ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper() {
      // Each call creates fresh Criteo and Google loaders. Two wrappers never share loader
      // instances, though they do share whatever the stored providers cache.
      return new ProgrammaticInboxAdLoaderWrapper(getMailListModuleAdapter(), criteoInboxAdLoader(), googleInboxAdLoader(), provideBackgroundDispatcherProvider.get(), featureManagerModuleAdapter());
    }

    private InboxAdDeleteTracker inboxAdDeleteTracker() {
      // A new delete tracker per call, wired to the component's shared Tracker.
      return new InboxAdDeleteTracker(inboxAdsRepository(), provideTrackerProvider.get());
    }

    private UpsellTrackingUseCase upsellTrackingUseCase() {
      // A new use case per call. The dispatcher comes from a stored provider.
      return new UpsellTrackingUseCase(featureManagerModuleAdapter(), getMailListModuleAdapter(), provideBackgroundDispatcherProvider.get());
    }

    private NewsDrawerViewModelFactory newsDrawerViewModelFactory() {
      return new NewsDrawerViewModelFactory(navigationDrawerManagerProvider.get());
    }

    /**
     * Order matters here: each factory captures the Provider reference it is handed at create
     * time, not the field. A provider passed on before its own assignment line would be captured
     * as null and fail on first use. Keep every assignment above the lines that pass it on.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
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
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam) {
      // DoubleCheck memoizes with locking, so every consumer gets the same Tracker. It captures no
      // other provider, so its position among these lines is free.
      this.provideTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerFactory.create(trackerModuleParam));
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
      // Virtual folders keyed by their folder id
      this.mapOfIntegerAndVirtualFolderProvider = MapFactory.<Integer, VirtualFolder>builder(2)
          .put(Integer.valueOf(9), (Provider) FavoritesFolder_Factory.create())
          .put(Integer.valueOf(-1), (Provider) UnifiedInboxFolder_Factory.create()).build();
      // Holds the map provider rather than a map. MapFactory calls each entry's provider on every
      // get(), and the entry factories are unscoped, so each get() builds new folder objects.
      // SingleCheck limits this to one query provider, which fetches the map only when that
      // instance is created.
      this.virtualFolderQueryProvider = SingleCheck.provider(VirtualFolderQueryProvider_Factory.create(mapOfIntegerAndVirtualFolderProvider));
      // Must come after 278 and 283, whose providers it captures.
      this.provideMailProviderClientProvider = DoubleCheck.provider(ApplicationModule_ProvideMailProviderClientFactory.create(applicationModuleParam, provideApplicationContextProvider, virtualFolderQueryProvider));
      this.provideRoomMailDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideRoomMailDatabaseFactory.create(applicationModuleParam));
      // Shares the single database and mail provider client instances with the folder repository
      // at 299. Both repositories therefore see the same Room database object.
      this.provideMailRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMailRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider, provideMailProviderClientProvider));
      // Built only from the network module, so it has no ordering constraint against the other
      // lines.
      this.provideNetworkCommunicatorProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkCommunicatorProviderFactory.create(networkModuleParam));
      this.provideMailApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideMailApplicationFactory.create(applicationModuleParam));
      // Depends on the MailApplication provider from 288, so those two lines cannot swap.
      this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(applicationModuleParam, provideMailApplicationProvider));
      // Needs both the context (278) and Preferences (289) providers. AppMon on the next line in
      // turn captures this client provider.
      this.providesBaseOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesBaseOkHttpClientFactory.create(networkModuleParam, provideApplicationContextProvider, providePreferencesProvider));
      // Must follow 290, since it captures the base OkHttp client provider, which itself needs
      // Preferences.
      this.provideAppMonProvider = DoubleCheck.provider(AppMonModule_ProvideAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, providesBaseOkHttpClientProvider));
      // Unscoped, so each get() builds a new instance. The config block below is
      // DoubleCheck-scoped, so it effectively pulls one instance, once.
      this.crashTrackingOptOutPreferencesProvider = CrashTrackingOptOutPreferences_Factory.create(provideApplicationContextProvider);
      // Captures the MailApplication provider (288) and the opt-out provider (292), so it must
      // come after both.
      this.crashTrackingConfigBlockProvider = DoubleCheck.provider(CrashTrackingConfigBlock_Factory.create(provideApplicationContextProvider, provideMailApplicationProvider, crashTrackingOptOutPreferencesProvider));
      // This SharedPreferences binding and the one at 297 share a type. They differ only in the
      // module method that supplies them. The smart-inbox and advertisement config blocks (295,
      // 304) read this one. Swapping the two would point them at the onboarding wizard's store.
      this.provideConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideConfigHandlerSharedPreferencesFactory.create(cocosModuleParam, provideApplicationContextProvider));
      // SingleCheck caches the first result but does not lock. Two threads asking at once can each
      // build an instance, so this type must not rely on being unique.
      this.smartInboxConfigBlockProvider = SingleCheck.provider(SmartInboxConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.smartInboxAccountBrandMatcherProvider = SingleCheck.provider(SmartInboxAccountBrandMatcher_Factory.create());
      this.provideOnboardingWizardConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory.create(onboardingWizardCocosModuleParam, provideApplicationContextProvider));
      // Captures the onboarding wizard preferences from 297 and the context from 278, so it must
      // follow both.
      this.onboardingWizardConfigSharedPrefWrapperProvider = SingleCheck.provider(OnboardingWizardConfigSharedPrefWrapper_Factory.create(provideOnboardingWizardConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      // Built from the same context and Room database providers as the mail repository, and placed
      // after both.
      this.provideFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));
      this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
      // Placeholder that closes a dependency cycle: the CommandsProvider factory below captures
      // this object before any real MailCommunicatorProvider source exists. Calling get() on a
      // DelegateFactory whose delegate is not yet set throws IllegalStateException, so nothing
      // built from it may be requested until a delegate is assigned.
      this.provideMailCommunicatorProvider = new DelegateFactory<>();
      // Receives the still-empty delegate at 301. Creating this provider is fine, but its first
      // get() must come after the delegate is set.
      this.commandsProvider = SingleCheck.provider(CommandsProvider_Factory.create(provideMailCommunicatorProvider, provideMailProviderClientProvider));
      // No dependencies, so it can be placed anywhere in initialize.
      this.advertisementHelperProvider = SingleCheck.provider(AdvertisementHelperProvider_Factory.create());
      // Reads the same config SharedPreferences as the smart-inbox block (294) and must stay after
      // that line.
      this.advertisementConfigBlockProvider = SingleCheck.provider(AdvertisementConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
    }
  }
}
