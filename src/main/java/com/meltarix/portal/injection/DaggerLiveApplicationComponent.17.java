package com.meltarix.portal.injection;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager_Factory;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.CocosConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.CocosCommandProvider_Factory;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonConfigBlockFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideClientConfirmationPromptConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideESimConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNotificationDelayConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSmadi2ConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTracking2ConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideWebLoginConfigBlockFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQConfigBlockFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQDaoFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock_Factory;
import com.meltarix.portal.manager.ESimConfigBlock;
import com.meltarix.portal.manager.ESimConfigBlock_Factory;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FAQConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.Tracking2ConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2DataStoreManager_Factory;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_Enqueuer_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * This implements LiveApplicationComponent with one provider field per binding. The fields are
     * filled in steps such as initialize9, and each step relies on fields set by the earlier ones.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

        private Provider<BillingUserInventory> billingUserInventoryProvider;

        private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

        private Provider<CocosBucketProvider> cocosBucketProvider;

        private Provider<CocosCommandProvider> cocosCommandProvider;

        private Provider<CocosConfigHandler> cocosConfigHandlerProvider;

        private Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

        private Provider<ESimConfigBlock> eSimConfigBlockProvider;

        private Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

        private Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider3;

        private Provider<FAQConfigBlock> fAQConfigBlockProvider;

        private Provider<FAQConfigHandler> fAQConfigHandlerProvider;

        private Provider<MailAppMonProxy> mailAppMonProxyProvider;

        private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

        private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

        private Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider;

        private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

        /**
         * Every ConfigBlock<ConfigDocument> provider below is a member of the set passed to the
         * config handler. Add a new one to that set and raise its count.
         */
        private Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideAppMonConfigBlockProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideClientConfirmationPromptConfigBlockProvider;

        private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideCrashTrackingConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideESimConfigBlockProvider;

        private Provider<ConfigBlock<FAQConfigDocument>> provideFAQConfigBlockProvider;

        private Provider<FAQDao> provideFAQDaoProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideNotificationDelayConfigBlockProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<ConfigBlock<OnboardingWizardConfigDocument>> provideOnBoardingUIConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideSmadi2ConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTracking2ConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

        private Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

        /**
         * Each step passes the current value of a field to a factory. Java copies that reference,
         * so a provider assigned after it has been passed is never seen by the factory that took
         * it. Keep this order: leaf blocks first, then the module wrappers, then the handlers, and
         * the command provider last.
         */
        private void initialize9(final ApplicationModule applicationModuleParam,
                final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
                final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
                final CocosModule cocosModuleParam,
                final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
                final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
                final DraftSyncDaggerModule draftSyncDaggerModuleParam,
                final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
                final TrackAndTraceModule trackAndTraceModuleParam,
                final LoginDaggerModule loginDaggerModuleParam,
                final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
                final MailSyncDaggerModule mailSyncDaggerModuleParam,
                final MailListExtensionModule mailListExtensionModuleParam,
                final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
                final Tracking2DaggerModule tracking2DaggerModuleParam,
                final AlertCenterDaggerModule alertCenterDaggerModuleParam,
                final EsimDaggerModule esimDaggerModuleParam) {
            // The inner assignment stores the SingleCheck-wrapped block in its own field, so that
            // field and the CocosModule entry share one cached instance. The module factory itself
            // is not cached, but it is always handed the same block.
            // notificationDelayDataStoreManagerProvider must already be set.
            this.provideNotificationDelayConfigBlockProvider = CocosModule_ProvideNotificationDelayConfigBlockFactory.create(cocosModuleParam, notificationConfigBlockProvider = SingleCheck.provider(NotificationConfigBlock_Factory.create(notificationDelayDataStoreManagerProvider)));
            // webLoginConfigBlockProvider is not assigned in this method; it must be set before
            // this method runs, or null is passed here.
            this.provideWebLoginConfigBlockProvider = CocosModule_ProvideWebLoginConfigBlockFactory.create(cocosModuleParam, webLoginConfigBlockProvider);
            // The data store manager provider is not cached. Because the block wrapping it is
            // cached, the block normally asks it for a manager only once. Anything else that reads
            // tracking2DataStoreManagerProvider gets no caching from this line.
            this.provideTracking2ConfigBlockProvider = CocosModule_ProvideTracking2ConfigBlockFactory.create(cocosModuleParam, tracking2ConfigBlockProvider = SingleCheck.provider(Tracking2ConfigBlock_Factory.create(tracking2DataStoreManagerProvider = Tracking2DataStoreManager_Factory.create(provideApplicationContextProvider))));
            // This block reads the same SharedPreferences provider that the config handler below
            // receives.
            this.provideClientConfirmationPromptConfigBlockProvider = CocosModule_ProvideClientConfirmationPromptConfigBlockFactory.create(cocosModuleParam, clientConfirmationPromptConfigBlockProvider = SingleCheck.provider(ClientConfirmationPromptConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider)));
            // smadi2ConfigBlockProvider must likewise be set before this method runs.
            this.provideSmadi2ConfigBlockProvider = CocosModule_ProvideSmadi2ConfigBlockFactory.create(cocosModuleParam, smadi2ConfigBlockProvider);
            // This follows the same pattern as the Tracking2 block: an uncached data store manager
            // built on the application context, inside a cached block.
            this.provideESimConfigBlockProvider = CocosModule_ProvideESimConfigBlockFactory.create(cocosModuleParam, eSimConfigBlockProvider = SingleCheck.provider(ESimConfigBlock_Factory.create(eSimDataStoreManagerProvider = ESimDataStoreManager_Factory.create(provideApplicationContextProvider))));
            // appMonConfigBlockProvider must be set before this method runs. This entry comes from
            // AppMonModule rather than CocosModule, but it still joins the same handler set.
            this.provideAppMonConfigBlockProvider = AppMonModule_ProvideAppMonConfigBlockFactory.create(appMonModuleParam, appMonConfigBlockProvider);
            // The builder's two counts are single providers (28, one per addProvider call below)
            // and collection providers (0). Change the 28 whenever a config block is added or
            // removed. Every provider in this chain is read at this moment, so each must already
            // be assigned, either above in this method or before it runs.
            this.cocosConfigHandlerProvider = SingleCheck.provider(CocosConfigHandler_Factory.create(setOfConfigBlockOfConfigDocumentProvider = SetFactory.<ConfigBlock<ConfigDocument>>builder(28, 0).addProvider(provideCrashTrackingConfigBlockProvider).addProvider(provideModulesConfigBlockProvider).addProvider(provideAdvertisementConfigBlockProvider).addProvider(provideTrackAndTraceConfigBlockProvider).addProvider(provideCardDavConfigBlockProvider).addProvider(provideCalDavConfigBlockProvider).addProvider(provideInterceptionsConfigBlockProvider).addProvider(provideSpamSettingsConfigBlockProvider).addProvider(provideRegistrationConfigBlockProvider).addProvider(provideFeatureConfigBlockProvider).addProvider(provideSwipe2UpsellConfigBlockProvider).addProvider(providePermissionPlayOutConfigBlockProvider).addProvider(provideAnalyticsConfigBlockProvider).addProvider(provideTimeoutConfigBlockProvider).addProvider(provideRatingTypeConfigBlockProvider).addProvider(provideLoginWizardConfigBlockProvider).addProvider(provideTrafficControlConfigBlockProvider).addProvider(provideNetIdConfigBlockProvider).addProvider(provideNewsConfigBlockProvider).addProvider(provideOneInboxTextConfigBlockProvider).addProvider(provideTrustedDialogConfigBlockProvider).addProvider(provideNotificationDelayConfigBlockProvider).addProvider(provideWebLoginConfigBlockProvider).addProvider(provideTracking2ConfigBlockProvider).addProvider(provideClientConfirmationPromptConfigBlockProvider).addProvider(provideSmadi2ConfigBlockProvider).addProvider(provideESimConfigBlockProvider).addProvider(provideAppMonConfigBlockProvider).build(), provideConfigHandlerSharedPreferencesProvider));
            // The onboarding block is a ConfigBlock<OnboardingWizardConfigDocument>, not a
            // ConfigBlock<ConfigDocument>. It therefore cannot join the handler set above and gets
            // its own handler.
            this.cocosOnboardingWizardConfigHandlerProvider = SingleCheck.provider(CocosOnboardingWizardConfigHandler_Factory.create(provideOnBoardingUIConfigBlockProvider = OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory.create(onboardingWizardCocosModuleParam, onBoardingWizardConfigBlockProvider = SingleCheck.provider(OnBoardingWizardConfigBlock_Factory.create(onboardingWizardConfigSharedPrefWrapperProvider)))));
            // DoubleCheck locks on first access, so only one FAQDao is ever built, even under
            // concurrent first calls. SingleCheck only caches the first result and may build more
            // than one if several threads race on first access. This must run before the next
            // step, which passes it into the FAQ block.
            this.provideFAQDaoProvider = DoubleCheck.provider(FAQCocosModule_ProvideFAQDaoFactory.create(fAQCocosModuleParam, provideApplicationContextProvider));
            // The FAQ block is a ConfigBlock<FAQConfigDocument> and, like the onboarding block,
            // gets its own handler. It needs the FAQDao provider assigned on the step before.
            this.fAQConfigHandlerProvider = SingleCheck.provider(FAQConfigHandler_Factory.create(provideFAQConfigBlockProvider = FAQCocosModule_ProvideFAQConfigBlockFactory.create(fAQCocosModuleParam, fAQConfigBlockProvider = SingleCheck.provider(FAQConfigBlock_Factory.create(provideApplicationContextProvider, provideFAQDaoProvider)))));
            // This is not wrapped in SingleCheck or DoubleCheck, so nothing is cached here and
            // every get goes back to the factory.
            this.cocosBucketProvider = CocosBucketProvider_Factory.create(provideApplicationContextProvider);
            // The enqueuer is cached after its first get, and the command provider below receives
            // this same provider.
            this.enqueuerProvider3 = SingleCheck.provider(NewsPushSubscriptionUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
            // This comes last because it takes the three handler providers, the bucket provider
            // and the enqueuer built above. The pay-mail, preferences, version code, app-mon,
            // billing and OkHttp providers are not assigned in this method, so they must be set
            // before it runs.
            this.cocosCommandProvider = SingleCheck.provider(CocosCommandProvider_Factory.create(provideApplicationContextProvider, cocosConfigHandlerProvider, cocosOnboardingWizardConfigHandlerProvider, fAQConfigHandlerProvider, providePayMailManagerProvider, providePreferencesProvider, versionCodeProvider, cocosBucketProvider, mailAppMonProxyProvider, billingUserInventoryProvider, provideOkHttpClientProvider, enqueuerProvider3));
        }
    }
}
