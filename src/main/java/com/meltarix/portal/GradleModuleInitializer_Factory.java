/*
 * Supplies GradleModuleInitializer instances to the Dagger graph from twenty-seven injected
 * providers. The static create method builds the factory, and the constructor stores the
 * providers. Each get call resolves them and passes the results to newInstance, which calls the
 * GradleModuleInitializer constructor with the arguments in the same order. Three dependencies are
 * handed over as Dagger Lazy wrappers instead of being resolved up front: the mobile context
 * listener, the logout event manager and the account manager. No state is shared between get calls
 * except the stored providers.
 */
package com.meltarix.portal;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.MailViewModuleAdapterImpl;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.smadi2.Smadi2Adapter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * The empty scope metadata marks this binding as unscoped, and get constructs a new
 * GradleModuleInitializer on each call. The qualifier metadata records javax.inject.Named for this
 * binding's dependencies. The injected types alone do not tell the two OkHttpClient providers
 * apart.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class GradleModuleInitializer_Factory implements Factory<GradleModuleInitializer> {
  /**
   * Each field holds the provider for one constructor argument. All are final and set once in the
   * constructor, so the factory never changes which providers it uses.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashHandlerProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  /**
   * This field and nonRedirectOkHttpClientProvider share the type Provider<OkHttpClient>, so only
   * their position keeps them apart. Swapping them in any argument list still compiles but hands
   * the wrong client to GradleModuleInitializer.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Passed as the fifth argument, right after okHttpClientProvider. That order must match in the
   * constructor, create, get and newInstance.
   */
  private final Provider<OkHttpClient> nonRedirectOkHttpClientProvider;

  private final Provider<MailComposeModulePlugin> mailComposeModulePluginProvider;

  private final Provider<MailPgpModulePlugin> mailPgpModulePluginProvider;

  private final Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider;

  private final Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider;

  private final Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider;

  private final Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

  private final Provider<MailLoginAdapter> mailLoginAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider;

  /**
   * Holds the provider for CoCosConfigModuleAdapterImpl. In newInstance, the parameter of the same
   * name receives the resolved adapter itself, not this provider.
   */
  private final Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider;

  /**
   * Supplies the CoroutineDispatcher passed as backgroundDispatcher. Like most dependencies, it is
   * resolved eagerly on every get call.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider;

  private final Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider;

  /**
   * One of the three providers that get wraps with DoubleCheck.lazy instead of calling get. The
   * listener is not requested until GradleModuleInitializer first asks the Lazy for it.
   */
  private final Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider;

  /**
   * Also wrapped lazily in get, so creating the initializer does not by itself request a
   * LogoutEventManager.
   */
  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<Tracking2Adapter> tracking2AdapterProvider;

  private final Provider<Smadi2Adapter> smadi2AdapterProvider;

  private final Provider<MailViewModuleAdapterImpl> mailViewModuleAdapterProvider;

  /**
   * The third lazily wrapped dependency. Each get call makes a separate Lazy around this provider,
   * and each Lazy resolves it at most once.
   */
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Last constructor argument, resolved eagerly in get.
   */
  private final Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

  /**
   * Takes the providers in exactly the order of the fields, and create calls it. It only stores
   * them without resolving anything, so no dependency is built when the factory is created.
   */
  public GradleModuleInitializer_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashHandlerProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider,
      Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider,
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Tracking2Adapter> tracking2AdapterProvider,
      Provider<Smadi2Adapter> smadi2AdapterProvider,
      Provider<MailViewModuleAdapterImpl> mailViewModuleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ESimDataStoreManager> eSimDataStoreManagerProvider) {
    // Plain assignments with no null checks. A null provider fails only later, when get
    // dereferences it.
    this.contextProvider = contextProvider;
    this.crashHandlerProvider = crashHandlerProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nonRedirectOkHttpClientProvider = nonRedirectOkHttpClientProvider;
    this.mailComposeModulePluginProvider = mailComposeModulePluginProvider;
    this.mailPgpModulePluginProvider = mailPgpModulePluginProvider;
    this.mailDraftSyncModuleAdapterProvider = mailDraftSyncModuleAdapterProvider;
    this.mailOutboxSyncModuleAdapterProvider = mailOutboxSyncModuleAdapterProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
    this.trackAndTraceAdapterProvider = trackAndTraceAdapterProvider;
    this.mailLoginAdapterProvider = mailLoginAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.coCosConfigProvider = coCosConfigProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.netIdModuleAdapterProvider = netIdModuleAdapterProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.mobileContextListenerProvider = mobileContextListenerProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.tracking2AdapterProvider = tracking2AdapterProvider;
    this.smadi2AdapterProvider = smadi2AdapterProvider;
    this.mailViewModuleAdapterProvider = mailViewModuleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.eSimDataStoreManagerProvider = eSimDataStoreManagerProvider;
  }

  /**
   * Resolves dependencies left to right in argument order: it calls get on twenty-four providers
   * and wraps the other three in DoubleCheck.lazy, then delegates to newInstance. Two get calls
   * produce two initializers and two rounds of provider get calls. Whether those calls return
   * shared objects depends on each dependency's own binding.
   */
  @Override
  public GradleModuleInitializer get() {
    // If any provider throws, the exception propagates and no initializer is created. Providers
    // earlier in the argument list will already have been resolved by then.
    return newInstance(contextProvider.get(), crashHandlerProvider.get(), trackingModulePluginProvider.get(), okHttpClientProvider.get(), nonRedirectOkHttpClientProvider.get(), mailComposeModulePluginProvider.get(), mailPgpModulePluginProvider.get(), mailDraftSyncModuleAdapterProvider.get(), mailOutboxSyncModuleAdapterProvider.get(), mailSyncModuleAdapterProvider.get(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), preferencesProvider.get(), mailListModuleAdapterProvider.get(), coCosConfigProvider.get(), featureManagerModuleAdapterProvider.get(), securityVerificationModuleAdapterProvider.get(), backgroundDispatcherProvider.get(), netIdModuleAdapterProvider.get(), authenticationModuleAdapterProvider.get(), DoubleCheck.lazy(mobileContextListenerProvider), DoubleCheck.lazy(logoutEventManagerProvider), tracking2AdapterProvider.get(), smadi2AdapterProvider.get(), mailViewModuleAdapterProvider.get(), DoubleCheck.lazy(accountManagerProvider), eSimDataStoreManagerProvider.get());
  }

  /**
   * Static entry point that forwards the twenty-seven providers to the constructor unchanged. Its
   * parameter order matches the fields and the constructor exactly.
   */
  public static GradleModuleInitializer_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashHandlerProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider,
      Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider,
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Tracking2Adapter> tracking2AdapterProvider,
      Provider<Smadi2Adapter> smadi2AdapterProvider,
      Provider<MailViewModuleAdapterImpl> mailViewModuleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ESimDataStoreManager> eSimDataStoreManagerProvider) {
    return new GradleModuleInitializer_Factory(contextProvider, crashHandlerProvider, trackingModulePluginProvider, okHttpClientProvider, nonRedirectOkHttpClientProvider, mailComposeModulePluginProvider, mailPgpModulePluginProvider, mailDraftSyncModuleAdapterProvider, mailOutboxSyncModuleAdapterProvider, mailSyncModuleAdapterProvider, trackAndTraceAdapterProvider, mailLoginAdapterProvider, preferencesProvider, mailListModuleAdapterProvider, coCosConfigProvider, featureManagerModuleAdapterProvider, securityVerificationModuleAdapterProvider, backgroundDispatcherProvider, netIdModuleAdapterProvider, authenticationModuleAdapterProvider, mobileContextListenerProvider, logoutEventManagerProvider, tracking2AdapterProvider, smadi2AdapterProvider, mailViewModuleAdapterProvider, accountManagerProvider, eSimDataStoreManagerProvider);
  }

  /**
   * Builds a GradleModuleInitializer from already-resolved dependencies, so a caller can construct
   * one directly from instances it supplies. Three parameters are Lazy wrappers rather than plain
   * values.
   */
  public static GradleModuleInitializer newInstance(Context context, CrashManager crashHandler,
      TrackingModulePlugin trackingModulePlugin, OkHttpClient okHttpClient,
      OkHttpClient nonRedirectOkHttpClient, MailComposeModulePlugin mailComposeModulePlugin,
      MailPgpModulePlugin mailPgpModulePlugin, MailDraftSyncModuleAdapter mailDraftSyncModuleAdapter,
      MailOutboxSyncModuleAdapter mailOutboxSyncModuleAdapter,
      MailSyncModuleAdapterImpl mailSyncModuleAdapter, TrackAndTraceAdapter trackAndTraceAdapter,
      MailLoginAdapter mailLoginAdapter, Preferences preferences,
      MailListModuleAdapterImpl mailListModuleAdapter, CoCosConfigModuleAdapterImpl coCosConfigProvider,
      FeatureManagerModuleAdapter featureManagerModuleAdapter,
      SecurityVerificationModuleAdapterImpl securityVerificationModuleAdapter,
      CoroutineDispatcher backgroundDispatcher, NetIdModuleAdapterImpl netIdModuleAdapter,
      AuthenticationModuleAdapterImpl authenticationModuleAdapter,
      Lazy<NetworkCommunicatorProvider.MobileContextListener> mobileContextListener,
      Lazy<LogoutEventManager> logoutEventManager,
      Tracking2Adapter tracking2Adapter, Smadi2Adapter smadi2Adapter,
      MailViewModuleAdapterImpl mailViewModuleAdapter, Lazy<AccountManager> accountManager,
      ESimDataStoreManager eSimDataStoreManager) {
    // Arguments go to the GradleModuleInitializer constructor in the order they arrive here, so
    // both signatures must change together.
    return new GradleModuleInitializer(context, crashHandler, trackingModulePlugin, okHttpClient, nonRedirectOkHttpClient, mailComposeModulePlugin, mailPgpModulePlugin, mailDraftSyncModuleAdapter, mailOutboxSyncModuleAdapter, mailSyncModuleAdapter, trackAndTraceAdapter, mailLoginAdapter, preferences, mailListModuleAdapter, coCosConfigProvider, featureManagerModuleAdapter, securityVerificationModuleAdapter, backgroundDispatcher, netIdModuleAdapter, authenticationModuleAdapter, mobileContextListener, logoutEventManager, tracking2Adapter, smadi2Adapter, mailViewModuleAdapter, accountManager, eSimDataStoreManager);
  }
}
