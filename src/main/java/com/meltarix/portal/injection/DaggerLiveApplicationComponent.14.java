package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.appmon.MailAppMonProxy_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.billing.BillingUserInventory_Factory;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor_Factory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.FeatureProvider_Factory;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerFactory;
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
import com.meltarix.portal.injection.modules.NetworkModule_ProvideAppMonInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMailCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideTrafficControlInterceptorFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock_Factory;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.oneinbox.OneInboxPreferences_Factory;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.IndexPixelParameters_Factory;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.tracking.UiVariantsGenerator_Factory;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator_Factory;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport_Factory;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Generated live application component. It wires the providers for the app's
 * configuration blocks, feature handling, networking and tracking.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLiveApplicationComponent {
  // Holds every provider of the component as a field. Each factory keeps the provider references
  // it is given when it is created, so a field that is still null at that moment stays null inside
  // that factory. Assignment order across the initialize steps therefore matters.
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Application> provideApplicationProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;

    private Provider<TrafficControlProvider> trafficControlProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

    private Provider<VersionCodeProvider> versionCodeProvider;

    private Provider<BillingUserInventory> billingUserInventoryProvider;

    private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

    private Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

    private Provider<AppMon> provideAppMonProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<Set<Interceptor>> provideAppMonInterceptorProvider;

    private Provider<Set<Interceptor>> provideHttpLoggingInterceptorProvider;

    private Provider<Interceptor> provideTrafficControlInterceptorProvider;

    private Provider<Set<Interceptor>> setOfInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    /**
     * Receives its real factory through DelegateFactory.setDelegate in initialize6. Providers
     * created earlier can already hold this reference and resolve through it once the delegate is
     * set. Calling get() before that throws IllegalStateException.
     */
    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<PgpKeyImport> pgpKeyImportProvider;

    private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

    private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

    private Provider<IndexPixelParameters> indexPixelParametersProvider;

    private Provider<FeatureProvider> featureProvider;

    private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

    private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

    private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

    private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

    private Provider<OneInboxPreferences> oneInboxPreferencesProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    private Provider<OkHttpClient> providesBaseOkHttpClientProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    /**
     * Reads fields that earlier initialize steps must already have assigned, such as
     * provideConfigHandlerSharedPreferencesProvider, crashTrackingConfigBlockProvider,
     * providesBaseOkHttpClientProvider and provideMailProviderClientProvider. Of the modules
     * passed in, only applicationModule, networkModule and appWidgetModule are used here.
     */
    private void initialize6(final ApplicationModule applicationModule,
        final NetworkModule networkModule,
        final AppWidgetModule appWidgetModule,
        final TrackerModule trackerModule,
        final DeveloperModule developerModule,
        final CocosModule cocosModule,
        final OnboardingWizardCocosModule onboardingWizardCocosModule,
        final FAQCocosModule fAQCocosModule,
        final MailSearchModule mailSearchModule,
        final ComposeDaggerModule composeDaggerModule,
        final PgpDaggerModule pgpDaggerModule,
        final DraftSyncDaggerModule draftSyncDaggerModule,
        final MailOperationQueueModule mailOperationQueueModule,
        final AppMonModule appMonModule,
        final TrackAndTraceModule trackAndTraceModule,
        final LoginDaggerModule loginDaggerModule,
        final OutboxSyncDaggerModule outboxSyncDaggerModule,
        final MailSyncDaggerModule mailSyncDaggerModule,
        final MailListExtensionModule mailListExtensionModule,
        final SecurityVerificationDaggerModule securityVerificationDaggerModule,
        final Tracking2DaggerModule tracking2DaggerModule,
        final AlertCenterDaggerModule alertCenterDaggerModule,
        final EsimDaggerModule esimDaggerModule) {
      this.postAviseAccountBrandMatcherProvider = SingleCheck.provider(PostAviseAccountBrandMatcher_Factory.create(provideApplicationProvider));
      this.analyticsConfigBlockProvider = AnalyticsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.oneInboxPreferencesProvider = OneInboxPreferences_Factory.create(provideApplicationContextProvider);
      this.webLoginConfigBlockProvider = WebLoginConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      // Must come after the sixteen providers it reads are assigned, including the three on the
      // lines above. SingleCheck caches the first FeatureProvider, but under concurrent first
      // access it may build more than one.
      this.featureProvider = SingleCheck.provider(FeatureProvider_Factory.create(provideApplicationContextProvider, crashTrackingConfigBlockProvider, smartInboxConfigBlockProvider, smartInboxAccountBrandMatcherProvider, onboardingWizardConfigSharedPrefWrapperProvider, featuresConfigBlockProvider, advertisementConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider, appMonConfigBlockProvider, permissionPlayOutConfigBlockProvider, postAviseAccountBrandMatcherProvider, analyticsConfigBlockProvider, oneInboxPreferencesProvider, webLoginConfigBlockProvider, providePreferencesProvider));
      // Completes the placeholder for provideFeatureManagerProvider, so it has to follow the
      // featureProvider assignment. A DelegateFactory accepts its delegate only once, and a second
      // call throws IllegalStateException. DoubleCheck gives one FeatureManager per component,
      // even across threads.
      DelegateFactory.setDelegate(provideFeatureManagerProvider, DoubleCheck.provider(ApplicationModule_ProvideFeatureManagerFactory.create(applicationModule, featureProvider)));
      // Completes mailAppMonProxyProvider only after FeatureManager is wired. The interceptor and
      // traffic control providers below take this same reference.
      DelegateFactory.setDelegate(mailAppMonProxyProvider, SingleCheck.provider(MailAppMonProxy_Factory.create(provideAppMonProvider, provideFeatureManagerProvider)));
      this.provideAppMonInterceptorProvider = NetworkModule_ProvideAppMonInterceptorFactory.create(networkModule, mailAppMonProxyProvider, provideFeatureManagerProvider);
      this.provideHttpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModule);
      // Assigned before trafficControlProvider, which captures it on the next line.
      this.trafficControlConfigBlockProvider = SingleCheck.provider(TrafficControlConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      // Unscoped, so every get() builds a new TrafficControlProvider. The traffic control
      // interceptor and the mail communicator each receive their own instance. It reads
      // trafficControlPreferencesWrapperProvider and timeRetrieverProvider, which must already be
      // set.
      this.trafficControlProvider = TrafficControlProvider_Factory.create(trafficControlPreferencesWrapperProvider, timeRetrieverProvider, trafficControlConfigBlockProvider, mailAppMonProxyProvider);
      this.provideTrafficControlInterceptorProvider = NetworkModule_ProvideTrafficControlInterceptorFactory.create(networkModule, trafficControlProvider, mailAppMonProxyProvider, provideFeatureManagerProvider);
      // The sizes mirror the calls below: one single-element provider and two providers that each
      // contribute a collection. SetFactory merges all of them into one set and rejects null
      // elements. The set is unscoped and rebuilt on each get(). Because the OkHttpClient below is
      // DoubleCheck-scoped, it is normally read only once.
      this.setOfInterceptorProvider = SetFactory.builder(1, 2).addCollectionProvider(provideAppMonInterceptorProvider).addCollectionProvider(provideHttpLoggingInterceptorProvider).addProvider(provideTrafficControlInterceptorProvider).build();
      // DoubleCheck keeps one OkHttpClient per component, built from the base client and the
      // interceptor set above. It must follow the set's assignment, which it captures.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule, providesBaseOkHttpClientProvider, setOfInterceptorProvider));
      // Completes the mail communicator placeholder. It uses the client from the previous line, so
      // the two statements cannot be swapped.
      DelegateFactory.setDelegate(provideMailCommunicatorProvider, DoubleCheck.provider(NetworkModule_ProvideMailCommunicatorProviderFactory.create(networkModule, provideNetworkCommunicatorProvider, provideOkHttpClientProvider, provideApplicationContextProvider, trafficControlProvider, timeRetrieverProvider, providePreferencesProvider)));
      // Reads provideMailCommunicatorProvider, which was completed on the line above, and
      // provideMailProviderClientProvider, which an earlier step must have assigned.
      this.mailViewAttachmentNetworkExecutorProvider = SingleCheck.provider(MailViewAttachmentNetworkExecutor_Factory.create(provideMailCommunicatorProvider, provideMailProviderClientProvider, providePreferencesProvider));
      this.tokenizedAttachmentUriCreatorProvider = TokenizedAttachmentUriCreator_Factory.create(provideApplicationContextProvider, provideMailApplicationProvider, providePreferencesProvider);
      // Depends on tokenizedAttachmentUriCreatorProvider, assigned on the line above. Both are
      // unscoped, so each PgpKeyImport receives a new uri creator.
      this.pgpKeyImportProvider = PgpKeyImport_Factory.create(tokenizedAttachmentUriCreatorProvider, provideApplicationContextProvider);
      // One background dispatcher per component. DoubleCheck makes concurrent first calls still
      // share a single instance.
      this.provideBackgroundDispatcherProvider = DoubleCheck.provider(ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModule));
      this.versionCodeProvider = VersionCodeProvider_Factory.create(provideApplicationContextProvider);
      this.billingUserInventoryProvider = BillingUserInventory_Factory.create(provideApplicationContextProvider);
      this.dayAndNightModeHelperProvider = DayAndNightModeHelper_Factory.create(provideApplicationContextProvider);
      // DoubleCheck keeps a single AppWidgetDatabase per component instead of opening a new one
      // for each injection.
      this.provideAppWidgetDatabaseProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetDatabaseFactory.create(appWidgetModule, provideApplicationContextProvider));
      // Must follow the day/night helper and widget database assignments on the two lines above.
      // The FeatureManager placeholder is already completed at this point.
      this.uiVariantsGeneratorProvider = UiVariantsGenerator_Factory.create(provideFeatureManagerProvider, dayAndNightModeHelperProvider, provideAppWidgetDatabaseProvider);
      // Built last in this step because it captures billingUserInventoryProvider and
      // uiVariantsGeneratorProvider from the lines above. The remaining providers it reads must
      // come from earlier steps.
      this.indexPixelParametersProvider = IndexPixelParameters_Factory.create(crashTrackingOptOutPreferencesProvider, smartInboxPermissionStoreProvider, providePayMailManagerProvider, billingUserInventoryProvider, provideFolderRepositoryProvider, uiVariantsGeneratorProvider);
    }
  }
}
