package com.meltarix.portal.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAnalyticsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideFeatureConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideLoginWizardConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNetIdConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNewsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideOneInboxTextConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvidePermissionPlayOutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRatingTypeConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRegistrationConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSpamSettingsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSwipe2UpsellConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrafficControlConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrustedDialogConfigBlockFactory;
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
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock_Factory;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock_Factory;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager_Factory;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock_Factory;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock_Factory;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock_Factory;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager_Factory;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_Enqueuer_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Generated Dagger component that wires the live application. The component implementation
 * holds the provider fields and sets up the configuration block providers from the given modules.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLiveApplicationComponent {
  // Holds the application's provider graph. The fields are not final because they are assigned
  // after construction, for example in initialize8. A field read before its assignment is still
  // null.
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<NewsConfigBlock> newsConfigBlockProvider;

    private Provider<SharedPreferences> provideTimeoutSharedPreferencesProvider;

    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

    private Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

    private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

    private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

    private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

    private Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider2;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    /**
     * Many fields below share the type ConfigBlock<ConfigDocument>, so swapping two of them still
     * compiles. Only the field name and the CocosModule factory that fills it tell them apart.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

    private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

    /**
     * Sets up the Cocos config block providers. Each create call stores the provider reference it
     * receives at that moment, so a field must be assigned before any later line passes it on.
     * Fields used here but not assigned here must already be non-null when this method runs.
     * Otherwise the factory keeps null and fails on the first get().
     */
    private void initialize8(final ApplicationModule applicationModule, final NetworkModule networkModule,
        final AppWidgetModule appWidgetModule, final TrackerModule trackerModule,
        final DeveloperModule developerModule, final CocosModule cocosModule,
        final OnboardingWizardCocosModule onboardingWizardCocosModule,
        final FAQCocosModule fAQCocosModule, final MailSearchModule mailSearchModule,
        final ComposeDaggerModule composeDaggerModule, final PgpDaggerModule pgpDaggerModule,
        final DraftSyncDaggerModule draftSyncDaggerModule,
        final MailOperationQueueModule mailOperationQueueModule, final AppMonModule appMonModule,
        final TrackAndTraceModule trackAndTraceModule, final LoginDaggerModule loginDaggerModule,
        final OutboxSyncDaggerModule outboxSyncDaggerModule,
        final MailSyncDaggerModule mailSyncDaggerModule,
        final MailListExtensionModule mailListExtensionModule,
        final SecurityVerificationDaggerModule securityVerificationDaggerModule,
        final Tracking2DaggerModule tracking2DaggerModule,
        final AlertCenterDaggerModule alertCenterDaggerModule,
        final EsimDaggerModule esimDaggerModule) {
      // spamSettingsConfigBlockProvider is not assigned in this method, so it must be set before
      // this line runs.
      this.provideSpamSettingsConfigBlockProvider = CocosModule_ProvideSpamSettingsConfigBlockFactory.create(cocosModule, spamSettingsConfigBlockProvider);
      // SingleCheck caches the first RegistrationConfigBlock it builds. It does not lock, so two
      // threads asking at the same moment may each build one before the cached value settles.
      this.registrationConfigBlockProvider = SingleCheck.provider(RegistrationConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      // This has to come after the assignment above. Moving it earlier would hand the Cocos
      // factory a null provider.
      this.provideRegistrationConfigBlockProvider = CocosModule_ProvideRegistrationConfigBlockFactory.create(cocosModule, registrationConfigBlockProvider);
      // The wrapper providers built with cocosModule are not cached. Each get() calls the module's
      // provide method again with the current instance from the inner provider.
      this.provideFeatureConfigBlockProvider = CocosModule_ProvideFeatureConfigBlockFactory.create(cocosModule, featuresConfigBlockProvider);
      this.provideSwipe2UpsellConfigBlockProvider = CocosModule_ProvideSwipe2UpsellConfigBlockFactory.create(cocosModule, swipe2UpsellConfigBlockProvider);
      this.providePermissionPlayOutConfigBlockProvider = CocosModule_ProvidePermissionPlayOutConfigBlockFactory.create(cocosModule, permissionPlayOutConfigBlockProvider);
      this.provideAnalyticsConfigBlockProvider = CocosModule_ProvideAnalyticsConfigBlockFactory.create(cocosModule, analyticsConfigBlockProvider);
      this.provideTimeoutSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideTimeoutSharedPreferencesFactory.create(cocosModule, provideApplicationContextProvider));
      // This provider has no scope, so every get() creates a new Enqueuer.
      this.enqueuerProvider2 = PostAviseUserStateUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
      this.timeoutConfigBlockProvider = SingleCheck.provider(TimeoutConfigBlock_Factory.create(provideTimeoutSharedPreferencesProvider, enqueuerProvider2));
      this.provideTimeoutConfigBlockProvider = CocosModule_ProvideTimeoutConfigBlockFactory.create(cocosModule, timeoutConfigBlockProvider);
      this.ratingTypeConfigBlockProvider = SingleCheck.provider(RatingTypeConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideRatingTypeConfigBlockProvider = CocosModule_ProvideRatingTypeConfigBlockFactory.create(cocosModule, ratingTypeConfigBlockProvider);
      // There is no SingleCheck or DoubleCheck wrapper here, so each get() builds a new
      // LoginWizardConfigBlock. The same goes for the wrapping Cocos provider on the next line.
      this.loginWizardConfigBlockProvider = LoginWizardConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.provideLoginWizardConfigBlockProvider = CocosModule_ProvideLoginWizardConfigBlockFactory.create(cocosModule, loginWizardConfigBlockProvider);
      this.provideTrafficControlConfigBlockProvider = CocosModule_ProvideTrafficControlConfigBlockFactory.create(cocosModule, trafficControlConfigBlockProvider);
      // NetIdConfigBlock is cached like RatingTypeConfigBlock. LoginWizardConfigBlock and
      // NewsConfigBlock, which read the same SharedPreferences provider, are not cached.
      this.netIdConfigBlockProvider = SingleCheck.provider(NetIdConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideNetIdConfigBlockProvider = CocosModule_ProvideNetIdConfigBlockFactory.create(cocosModule, netIdConfigBlockProvider);
      // This is unscoped like the login wizard block, so each get() gives a fresh NewsConfigBlock.
      this.newsConfigBlockProvider = NewsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.provideNewsConfigBlockProvider = CocosModule_ProvideNewsConfigBlockFactory.create(cocosModule, newsConfigBlockProvider);
      this.provideOneInboxTextConfigBlockProvider = CocosModule_ProvideOneInboxTextConfigBlockFactory.create(cocosModule, oneInboxTextConfigBlockProvider);
      // The data store manager provider is unscoped. TrustedDialogConfigBlock, being cached,
      // usually keeps the single manager it was built with. Other users of this provider get a new
      // manager on every get().
      this.trustedDialogDataStoreManagerProvider = TrustedDialogDataStoreManager_Factory.create(provideApplicationContextProvider);
      this.trustedDialogConfigBlockProvider = SingleCheck.provider(TrustedDialogConfigBlock_Factory.create(trustedDialogDataStoreManagerProvider));
      this.provideTrustedDialogConfigBlockProvider = CocosModule_ProvideTrustedDialogConfigBlockFactory.create(cocosModule, trustedDialogConfigBlockProvider);
      // Unscoped, so every get() creates a new NotificationDelayDataStoreManager from the
      // application context.
      this.notificationDelayDataStoreManagerProvider = NotificationDelayDataStoreManager_Factory.create(provideApplicationContextProvider);
    }
  }
}
