package com.meltarix.portal.injection;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.AditionTargetingProvider_Factory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.ApplicationHelper_Factory;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter_Factory;
import com.meltarix.portal.ads.inboxad.SmAdi2Communicator;
import com.meltarix.portal.ads.inboxad.SmAdi2Communicator_Factory;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator_Factory;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.Smadi2PermissionProvider;
import com.meltarix.portal.featuretoggle.features.Smadi2PermissionProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCoCosConfigModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdRoomDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePayMailManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideVirtualFolderRepositoryFactory;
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
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock_Factory;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.Smadi2ConfigBlock;
import com.meltarix.portal.manager.Smadi2ConfigBlock_Factory;
import com.meltarix.portal.manager.Smadi2DataStoreManager;
import com.meltarix.portal.manager.Smadi2DataStoreManager_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Dagger entry point for LiveApplicationComponent; the binding graph lives in the nested
 * implementation class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Holds one Provider per binding, and the wrapper sets the scope. DoubleCheck yields exactly one
   * instance even under concurrent access. SingleCheck caches the first instance but may build
   * more than one if threads race on the first get(). A bare factory builds a new object on every
   * get().
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<AditionTargetingProvider> aditionTargetingProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<InboxAdDao> provideInboxAdDaoProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<CoCosConfigModuleAdapter> provideCoCosConfigModuleAdapterProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

    private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

    private Provider<CriteoWrapper> criteoWrapperProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

    private Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;

    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

    private Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider;

    private Provider<Smadi2DataStoreManager> smadi2DataStoreManagerProvider;

    private Provider<Smadi2PermissionProvider> smadi2PermissionProvider;

    private Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    /**
     * Wires the advertising, feature-toggle and repository bindings. Each create() call receives
     * the current value of the fields passed to it, not the fields themselves. Providers that are
     * read here but assigned elsewhere (application context, preferences, mail communicator, mail
     * application, advertisement config block, crash tracking config, config shared preferences,
     * mail database) must already be set before this runs, or the factory keeps a null. Inside the
     * method, every provider is assigned before the line that passes it on.
     */
    private void initialize2(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam) {
      this.inboxAdPreferencesProvider = InboxAdPreferences_Factory.create(provideApplicationContextProvider, advertisementConfigBlockProvider, providePreferencesProvider);
      // Placeholder for a binding that takes part in a dependency cycle. It must receive its real
      // provider through setDelegate before anything calls get(), or Dagger throws.
      this.mailAppMonProxyProvider = new DelegateFactory<>();
      this.smAdiCommunicatorProvider = SingleCheck.provider(SmAdiCommunicator_Factory.create(provideMailCommunicatorProvider));
      // Must be assigned before deviceTargetingHelperProvider, which captures it on the next line.
      this.connectivityManagerWrapperProvider = SingleCheck.provider(ConnectivityManagerWrapper_Factory.create(provideApplicationContextProvider));
      this.deviceTargetingHelperProvider = SingleCheck.provider(DeviceTargetingHelper_Factory.create(provideApplicationContextProvider, connectivityManagerWrapperProvider));
      this.applicationHelperProvider = SingleCheck.provider(ApplicationHelper_Factory.create());
      // Depends on the two helper providers set just above; moving this line higher would capture
      // null providers.
      this.aditionTargetingProvider = SingleCheck.provider(AditionTargetingProvider_Factory.create(deviceTargetingHelperProvider, applicationHelperProvider));
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      // Unscoped, so every injection gets a new converter, though they all read the cached
      // TimeRetriever.
      this.inboxAdResponseConverterProvider = InboxAdResponseConverter_Factory.create(advertisementConfigBlockProvider, timeRetrieverProvider);
      // DoubleCheck keeps a single database instance for the lifetime of the component.
      this.provideInboxAdRoomDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideInboxAdRoomDatabaseFactory.create(applicationModuleParam));
      // Placeholder so FeatureManagerModuleAdapter and SmAdi2Communicator can be built before the
      // real FeatureManager provider exists. Calling get() on it before setDelegate throws.
      this.provideFeatureManagerProvider = new DelegateFactory<>();
      // Unscoped: each injection asks the module for a crash reporter again.
      this.provideCrashReporterProvider = ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam, provideMailApplicationProvider, crashTrackingConfigBlockProvider);
      this.swipe2UpsellConfigBlockProvider = SingleCheck.provider(Swipe2UpsellConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.oneInboxTextDataStoreManagerProvider = OneInboxTextDataStoreManager_Factory.create(provideApplicationContextProvider);
      this.oneInboxTextConfigBlockProvider = SingleCheck.provider(OneInboxTextConfigBlock_Factory.create(oneInboxTextDataStoreManagerProvider));
      // The swipe-to-upsell and one-inbox-text config blocks are assigned just above and are
      // SingleCheck, so each new adapter normally reuses the same block instances.
      this.provideCoCosConfigModuleAdapterProvider = ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.create(applicationModuleParam, swipe2UpsellConfigBlockProvider, advertisementConfigBlockProvider, oneInboxTextConfigBlockProvider);
      // DoubleCheck: exactly one PayMailManager, which the feature-manager adapter on the next
      // line depends on.
      this.providePayMailManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidePayMailManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, providePreferencesProvider));
      this.provideFeatureManagerModuleAdapterProvider = ApplicationModule_ProvideFeatureManagerModuleAdapterFactory.create(applicationModuleParam, providePreferencesProvider, provideFeatureManagerProvider, providePayMailManagerProvider);
      // Both adapter providers must be assigned before this line. Neither is cached, so every
      // CriteoWrapper gets freshly built adapters.
      this.criteoWrapperProvider = CriteoWrapper_Factory.create(provideApplicationContextProvider, provideCoCosConfigModuleAdapterProvider, provideFeatureManagerModuleAdapterProvider);
      this.smadi2DataStoreManagerProvider = Smadi2DataStoreManager_Factory.create(provideApplicationContextProvider);
      // Order matters in this chain: data store manager, then config block, then permission
      // provider, each capturing the one before.
      this.smadi2ConfigBlockProvider = SingleCheck.provider(Smadi2ConfigBlock_Factory.create(smadi2DataStoreManagerProvider));
      this.smadi2PermissionProvider = Smadi2PermissionProvider_Factory.create(smadi2ConfigBlockProvider);
      // Takes the FeatureManager placeholder, so obtaining a communicator before that placeholder
      // has its delegate fails.
      this.smAdi2CommunicatorProvider = SmAdi2Communicator_Factory.create(provideMailCommunicatorProvider, deviceTargetingHelperProvider, applicationHelperProvider, provideMailApplicationProvider, providePreferencesProvider, provideFeatureManagerProvider, advertisementConfigBlockProvider);
      // Unscoped, so the module is asked for a DAO on every injection.
      this.provideInboxAdDaoProvider = ApplicationModule_ProvideInboxAdDaoFactory.create(applicationModuleParam);
      // DoubleCheck: one repository instance; provideRoomMailDatabaseProvider must already be set
      // when this method runs.
      this.provideVirtualFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVirtualFolderRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));

    }
  }
}
