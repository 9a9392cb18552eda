package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdNetworkFactory_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper_Factory;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.DeviceInfoHelper_Factory;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAwareActivityDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideEventBusDelegateFactory;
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
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader_Factory;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsIntentResolver_Factory;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider_Factory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclConfigurationProvider_Factory;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory_Factory;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper_Factory;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityLifecycleTracker_Factory;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper_Factory;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory_Factory;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser_Factory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.OTTProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager_Factory;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.post.TANUrlParser_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.URLUtilWrapper;
import com.meltarix.portal.util.URLUtilWrapper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Holds one Provider per binding and wires them together. DoubleCheck gives one thread-safe
   * instance per component, SingleCheck caches the first instance without a lock, and a bare
   * factory creates a new object on every get().
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Fields are not final because they are filled across separate initialize steps after
     * construction. Any field can still be null until the step that assigns it has run.
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<DeviceInfoHelper> deviceInfoHelperProvider;

    private Provider<URLUtilWrapper> uRLUtilWrapperProvider;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<MailListModuleAdapter> provideMailListModuleAdapterProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;

    private Provider<AdManagerBuilderExtensionInterface>
        provideAdManagerBuilderExtensionInterfaceProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

    private Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

    private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    private Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    private Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

    private Provider<AccountAwareActivityDelegate> provideAccountAwareActivityDelegateProvider;

    private Provider<EventBusDelegate> provideEventBusDelegateProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<LogoutEventManager> logoutEventManagerProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<VersionCodeProvider> versionCodeProvider;

    private Provider<CocosBucketProvider> cocosBucketProvider;

    private Provider<BillingUserInventory> billingUserInventoryProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

    private Provider<PclConfigurationProvider> pclConfigurationProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

    private Provider<AdNetworkFactory> adNetworkFactoryProvider;

    private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

    private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<AditionTargetingProvider> aditionTargetingProvider;

    private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

    private Provider<NewsAccountFilter> newsAccountFilterProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

    /**
     * Declared without a type argument, so get() on this field returns Object and callers must
     * cast.
     */
    private Provider newsIntentResolverProvider;

    private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

    private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

    private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

    private Provider<TANUrlParser> tANUrlParserProvider;

    private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

    private Provider<OnDataChangedParser> onDataChangedParserProvider;

    private Provider<OTTProvider> oTTProvider;

    /**
     * Runs as one step of the component's setup and reads many provider fields it never assigns,
     * such as provideApplicationContextProvider, provideTrackerProvider and
     * providePreferencesProvider. Those must already be set before this method runs. Each create
     * call keeps the reference it receives, so a field still null at this point stays null inside
     * that factory and only fails later, when get() is called. Of the module parameters, only
     * applicationModuleParam is read here.
     */
    private void initialize15(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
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
      // googleInboxAdLoaderHelperProvider is assigned inside the argument list so that it is set
      // before GoogleInboxAdLoader_Factory captures it. Splitting this into two statements would
      // need that same order.
      this.googleInboxAdLoaderProvider = GoogleInboxAdLoader_Factory.create(googleInboxAdLoaderHelperProvider = SingleCheck.provider(GoogleInboxAdLoaderHelper_Factory.create(provideApplicationContextProvider, provideInboxAdRoomDatabaseProvider, provideMailListModuleAdapterProvider, provideBackgroundDispatcherProvider)), provideMailListModuleAdapterProvider, timeRetrieverProvider, provideInboxAdRoomDatabaseProvider, provideTrackerProvider, provideBackgroundDispatcherProvider, provideAdManagerBuilderExtensionInterfaceProvider, provideFeatureManagerModuleAdapterProvider);
      // Must come after the previous line, because it captures googleInboxAdLoaderProvider, which
      // is only assigned there.
      this.programmaticInboxAdLoaderWrapperProvider = ProgrammaticInboxAdLoaderWrapper_Factory.create(provideMailListModuleAdapterProvider, criteoInboxAdLoaderProvider, googleInboxAdLoaderProvider, provideBackgroundDispatcherProvider, provideFeatureManagerModuleAdapterProvider);
      this.deviceInfoHelperProvider = DeviceInfoHelper_Factory.create(provideApplicationContextProvider);
      // provideAppUpdateManagerProvider is assigned inline and is not scoped, so every
      // ForceAppUpdateHelper built here asks the module for its own AppUpdateManager.
      this.forceAppUpdateHelperProvider = ForceAppUpdateHelper_Factory.create(provideAppUpdateManagerProvider = ApplicationModule_ProvideAppUpdateManagerFactory.create(applicationModuleParam, provideApplicationContextProvider), provideBackgroundDispatcherProvider, provideTrackerProvider);
      // Reads deviceInfoHelperProvider and forceAppUpdateHelperProvider, so the two lines above
      // must stay before it. This provider has no scope, so every get() calls the module method
      // again.
      this.provideAccountAwareActivityDelegateProvider = ApplicationModule_ProvideAccountAwareActivityDelegateFactory.create(applicationModuleParam, provideCrashReporterProvider, deviceInfoHelperProvider, forceAppUpdateHelperProvider, provideFeatureManagerProvider, userActionServiceHelperProvider, provideLauncherBadgeProvider, configUpdaterProvider, consentStatusProvider);
      this.provideEventBusDelegateProvider = ApplicationModule_ProvideEventBusDelegateFactory.create(applicationModuleParam, logoutEventManagerProvider, providePreferencesProvider);
      // DoubleCheck holds exactly one ActivityLifecycleTracker per component, even when get() is
      // called from several threads at once.
      this.activityLifecycleTrackerProvider = DoubleCheck.provider(ActivityLifecycleTracker_Factory.create(provideTrackerProvider));
      // No scope, so each get() builds a new InAppPurchaseTrackingHelper with the current
      // dependencies.
      this.inAppPurchaseTrackingHelperProvider = InAppPurchaseTrackingHelper_Factory.create(provideApplicationContextProvider, provideTrackerProvider, providePreferencesProvider, providePayMailManagerProvider);
      // SingleCheck caches the first instance without locking. If two threads race on the first
      // get(), both may build one and either may be kept. This is only acceptable for objects
      // where a duplicate does no harm.
      this.newsIntentResolverProvider = SingleCheck.provider(NewsIntentResolver_Factory.create());
      // DoubleCheck here as well: a single NewsAccessTokenProvider per component, created under a
      // lock on its first get().
      this.newsAccessTokenProvider = DoubleCheck.provider(NewsAccessTokenProvider_Factory.create(newsAccountFilterProvider, provideMailCommunicatorProvider));
      this.smartInboxAccountProvider = SingleCheck.provider(SmartInboxAccountProvider_Factory.create(provideApplicationProvider, providePreferencesProvider, provideFeatureManagerProvider, smartInboxAccountBrandMatcherProvider));
      this.onboardingTrackerHelperProvider = SingleCheck.provider(OnboardingTrackerHelper_Factory.create(provideTrackerProvider));
      this.adNetworkFactoryProvider = SingleCheck.provider(AdNetworkFactory_Factory.create(aditionTargetingProvider));
      this.smartInboxViewCounterProvider = SmartInboxViewCounter_Factory.create(provideApplicationContextProvider);
      // The counter captured here is the unscoped one from the line above. Moving that assignment
      // below this line would leave a null inside the factory.
      this.pclConfigurationProvider = SingleCheck.provider(PclConfigurationProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, smartInboxViewCounterProvider, cocosBucketProvider, billingUserInventoryProvider, provideFeatureManagerProvider));
      this.attachmentViewModelFactoryProvider = SingleCheck.provider(AttachmentViewModelFactory_Factory.create(provideAttachmentRepositoryProvider, commandFactoryProvider, tokenizedAttachmentUriCreatorProvider, connectivityManagerWrapperProvider, providePreferencesProvider, provideApplicationContextProvider, saveAttachmentToFileProvider));
      this.smartInboxHeaderViewModelFactoryProvider = SingleCheck.provider(SmartInboxHeaderViewModelFactory_Factory.create(smartInboxPermissionStoreProvider, providePreferencesProvider, provideBackgroundDispatcherProvider, mailModuleTrackerProvider));
      // Must be set before the next line, where TrackAndTraceTrackingHelper_Factory captures it.
      this.uRLUtilWrapperProvider = SingleCheck.provider(URLUtilWrapper_Factory.create());
      this.trackAndTraceTrackingHelperProvider = SingleCheck.provider(TrackAndTraceTrackingHelper_Factory.create(mailModuleTrackerProvider, uRLUtilWrapperProvider, smartInboxViewCounterProvider, provideFolderHelperWrapperProvider));
      this.onDataChangedParserProvider = SingleCheck.provider(OnDataChangedParser_Factory.create());
      // tANUrlParserProvider is assigned inline so that the field and the manager's dependency are
      // the same cached SingleCheck provider. Both therefore hand out the same TANUrlParser after
      // its first creation.
      this.postAviseWebpageUrlManagerProvider = SingleCheck.provider(PostAviseWebpageUrlManager_Factory.create(tANUrlParserProvider = SingleCheck.provider(TANUrlParser_Factory.create())));
      // Captures provideNonRedirectOkHttpClientProvider as it stands now. That field is not set in
      // this method, so an earlier step must assign it.
      this.oTTProvider = SingleCheck.provider(OTTProvider_Factory.create(provideApplicationProvider, provideNonRedirectOkHttpClientProvider));
    }
  }
}
