package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.ConsentStorage_Factory;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage_Factory;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage_Factory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAttachmentRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideIsInstrumentationTestFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAdvertisementConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCalDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCardDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCrashTrackingConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideInterceptionsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideModulesConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrackAndTraceConfigBlockFactory;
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
import com.meltarix.portal.injection.modules.TrackerModule_ProvideReachTrackerFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock_Factory;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock_Factory;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock_Factory;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.preferences.NewsAccountFilter_Factory;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager_Factory;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.TrackingModulePlugin_Factory;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.pinlock.PinLockManager_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry point for the live application component; all wiring lives in the nested implementation.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Holds one Provider field per binding. Each factory copies the Provider reference it is given
   * when create() runs, so a field must be assigned before any later line passes it on. A field
   * that is still null at that point stays null inside the factory.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

    private Provider<PgpKeyImport> pgpKeyImportProvider;

    private Provider<Boolean> provideIsInstrumentationTestProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<NewsAccountFilter> newsAccountFilterProvider;

    private Provider<VersionCodeProvider> versionCodeProvider;

    private Provider<IndexPixelParameters> indexPixelParametersProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<ModulesConfigBlock> modulesConfigBlockProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

    private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

    private Provider<GoogleConsentStorage> googleConsentStorageProvider;

    private Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<TrackingModulePlugin> trackingModulePluginProvider;

    private Provider<Collector> provideCollectorProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCrashTrackingConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

    // Wires the consent, tracking, attachment, news, PIN lock and config-block providers.
    private void initialize7(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
        final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
        final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
        final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam) {
      // SingleCheck caches the first instance it builds. Under a concurrent first get() it may
      // build more than one, so GoogleConsentStorage must tolerate duplicates. It is assigned here
      // because ConsentStorage below captures it.
      this.googleConsentStorageProvider = SingleCheck.provider(GoogleConsentStorage_Factory.create(provideApplicationContextProvider));
      // DoubleCheck locks on first get(), so the module builds exactly one ReachTracker for this
      // component.
      this.provideReachTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideReachTrackerFactory.create(trackerModuleParam));
      // Unscoped, so every get() builds a new TracoUserConsentStorage. ConsentStorage and
      // ConsentStatusProvider therefore each receive their own instance.
      this.tracoUserConsentStorageProvider = TracoUserConsentStorage_Factory.create(provideApplicationContextProvider);
      // Every provider passed here must already be non-null. Reordering this line above 200–202
      // would hand the factory null providers.
      this.consentStorageProvider = SingleCheck.provider(ConsentStorage_Factory.create(providePreferencesProvider, googleConsentStorageProvider, provideReachTrackerProvider, provideMailApplicationProvider, tracoUserConsentStorageProvider));
      // Unscoped: each injection site gets a fresh ConsentStatusProvider, but all of them share
      // the single cached ConsentStorage.
      this.consentStatusProvider = ConsentStatusProvider_Factory.create(providePreferencesProvider, consentStorageProvider, tracoUserConsentStorageProvider);
      // The instrumentation-test flag is computed once and then reused for the life of the
      // component.
      this.provideIsInstrumentationTestProvider = DoubleCheck.provider(ApplicationModule_ProvideIsInstrumentationTestFactory.create(applicationModuleParam));
      this.playStoreAvailabilityHelperProvider = PlayStoreAvailabilityHelper_Factory.create(providePreferencesProvider, provideApplicationContextProvider);
      // Unscoped, so the module's Collector method runs again on every get().
      this.provideCollectorProvider = Tracking2DaggerModule_ProvideCollectorFactory.create(tracking2DaggerModuleParam);
      // This uses advertisementConfigBlockProvider, versionCodeProvider,
      // indexPixelParametersProvider, applicationHelperProvider and providePayMailManagerProvider,
      // none of which are set in this method. They must be assigned before initialize7 runs.
      // consentStatusProvider and provideCollectorProvider must be set on the lines above.
      this.trackingModulePluginProvider = TrackingModulePlugin_Factory.create(provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, provideMailApplicationProvider, indexPixelParametersProvider, applicationHelperProvider, consentStatusProvider, provideIsInstrumentationTestProvider, playStoreAvailabilityHelperProvider, providePayMailManagerProvider, provideCollectorProvider, advertisementConfigBlockProvider);
      // A single AttachmentRepository per component. It needs trackingModulePluginProvider from
      // the previous line. It also needs the database, communicator, dispatcher, attachment
      // executor and PGP import providers to be assigned already.
      this.provideAttachmentRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAttachmentRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider, provideMailCommunicatorProvider, providePreferencesProvider, mailViewAttachmentNetworkExecutorProvider, pgpKeyImportProvider, provideBackgroundDispatcherProvider, trackingModulePluginProvider));
      // The inner assignment stores the cached NewsAccountFilter provider in its field as a side
      // effect. Other bindings that read newsAccountFilterProvider then share this same cache
      // instead of building a second filter.
      this.newsPushAccountManagerProvider = SingleCheck.provider(NewsPushAccountManager_Factory.create(newsAccountFilterProvider = SingleCheck.provider(NewsAccountFilter_Factory.create(provideApplicationProvider, providePreferencesProvider, providePayMailManagerProvider))));
      // Exactly one PinLockManager per component, guarded by locking on first access.
      this.pinLockManagerProvider = DoubleCheck.provider(PinLockManager_Factory.create(provideApplicationContextProvider, provideMailApplicationProvider));
      // These ConfigBlock<ConfigDocument> providers are unscoped, so the CocosModule method runs
      // on every get(). The block objects passed in are cached by their own providers.
      // crashTrackingConfigBlockProvider must already be assigned.
      this.provideCrashTrackingConfigBlockProvider = CocosModule_ProvideCrashTrackingConfigBlockFactory.create(cocosModuleParam, crashTrackingConfigBlockProvider);
      // The inline assignment both caches ModulesConfigBlock and publishes that cache in its
      // field. Both the wrapper and any direct injection of ModulesConfigBlock then see the same
      // instance.
      this.provideModulesConfigBlockProvider = CocosModule_ProvideModulesConfigBlockFactory.create(cocosModuleParam, modulesConfigBlockProvider = SingleCheck.provider(ModulesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
      // Reuses the advertisementConfigBlockProvider already captured by TrackingModulePlugin
      // above, so both paths resolve through the same provider.
      this.provideAdvertisementConfigBlockProvider = CocosModule_ProvideAdvertisementConfigBlockFactory.create(cocosModuleParam, advertisementConfigBlockProvider);
      // The track-and-trace ConfigBlock is backed by the SmartInboxConfigBlock binding. Changing
      // this argument changes which block the track-and-trace entry reads.
      this.provideTrackAndTraceConfigBlockProvider = CocosModule_ProvideTrackAndTraceConfigBlockFactory.create(cocosModuleParam, smartInboxConfigBlockProvider);
      // Same pattern as the modules block: one cached CardDavConfigBlock is stored in its field
      // and wrapped for the generic ConfigBlock binding.
      this.provideCardDavConfigBlockProvider = CocosModule_ProvideCardDavConfigBlockFactory.create(cocosModuleParam, cardDavConfigBlockProvider = SingleCheck.provider(CardDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
      // One cached CalDavConfigBlock is stored in its field and wrapped for the generic
      // ConfigBlock binding.
      this.provideCalDavConfigBlockProvider = CocosModule_ProvideCalDavConfigBlockFactory.create(cocosModuleParam, calDavConfigBlockProvider = SingleCheck.provider(CalDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
      // One cached InterceptionsConfigBlock is stored in its field and wrapped for the generic
      // ConfigBlock binding.
      this.provideInterceptionsConfigBlockProvider = CocosModule_ProvideInterceptionsConfigBlockFactory.create(cocosModuleParam, interceptionsConfigBlockProvider = SingleCheck.provider(InterceptionsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
      // SpamSettingsConfigBlock is cached here but gets no ConfigBlock<ConfigDocument> wrapper in
      // this method.
      this.spamSettingsConfigBlockProvider = SingleCheck.provider(SpamSettingsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    }
  }
}
