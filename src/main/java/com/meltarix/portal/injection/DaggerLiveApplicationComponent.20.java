package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.AccountPacExposer_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionUriBuilder_Factory;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.ottjump.AccountOttProvider_Factory;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder_Factory;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cleaning.AccountRemover_Factory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.ConfigUpdater_Factory;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.BodyFileHelper_Factory;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.controller.rest.PushManager_Factory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCriteoProductMediaHelperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailTimeFormatterFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.UserActionServiceHelper_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider_Factory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager_Factory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory_Factory;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Dagger-built entry point for the live application component. The actual binding graph lives in
 * the nested implementation class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Holds one Provider field per binding. The initialize methods fill these fields in a fixed
   * order, because each factory keeps the provider reference it is handed at create() time. A
   * field assigned after a factory reads it is never seen by that factory.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<VirtualFolderProvider> virtualFolderProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    private Provider<BodyFileHelper> bodyFileHelperProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<PushManager> pushManagerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;

    private Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

    private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<IdentityRepo> provideIdentityRepoProvider;

    private Provider<AccountOttProvider> accountOttProvider;

    private Provider<AccountPacExposer> accountPacExposerProvider;

    private Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;

    private Provider<OttJumpUrlProvider> ottJumpUrlProvider;

    private Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;

    private Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;

    private Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;

    private Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

    private Provider<AlertCenterRepository> provideAlertCenterRepositoryProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<SearchSuggestionsDatabase> provideSearchSuggestionsDatabase$mail_webdeReleaseProvider;

    // Wires up one batch of the component's provider bindings.
    private void initialize12(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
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

      // DoubleCheck gives one instance for the component's lifetime. It is created under a lock on
      // the first get(), so concurrent callers receive the same object.
      this.provideCriteoProductMediaHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideCriteoProductMediaHelperFactory.create(applicationModuleParam));

      // provideVirtualFolderRepositoryProvider is not set in this method. It must already hold its
      // provider when this batch runs, since the factory captures the current field value.
      this.virtualFolderProvider = SingleCheck.provider(VirtualFolderProvider_Factory.create(provideVirtualFolderRepositoryProvider));

      // SingleCheck caches the first instance without locking. Under a concurrent first access
      // more than one BodyFileHelper may be built, but later calls return the cached one.
      this.bodyFileHelperProvider = SingleCheck.provider(BodyFileHelper_Factory.create());

      // Must stay after bodyFileHelperProvider's assignment on the line above. Swapping the two
      // lines would pass the factory a null provider.
      this.encryptedMailDeciderProvider = SingleCheck.provider(EncryptedMailDecider_Factory.create(bodyFileHelperProvider));

      // Captures provideOkHttpClientProvider, which is read here but not assigned here, so it must
      // be set before this method is called. DoubleCheck shares one non-redirect client across the
      // component.
      this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideNonRedirectOkHttpClientFactory.create(networkModuleParam, provideOkHttpClientProvider));

      this.provideAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetUpdaterFactory.create(appWidgetModuleParam));

      this.provideComapctAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory.create(appWidgetModuleParam));

      this.provideMailTimeFormatterProvider = DoubleCheck.provider(ApplicationModule_ProvideMailTimeFormatterFactory.create(applicationModuleParam, provideApplicationContextProvider));

      // Unscoped, so every get() creates a new PushManager. The helper below wraps its own
      // creation in SingleCheck and so keeps the PushManager it received first.
      this.pushManagerProvider = PushManager_Factory.create(providePreferencesProvider);

      // Also reads providePreferencesProvider, which has to be set before this batch.
      this.userActionServiceHelperProvider = SingleCheck.provider(UserActionServiceHelper_Factory.create(pushManagerProvider, providePreferencesProvider));

      // The command, time, config handler and background dispatcher providers are all only read
      // here. Each must be assigned before this line runs.
      this.configUpdaterProvider = SingleCheck.provider(ConfigUpdater_Factory.create(cocosCommandProvider, timeRetrieverProvider, configHandlerProvider, provideBackgroundDispatcherProvider));

      this.postAviseRequestManagerProvider = PostAviseRequestManager_Factory.create(provideMailCommunicatorProvider);

      // DoubleCheck, so every consumer shares one AccountRemover, including the account settings
      // view model factory.
      this.accountRemoverProvider = DoubleCheck.provider(AccountRemover_Factory.create(provideBackgroundDispatcherProvider));

      // Unscoped, so the module's provide method runs again on every get().
      this.provideIdentityRepoProvider = ComposeDaggerModule_ProvideIdentityRepoFactory.create(composeDaggerModuleParam);

      // This binding is unscoped, so every get() builds a new AccountOttProvider. The deletion
      // request, permission request and OTT jump URL bindings below therefore do not share a
      // single instance.
      this.accountOttProvider = AccountOttProvider_Factory.create(provideApplicationContextProvider, provideNonRedirectOkHttpClientProvider, provideBackgroundDispatcherProvider);

      this.accountPacExposerProvider = AccountPacExposer_Factory.create(provideMailCommunicatorProvider, provideBackgroundDispatcherProvider);

      // The URI builder factory takes no dependencies and is passed inline without a field, since
      // no other binding in this method reuses it. IapWrapper is handled the same way further
      // down.
      this.accountDeletionRequestProvider = AccountDeletionRequestProvider_Factory.create(accountOttProvider, accountPacExposerProvider, providePreferencesProvider, provideBackgroundDispatcherProvider, AccountDeletionUriBuilder_Factory.create());

      this.ottJumpUrlProvider = OttJumpUrlProvider_Factory.create(accountOttProvider, provideBackgroundDispatcherProvider);

      // Reads accountDeletionRequestProvider and ottJumpUrlProvider, so both must be assigned
      // above this line.
      this.accountDeletionOttJumpResultProvider = AccountDeletionOttJumpResultProvider_Factory.create(accountDeletionRequestProvider, ottJumpUrlProvider);

      // Unscoped and built only from the application context. It must be assigned before the
      // permission request binding that reads it.
      this.accountPermissionUriBuilderProvider = AccountPermissionUriBuilder_Factory.create(provideApplicationContextProvider);

      this.accountPermissionRequestProvider = AccountPermissionRequestProvider_Factory.create(accountOttProvider, providePreferencesProvider, provideBackgroundDispatcherProvider, accountPermissionUriBuilderProvider);

      // Reads accountPermissionRequestProvider and ottJumpUrlProvider, so it has to stay below
      // both of their assignments.
      this.accountPermissionOttJumpResultProvider = AccountPermissionOttJumpResultProvider_Factory.create(accountPermissionRequestProvider, ottJumpUrlProvider);

      this.provideAlertCenterRepositoryProvider = AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.create(alertCenterDaggerModuleParam);

      // Comes last among the account settings bindings because it consumes many providers set
      // earlier in this method. These include the post avise manager, the account remover, the
      // identity repo, both OTT jump result providers and the alert center repository. SingleCheck
      // caches the first factory it gets.
      this.accountSettingsViewModelFactoryProvider = SingleCheck.provider(AccountSettingsViewModelFactory_Factory.create(postAviseRequestManagerProvider, connectivityManagerWrapperProvider, accountRemoverProvider, providePreferencesProvider, provideTrackerProvider, providePayMailManagerProvider, IapWrapper_Factory.create(), provideFeatureManagerProvider, provideIdentityRepoProvider, provideCrashReporterProvider, accountDeletionOttJumpResultProvider, accountPermissionOttJumpResultProvider, provideAlertCenterRepositoryProvider));

      // DoubleCheck, so the search suggestions database object is created once per component, from
      // the application context.
      this.provideSearchSuggestionsDatabase$mail_webdeReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory.create(mailSearchModuleParam, provideApplicationContextProvider));

    }
  }
}
